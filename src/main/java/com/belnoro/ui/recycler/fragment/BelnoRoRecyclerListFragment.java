/*
 * Base for list screens: it inflates a layout with or without pull-to-refresh and builds a
 * one-column grid list from the data source and item adapter that the subclass hooks create.
 * onCreateView, onViewCreated and onActivityCreated must run in that order, since each uses what
 * the one before built. Source, adapter and scroll state go into savedState when the view is
 * destroyed or instance state is saved, and come back through restoreState. EventBus events stop
 * the refresh spinner or post a scroll restore.
 */
package com.belnoro.ui.recycler.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belnoro.R;
import com.belnoro.ui.fragments.BaseFragment;
import com.belnoro.views.ExtendedSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import unnamed.AdapterObserver;
import unnamed.DataSource;
import unnamed.GridItemSpacing;
import unnamed.ItemAdapter;
import unnamed.ItemSpacing;
import unnamed.Listener;
import unnamed.ListKeyEvent;
import unnamed.ListReadyEvent;
import unnamed.ScrollRestoreRunnable;
import unnamed.SpanSizeLookupImpl;
import unnamed.SwipeRefreshListener;

public abstract class BelnoRoRecyclerListFragment<T> extends BaseFragment {

    public RecyclerView recyclerView;

    protected ExtendedSwipeRefreshLayout swipeRefreshLayout;

    protected DataSource<T> dataSource;

    protected Bundle savedState;

    public ItemAdapter<T> adapter;

    private View emptyView;

    /**
     * Adapter position of the first visible row; 0 means no scroll restore is posted.
     */
    private int firstVisiblePosition;

    private int offsetVisiblePosition;

    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Stays 0 until onViewCreated sets it to 1. The layout manager, binder and default item
     * spacing all read it after that, so the list always has one column.
     */
    private int spanCount;

    public static int getSpanCount(BelnoRoRecyclerListFragment fragment) {
        return fragment.spanCount;
    }

    // Shows the empty view only while the adapter has no items.
    public static void updateEmptyView(BelnoRoRecyclerListFragment fragment) {
        if (fragment.emptyView != null) {
            if (fragment.adapter.getItemCount() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
            }
        }
    }

    public static int getFirstVisiblePosition(BelnoRoRecyclerListFragment fragment) {
        return fragment.firstVisiblePosition;
    }

    public static int getOffsetVisiblePosition(BelnoRoRecyclerListFragment fragment) {
        return fragment.offsetVisiblePosition;
    }

    public abstract boolean isSwipeRefreshEnabled();

    public abstract View createEmptyView(final ViewGroup container);

    public abstract ItemAdapter<T> createBinder(final DataSource<T> adapter, final int spans);

    public abstract DataSource<T> createAdapter();

    public abstract Listener<T> createPagingListener();

    /**
     * getDimension returns pixels as a float and each cast truncates, so 7.9 becomes 7. Spacing
     * and offset both come from list_spacing, and both edge paddings come from list_padding.
     */
    protected ItemSpacing createItemSpacing() {
        final int spacing = (int) getResources().getDimension(R.dimen.list_spacing);
        final int offset = (int) getResources().getDimension(R.dimen.list_spacing);
        return new GridItemSpacing((int) getResources().getDimension(R.dimen.list_padding), (int) getResources().getDimension(R.dimen.list_padding), spacing, offset, spanCount);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view;
        // swipeRefreshLayout is set only on this branch and stays null otherwise;
        // onEvent(ListKeyEvent) and reload check for that.
        if (isSwipeRefreshEnabled()) {
            final View v = inflater.inflate(R.layout.fragment_list_refresh, container, false);
            swipeRefreshLayout = (ExtendedSwipeRefreshLayout) v.findViewById(R.id.swipefreshlayout);
            view = v;
        } else {
            final View v = inflater.inflate(R.layout.fragment_list, container, false);
            view = v;
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        // A non-null empty view is added to the root, which is cast to FrameLayout, so both list
        // layouts need a FrameLayout root. With null, updateEmptyView does nothing.
        emptyView = createEmptyView(container);
        if (emptyView != null) {
            ((FrameLayout) view).addView(emptyView);
        }

        return view;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        spanCount = 1;
        dataSource = createAdapter();

        if (isSwipeRefreshEnabled()) {
            swipeRefreshLayout.setColorSchemeResources(R.color.refresh_spinner);
            refreshListener = new SwipeRefreshListener(this);
            swipeRefreshLayout.setOnRefreshListener(refreshListener);
        } else {
            // With no swipe layout, the ListKeyEvent handler never clears this flag, so it is
            // cleared here.
            dataSource.refreshing = false;
        }

        final GridLayoutManager lm = new GridLayoutManager(getActivity(), spanCount);

        lm.setSpanSizeLookup(new SpanSizeLookupImpl(this));

        adapter = createBinder(dataSource, spanCount);

        recyclerView.setHasFixedSize(false);

        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(0, 0, 0, 0);

        recyclerView.getItemAnimator().setChangeDuration(0L);

        recyclerView.getAdapter().registerAdapterDataObserver(new AdapterObserver(this));
        adapter.pagingListener = createPagingListener();

        recyclerView.addItemDecoration(createItemSpacing());
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Paired with unregister in onDestroyView, so EventBus calls the onEvent methods of this
        // class and its subclasses only while a view exists.
        EventBus.getDefault().register(this);

        // An incoming bundle gets the entries of savedState merged in. With no incoming bundle,
        // savedState from an earlier onDestroyView is used. With neither, state is null and only
        // the superclass restore runs.
        Bundle state = savedInstanceState;
        if (savedInstanceState != null) {
            if (savedState != null) {
                savedInstanceState.putAll(savedState);
            }
        } else {
            if (savedState != null) {
                state = savedState;
            } else {
                state = null;
            }
        }

        restoreState(state);
        adapter.notifyDataSetChanged();

    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        saveState();
        outState.putAll(savedState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void restoreState(final Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        final Bundle b = savedInstanceState;
        if (b != null) {
            dataSource.restoreState(b);
            adapter.restoreState(b);
            firstVisiblePosition = b.getInt("BUNDLE_KEY_FIRST_VISIBLE_POSITION", 0);
            offsetVisiblePosition = b.getInt("BUNDLE_KEY_OFFSET_VISIBLE_POSITION", 0);

            ((GridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(firstVisiblePosition, offsetVisiblePosition);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        savedState = new Bundle();
        saveState();

        EventBus.getDefault().unregister(this);

        dataSource.active = false;
        refreshListener = null;
    }

    /**
     * Writes into savedState and skips each part that is still null. Position keys are written
     * only when a child view exists; for example, item 12 with a child top of -40 restores as
     * scrollToPositionWithOffset(12, -40).
     */
    private void saveState() {
        if (savedState == null) {
            savedState = new Bundle();
        }

        final Bundle outState = savedState;
        if (dataSource != null) {
            dataSource.saveState(outState);
        }

        if (adapter != null) {
            adapter.saveState(outState);
        }

        if (recyclerView != null) {
            final View v = recyclerView.getChildAt(0);
            if (v != null) {
                outState.putInt("BUNDLE_KEY_FIRST_VISIBLE_POSITION", ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
                outState.putInt("BUNDLE_KEY_OFFSET_VISIBLE_POSITION", v.getTop());
            }
        }
    }

    /**
     * Needs both a loaded source and a non-zero stored position. Posting runs the restore in a
     * later main-thread message, not inside this event call.
     */
    public void onEvent(final ListReadyEvent event) {
        if (dataSource.loaded && firstVisiblePosition != 0) {
            recyclerView.post(new ScrollRestoreRunnable(this));
        }
    }

    public void onEvent(final ListKeyEvent event) {
        // TextUtils.isEmpty also covers a null key, so a source without a key never stops the
        // spinner. The comparison ignores case.
        if (swipeRefreshLayout != null && !TextUtils.isEmpty(dataSource.getKey()) && dataSource.getKey().equalsIgnoreCase(event.key)) {
            dataSource.refreshing = false;
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Restarts from page 1 with the refreshing flag set and the spinner shown. Zeroing the stored
     * position keeps a later ListReadyEvent from scrolling back to the old row.
     */
    public final void reload() {
        dataSource.refreshing = true;
        dataSource.page = 1;
        dataSource.load();

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }

        firstVisiblePosition = 0;
        offsetVisiblePosition = 0;
    }
}
