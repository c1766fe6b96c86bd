/*
 * Carries a heading's text. SearchDataSource adds one before each non-empty section.
 */
package unnamed;

/**
 * A section heading row.
 */
public final class TitleItem extends ListItem {
    public String title;

    public TitleItem(String title) {
        this.title = title;
    }
}
