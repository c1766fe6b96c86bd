/*
 * Shows one EntryModel as a title and value row. A tap on the row hands the bound entry to
 * callback.onEntryClick.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;
import com.belnoro.views.BelnoRoTextView;

/**
 * A profile setting (nickname, password) with its current value.
 */
public final class SettingItemViewHolder extends BaseViewHolder<EntryModel> implements View.OnClickListener {
    private final BelnoRoTextView titleView;
    private final BelnoRoTextView valueView;
    private final ListCallback callback;
    private EntryModel item;

    public SettingItemViewHolder(View itemView, ListCallback callback) {
        super(itemView);
        this.callback = callback;
        titleView = (BelnoRoTextView) itemView.findViewById(R.id.item_title);
        valueView = (BelnoRoTextView) itemView.findViewById(R.id.status);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void bind(EntryModel item) {
        this.item = item;
        titleView.setText(item.title);
        // The value line, the R.id.status view, shows item.url. Whatever builds these entries must
        // therefore put the setting's current value in that field.
        valueView.setText(item.url);
    }

    @Override
    public final void onClick(View v) {
        // A tap before bind passes null to the callback.
        callback.onEntryClick(item);
    }
}
