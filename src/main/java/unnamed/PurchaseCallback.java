package unnamed;

public final class PurchaseCallback implements TaskCallback {
    final PurchaseController controller;
    final Integer requestId;

    public PurchaseCallback(PurchaseController controller, Integer requestId) {
        this.controller = controller;
        this.requestId = requestId;
    }

    @Override
    public final void onSuccess(Object response) {
        // Success posts a result with no message. Failure expects an ApiError and passes on its
        // translated message.
        dqu.a().c(new PurchaseResultEvent(requestId, true, null));
    }

    @Override
    public final void onError(Object response) {
        ApiError error = (ApiError) response;
        dqu.a().c(new PurchaseResultEvent(requestId, false, error.translatedMessage));
    }
}
