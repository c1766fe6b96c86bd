/*
 * Posted by SendCodeResultCallback.onSuccess, carrying the request id that succeeded.
 */
package unnamed;

public final class ResendSentEvent {
    public Integer requestId;

    ResendSentEvent(Integer contentId) {
        requestId = contentId;
    }
}
