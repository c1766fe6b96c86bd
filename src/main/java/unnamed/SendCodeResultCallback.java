/*
 * Package-private task callback that SmsCodeSender.sendCode creates for each call. It posts
 * ResendSentEvent or ResendFailedEvent for its request id, then sets the sender's state back to 0
 * on either outcome.
 */
package unnamed;

import de.greenrobot.event.EventBus;

final class SendCodeResultCallback implements TaskCallback {
    final SmsCodeSender controller;
    final Integer requestId;

    SendCodeResultCallback(SmsCodeSender sender, Integer contentId) {
        controller = sender;
        requestId = contentId;
    }

    @Override
    public final void onSuccess(Object response) {
        EventBus.getDefault().post(new ResendSentEvent(requestId));
        controller.state = 0;
    }

    @Override
    public final void onError(Object response) {
        // response must be an ApiError. Otherwise ClassCastException is thrown before the event is
        // posted or the state is reset.
        ApiError error = (ApiError) response;
        EventBus.getDefault().post(new ResendFailedEvent(requestId, error.translatedMessage));
        controller.state = 0;
    }
}
