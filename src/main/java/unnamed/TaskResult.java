/*
 * Message payload pairing a background task with the data it posts.
 */
package unnamed;

final class TaskResult<Data> {
   final BackgroundTask task;
   final Data[] data;

   TaskResult(BackgroundTask task, Data... data) {
      this.task = task;
      this.data = data;
   }
}
