/*
 * Callable base that carries the parameter array for a background task.
 */
package unnamed;

import java.util.concurrent.Callable;

public abstract class TaskCallable<Params, Result> implements Callable<Result> {
   public Params[] params;

   private TaskCallable() {
   }

   TaskCallable(byte b) {
      this();
   }
}
