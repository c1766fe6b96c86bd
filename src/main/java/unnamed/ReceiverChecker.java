/*
 * Reports whether at least one broadcast receiver matches the intent, treating a null result as
 * none.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class ReceiverChecker {
   public static boolean hasReceivers(Context context, Intent intent) {
      List<ResolveInfo> resolveInfos = context.getPackageManager().queryBroadcastReceivers(intent, 0);
      return resolveInfos != null && resolveInfos.size() > 0;
   }
}
