package unnamed;

/**
 * Stands in for the design library's package-private ValueAnimatorCompat.AnimatorListener;
 * b(eo) is onAnimationEnd.
 */
interface er {
    void b(eo animator);
}
