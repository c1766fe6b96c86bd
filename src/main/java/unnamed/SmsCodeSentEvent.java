/*
 * Event holding a request id, posted by SendCodeCallback.onSuccess.
 */
package unnamed;

public final class SmsCodeSentEvent {
    private Integer requestId;

    SmsCodeSentEvent(Integer contentId) {
        requestId = contentId;
    }
}
