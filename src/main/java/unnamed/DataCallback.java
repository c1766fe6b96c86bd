package unnamed;

/**
 * Shows either a whole ItemModel or just a title and a URL.
 */
public interface DataCallback {
    void showItem(ItemModel model);
    void showValues(String title, String url);
}
