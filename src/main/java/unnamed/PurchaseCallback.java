/*
 * Task callback that reports a request's outcome for one requestId as a PurchaseResultEvent on the
 * default EventBus. Success carries no message; failure carries the ApiError's translated message.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class PurchaseCallback implements TaskCallback {
    final PurchaseController controller;
    final Integer requestId;

    public PurchaseCallback(PurchaseController controller, Integer requestId) {
        this.controller = controller;
        this.requestId = requestId;
    }

    @Override
    public final void onSuccess(Object response) {
        EventBus.getDefault().post(new PurchaseResultEvent(requestId, true, null));
    }

    @Override
    public final void onError(Object response) {
        // The error response must be an ApiError. Any other type throws ClassCastException before
        // anything is posted.
        ApiError error = (ApiError) response;
        EventBus.getDefault().post(new PurchaseResultEvent(requestId, false, error.translatedMessage));
    }
}
