/*
 * Base for work run off the main thread. Each task wraps its runInBackground in a callable and a
 * future. The result is sent as a message to a handler on the main looper, which marks the task
 * finished. Tasks start pending. The static pool and the serial executor are built once per
 * process, and defaultExecutor starts as the serial executor, which feeds that pool one task at a
 * time.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask<Params, Progress, Result> {
   private static ResultHandler mainHandler;
   private static final int cpuCount;
   private static final int corePoolSize;
   private static final int maxPoolSize;
   private static final ThreadFactory threadFactory;
   private static final BlockingQueue<Runnable> workQueue;
   public static final Executor threadPoolExecutor;
   public static final Executor serialExecutor;
   public static volatile Executor defaultExecutor;
   public volatile int status;
   final AtomicBoolean cancelled;
   final AtomicBoolean taskInvoked;
   public final TaskCallable<Params, Result> worker;
   public final FutureTask<Result> future;

   public BackgroundTask() {
      this.status = TaskStatus.PENDING;
      this.cancelled = new AtomicBoolean();
      this.taskInvoked = new AtomicBoolean();
      this.worker = new BackgroundCallable(this);
      this.future = new BackgroundFuture(this, this.worker);
   }

   public abstract Result runInBackground();

   static void finish(BackgroundTask task) {
      task.status = TaskStatus.FINISHED;
   }

   /**
    * Posts only if the callable never set taskInvoked, so a task whose callable ran has its result
    * posted once, by the callable.
    */
   static void postResultIfNotInvoked(BackgroundTask task, Object result) {
      if(!task.taskInvoked.get()) {
         task.postResult(result);
      }
   }

   /**
    * Creates the main-looper handler on first use. The class lock keeps two threads from each
    * creating one.
    */
   private static Handler getHandler() {
      synchronized(BackgroundTask.class) {
         if(mainHandler == null) {
            mainHandler = new ResultHandler();
         }

         return mainHandler;
      }
   }

   final Result postResult(Result result) {
      // What 1 makes ResultHandler call finish. The result travels inside a one-element array.
      getHandler().obtainMessage(1, new TaskResult(this, new Object[]{result})).sendToTarget();
      return result;
   }

   protected static void onProgressPosted() {
   }

   static {
      cpuCount = Runtime.getRuntime().availableProcessors();
      // For example, with 4 processors the pool keeps 5 core threads and only grows toward 9 once
      // the 128-slot queue is full. Threads above the core count end after one idle second.
      corePoolSize = cpuCount + 1;
      maxPoolSize = cpuCount * 2 + 1;
      threadFactory = new BackgroundThreadFactory();
      workQueue = new LinkedBlockingQueue<>(128);
      threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1L, TimeUnit.SECONDS, workQueue, threadFactory);
      serialExecutor = new SerialExecutor((byte)0);
      defaultExecutor = serialExecutor;
   }
}
