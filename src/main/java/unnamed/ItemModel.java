package unnamed;

/**
 * A content series in a list.
 */
public class ItemModel extends ListItem2 {
    public Integer id;
    public String title;
    public String imageUrl;
    public String description;

    public ItemModel(Integer id, String title, String imageUrl, String description) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
    }
}
