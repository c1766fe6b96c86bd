/*
 * Loads the user's purchases of the content-series type from the account API page by page. Each
 * reply's contentSeries rows and totalCount go to DataSource.deliverPage.
 */
package unnamed;

import java.util.List;

/**
 * The user's purchased content series.
 */
public final class SeriesDataSource extends DataSource<StatusModel> implements TaskCallback<PurchaseListResponse, ApiError> {

    public SeriesDataSource(List<StatusModel> items, Object owner) {
        super(items, owner);
    }

    @Override
    protected final void request(int page) {
        getApp().getAccountApi().getAllPurchases(page, pageSize, ContentType.CONTENT_SERIE.value, this, this);
    }

    @Override
    public final void onSuccess(PurchaseListResponse response) {
        deliverPage(response.contentSeries, response.totalCount);
    }
}
