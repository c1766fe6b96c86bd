package unnamed;

/**
 * Stands in for the design library's package-private ValueAnimatorCompat.AnimatorListenerAdapter:
 * ignores the end of an animation unless overridden.
 */
class es implements er {
    @Override
    public void b(eo animator) {
    }
}
