/*
 * Event carrying a request id and a translated error message, posted by SendCodeCallback.onError.
 */
package unnamed;

public final class SmsCodeFailedEvent {
    private Integer requestId;
    public String message;

    SmsCodeFailedEvent(Integer contentId, String errorMessage) {
        requestId = contentId;
        message = errorMessage;
    }
}
