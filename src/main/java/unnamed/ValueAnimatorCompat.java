/*
 * Minimal animator type for the code that queues animators. Listeners can be offered to it, but
 * none are kept or ever called back.
 */
package unnamed;

/**
 * Stands in for the design library's package-private ValueAnimatorCompat (the animator that
 * RequestQueue, its StateListAnimator copy, queues); addListener here does nothing.
 */
class ValueAnimatorCompat {
    final void addListener(AnimatorListener listener) {
    }

    /** Stands in for ValueAnimatorCompat.AnimatorListener. */
    interface AnimatorListener {
        /**
         * Receives the animator that ended, so one listener can serve several animators.
         */
        void onAnimationEnd(ValueAnimatorCompat animator);
    }

    /**
     * Stands in for ValueAnimatorCompat.AnimatorListenerAdapter: ignores the end of an animation
     * unless overridden.
     */
    static class AnimatorListenerAdapter implements AnimatorListener {
        @Override
        public void onAnimationEnd(ValueAnimatorCompat animator) {
        }
    }
}
