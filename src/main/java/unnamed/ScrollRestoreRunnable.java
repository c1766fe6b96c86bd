/*
 * Scrolls a fragment's list back to a saved first visible position and pixel offset, both read
 * through the fragment class's static helpers.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;

import com.belnoro.ui.recycler.fragment.BelnoRoRecyclerListFragment;

/**
 * Scrolls the list back to the position kept in its saved state.
 */
public final class ScrollRestoreRunnable implements Runnable {
    final BelnoRoRecyclerListFragment fragment;

    public ScrollRestoreRunnable(BelnoRoRecyclerListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The list's layout manager must be a GridLayoutManager, or this cast throws.
     */
    @Override
    public final void run() {
        ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).scrollToPositionWithOffset(
                BelnoRoRecyclerListFragment.getFirstVisiblePosition(fragment),
                BelnoRoRecyclerListFragment.getOffsetVisiblePosition(fragment));
    }
}
