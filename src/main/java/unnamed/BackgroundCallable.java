package unnamed;

final class BackgroundCallable extends TaskCallable {
   final BackgroundTask task;

   BackgroundCallable(BackgroundTask task) {
      super((byte)0);
      this.task = task;
   }

   /**
    * Marks the task invoked first so postResultIfNotInvoked won't post again.
    */
   public final Object call() throws Exception {
      this.task.taskInvoked.set(true);
      android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
      return this.task.postResult(this.task.runInBackground());
   }
}
