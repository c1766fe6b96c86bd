package unnamed;

final class BackgroundCallable extends TaskCallable {
   final BackgroundTask task;

   BackgroundCallable(BackgroundTask task) {
      super((byte)0);
      this.task = task;
   }

   /**
    * Marks the task invoked first so postResultIfNotInvoked won't post again; 10 is
    * THREAD_PRIORITY_BACKGROUND.
    */
   public final Object call() throws Exception {
      this.task.taskInvoked.set(true);
      android.os.Process.setThreadPriority(10);
      return this.task.postResult(this.task.runInBackground());
   }
}
