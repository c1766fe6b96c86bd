/*
 * Pages through content series from one of three sources. request picks the API call from
 * whichever selector is set, in the order homeKey, then categoryId, then seriesId. Each answer's
 * items and total go to deliverPage.
 */
package unnamed;

import java.util.List;

/**
 * Content series related to a series (seriesId), or those of a category (categoryId) or of a home
 * section (homeKey) when one of those is set.
 */
public final class RelatedSeriesDataSource extends DataSource<ItemModel> implements TaskCallback<ContentSeriesPageResponse, ApiError> {
    /**
     * Is a primitive int, so it is 0 when never set and is used only when the other two selectors
     * are null.
     */
    public int seriesId;
    public Integer categoryId;
    public String homeKey;

    public RelatedSeriesDataSource(List<ItemModel> items, int page, int pageSize, Object owner) {
        super(items, owner);
        // Sets the inherited paging fields that request reads.
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final String getKey() {
        // Includes all three selectors, so sources that differ only in what they list get
        // different keys.
        return super.getKey() + ":" + seriesId + ":" + categoryId + ":" + homeKey;
    }

    @Override
    protected final void request(int page) {
        final ContentSerieApi api = getApp().getContentSerieApi();
        // homeKey wins over categoryId: with homeKey set and categoryId 5, the home section call
        // is made.
        if (homeKey != null) {
            api.getHomeContentSeries(homeKey, page, pageSize, this, this);
        } else if (categoryId != null) {
            api.getContentSeriesByCategory(categoryId, page, pageSize, this, this);
        } else {
            api.getRelatedContentSeries(seriesId, page, pageSize, this, this);
        }
    }

    @Override
    public final void onSuccess(ContentSeriesPageResponse response) {
        // Hands on the page's items with the server's total count.
        deliverPage(response.items, response.totalCount);
    }
}
