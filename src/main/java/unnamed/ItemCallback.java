/*
 * Callback interface for adding or removing a single ListItem.
 */
package unnamed;

public interface ItemCallback {
    void addItem(ListItem item);
    void removeItem(ListItem item);
}
