/*
 * Related series list: the series id travels through the fragment arguments and is handed to the
 * data source.
 */
package com.belnoro.ui.recycler.fragment;

import android.os.Bundle;

import java.util.ArrayList;

import unnamed.DataSource;
import unnamed.ItemModel;
import unnamed.RelatedSeriesDataSource;

public class RelatedContentSeriesRecyclerListFragment extends BaseVerticalContentSerieRecyclerListFragment {

    public static RelatedContentSeriesRecyclerListFragment newInstance(final Integer seriesId) {
        final Bundle arguments = new Bundle();
        // putInt unboxes seriesId, so a null Integer throws here.
        arguments.putInt("CONTENT_SERIE_ID", seriesId);
        final RelatedContentSeriesRecyclerListFragment fragment = new RelatedContentSeriesRecyclerListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final DataSource<ItemModel> createAdapter() {
        // Read under the same key that newInstance writes; without that key, getInt returns 0.
        final int seriesId = getArguments().getInt("CONTENT_SERIE_ID");
        RelatedSeriesDataSource adapter = new RelatedSeriesDataSource(new ArrayList<ItemModel>(), 1, 5, this);
        adapter.seriesId = seriesId;
        return adapter;
    }

}
