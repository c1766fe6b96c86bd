/*
 * Single-method callback interface whose implementers run code through onAction, with no
 * arguments.
 */
package unnamed;

public interface ActionCallback {
    void onAction();
}
