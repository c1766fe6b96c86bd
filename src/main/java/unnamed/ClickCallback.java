/*
 * Adapts ActionCallback to the fragment's reload() and keeps a reference to that fragment for as
 * long as the callback lives.
 */
package unnamed;

import com.belnoro.ui.recycler.fragment.PurchasedContentsAndContentSeriesRecyclerListFragment;

/**
 * A tap on a failed status reloads the all-purchases list from the server.
 */
public final class ClickCallback implements ActionCallback {
    final PurchasedContentsAndContentSeriesRecyclerListFragment fragment;

    public ClickCallback(PurchasedContentsAndContentSeriesRecyclerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        fragment.reload();
    }
}
