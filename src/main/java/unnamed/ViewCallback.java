package unnamed;

/**
 * Lets a screen set the toolbar's title and show or hide its back and help buttons.
 */
public interface ViewCallback {
    void showTitle(String title);

    void setBackButtonVisible(boolean visible);

    void setHelpButtonVisible(boolean visible);
}
