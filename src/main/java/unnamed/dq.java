package unnamed;

/**
 * Stands in for the design library's package-private StateListAnimator.Tuple: the state specs
 * and the animator that runs when they match.
 */
final class dq {
    final int[] specs;
    final eo animator;

    dq(int[] specs, eo animator) {
        this.specs = specs;
        this.animator = animator;
    }
}
