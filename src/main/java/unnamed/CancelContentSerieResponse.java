package unnamed;

/**
 * Answer to cancelling a content serie. Its body is not read: PurchaseCallback reports success by
 * the HTTP status alone.
 */
public final class CancelContentSerieResponse {
}
