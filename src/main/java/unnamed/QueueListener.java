/*
 * When an animator ends, clears the owner's pending slot only if that slot still holds this same
 * animator.
 */
package unnamed;

final class QueueListener extends ValueAnimatorCompat.AnimatorListenerAdapter {
    final RequestQueue owner;

    QueueListener(RequestQueue requestQueue) {
        this.owner = requestQueue;
    }

    @Override
    public final void onAnimationEnd(ValueAnimatorCompat source) {
        if (this.owner.pending == source) {
            this.owner.pending = null;
        }
    }
}
