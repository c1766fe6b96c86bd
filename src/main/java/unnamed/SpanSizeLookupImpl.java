/*
 * Sizes grid cells for a list fragment. The loading row spans every column, and every other row
 * takes one.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;

import com.belnoro.ui.recycler.fragment.BelnoRoRecyclerListFragment;

/**
 * Items take one column; the loading row takes the whole width.
 */
public final class SpanSizeLookupImpl extends GridLayoutManager.SpanSizeLookup {
    final BelnoRoRecyclerListFragment fragment;

    public SpanSizeLookupImpl(BelnoRoRecyclerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        if (fragment.adapter.getItemViewType(position) == ItemAdapter.TYPE_LOADING) {
            // The span count is read on each call, so a change in the fragment's column count
            // applies from the next layout pass.
            return BelnoRoRecyclerListFragment.getSpanCount(fragment);
        }
        return 1;
    }
}
