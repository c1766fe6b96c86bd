package unnamed;

/**
 * Lets a view show a message, a loading state, and whether input is enabled.
 */
public interface ViewCallback {
    void showMessage(String message);

    void setLoading(boolean loading);

    void setEnabled(boolean enabled);
}
