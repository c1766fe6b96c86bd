/*
 * Shows purchased content series (StatusModel items) in one fixed layout, each row in a
 * PurchasedSerieItemViewHolder.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;

/**
 * Purchased content series; their actions go to listener.
 */
public final class ContentSeriesItemAdapter extends ItemAdapter<StatusModel> {
    public StatusCallback listener;

    public ContentSeriesItemAdapter(DataSource<StatusModel> source, int spans) {
        super(source, R.layout.item_purchased_serie);
    }

    @Override
    protected final BaseViewHolder createHolder(View view, int layout) {
        // listener is read as each holder is made, so it must be set before rows are first
        // created; no click callback is passed.
        return new PurchasedSerieItemViewHolder(view, listener, null);
    }
}
