/*
 * Plain holder of a content series' id, title and image address; all fields are public and set by
 * the constructor.
 */
package unnamed;

/**
 * A content series in a list.
 */
public class ItemModel extends BaseListItem {
    public Integer id;
    public String title;
    public String imageUrl;

    public ItemModel(Integer id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
