/*
 * Handles a push notification by opening the clickUrl from its JSON payload, restricted to one app
 * package. If no activity resolves the intent, nothing happens. Any exception, such as a null part
 * of the payload, instead starts MainActivity as a new task, or reuses it if it is already on top.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belnoro.ui.activity.MainActivity;

public final class OpenUrlActionHandler implements NotificationActionHandler {
	private Context context;

	public OpenUrlActionHandler(Context context) {
		this.context = context;
	}

	@Override
	public final void handle(PushNotification cleverTapNotification) {
		try {
			String clickUrl = cleverTapNotification.payload.content.json.optString("clickUrl");

			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
			browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			browserIntent.setPackage("com.belnoro");

			if (browserIntent.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(browserIntent);
			}
		} catch (Exception exception) {
			Intent intent = new Intent(context, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(intent);
		}
	}
}
