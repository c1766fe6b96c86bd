/*
 * Fetches contents page by page for DataSource from one of two services, chosen by serieId each
 * time a page is requested. Each answer goes to deliverPage, which uses totalCount to decide
 * whether another page follows.
 */
package unnamed;

import java.util.List;

/**
 * Contents page by page: a series' parts when serieId is set (without excludedId), else the
 * user's bookmarks.
 */
public final class ContentPageDataSource extends DataSource<DetailModel> implements TaskCallback<ContentPageResponse, ApiError> {
    public Integer serieId;
    public Integer excludedId;

    public ContentPageDataSource(List<DetailModel> items, Object owner) {
        super(items, owner);
    }

    @Override
    public final String getKey() {
        // The key carries serieId so listeners can tell one series' list from another's or from
        // bookmarks; with no series it ends in ":null".
        return super.getKey() + ":" + serieId;
    }

    @Override
    protected final void request(int page) {
        if (serieId != null) {
            getApp().getContentSerieApi().getContentSerieParts(serieId, excludedId, page, pageSize, this, this);
        } else {
            getApp().getAccountApi().getBookmarks(page, pageSize, this, this);
        }
    }

    @Override
    public final void onSuccess(ContentPageResponse response) {
        deliverPage(response.items, response.totalCount);
    }
}
