/*
 * Runs a search for a query and filter type carried in the fragment arguments, and shows mixed
 * result items in a pull-to-refresh list. createArguments writes the two keys that onCreate and
 * updateSearch read. onCreate stores them before the base class calls createAdapter, which hands
 * them to a SearchDataSource. updateSearch later writes new values into that same source and
 * reloads. Taps on results go to three callback objects that hold this fragment.
 */
package com.belnoro.ui.recycler.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnoro.R;

import java.util.ArrayList;

import unnamed.DataSource;
import unnamed.DetailCallback;
import unnamed.DetailCallbackImpl;
import unnamed.FilterType;
import unnamed.ItemAdapter;
import unnamed.ListCallback;
import unnamed.ListCallbackImpl;
import unnamed.BaseListItem;
import unnamed.Listener;
import unnamed.ModelCallback;
import unnamed.ModelCallbackImpl;
import unnamed.PurchaseController;
import unnamed.SearchDataSource;
import unnamed.SearchItemAdapter;
import unnamed.SmsData;

public class SearchRecyclerListFragment extends BelnoRoRecyclerListFragment<BaseListItem> {

    public PurchaseController navigator;

    private String query;

    private FilterType searchType;

    private ListCallback moreListener = new ListCallbackImpl(this);

    private DetailCallback contentListener = new DetailCallbackImpl(this);

    private ModelCallback serieListener = new ModelCallbackImpl(this);

    public static SearchRecyclerListFragment newInstance(final Bundle arguments) {
        final SearchRecyclerListFragment fragment = new SearchRecyclerListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle b = getArguments();
        // A missing search type key reads as 0, and FilterType.fromValue then receives that 0.
        searchType = FilterType.fromValue(b.getInt("BUNDLE_KEY_SEARCH_TYPE"));
        query = b.getString("BUNDLE_KEY_QUERY");
        getComponent().inject(this);
    }

    @Override
    public final DataSource<BaseListItem> createAdapter() {
        return new SearchDataSource(new ArrayList<BaseListItem>(), query, searchType, this);
    }

    @Override
    public final ItemAdapter<BaseListItem> createBinder(DataSource<BaseListItem> adapter, int spans) {
        // The base class's span count is passed on, and all three callbacks are set before the
        // binder is returned.
        final SearchItemAdapter binder = new SearchItemAdapter(adapter, spans);
        binder.contentListener = contentListener;
        binder.serieListener = serieListener;
        binder.moreListener = moreListener;
        return binder;
    }

    @Override
    public final Listener<BaseListItem> createPagingListener() {
        return null;
    }

    @Override
    public final View createEmptyView(ViewGroup container) {
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.list_empty, container, false);
        final TextView recyclerListEmptyView = (TextView) view.findViewById(R.id.text);
        recyclerListEmptyView.setText(getResources().getString(R.string.empty_search));
        return view;
    }

    @Override
    public final boolean isSwipeRefreshEnabled() {
        return true;
    }

    public static Bundle createArguments(final String query, final FilterType searchType) {
        final Bundle arguments = new Bundle();
        arguments.putString("BUNDLE_KEY_QUERY", query);
        arguments.putInt("BUNDLE_KEY_SEARCH_TYPE", searchType.value);
        return arguments;
    }

    // Runs a new search with the query and type from the given arguments.
    public final void updateSearch(final Bundle arguments) {
        // The cast holds because createAdapter returns a SearchDataSource. dataSource exists only
        // after onViewCreated, so this must not run earlier.
        final SearchDataSource source = (SearchDataSource) dataSource;
        // The fragment fields are updated too, so a source created again for a new view uses the
        // new search instead of the original arguments.
        query = arguments.getString("BUNDLE_KEY_QUERY");
        searchType = FilterType.fromValue(arguments.getInt("BUNDLE_KEY_SEARCH_TYPE"));
        source.query = query;
        source.searchType = searchType;

        // reload restarts from page 1 and zeroes the stored scroll position, so the new results
        // are not scrolled to the old row.
        reload();
    }

    public void onEvent(final SmsData event) {
        reload();
    }

}
