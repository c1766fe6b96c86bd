/*
 * Builds a vertical RecyclerView backed by a HomeDataSource and a HomeItemAdapter, with this
 * fragment serving as both callbacks. Item taps come back through showModel or showItem and open a
 * ContentFragment for the item. Banner taps come through openLink and are handed to MainActivity
 * as a VIEW intent. The data source's active flag is cleared when the view is destroyed.
 */
package com.belnoro.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnoro.R;
import com.belnoro.ui.activity.MainActivity;

import java.util.ArrayList;

import unnamed.DataCallback;
import unnamed.EntryModel;
import unnamed.HomeDataSource;
import unnamed.HomeItemAdapter;
import unnamed.ItemModel;
import unnamed.ModelCallback;

/**
 * Tab 0: the home layout's banners, then its sections, each a row of content series.
 */
public class HomeContentFragment extends BaseContentFragment implements ModelCallback, DataCallback {

    /**
     * Recreated with every view, and marked inactive when that view is destroyed.
     */
    private HomeDataSource dataSource;

    public static HomeContentFragment newInstance(final Bundle arguments) {
        final HomeContentFragment fragment = new HomeContentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_home);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_list, container, false);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The source starts with an empty list and gets this fragment as its DataCallback.
        dataSource = new HomeDataSource(new ArrayList<EntryModel>(), this);
        // The fragment is passed to the adapter in both callback roles.
        recyclerView.setAdapter(new HomeItemAdapter(dataSource, this, this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set after super. The next onCreateView builds a new, active source.
        dataSource.active = false;
    }

    @Override
    public final void showModel(final ItemModel model) {
        // Models and items are handled the same way.
        showItem(model);
    }

    /**
     * Opens the item's ContentFragment by title and id, passing -1 for the last two arguments. The
     * host activity must be a MainActivity for the cast to hold.
     */
    @Override
    public final void showItem(final ItemModel model) {
        ((MainActivity) getActivity()).switchFragment(ContentFragment.newInstance(model.title, model.id, -1, -1));
    }

    /**
     * A banner's address is opened as a link, by MainActivity.onNewIntent.
     */
    @Override
    public final void openLink(final String title, final String url) {
        // TextUtils.isEmpty is true for both null and "", so a banner without an address does
        // nothing instead of sending an empty Uri.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ((MainActivity) getActivity()).onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
