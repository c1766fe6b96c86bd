/*
 * The three task states as plain ints. values returns them in the order PENDING, RUNNING,
 * FINISHED, as a new array on each call.
 */
package unnamed;

/**
 * Stands in for AsyncTask.Status, which BackgroundTask copies: the task states as ints from 1.
 */
final class TaskStatus {
    static final int PENDING = 1;
    static final int RUNNING = 2;
    static final int FINISHED = 3;

    static int[] values() {
        return new int[]{PENDING, RUNNING, FINISHED};
    }
}
