/*
 * Lazily creates and shares three static execution resources: a fixed pool of three threads for
 * general tasks, a one-thread low-priority pool for tasks tagged "log", and a handler thread that
 * runs fallback tasks and times the shutdown. Each execute or postToHandler call reschedules
 * idleShutdownTask on that handler. Unless keepAlive is set, ten minutes without calls stops all
 * three resources and clears their fields, and the next call builds them again. Creation,
 * submission and shutdown all hold the ThreadManager.class lock.
 */
package logging;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程管理工具类
 */
public class ThreadManager {
    public static Handler handler;
    public static HandlerThread handlerThread;
    public static ExecutorService executor;
    public static ThreadPoolExecutor poolExecutor;
    /**
     * When true, scheduleIdleShutdown only cancels the pending shutdown and posts no new one, so
     * the resources stay up until setKeepAlive(false).
     */
    public static boolean keepAlive;
    /**
     * 10 * 60 * 1000 = 600000 ms, ten minutes without calls before idleShutdownTask runs.
     */
    private static final long IDLE_KEEP_ALIVE_MS = 10 * 60 * 1000L;

    // 空闲超时后释放所有线程资源
    public static Runnable idleShutdownTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the handler thread; the lock keeps execute and the obtain methods from
            // creating or using a resource while it is torn down, and shutdownNow interrupts
            // running tasks and drops queued ones.
            synchronized (ThreadManager.class) {
                ExecutorService currentExecutor = getExecutor();
                if (currentExecutor != null) {
                    List<Runnable> pendingTask = currentExecutor.shutdownNow();
                    if (pendingTask != null) {
                        pendingTask.size();
                    }
                }
                // Fields are cleared after stopping, so the obtain methods build fresh instances
                // on the next call instead of returning stopped ones.
                setExecutor(null);
                // Hands the handler thread this task runs on to ThreadHelper.quitThread, then
                // drops it and its handler so obtainHandler creates a new pair on the next call.
                ThreadHelper.quitThread(getHandlerThread());
                setHandlerThread(null);
                setHandler(null);
                if (poolExecutor != null) {
                    poolExecutor.shutdownNow();
                }
                poolExecutor = null;
            }
        }
    };

    public static ExecutorService getExecutor() {
        return executor;
    }

    public static ExecutorService setExecutor(ExecutorService executor) {
        ThreadManager.executor = executor;
        return executor;
    }

    public static HandlerThread getHandlerThread() {
        return handlerThread;
    }

    public static HandlerThread setHandlerThread(HandlerThread handlerThread) {
        ThreadManager.handlerThread = handlerThread;
        return handlerThread;
    }

    public static Handler setHandler(Handler handler) {
        ThreadManager.handler = handler;
        return handler;
    }

    /**
     * Double-checked creation of the three-thread pool; the second check inside the lock stops two
     * racing callers from each creating a pool.
     */
    public static ExecutorService obtainExecutor() {
        if (executor == null) {
            synchronized (ThreadManager.class) {
                if (executor == null) {
                    executor = Executors.newFixedThreadPool(3);
                }
            }
        }
        return executor;
    }

    public static Handler obtainHandler() {
        if (handler == null) {
            synchronized (ThreadManager.class) {
                if (handler == null) {
                    // The handler is bound to the looper of the thread named SingleThreadControl,
                    // so posted runnables and the delayed shutdown run there one at a time.
                    handlerThread = ThreadHelper.createThread("SingleThreadControl");
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }
        return handler;
    }

    public static ThreadPoolExecutor obtainPoolExecutor() {
        if (poolExecutor == null) {
            synchronized (ThreadManager.class) {
                // Pool with no core thread and at most one: a thread starts on demand and ends
                // after 10 idle seconds, tasks run one at a time in submission order, and up to 30
                // wait in the queue.
                if (poolExecutor == null) {
                    // corePoolSize = 0, maxPoolSize = 1
                    poolExecutor = new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS, new ArrayBlockingQueue<>(30), new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable runnable) {
                            Thread thread = new Thread(runnable);
                            // Minimum priority so this pool's work favours other threads when the
                            // scheduler honours priorities.
                            thread.setPriority(Thread.MIN_PRIORITY);
                            return thread;
                        }
                    }, new ThreadPoolExecutor.DiscardOldestPolicy());
                    // task reject strategy
                    poolExecutor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
                        // Replaces the DiscardOldestPolicy given to the constructor, so a task
                        // arriving while 30 wait and the thread is busy is dropped without notice
                        // and the queued ones are kept.
                        @Override
                        public void rejectedExecution(Runnable task, ThreadPoolExecutor threadPoolExecutor) {
                        }
                    });
                }
            }
        }
        return poolExecutor;
    }

    /**
     * True cancels the pending idle shutdown and, through the keepAlive check, posts none; false
     * schedules a shutdown in five minutes instead of the usual ten.
     */
    public static void setKeepAlive(boolean value) {
        keepAlive = value;
        if (keepAlive) {
            scheduleIdleShutdown();
        } else {
            scheduleQuickShutdown();
        }
    }

    public static void executeOnPool(Runnable runnable) {
        synchronized (ThreadManager.class) {
            // May create a new pool if idle shutdown cleared the old one; holding the same lock as
            // idleShutdownTask means the pool cannot be stopped between the isShutdown check and
            // execute.
            ThreadPoolExecutor poolExecutor = obtainPoolExecutor();
            if (!poolExecutor.isShutdown()) {
                poolExecutor.execute(runnable);
            }
        }
    }

    public static void execute(Runnable r) {
        // Rescheduling comes before the null check, so every call, even with a null task, pushes
        // the idle shutdown a full ten minutes ahead.
        scheduleIdleShutdown();
        if (r == null) return;
        // Only TaggedTask instances whose tag equals "log", ignoring case, go to the one-thread
        // pool; other TaggedTasks and plain runnables go to the pool of three.
        if (r instanceof TaggedTask && TaggedTask.logType.equalsIgnoreCase(((TaggedTask) r).getTag())) {
            executeOnPool(r);
        } else {
            synchronized (ThreadManager.class) {
                ExecutorService executor = obtainExecutor();
                if (executor != null && !executor.isShutdown()) {
                    executor.execute(r);
                } else {
                    // Fallback when the general pool is unusable: the task runs on the handler
                    // thread instead.
                    postToHandler(r);
                }
            }
        }
    }

    public static void postToHandler(Runnable r) {
        scheduleIdleShutdown();
        if (r == null) return;
        Handler handler;
        synchronized (ThreadManager.class) {
            handler = obtainHandler();
            if (handler != null) {
                handler.post(r);
            }
        }
        // If no handler was obtained, the task runs synchronously on the caller's thread.
        if (handler == null) {
            r.run();
        }
    }

    /**
     * Cancel-then-repost makes a sliding timer: a call at minute 0 and another at minute 9 move
     * the shutdown to minute 19.
     */
    public static void scheduleIdleShutdown() {
        Handler handler = obtainHandler();
        if (handler != null) {
            handler.removeCallbacks(idleShutdownTask);
            if (!keepAlive) {
                handler.postDelayed(idleShutdownTask, IDLE_KEEP_ALIVE_MS);
            }
        }
    }

    /**
     * Unlike scheduleIdleShutdown this posts whatever keepAlive holds; 5 * 60 * 1000 = 300000 ms,
     * and any later execute call replaces it with the ten-minute delay.
     */
    public static void scheduleQuickShutdown() {
        long QUICK_DELAY = 5 * 60 * 1000L;
        Handler handler = obtainHandler();
        if (handler != null) {
            handler.removeCallbacks(idleShutdownTask);
            handler.postDelayed(idleShutdownTask, QUICK_DELAY);
        }
    }
}
