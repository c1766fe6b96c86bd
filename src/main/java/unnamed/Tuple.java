/*
 * Pairs a state-spec array with the animator to run when a view's state matches it. Both are kept
 * exactly as given, and the array is not copied.
 */
package unnamed;

/**
 * Stands in for the design library's package-private StateListAnimator.Tuple: the state specs
 * and the animator that runs when they match.
 */
final class Tuple {
    final int[] specs;
    final ValueAnimatorCompat animator;

    Tuple(int[] specs, ValueAnimatorCompat animator) {
        this.specs = specs;
        this.animator = animator;
    }
}
