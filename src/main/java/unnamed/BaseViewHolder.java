package unnamed;

import android.view.View;

import com.belnoro.core.BelnoRoApplication;

public abstract class BaseViewHolder<T> extends apa {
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
        return ((BelnoRoApplication) this.a.getContext().getApplicationContext()).component;
    }

    /**
     * Called with the item for each bind of this holder.
     */
    public abstract void bind(T t);
}
