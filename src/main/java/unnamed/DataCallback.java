package unnamed;

/**
 * Shows a whole ItemModel, or opens a link given by a title and a URL.
 */
public interface DataCallback {
    void showItem(ItemModel model);
    void openLink(String title, String url);
}
