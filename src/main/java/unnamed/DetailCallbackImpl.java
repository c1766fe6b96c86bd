/*
 * Opens a tapped search result's series screen in the hosting MainActivity, passing the content's
 * serieId and its id twice. The fragment must be attached to a MainActivity when the tap arrives.
 */
package unnamed;

import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.fragments.ContentFragment;
import com.belnoro.ui.recycler.fragment.SearchRecyclerListFragment;

/**
 * A content in the search results opens its series' screen on that content.
 */
public final class DetailCallbackImpl implements DetailCallback {
    final SearchRecyclerListFragment fragment;

    public DetailCallbackImpl(SearchRecyclerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void showDetail(DetailModel detail) {
        ((MainActivity) fragment.getActivity()).switchFragment(ContentFragment.newInstance(null, detail.serieId, detail.id, detail.id));
    }
}
