package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for the unserved push SDK's notification: its payload content as JSON
 * (notification.payload.content.json).
 */
public final class PushNotification {
    public final Payload payload;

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
