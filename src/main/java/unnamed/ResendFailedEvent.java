/*
 * Posted by SendCodeResultCallback.onError, carrying the request id and the ApiError's translated
 * message.
 */
package unnamed;

public final class ResendFailedEvent {
    public Integer requestId;
    public String message;

    ResendFailedEvent(Integer contentId, String errorMessage) {
        requestId = contentId;
        message = errorMessage;
    }
}
