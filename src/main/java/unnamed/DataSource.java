/*
 * Keeps one list's items and paging state and drives its fetch cycle. load() picks the page and
 * calls the subclass's request; the subclass answers through deliverPage, deliver or fail;
 * finish() then clears the loading flags and refreshes the bound ItemAdapter. An ItemAdapter must
 * be built on the source before any answer arrives, since fail and finish call it. saveState and
 * restoreState carry items and paging across recreation of the screen.
 */
package unnamed;

import android.os.Bundle;

import com.belnoro.core.BelnoRoApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Items of one list and the paging state behind them. load() asks for the next page (page 1 while
 * refreshing, which then replaces the items); each answer notifies the adapter and posts a
 * ListKeyEvent with this source's key and a ListReadyEvent. Answers that arrive after the view is
 * gone (active false) are dropped.
 */
public abstract class DataSource<T> {

    /**
     * Shared with whoever built the source; deliver and restoreState change this list in place and
     * never replace it.
     */
    public List<T> items;

    /**
     * The next page to ask for, counted from 1; deliver advances it after each page.
     */
    public int page = 1;

    public int pageSize = 20;

    /**
     * Starts true so that the first load begins at page 1 and replaces the items; finish clears
     * it.
     */
    public boolean refreshing = true;

    public boolean loaded;

    public boolean active = true;

    /**
     * Set by load and by the adapter before it posts a load, so a second request cannot start
     * while one is pending.
     */
    public boolean loading;

    public boolean hasMore = true;

    public ItemAdapter<T> adapter;

    protected final Object owner;

    public DataSource(List<T> items, Object owner) {
        this.items = items;
        this.owner = owner;
    }

    /**
     * Asks for the page in {@link #page}; the subclass answers with deliver or fail.
     */
    protected abstract void request(int page);

    /**
     * Names this list in ListKeyEvent; each subclass adds what tells its lists apart.
     */
    public String getKey() {
        return getClass().getSimpleName();
    }

    public final void load() {
        if (refreshing) {
            // A refresh asks RequestTracker to cancel this source's pending requests before paging
            // starts again at page 1.
            RequestTracker.cancelAll(this);
            page = 1;
            hasMore = true;
        } else if (loading || !hasMore) {
            return;
        }
        loading = true;
        request(page);
    }

    public final T getItem(int position) {
        return items.get(position);
    }

    /**
     * A page arrived. more tells whether another page may follow.
     */
    protected final void deliver(List<T> pageItems, boolean more) {
        if (!active) {
            return;
        }
        // A first page also replaces the items outside a refresh, so the items never hold a first
        // page twice.
        if (refreshing || page == 1) {
            items.clear();
        }
        items.addAll(pageItems);
        // After this, page names the page the next load will ask for.
        page++;
        hasMore = more;
        finish();
    }

    /**
     * The error answer of the sources that take their answers as a TaskCallback.
     */
    public void onError(ApiError error) {
        fail(error);
    }

    protected final void fail(ApiError error) {
        if (!active) {
            return;
        }
        // The list stops paging; a refresh starts it again.
        hasMore = false;
        // adapter must already be set here, and finish needs it too.
        adapter.onError(error);
        finish();
    }

    private void finish() {
        loading = false;
        loaded = true;
        refreshing = false;
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new ListKeyEvent(getKey()));
        EventBus.getDefault().post(new ListReadyEvent());
    }

    public void saveState(Bundle outState) {
        // The items are copied into an ArrayList so the Bundle gets a Serializable list; the item
        // type itself must be Serializable for the Bundle to be written.
        outState.putSerializable("BUNDLE_KEY_ITEMS", (Serializable) new ArrayList<T>(items));
        outState.putInt("BUNDLE_KEY_PAGE", page);
        outState.putBoolean("BUNDLE_KEY_LOADED", loaded);
        outState.putBoolean("BUNDLE_KEY_HAS_MORE", hasMore);
    }

    @SuppressWarnings("unchecked")
    public void restoreState(Bundle savedState) {
        final List<T> saved = (List<T>) savedState.getSerializable("BUNDLE_KEY_ITEMS");
        // A list that never loaded starts over.
        if (saved != null && savedState.getBoolean("BUNDLE_KEY_LOADED")) {
            items.clear();
            items.addAll(saved);
            // If the keys are missing, page falls back to 1 and hasMore to true.
            page = savedState.getInt("BUNDLE_KEY_PAGE", 1);
            hasMore = savedState.getBoolean("BUNDLE_KEY_HAS_MORE", true);
            loaded = true;
            // Clearing refreshing makes the next load continue from the saved page instead of
            // reloading page 1.
            refreshing = false;
        }
    }

    /**
     * A page of a list of totalCount items arrived; a null page counts as empty.
     */
    protected final void deliverPage(List<? extends T> pageItems, int totalCount) {
        final List<T> received = new ArrayList<T>();
        if (pageItems != null) {
            received.addAll(pageItems);
        }
        // before counts the items already held that this page adds to; a first or refreshed page
        // starts from 0. For example, with 20 held, 20 received and totalCount 45, 40 < 45 so
        // another page is expected; a next page of 5 gives 45, which is not < 45, so paging stops.
        final int before = refreshing || page == 1 ? 0 : items.size();
        // An empty page always ends paging, even when totalCount says more items remain.
        deliver(received, !received.isEmpty() && before + received.size() < totalCount);
    }

    /**
     * The application's services, for sources whose screens are not injected.
     */
    protected static AppComponent getApp() {
        // Casts the application's component field to AppComponent.
        return (AppComponent) BelnoRoApplication.getInstance().component;
    }
}
