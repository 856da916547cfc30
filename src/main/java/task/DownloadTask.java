package task;

import consumer.FileConsumer;

/**
 * A download that saves its file and then hands it to the consumer. Failures are reported through
 * the task's own callback, so the consumer hears only of a file that was saved.
 */
public interface DownloadTask {

    void start(FileConsumer consumer);
}
