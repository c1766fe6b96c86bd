/*
 * Shows a mixed list in which each item's class picks its layout, and the layout in turn picks the
 * holder and which of the public listeners that holder gets.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;

/**
 * Purchased contents and content series in one list. Series actions go to eventListener (a
 * failed status's tap to clickListener), content taps to removeListener and the bookmark mark's
 * tap to favoriteListener.
 */
public final class ContentsItemAdapter extends ItemAdapter<BaseListItem> {
    public ActionCallback clickListener;
    public ActionCallback favoriteListener;
    public DetailCallback removeListener;
    public StatusCallback eventListener;

    public ContentsItemAdapter(DataSource<BaseListItem> source) {
        super(source, 0);
    }

    @Override
    protected final int getLayout(BaseListItem item) {
        // Any BaseListItem that is not a DetailModel gets the series layout.
        return item instanceof DetailModel ? R.layout.item_purchased_content : R.layout.item_purchased_serie;
    }

    @Override
    protected final BaseViewHolder createHolder(View view, int layout) {
        // The listeners are read when a holder is made, so they must be set before the first rows
        // are created; later changes do not reach existing holders.
        if (layout == R.layout.item_purchased_content) {
            return new PurchasedContentItemViewHolder(view, removeListener, favoriteListener);
        }
        return new PurchasedSerieItemViewHolder(view, eventListener, clickListener);
    }
}
