/*
 * Lists series rows bound by SeriesItemAdapter with this fragment as ModelCallback, so a tap lands
 * in showModel and switches MainActivity to that series' ContentFragment. The default source is a
 * RelatedSeriesDataSource for the category in the arguments. Swipe refresh depends on the same
 * CATEGORY_ID argument being present, so a subclass built without it gets a list that cannot be
 * swiped to refresh.
 */
package com.belnoro.ui.recycler.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnoro.R;
import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.fragments.ContentFragment;

import java.util.ArrayList;

import unnamed.DataSource;
import unnamed.ItemAdapter;
import unnamed.ItemModel;
import unnamed.Listener;
import unnamed.ModelCallback;
import unnamed.RelatedSeriesDataSource;
import unnamed.SeriesItemAdapter;

/**
 * A vertical list of content series, paged; a tap opens the series. On its own it lists a
 * category's series (argument CATEGORY_ID); subclasses give other sources.
 */
public class BaseVerticalContentSerieRecyclerListFragment extends BelnoRoRecyclerListFragment<ItemModel> implements ModelCallback {

    public static BaseVerticalContentSerieRecyclerListFragment newInstance(final Integer categoryId) {
        final Bundle arguments = new Bundle();
        // The "CATEGORY_ID" literal is repeated in createAdapter and isSwipeRefreshEnabled; all
        // three must stay the same.
        arguments.putInt("CATEGORY_ID", categoryId);
        final BaseVerticalContentSerieRecyclerListFragment fragment = new BaseVerticalContentSerieRecyclerListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public DataSource<ItemModel> createAdapter() {
        // The source starts with an empty list and gets this fragment.
        final RelatedSeriesDataSource source = new RelatedSeriesDataSource(new ArrayList<ItemModel>(), 1, 20, this);
        // If the key is missing, getInt yields 0, which becomes the category.
        source.categoryId = getArguments().getInt("CATEGORY_ID");
        return source;
    }

    @Override
    public final ItemAdapter<ItemModel> createBinder(final DataSource<ItemModel> adapter, final int spans) {
        return new SeriesItemAdapter(adapter, R.layout.item_content_serie, this);
    }

    @Override
    public final Listener<ItemModel> createPagingListener() {
        // No item listener is given; taps go through the binder to showModel.
        return null;
    }

    @Override
    public final View createEmptyView(final ViewGroup container) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty, container, false);
        ((TextView) view.findViewById(R.id.text)).setText(R.string.empty_series);
        return view;
    }

    /**
     * A category's list refreshes on a swipe; a list inside another screen does not.
     */
    @Override
    public final boolean isSwipeRefreshEnabled() {
        return getArguments().containsKey("CATEGORY_ID");
    }

    /**
     * Needs a MainActivity host. It passes the series id with -1 in the last two places, whereas
     * BookmarkRecyclerListFragment passes a content id there.
     */
    @Override
    public final void showModel(final ItemModel model) {
        ((MainActivity) getActivity()).switchFragment(ContentFragment.newInstance(null, model.id, -1, -1));
    }
}
