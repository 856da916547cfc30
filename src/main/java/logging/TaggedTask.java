/*
 * Runnable carrying a string tag; ThreadManager.execute sends tasks tagged "log", ignoring case,
 * to its separate one-thread pool.
 */
package logging;

/**
 * 线程任务隔离，用于隔离打印日志、其他业务，分池进行操作
 */
public class TaggedTask implements Runnable {
    public static String logType = "log";
    public static String businessType = "business";

    public String tag = "";

    public TaggedTask(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void run() {

    }
}
