/*
 * Requests the user's purchases of the CONTENT type page by page and delivers only the contents
 * list, so any series in the answer are not shown.
 */
package unnamed;

import java.util.List;

/**
 * The user's purchased contents.
 */
public final class ContentsDataSource extends DataSource<DetailModel> implements TaskCallback<PurchaseListResponse, ApiError> {

    public ContentsDataSource(List<DetailModel> items, Object owner) {
        super(items, owner);
    }

    @Override
    protected final void request(int page) {
        getApp().getAccountApi().getAllPurchases(page, pageSize, ContentType.CONTENT.value, this, this);
    }

    @Override
    public final void onSuccess(PurchaseListResponse response) {
        // A null contents list is delivered as an empty page, which stops paging.
        deliverPage(response.contents, response.totalCount);
    }
}
