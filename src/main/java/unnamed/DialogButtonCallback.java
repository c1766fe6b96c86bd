/*
 * Receives clicks from a dialog's first, second and third buttons.
 */
package unnamed;

public interface DialogButtonCallback {
    void onFirstButtonClick();

    void onSecondButtonClick();

    void onThirdButtonClick();
}
