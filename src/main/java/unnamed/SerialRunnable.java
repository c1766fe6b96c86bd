/*
 * Wraps a command so that, even if it throws, the serial executor moves on to the next queued
 * command.
 */
package unnamed;

final class SerialRunnable implements Runnable {
   final SerialExecutor executor;
   final Runnable runnable;

   SerialRunnable(SerialExecutor executor, Runnable runnable) {
      this.executor = executor;
      this.runnable = runnable;
   }

   public final void run() {
      try {
         this.runnable.run();
      } finally {
         this.executor.scheduleNext();
      }

   }
}
