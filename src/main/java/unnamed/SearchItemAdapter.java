/*
 * Picks a row layout for each item class and builds the matching view holder, giving each holder
 * the listener it needs. The layout id getLayout returns is the one createHolder receives, so the
 * two methods must agree on the same three ids.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;

/**
 * Search results with their headings and "more" buttons. contentListener opens contents,
 * serieListener series, moreListener takes the buttons.
 */
public final class SearchItemAdapter extends ItemAdapter<BaseListItem> {
    public DetailCallback contentListener;
    public ModelCallback serieListener;
    public ListCallback moreListener;

    public SearchItemAdapter(DataSource<BaseListItem> source, int spans) {
        super(source, 0);
    }

    @Override
    protected final int getLayout(BaseListItem item) {
        // The checks run in order. Any item that is neither a TitleItem nor a ButtonItem, series
        // and contents alike, falls through to item_search.
        if (item instanceof TitleItem) {
            return R.layout.item_title;
        }
        if (item instanceof ButtonItem) {
            return R.layout.item_button;
        }
        return R.layout.item_search;
    }

    @Override
    protected final BaseViewHolder createHolder(View view, int layout) {
        if (layout == R.layout.item_title) {
            return new TitleViewHolder(view);
        }
        if (layout == R.layout.item_button) {
            return new ButtonItemViewHolder(view, moreListener);
        }
        // The listeners are read only when a holder is created. A listener assigned later reaches
        // only holders built after that.
        return new SearchItemViewHolder(view, contentListener, serieListener);
    }
}
