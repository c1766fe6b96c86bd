package unnamed;

/**
 * Shows, hides or updates the view of one StatusModel.
 */
public interface StatusCallback {
    void showStatus(StatusModel statusModel);
    void hideStatus(StatusModel statusModel);
    void updateStatus(StatusModel statusModel);
}
