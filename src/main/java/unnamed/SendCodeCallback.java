/*
 * Task callback that posts SmsCodeSentEvent or SmsCodeFailedEvent for one request id. On either
 * outcome it then sets the SmsCodeSender's state back to 0.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class SendCodeCallback implements TaskCallback {
    final SmsCodeSender controller;
    final Integer requestId;

    public SendCodeCallback(SmsCodeSender sender, Integer contentId) {
        controller = sender;
        requestId = contentId;
    }

    @Override
    public final void onSuccess(Object response) {
        EventBus.getDefault().post(new SmsCodeSentEvent(requestId));
        controller.state = 0;
    }

    @Override
    public final void onError(Object response) {
        // response must be an ApiError. Otherwise ClassCastException is thrown before any event is
        // posted or the state is reset.
        ApiError error = (ApiError) response;
        EventBus.getDefault().post(new SmsCodeFailedEvent(requestId, error.translatedMessage));
        controller.state = 0;
    }
}
