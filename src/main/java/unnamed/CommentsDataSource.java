/*
 * Requests the comments of serieId one page at a time and hands each page and the total to
 * deliverPage.
 */
package unnamed;

import java.util.List;

/**
 * A content series' comments, page by page.
 */
public final class CommentsDataSource extends DataSource<CommentListResponse.Comment> implements TaskCallback<CommentListResponse, ApiError> {
    /**
     * Must be set before the first request; it is passed to the API as it is.
     */
    public Integer serieId;

    public CommentsDataSource(List<CommentListResponse.Comment> items, Object owner) {
        super(items, owner);
    }

    @Override
    protected final void request(int page) {
        getApp().getContentSerieApi().getContentSerieComments(serieId, page, pageSize, this, this);
    }

    @Override
    public final void onSuccess(CommentListResponse response) {
        deliverPage(response.items, response.totalCount);
    }
}
