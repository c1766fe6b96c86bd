/*
 * Async query handler on a content resolver that keeps a reference to the SonyHomeBadger passed to
 * its constructor.
 */
package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public final class SonyBadgeQueryHandler extends AsyncQueryHandler {
   final SonyHomeBadger badger;

   public SonyBadgeQueryHandler(SonyHomeBadger badger, ContentResolver cr) {
      super(cr);
      this.badger = badger;
   }
}
