/*
 * Runs the search tab: onCreateView inflates the field and wires the clear and search buttons to
 * one shared click listener, the keyboard's editor action to an editor listener and typing to a
 * text watcher, each built around this fragment. The static accessors and search let code holding
 * the fragment read its private views and start a search. The first non-empty search adds a
 * results list to list_container, and later searches pass new arguments to that same list.
 */
package com.belnoro.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.belnoro.R;
import com.belnoro.ui.recycler.fragment.SearchRecyclerListFragment;

import unnamed.FilterType;
import unnamed.SearchTabClickListener;
import unnamed.SearchTabEditorListener;
import unnamed.SearchTabTextWatcher;

/**
 * Tab 3: a search field with its clear and search buttons over the results list, which appears
 * with the first search.
 */
public class SearchTabFragment extends BaseContentFragment {

    /**
     * Set only in onCreateView, so getQuery, getSearchInput and hideKeyboard need the view to
     * exist first.
     */
    private EditText searchInput;

    private View clearButton;

    public static SearchTabFragment newInstance(final Bundle arguments) {
        final SearchTabFragment fragment = new SearchTabFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Returns null until onCreateView has run, like getSearchInput below.
     */
    public static View getClearButton(final SearchTabFragment fragment) {
        return fragment.clearButton;
    }

    public static EditText getSearchInput(final SearchTabFragment fragment) {
        return fragment.searchInput;
    }

    /**
     * The text is trimmed, so "  news " searches "news", and a field of only spaces gives "",
     * which search ignores.
     */
    public static String getQuery(final SearchTabFragment fragment) {
        return fragment.searchInput.getText().toString().trim();
    }

    /**
     * Shows the results for query; an empty query searches nothing.
     */
    public static void search(final SearchTabFragment fragment, final String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        // Every search built here starts with FilterType.ALL, whatever filter the existing list
        // had.
        final Bundle arguments = SearchRecyclerListFragment.createArguments(query, FilterType.ALL);
        // Asks the child fragment manager for whatever fragment sits in list_container; only a
        // SearchRecyclerListFragment is ever put there by this method.
        final SearchRecyclerListFragment results =
                (SearchRecyclerListFragment) fragment.getChildFragmentManager().findFragmentById(R.id.list_container);
        // With no list yet, a new one is created from the arguments. Otherwise the existing one is
        // updated in place, so its fragment instance is kept across searches.
        if (results == null) {
            fragment.getChildFragmentManager().beginTransaction()
                    .replace(R.id.list_container, SearchRecyclerListFragment.newInstance(arguments)).commit();
        } else {
            results.updateSearch(arguments);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_search);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_search, container, false);
        searchInput = (EditText) view.findViewById(R.id.search_input);
        clearButton = view.findViewById(R.id.clear);
        final SearchTabClickListener clickListener = new SearchTabClickListener(this);
        clearButton.setOnClickListener(clickListener);
        view.findViewById(R.id.search).setOnClickListener(clickListener);
        searchInput.setOnEditorActionListener(new SearchTabEditorListener(this));
        searchInput.addTextChangedListener(new SearchTabTextWatcher(this));
        // The clear button starts visible only if the field already holds text when the view is
        // built; afterwards its visibility is left to the listeners.
        clearButton.setVisibility(searchInput.getText().length() > 0 ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * Hides the soft keyboard through the field's window token, then clears focus so the field
     * stops taking key input; needs an attached activity and a created view.
     */
    public final void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        searchInput.clearFocus();
    }
}
