package unnamed;

final class PurchaseOutcomeCallback implements TaskCallback {
    final PurchaseController controller;
    final Integer requestId;

    PurchaseOutcomeCallback(PurchaseController controller, Integer requestId) {
        this.controller = controller;
        this.requestId = requestId;
    }

    @Override
    public final void onSuccess(Object response) {
        // Success posts an outcome with no message. Failure expects an ApiError and passes on its
        // translated message.
        dqu.a().c(new PurchaseOutcomeEvent(requestId, true, null));
    }

    @Override
    public final void onError(Object response) {
        ApiError error = (ApiError) response;
        dqu.a().c(new PurchaseOutcomeEvent(requestId, false, error.translatedMessage));
    }
}
