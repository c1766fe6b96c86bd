/*
 * Immutable event whose permission name is set once in the constructor.
 */
package unnamed;

/**
 * Asks PurchaseController to send the stored purchase SMS again.
 */
public final class RetrySendEvent {
    /** The permission found already granted (PermissionRequester). */
    public final String permission;

    public RetrySendEvent(String permission) {
        this.permission = permission;
    }
}
