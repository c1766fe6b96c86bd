/*
 * Handles clicks on a SearchTabFragment. The search button hides the keyboard and searches with
 * the current query, and the clear button empties the search input; other ids are ignored.
 */
package unnamed;

import android.view.View;

import com.belnoro.R;
import com.belnoro.ui.fragments.SearchTabFragment;

public final class SearchTabClickListener implements View.OnClickListener {
    final SearchTabFragment fragment;

    public SearchTabClickListener(SearchTabFragment frag) {
        fragment = frag;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                // The keyboard is hidden first, and the query is read from the fragment at click
                // time.
                fragment.hideKeyboard();
                SearchTabFragment.search(fragment, SearchTabFragment.getQuery(fragment));
                break;
            case R.id.clear:
                SearchTabFragment.getSearchInput(fragment).setText("");
                break;
        }
    }
}
