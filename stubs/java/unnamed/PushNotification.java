package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for the unserved push SDK's notification: its payload content as JSON
 * (notification.payload.content.json), handed to the registered action handler when opened.
 */
public final class PushNotification {
    private static NotificationActionHandler actionHandler;

    public final Payload payload;

    /** The app registers the handler that each opened notification is handed to. */
    public static void setNotificationActionHandler(NotificationActionHandler handler) {
        actionHandler = handler;
    }

    /** The user opened this notification. */
    public void open() {
        if (actionHandler != null) {
            actionHandler.handle(this);
        }
    }

    public PushNotification(JSONObject json) {
        payload = new Payload(new Content(json));
    }

    public static final class Payload {
        public final Content content;

        Payload(Content content) {
            this.content = content;
        }
    }

    public static final class Content {
        public final JSONObject json;

        Content(JSONObject json) {
            this.json = json;
        }
    }
}
