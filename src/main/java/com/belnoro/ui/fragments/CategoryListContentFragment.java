/*
 * Lists the categories. onCreateView builds a vertical RecyclerView whose SeriesItemAdapter reads
 * a CategoryDataSource that starts empty, with this screen as the model callback. A chosen
 * category arrives in showModel, which builds a ListContentFragment of that category's series and
 * asks MainActivity to switch to it.
 */
package com.belnoro.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnoro.R;
import com.belnoro.ui.activity.MainActivity;

import java.util.ArrayList;

import unnamed.CategoryDataSource;
import unnamed.ItemModel;
import unnamed.ModelCallback;
import unnamed.SeriesItemAdapter;

/**
 * Tab 1: all categories; a category opens its content series.
 */
public class CategoryListContentFragment extends BaseContentFragment implements ModelCallback {

    /**
     * Replaced with every new view, so it always belongs to the current list.
     */
    private CategoryDataSource dataSource;

    public static CategoryListContentFragment newInstance(final Bundle arguments) {
        final CategoryListContentFragment fragment = new CategoryListContentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_category_list);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_list, container, false);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataSource = new CategoryDataSource(new ArrayList<ItemModel>(), this);
        recyclerView.setAdapter(new SeriesItemAdapter(dataSource, R.layout.item_category, this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the source of the destroyed list inactive; the next onCreateView makes a new one.
        dataSource.active = false;
    }

    @Override
    public final void showModel(final ItemModel category) {
        // The category's title becomes the list's title argument, and its id goes under
        // CATEGORY_ID.
        final Bundle arguments = ListContentFragment.createArguments(ListContentFragment.LIST_CATEGORY_SERIES, category.title);
        arguments.putInt("CATEGORY_ID", category.id);
        final ListContentFragment fragment = new ListContentFragment();
        // The host must be MainActivity; any other activity throws ClassCastException at the cast
        // below.
        fragment.setArguments(arguments);
        ((MainActivity) getActivity()).switchFragment(fragment);
    }
}
