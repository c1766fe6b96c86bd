/*
 * A list row model with public, mutable fields; hideDivider asks the list to draw the row without
 * its divider.
 */
package unnamed;

/**
 * A tappable row with a title; action tells the list what the tap does.
 */
public final class ButtonItem extends ListItem {
    public String title;
    public boolean hideDivider;
    public int action;

    public ButtonItem(String title, int action, boolean hideDivider) {
        this.title = title;
        this.action = action;
        this.hideDivider = hideDivider;
    }
}
