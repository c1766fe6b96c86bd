/*
 * Event carrying a purchase's numeric content type and its request id.
 */
package unnamed;

public final class PurchaseSentEvent {
    public int purchaseType;
    public Integer requestId;

    PurchaseSentEvent(int type, Integer contentId) {
        purchaseType = type;
        requestId = contentId;
    }
}
