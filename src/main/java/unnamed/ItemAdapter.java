/*
 * Connects a DataSource to RecyclerView. The constructor registers itself as the source's adapter.
 * Row count and view types come from the source's items, plus one TYPE_LOADING row while hasMore
 * is true. Each item's layout resource id doubles as its view type, so onCreateViewHolder inflates
 * that id and hands the view to the subclass's createHolder. Errors from the source appear as a
 * Toast through the owning fragment.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belnoro.R;

/**
 * Shows a DataSource's items, one holder per item type, and a loading row after them while more
 * pages may follow. Binding the loading row asks the source for the next page.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * -1 cannot collide with a layout resource id, since those are positive.
     */
    public static final int TYPE_LOADING = -1;

    /**
     * Bound to the main looper, so posted loads run on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final DataSource<T> source;

    /**
     * Handed to every item holder on each bind.
     */
    public Listener<T> pagingListener;

    private final int layout;

    /**
     * layout: every row's layout, or 0 where getLayout chooses one per item.
     */
    public ItemAdapter(DataSource<T> source, int layout) {
        this.source = source;
        this.layout = layout;
        // Replaces any adapter the source had before, so one source feeds one adapter.
        source.adapter = this;
    }

    /**
     * The layout of the item's row; it is also the view type.
     */
    protected int getLayout(T item) {
        // With a layout of 0 a subclass must override this, since 0 cannot be inflated.
        return layout;
    }

    protected abstract BaseViewHolder createHolder(View view, int layout);

    @Override
    public int getItemCount() {
        // For example, 20 items with hasMore true give 21 rows, the last of which is the loading
        // row.
        return source.items.size() + (source.hasMore ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        return position < source.items.size() ? getLayout(source.getItem(position)) : TYPE_LOADING;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADING) {
            return new LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false));
        }
        // viewType is the layout id from getLayout, inflated without attaching the view to parent.
        return createHolder(inflater.inflate(viewType, parent, false), viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < source.items.size()) {
            holder.setListener(pagingListener);
            holder.bind(source.getItem(position));
        } else if (!source.loading) {
            // Loaded after this layout pass: an answer may change the adapter.
            source.loading = true;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    // Cleared first because load() returns without requesting while loading is
                    // true; load sets the flag again itself.
                    source.loading = false;
                    // A source deactivated in the meantime gets no request.
                    if (source.active) {
                        source.load();
                    }
                }
            });
        }
    }

    /**
     * Shows the error's message; the list keeps what it has.
     */
    public void onError(ApiError error) {
        // Nothing is shown when the error or its message is null, when the owner is not a
        // Fragment, or when the fragment has no activity.
        if (error != null && error.translatedMessage != null && source.owner instanceof Fragment) {
            final Fragment fragment = (Fragment) source.owner;
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), error.translatedMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Does nothing here; subclasses may override it to keep their own state.
     */
    public void saveState(Bundle outState) {
    }

    public void restoreState(Bundle savedState) {
    }

    /**
     * The row shown while a page loads.
     */
    static final class LoadingViewHolder extends BaseViewHolder<Object> {
        LoadingViewHolder(View view) {
            super(view);
        }

        @Override
        public final void bind(Object item) {
        }
    }
}
