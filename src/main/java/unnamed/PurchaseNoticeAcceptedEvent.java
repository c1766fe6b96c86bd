package unnamed;

/**
 * The user accepted a type-1 purchase notice: MainActivity opens the Active packages tab.
 */
public final class PurchaseNoticeAcceptedEvent {
}
