/*
 * Lists bookmarked contents from a ContentPageDataSource and keeps the base class's empty view,
 * swipe refresh and reload on SmsData. Its binder uses the bookmark row layout and receives a
 * second DetailCallback as removeListener, so one callback type serves two buttons: the row tap
 * opens the content in MainActivity, and the remove button calls removeBookmark. A row leaves the
 * list only after the server confirms the removal.
 */
package com.belnoro.ui.recycler.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.belnoro.R;
import com.belnoro.ui.activity.MainActivity;
import com.belnoro.ui.fragments.ContentFragment;

import java.util.ArrayList;

import unnamed.ApiError;
import unnamed.ContentApi;
import unnamed.ContentListAdapter;
import unnamed.ContentPageDataSource;
import unnamed.DataSource;
import unnamed.DetailCallback;
import unnamed.DetailModel;
import unnamed.ItemAdapter;
import unnamed.TaskCallback;

/**
 * The user's bookmarked contents: a tap opens one, its remove button takes the bookmark away and
 * the row with it.
 */
public class BookmarkRecyclerListFragment extends BaseContentRecyclerListFragment {

    /**
     * Filled by the inject call in onCreate.
     */
    public ContentApi contentApi;

    public static BookmarkRecyclerListFragment newInstance(final Bundle arguments) {
        final BookmarkRecyclerListFragment fragment = new BookmarkRecyclerListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class injects with its own static type; this second call, with the subclass
        // type, is the one that can fill contentApi.
        getComponent().inject(this);
    }

    @Override
    public final DataSource<DetailModel> createAdapter() {
        return new ContentPageDataSource(new ArrayList<DetailModel>(), this);
    }

    @Override
    public final ItemAdapter<DetailModel> createBinder(final DataSource<DetailModel> adapter, final int spans) {
        final ContentListAdapter binder = new ContentListAdapter(adapter, R.layout.item_bookmark, this);
        // The callback's showDetail here means "remove", not "open"; removeBookmark keeps the
        // row-tap meaning separate.
        binder.removeListener = new DetailCallback() {
            @Override
            public void showDetail(final DetailModel item) {
                removeBookmark(item);
            }
        };
        return binder;
    }

    @Override
    protected final int getEmptyText() {
        return R.string.empty_bookmarks;
    }

    @Override
    public final void showDetail(final DetailModel item) {
        ((MainActivity) getActivity()).switchFragment(ContentFragment.newInstance(null, item.serieId, item.id, item.id));
    }

    private void removeBookmark(final DetailModel item) {
        contentApi.removeBookmark(item.id, this, new TaskCallback<Void, ApiError>() {
            @Override
            public void onSuccess(final Void result) {
                // The position is looked up when the answer arrives, not at tap time, since the
                // list may have changed in between. If the item is gone, -1 skips removal.
                final int position = dataSource.items.indexOf(item);
                if (position != -1) {
                    dataSource.items.remove(position);
                    // Removing the item from the list before notifying keeps the adapter in step;
                    // removing position 2 of 5 moves the rows at 3 and 4 up by one.
                    adapter.notifyItemRemoved(position);
                }
            }

            @Override
            public void onError(final ApiError error) {
                // The answer may arrive after detach; then the error is dropped silently.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), error.translatedMessage, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
