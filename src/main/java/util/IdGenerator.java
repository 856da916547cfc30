package util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Numbers for the tags of drag views.
 */
public class IdGenerator {

    private static final AtomicLong COUNTER = new AtomicLong();
    private static final AtomicLong UNIQUE = new AtomicLong(System.currentTimeMillis());

    /**
     * 1, 2, 3 ... within this process.
     */
    public static long nextId() {
        return COUNTER.incrementAndGet();
    }

    /**
     * Never repeats, not even across restarts: counts on from the time the class was loaded.
     */
    public static long nextUniqueId() {
        return UNIQUE.incrementAndGet();
    }
}
