/*
 * Connects a SwipeRefreshLayout to its list fragment. Every pull calls fragment.reload, and
 * nothing is kept from one pull to the next.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.belnoro.ui.recycler.fragment.BelnoRoRecyclerListFragment;

/**
 * A swipe down reloads the list from page 1.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BelnoRoRecyclerListFragment fragment;

    public SwipeRefreshListener(BelnoRoRecyclerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.reload();
    }
}
