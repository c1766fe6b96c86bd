/*
 * Shared setup for lists of DetailModel contents. Rows are bound by ContentListAdapter with the
 * purchased-content row layout and this fragment as tap callback, so subclasses supply the data
 * source and showDetail. There is no paging listener, swipe refresh is always on, and the empty
 * view shows the text from getEmptyText. An SmsData event reloads the whole list.
 */
package com.belnoro.ui.recycler.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnoro.R;

import unnamed.ContentListAdapter;
import unnamed.DataSource;
import unnamed.DetailCallback;
import unnamed.DetailModel;
import unnamed.ItemAdapter;
import unnamed.Listener;
import unnamed.PurchaseController;
import unnamed.SmsData;

/**
 * Base for lists of contents: one row per content, a tap goes to showDetail.
 */
public abstract class BaseContentRecyclerListFragment extends BelnoRoRecyclerListFragment<DetailModel> implements DetailCallback {

    /**
     * Filled by the inject call in onCreate.
     */
    public PurchaseController navigator;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects after super.onCreate; the static type here is this base class, so only its
        // members are filled.
        getComponent().inject(this);
    }

    @Override
    public ItemAdapter<DetailModel> createBinder(final DataSource<DetailModel> adapter, final int spans) {
        return new ContentListAdapter(adapter, R.layout.item_purchased_content, this);
    }

    @Override
    public final Listener<DetailModel> createPagingListener() {
        // No item listener is given; row taps reach showDetail through the binder's
        // DetailCallback.
        return null;
    }

    /**
     * The text shown while the list is empty.
     */
    protected int getEmptyText() {
        // Default empty text; subclasses override it, for example BookmarkRecyclerListFragment
        // with empty_bookmarks.
        return R.string.empty_purchase_list;
    }

    @Override
    public final View createEmptyView(final ViewGroup container) {
        // Final, so subclasses change only the text through getEmptyText, never the layout.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty, container, false);
        ((TextView) view.findViewById(R.id.text)).setText(getEmptyText());
        return view;
    }

    @Override
    public final boolean isSwipeRefreshEnabled() {
        return true;
    }

    /**
     * A purchase SMS may have changed what is bought.
     */
    public void onEvent(final SmsData event) {
        reload();
    }
}
