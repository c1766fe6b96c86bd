package unnamed;

/**
 * Stands in for the design library's package-private FloatingActionButton visibility listener;
 * the copies only pass it along.
 */
interface VisibilityChangedListener {
}
