/*
 * Base RecyclerView holder for items of type T: subclasses fill their views in bind, and
 * setListener attaches a Listener<T> that subclasses reach through the protected field.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnoro.core.BelnoRoApplication;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Listener<T> listener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public final void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    /**
     * Throws ClassCastException unless the application context is a BelnoRoApplication.
     */
    protected final ComponentInjector getAppComponent() {
        // Reaches the application object through the item view's context.
        return ((BelnoRoApplication) this.itemView.getContext().getApplicationContext()).component;
    }

    public abstract void bind(T t);
}
