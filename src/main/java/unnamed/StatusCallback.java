package unnamed;

/**
 * Opens the series of one StatusModel, cancels its subscription or offers its purchase.
 */
public interface StatusCallback {
    void openSerie(StatusModel statusModel);
    void cancelSubscription(StatusModel statusModel);
    void offerPurchase(StatusModel statusModel);
}
