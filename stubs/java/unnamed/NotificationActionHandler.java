package unnamed;

/**
 * Stand-in for the unserved push SDK's notification action handler: called with the
 * notification whose action the user chose.
 */
public interface NotificationActionHandler {
    void handle(PushNotification notification);
}
