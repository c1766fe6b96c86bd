/*
 * Wraps the worker callable so that, however the task finishes, done() hands its outcome to
 * BackgroundTask.postResultIfNotInvoked.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Stands in for AsyncTask's private future: when the work ends without the worker having posted
 * (for example cancelled before it ran), the result is posted from here.
 */
final class BackgroundFuture<Result> extends FutureTask<Result> {
    final BackgroundTask task;

    BackgroundFuture(BackgroundTask task, TaskCallable<?, Result> worker) {
        super(worker);
        this.task = task;
    }

    /**
     * Runs on whichever thread completed or cancelled the future; get() does not block here
     * because the task has already finished.
     */
    @Override
    protected final void done() {
        try {
            BackgroundTask.postResultIfNotInvoked(task, get());
        } catch (InterruptedException e) {
            android.util.Log.w("BackgroundTask", e);
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occurred while executing runInBackground()", e.getCause());
        } catch (CancellationException e) {
            BackgroundTask.postResultIfNotInvoked(task, null);
        }
    }
}
