/*
 * Makes the keyboard's search action do what the search button does: hide the keyboard, then
 * search with the fragment's current query. Other editor actions are left alone.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.belnoro.ui.fragments.SearchTabFragment;

public final class SearchTabEditorListener implements TextView.OnEditorActionListener {
    final SearchTabFragment fragment;

    public SearchTabEditorListener(SearchTabFragment frag) {
        fragment = frag;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.hideKeyboard();
            SearchTabFragment.search(fragment, SearchTabFragment.getQuery(fragment));
            handled = true;
        }
        // Returning true marks the search action as consumed. Any other action returns false, so
        // the editor's default handling still runs.
        return handled;
    }
}
