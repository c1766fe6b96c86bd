/*
 * Runs submitted commands one at a time on the shared thread pool. execute queues a wrapped
 * command and starts it if nothing is running, and each wrapper schedules the next command when it
 * ends.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executor;

final class SerialExecutor implements Executor {
   final Queue<Runnable> tasks;
   Runnable running;

   private SerialExecutor() {
      this.tasks = new LinkedList<>();
   }

   SerialExecutor(byte unused) {
      this();
   }

   public final synchronized void execute(Runnable command) {
      this.tasks.offer(new SerialRunnable(this, command));
      if(this.running == null) {
         this.scheduleNext();
      }

   }

   protected final synchronized void scheduleNext() {
      this.running = this.tasks.poll();
      if(this.running != null) {
         BackgroundTask.threadPoolExecutor.execute(this.running);
      }

   }
}
