package unnamed;

/**
 * Stands in for the design library's package-private ValueAnimatorCompat.Creator, which the
 * floating-button copies take as their third constructor argument and only pass along.
 */
interface ShadowHelper {
}
