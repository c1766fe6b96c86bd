/*
 * Contract for badge implementations: the names they report and setting a count, which may throw
 * BadgeException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface BadgeProvider {
   List<String> getNames();

   void setBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException;
}
