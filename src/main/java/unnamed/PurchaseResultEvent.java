/*
 * Immutable; requestId links the outcome to its row, and message is read together with success.
 */
package unnamed;

/**
 * Outcome of a cancel started from a purchased row; message is the translated error on failure.
 */
public final class PurchaseResultEvent {
    public final Integer requestId;
    public final boolean success;
    public final String message;

    public PurchaseResultEvent(Integer requestId, boolean success, String message) {
        this.requestId = requestId;
        this.success = success;
        this.message = message;
    }
}
