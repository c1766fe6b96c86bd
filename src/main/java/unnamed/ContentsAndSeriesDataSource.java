/*
 * Requests every purchase of the DEFAULT content type page by page and flattens each answer into
 * one row list for DataSource.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * All the user's purchases: content series, then contents, page by page.
 */
public final class ContentsAndSeriesDataSource extends DataSource<BaseListItem> implements TaskCallback<PurchaseListResponse, ApiError> {

    public ContentsAndSeriesDataSource(List<BaseListItem> items, Object owner) {
        super(items, owner);
    }

    @Override
    protected final void request(int page) {
        getApp().getAccountApi().getAllPurchases(page, pageSize, ContentType.DEFAULT.value, this, this);
    }

    @Override
    public final void onSuccess(PurchaseListResponse response) {
        // Series come before contents within each page, and a missing list is skipped; an answer
        // with both lists null delivers an empty page, which ends paging.
        final List<BaseListItem> rows = new ArrayList<BaseListItem>();
        if (response.contentSeries != null) {
            rows.addAll(response.contentSeries);
        }
        if (response.contents != null) {
            rows.addAll(response.contents);
        }
        deliverPage(rows, response.totalCount);
    }
}
