/*
 * A flat row model whose type constant decides which fields matter; the constructor sets all five
 * fields, so unused ones stay null as callers pass them. HomeDataSource fills banners with title,
 * imageUrl and url, and sections with key and title.
 */
package unnamed;

/**
 * A row of the home tab (a banner that opens url, a section of content series loaded by key) or
 * of the profile (its header, an entry or a setting, key naming what it opens).
 */
public final class EntryModel extends BaseListItem {
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_SECTION = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_ENTRY = 3;
    public static final int TYPE_SETTING = 4;

    /**
     * Holds one of the TYPE_ constants above.
     */
    public int type;
    public String key;
    public String title;
    public String imageUrl;
    public String url;

    /** A section's series, loaded once while the home list lives. */
    transient DataSource<ItemModel> series;

    public EntryModel(int type, String key, String title, String imageUrl, String url) {
        this.type = type;
        this.key = key;
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
    }
}
