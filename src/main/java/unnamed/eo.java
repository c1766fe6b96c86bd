package unnamed;

import java.util.ArrayList;

/**
 * Stands in for the design library's package-private ValueAnimatorCompat (the animator that
 * RequestQueue, its StateListAnimator copy, queues); a(er) is its addListener.
 */
class eo {
    final ArrayList<er> listeners = new ArrayList<>();

    final void a(er listener) {
        listeners.add(listener);
    }
}
