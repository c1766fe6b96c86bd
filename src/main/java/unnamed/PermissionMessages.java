/*
 * Picks the user-facing explanation string for a permission. Receive SMS, send SMS and external
 * storage each map to a string resource, and any other permission yields null. permission must be
 * non-null.
 */
package unnamed;

import android.Manifest;
import android.support.v4.app.FragmentActivity;

import com.belnoro.R;

public final class PermissionMessages {
   public static String getPermissionMessage(FragmentActivity context, String permission) {
      return permission.equals(Manifest.permission.RECEIVE_SMS)?context.getResources().getString(R.string.permission_receive_sms):(permission.equals(Manifest.permission.SEND_SMS)?context.getResources().getString(R.string.permission_send_sms):(permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)?context.getResources().getString(R.string.permission_storage):null));
   }
}
