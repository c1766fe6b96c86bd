/*
 * Callback interface that receives one ItemModel through showModel.
 */
package unnamed;

public interface ModelCallback {
    void showModel(ItemModel model);
}
