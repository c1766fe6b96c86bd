/*
 * Callbacks a screen host implements: one passes new title text, the other rebuilds the current
 * tab.
 */
package unnamed;

/**
 * Told when the shown screen's title changes.
 */
public interface TitleListener {
    void onTitleChanged(String title);

    /**
     * Rebuilds the current tab's screen (MainActivity: the Profile tab after a login or logout).
     */
    void refreshCurrentTab();
}
