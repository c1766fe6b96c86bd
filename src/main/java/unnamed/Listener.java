/*
 * Generic single-method callback, typed by the kind of item picked.
 */
package unnamed;

/**
 * Told when the user picks an item of a list.
 */
public interface Listener<T> {
    void onItemSelected(T item);
}
