package unnamed;

import java.util.ArrayList;

final class RequestQueue {
    eo pending = null;
    private final er queueListener = new QueueListener(this);
    final ArrayList<dq> items = new ArrayList<>();
    dq current = null;

    /**
     * Every source gets the same queue listener before its entry is appended. pending and current
     * are left unchanged.
     */
    public final void add(int[] listenerTypes, eo source) {
        dq entry = new dq(listenerTypes, source);
        source.a(this.queueListener);
        this.items.add(entry);
    }
}
