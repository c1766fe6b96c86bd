/*
 * Handles a tap on the bookmark mark by switching the hosting MainActivity to a
 * ListContentFragment in bookmarks mode, titled from the profile_bookmarks string. The fragment
 * must be attached when the tap arrives, since getActivity and getString both depend on it.
 */
package unnamed;

import com.belnoro.R;
import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.fragments.ListContentFragment;
import com.belnoro.ui.recycler.fragment.PurchasedContentsAndContentSeriesRecyclerListFragment;

/**
 * A tap on a content's bookmark mark opens the bookmarks list.
 */
public final class FavoriteCallback implements ActionCallback {
    final PurchasedContentsAndContentSeriesRecyclerListFragment fragment;

    public FavoriteCallback(PurchasedContentsAndContentSeriesRecyclerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        ((MainActivity) fragment.getActivity()).switchFragment(
                ListContentFragment.newInstance(ListContentFragment.LIST_BOOKMARKS, fragment.getString(R.string.profile_bookmarks)));
    }
}
