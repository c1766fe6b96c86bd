/*
 * Adapts a paged list of DetailModel contents to rows of one fixed layout and picks the holder by
 * that layout. The click listener goes to every holder, while removeListener reaches only bookmark
 * rows.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;

/**
 * Contents in one row layout: purchased contents (item_purchased_content), bookmarks
 * (item_bookmark, removeListener takes the remove button) or a series' parts (item_episode).
 */
public final class ContentListAdapter extends ItemAdapter<DetailModel> {
    private final DetailCallback listener;
    public DetailCallback removeListener;

    public ContentListAdapter(DataSource<DetailModel> source, int layout, DetailCallback listener) {
        super(source, layout);
        this.listener = listener;
    }

    @Override
    protected final BaseViewHolder createHolder(View view, int layout) {
        // removeListener is read when a holder is created, so it must be set before the list first
        // creates rows; changing it later does not reach existing holders.
        if (layout == R.layout.item_bookmark) {
            return new BookmarkItemViewHolder(view, listener, removeListener);
        }
        if (layout == R.layout.item_episode) {
            return new EpisodeItemViewHolder(view, listener);
        }
        return new PurchasedContentItemViewHolder(view, listener, null);
    }
}
