/*
 * Runs on the main looper and dispatches task messages. What 1 marks the task finished, what 2
 * calls the progress hook, and any other value is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ResultHandler extends Handler {
   public ResultHandler() {
      super(Looper.getMainLooper());
   }

   public final void handleMessage(Message msg) {
      TaskResult result = (TaskResult)msg.obj;
      switch(msg.what) {
      case 1:
         BackgroundTask.finish(result.task);
         break;
      case 2:
         BackgroundTask.onProgressPosted();
         break;
      default:
         break;
      }
   }
}
