/*
 * A single callback with no arguments, run once the view has been shown.
 */
package unnamed;

/**
 * Stands in for the design library's package-private FloatingActionButton visibility listener;
 * the show animation tells it when the view is shown.
 */
interface VisibilityChangedListener {
   void onShown();
}
