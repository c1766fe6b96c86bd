/*
 * All fields are final and set once in the constructor. message holds the SMS text, and
 * contentType and requestId hold the content.
 */
package unnamed;

/**
 * The purchase SMS waiting for the SEND_SMS permission: its text, and the content it buys.
 */
public final class PendingSmsRequest {
    public final ContentType contentType;
    public final String message;
    public final Integer requestId;

    public PendingSmsRequest(ContentType contentType, String message, Integer requestId) {
        this.contentType = contentType;
        this.message = message;
        this.requestId = requestId;
    }
}
