package unnamed;

/**
 * Stands in for the design library's package-private ValueAnimatorCompat (the animator that
 * RequestQueue, its StateListAnimator copy, queues); a(er) is its addListener, which here does
 * nothing.
 */
class eo {
    final void a(er listener) {
    }
}
