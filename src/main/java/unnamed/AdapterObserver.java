/*
 * Recomputes the fragment's empty view whenever the adapter reports a full change, an insertion or
 * a removal. The range arguments are ignored because only the list's current state matters.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.belnoro.ui.recycler.fragment.BelnoRoRecyclerListFragment;

/**
 * Keeps the list's empty view in step with the adapter's contents.
 */
public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    final BelnoRoRecyclerListFragment fragment;

    public AdapterObserver(BelnoRoRecyclerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged() {
        BelnoRoRecyclerListFragment.updateEmptyView(fragment);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        BelnoRoRecyclerListFragment.updateEmptyView(fragment);
    }

    /**
     * Item moves and range changes are not overridden: they leave the item count as it is, so the
     * empty view needs no update for them.
     */
    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        BelnoRoRecyclerListFragment.updateEmptyView(fragment);
    }
}
