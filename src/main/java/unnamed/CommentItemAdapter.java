package unnamed;

import android.view.View;

import com.belnoro.R;

/**
 * A content series' comments.
 */
public final class CommentItemAdapter extends ItemAdapter<CommentListResponse.Comment> {

    public CommentItemAdapter(DataSource<CommentListResponse.Comment> source) {
        super(source, 1);
    }

    @Override
    protected final int getLayout(CommentListResponse.Comment item) {
        return R.layout.item_comment;
    }

    @Override
    protected final BaseViewHolder createHolder(View view, int layout) {
        return new CommentItemViewHolder(view);
    }
}
