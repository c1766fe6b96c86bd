/*
 * Fills three text views from a comment, using view ids shared with other rows: the name goes in
 * item_title, the date in status and the body in description.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;
import com.belnoro.views.BelnoRoTextView;

/**
 * A comment: its writer's nickname, date and text.
 */
public final class CommentItemViewHolder extends BaseViewHolder<CommentListResponse.Comment> {
    private final BelnoRoTextView nameView;
    private final BelnoRoTextView dateView;
    private final BelnoRoTextView bodyView;

    public CommentItemViewHolder(View itemView) {
        super(itemView);
        nameView = (BelnoRoTextView) itemView.findViewById(R.id.item_title);
        dateView = (BelnoRoTextView) itemView.findViewById(R.id.status);
        bodyView = (BelnoRoTextView) itemView.findViewById(R.id.description);
    }

    @Override
    public final void bind(CommentListResponse.Comment comment) {
        nameView.setText(comment.nickName);
        // A null date shows as blank instead of being passed to the digit converter; other dates
        // are shown with Persian digits.
        dateView.setText(comment.date == null ? "" : PersianUtils.toPersianDigits(comment.date));
        bodyView.setText(comment.body);
    }
}
