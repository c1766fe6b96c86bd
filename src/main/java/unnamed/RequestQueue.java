/*
 * Keeps Tuple entries pairing listener types with an animator; add also hooks the shared
 * QueueListener onto the animator so its end can clear pending.
 */
package unnamed;

import java.util.ArrayList;

final class RequestQueue {
    ValueAnimatorCompat pending = null;
    private final ValueAnimatorCompat.AnimatorListener queueListener = new QueueListener(this);
    final ArrayList<Tuple> items = new ArrayList<>();
    Tuple current = null;

    public final void add(int[] listenerTypes, ValueAnimatorCompat source) {
        Tuple entry = new Tuple(listenerTypes, source);
        source.addListener(this.queueListener);
        this.items.add(entry);
    }
}
