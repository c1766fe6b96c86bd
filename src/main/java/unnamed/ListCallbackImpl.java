/*
 * Handles the buttons of the search list. A button click reads the current query from the
 * fragment's data source and starts a new search with the button's action as the filter type.
 * Entry callbacks do nothing.
 */
package unnamed;

import com.belnoro.ui.recycler.fragment.SearchRecyclerListFragment;

/**
 * The search list's "more" buttons: each searches the same query again for its type alone.
 */
public final class ListCallbackImpl implements ListCallback {
    final SearchRecyclerListFragment fragment;

    public ListCallbackImpl(SearchRecyclerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonClick(ButtonItem item) {
        // The fragment's adapter source must be a SearchDataSource, or this cast throws.
        final String query = ((SearchDataSource) fragment.adapter.source).query;
        // item.action is turned into a FilterType, and the same query text is searched again under
        // that filter.
        fragment.updateSearch(SearchRecyclerListFragment.createArguments(query, FilterType.fromValue(item.action)));
    }

    @Override
    public final void onEntryClick(EntryModel entry) {
        // Search rows carry no entries.
    }

    @Override
    public final void removeEntry(EntryModel entry) {
        // Search rows carry no entries.
    }
}
