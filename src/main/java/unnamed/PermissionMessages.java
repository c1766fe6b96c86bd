package unnamed;

import android.support.v4.app.FragmentActivity;

public final class PermissionMessages {
   /**
    * Explanation text for SMS receive, SMS send or storage write permissions; null for any other
    * permission.
    */
   public static String getPermissionMessage(FragmentActivity context, String permission) {
      return permission.equals("android.permission.RECEIVE_SMS")?context.getResources().getString(2131230992):(permission.equals("android.permission.SEND_SMS")?context.getResources().getString(2131231008):(permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")?context.getResources().getString(2131230906):null));
   }
}
