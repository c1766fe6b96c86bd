/*
 * Shows one profile entry's title and reports taps on the whole row to the ListCallback with the
 * bound entry.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;
import com.belnoro.views.BelnoRoTextView;

/**
 * A profile entry that opens one of the user's lists.
 */
public final class ProfileItemViewHolder extends BaseViewHolder<EntryModel> implements View.OnClickListener {
    private final BelnoRoTextView titleView;
    private final ListCallback callback;
    private EntryModel item;

    public ProfileItemViewHolder(View itemView, ListCallback callback) {
        super(itemView);
        this.callback = callback;
        titleView = (BelnoRoTextView) itemView.findViewById(R.id.item_title);
        // The whole row is the touch target.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void bind(EntryModel item) {
        this.item = item;
        titleView.setText(item.title);
    }

    @Override
    public final void onClick(View v) {
        // The callback is not null-checked, so it must be given.
        callback.onEntryClick(item);
    }
}
