/*
 * Shows the fragment's clear button only while the search text is non-empty, and updates it after
 * every edit. The two other TextWatcher hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.belnoro.ui.fragments.SearchTabFragment;

public final class SearchTabTextWatcher implements TextWatcher {
    final SearchTabFragment fragment;

    public SearchTabTextWatcher(SearchTabFragment frag) {
        fragment = frag;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // GONE also frees the button's layout space. For example, deleting the last character
        // leaves length 0, which hides the button, and typing one character shows it again.
        if (s.toString().length() > 0)
            SearchTabFragment.getClearButton(fragment).setVisibility(View.VISIBLE);
        else
            SearchTabFragment.getClearButton(fragment).setVisibility(View.GONE);

    }
}
