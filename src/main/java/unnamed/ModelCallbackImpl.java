/*
 * Opens a series' content screen when a series in the search results is picked. It reaches
 * MainActivity through the search fragment it holds.
 */
package unnamed;

import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.fragments.ContentFragment;
import com.belnoro.ui.recycler.fragment.SearchRecyclerListFragment;

/**
 * A content series in the search results opens its screen.
 */
public final class ModelCallbackImpl implements ModelCallback {
    final SearchRecyclerListFragment fragment;

    public ModelCallbackImpl(SearchRecyclerListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment's activity must be a MainActivity. The series id is passed with null before it
     * and -1 for the two later arguments, while RemoveCallback passes content ids in those two
     * places.
     */
    @Override
    public final void showModel(ItemModel model) {
        ((MainActivity) fragment.getActivity()).switchFragment(ContentFragment.newInstance(null, model.id, -1, -1));
    }
}
