package com.belnoro.ui.recycler.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belnoro.R;
import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.fragments.ContentFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentSeriesItemAdapter;
import unnamed.ContentType;
import unnamed.DataSource;
import unnamed.GridItemSpacing;
import unnamed.ItemAdapter;
import unnamed.ItemSpacing;
import unnamed.PurchaseController;
import unnamed.PurchaseResultEvent;
import unnamed.PurchaseSentEvent;
import unnamed.SeriesDataSource;
import unnamed.SmsData;
import unnamed.StatusCodes;
import unnamed.StatusCallback;
import unnamed.StatusModel;
import unnamed.Listener;

/**
 * Purchased content series list. The fragment is its own StatusCallback, so item actions from the
 * binder come back to openSerie, cancelSubscription and offerPurchase.
 */
public class PurchasedContentSeriesRecyclerListFragment extends BelnoRoRecyclerListFragment<StatusModel> implements StatusCallback {

    public PurchaseController navigator;

    public static PurchasedContentSeriesRecyclerListFragment newInstance(final Bundle arguments) {
        final PurchasedContentSeriesRecyclerListFragment fragment = new PurchasedContentSeriesRecyclerListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // navigator is never assigned in this class, so it must be set before cancelSubscription
        // or offerPurchase runs.
        getComponent().inject(this);
    }

    @Override
    protected final ItemSpacing createItemSpacing() {
        // Zero spacing in a single column; this overrides the base class's dimension-based
        // spacing.
        return new GridItemSpacing(0, 0, 0, 0, 1);
    }

    @Override
    public final DataSource<StatusModel> createAdapter() {
        // The source starts empty and receives this fragment as its owner.
        return new SeriesDataSource(new ArrayList<StatusModel>(), this);
    }

    @Override
    public final ItemAdapter<StatusModel> createBinder(DataSource<StatusModel> adapter, int spans) {
        final ContentSeriesItemAdapter binder = new ContentSeriesItemAdapter(adapter, spans);
        binder.listener = this;
        return binder;
    }

    @Override
    public final Listener<StatusModel> createPagingListener() {
        // Returns null, so the adapter's pagingListener stays null for this list.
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
        return true;
    }

    @Override
    public final void openSerie(StatusModel item) {
        // The host activity must be a MainActivity, or this cast throws.
        final MainActivity mainActivity = (MainActivity) getActivity();
        // Opens the series with -1 for both content ids.
        mainActivity.switchFragment(ContentFragment.newInstance(null, item.serieId, -1, -1));
    }

    @Override
    public final void cancelSubscription(StatusModel item) {
        // Items without an id are ignored: their state does not change and no cancellation starts.
        if (item.id != null) {
            // The row is marked pending before the cancellation starts, so the row changes at once.
            setItemState(item.id.intValue(), StatusCodes.PENDING);
            navigator.cancelSubscription(getActivity(), item.id);
        }
    }

    @Override
    public final void offerPurchase(StatusModel item) {
        if (item.id != null) {
            // Type CONTENT_SERIE is passed here, which is the only type the PurchaseSentEvent handler
            // below reacts to.
            navigator.showPurchaseNotice(getActivity(), item.noticeTitle, item.noticeMessage, ContentType.CONTENT_SERIE.value, item.id);
        }
    }

    public void onEvent(PurchaseSentEvent event){
        // Sent events of any other purchase type are left to other lists.
        if (event.purchaseType == ContentType.CONTENT_SERIE.value){
            setItemState(event.requestId.intValue(), StatusCodes.PENDING);
        }
    }

    public void onEvent(PurchaseResultEvent event){
        // Result events are not filtered by purchase type. Items whose id does not match are left
        // as they are.
        if (event.success){
            setItemState(event.requestId.intValue(), StatusCodes.SUCCEEDED);
            Toast.makeText(getActivity(), getResources().getString(R.string.cancel_purchase_success), Toast.LENGTH_LONG).show();
        } else {
            setItemState(event.requestId.intValue(), StatusCodes.FAILED);
            Toast.makeText(getActivity(), event.message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Linear search by item id, where the first match wins and -1 means no match. An item without
     * an id never matches.
     */
    private void setItemState(int serieId, int statusCode){
        int itemPosition = -1;
        List<StatusModel> items = dataSource.items;
        for (int i = 0; i < items.size(); i++){
            if (items.get(i).id != null && items.get(i).id.intValue() == serieId){
                itemPosition = i;
                break;
            }
        }

        if (itemPosition != -1){
            final StatusModel status = dataSource.getItem(itemPosition);
            status.status = statusCode;
        }

        adapter.notifyItemChanged(itemPosition);
    }

    /**
     * An SmsData event reloads the whole list from page 1.
     */
    public void onEvent(final SmsData event) {
        reload();
    }

}
