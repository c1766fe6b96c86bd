/*
 * Every row uses the item_comment layout, so createHolder ignores its layout argument and always
 * builds a comment holder.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;

/**
 * A content series' comments.
 */
public final class CommentItemAdapter extends ItemAdapter<CommentListResponse.Comment> {

    public CommentItemAdapter(DataSource<CommentListResponse.Comment> source) {
        super(source, R.layout.item_comment);
    }

    @Override
    protected final BaseViewHolder createHolder(View view, int layout) {
        return new CommentItemViewHolder(view);
    }
}
