/*
 * Shows purchased contents and content series together in one pull-to-refresh list. Item actions
 * go through four callback objects built with this fragment and handed to the ContentsItemAdapter
 * in createBinder. Purchase events from EventBus change a row's status through setItemState, which
 * the static updateItemState also exposes, and an SmsData event reloads the list.
 */
package com.belnoro.ui.recycler.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belnoro.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionCallback;
import unnamed.ClickCallback;
import unnamed.ContentType;
import unnamed.ContentsAndSeriesDataSource;
import unnamed.ContentsItemAdapter;
import unnamed.DataSource;
import unnamed.DetailCallback;
import unnamed.DetailModel;
import unnamed.FavoriteCallback;
import unnamed.GridItemSpacing;
import unnamed.ItemAdapter;
import unnamed.ItemSpacing;
import unnamed.BaseListItem;
import unnamed.Listener;
import unnamed.PurchaseController;
import unnamed.PurchaseResultEvent;
import unnamed.PurchaseSentEvent;
import unnamed.RemoveCallback;
import unnamed.SmsData;
import unnamed.StatusCallback;
import unnamed.StatusCallbackImpl;
import unnamed.StatusCodes;
import unnamed.StatusModel;

public class PurchasedContentsAndContentSeriesRecyclerListFragment extends BelnoRoRecyclerListFragment<BaseListItem> {

    public PurchaseController navigator;

    /**
     * Field initializers run during construction, so each callback holds this fragment before
     * onCreate runs and before any view exists.
     */
    private ActionCallback clickListener = new ClickCallback(this);

    private ActionCallback favoriteListener = new FavoriteCallback(this);

    private DetailCallback removeListener = new RemoveCallback(this);

    private StatusCallback eventListener = new StatusCallbackImpl(this);

    // Lets the listener classes change the state of an item.
    public static void updateItemState(PurchasedContentsAndContentSeriesRecyclerListFragment fragment, int serieId, int statusCode) {
        fragment.setItemState(serieId, statusCode);
    }

    public static PurchasedContentsAndContentSeriesRecyclerListFragment newInstance(final Bundle arguments) {
        final PurchasedContentsAndContentSeriesRecyclerListFragment fragment = new PurchasedContentsAndContentSeriesRecyclerListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    protected final ItemSpacing createItemSpacing() {
        // All-zero spacing with one span replaces the base class's dimension-based spacing, so
        // rows sit flush.
        return new GridItemSpacing(0, 0, 0, 0, 1);
    }

    @Override
    public final DataSource<BaseListItem> createAdapter() {
        return new ContentsAndSeriesDataSource(new ArrayList<BaseListItem>(), this);
    }

    @Override
    public final ItemAdapter<BaseListItem> createBinder(DataSource<BaseListItem> adapter, int spans) {
        // spans is not passed to this binder. All four callbacks are set before onViewCreated
        // attaches it to the RecyclerView.
        final ContentsItemAdapter binder = new ContentsItemAdapter(adapter);
        binder.removeListener = removeListener;
        binder.eventListener = eventListener;
        binder.favoriteListener = favoriteListener;
        binder.clickListener = clickListener;
        return binder;
    }

    @Override
    public final Listener<BaseListItem> createPagingListener() {
        // The base class stores this null as the adapter's pagingListener.
        return null;
    }

    @Override
    public final View createEmptyView(ViewGroup container) {
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.list_empty, container, false);
        final TextView recyclerListEmptyView = (TextView) view.findViewById(R.id.text);
        recyclerListEmptyView.setText(R.string.empty_purchase_list);
        return view;
    }

    @Override
    public final boolean isSwipeRefreshEnabled() {
        // True makes the base class inflate the refresh layout and set swipeRefreshLayout, which
        // reload and the ListKeyEvent handler need to show or stop the spinner.
        return true;
    }

    /**
     * A StatusModel is matched by its id, otherwise a DetailModel by its id. Any other BaseListItem
     * type never matches, and the first match wins.
     */
    private void setItemState(int serieId, int statusCode){
        // -1 marks no match. On a match, the item's status is overwritten before the row is
        // redrawn.
        int itemPosition = -1;
        List<BaseListItem> items = dataSource.items;
        for (int i = 0; i < items.size(); i++){
            // For items [DetailModel id 3, StatusModel id 7] and serieId 7, index 0 fails the id
            // test and the loop stops at index 1.
            if (items.get(i) instanceof StatusModel ? ((StatusModel) items.get(i)).id != null && ((StatusModel) items.get(i)).id.intValue() == serieId
                    : items.get(i) instanceof DetailModel && ((DetailModel) items.get(i)).id.intValue() == serieId){
                itemPosition = i;
                break;
            }
        }

        if (itemPosition != -1){
            final StatusModel status = (StatusModel) dataSource.getItem(itemPosition);
            status.status = statusCode;
        }

        adapter.notifyItemChanged(itemPosition);
    }

    public void onEvent(PurchaseSentEvent event){
        // Only sends of type CONTENT_SERIE mark a row pending; other purchase types leave the list
        // unchanged.
        if (event.purchaseType == ContentType.CONTENT_SERIE.value){
            setItemState(event.requestId.intValue(), StatusCodes.PENDING);
        }
    }

    public void onEvent(PurchaseResultEvent event){
        // Results are not filtered by type. A matching request id is set to SUCCEEDED with the
        // success text, or to FAILED with the event's own message.
        if (event.success){
            setItemState(event.requestId.intValue(), StatusCodes.SUCCEEDED);
            Toast.makeText(getActivity(), getResources().getString(R.string.cancel_purchase_success), Toast.LENGTH_LONG).show();
        } else {
            setItemState(event.requestId.intValue(), StatusCodes.FAILED);
            Toast.makeText(getActivity(), event.message, Toast.LENGTH_LONG).show();
        }
    }

    public void onEvent(final SmsData event) {
        // reload restarts from page 1 and shows the spinner.
        reload();
    }

}
