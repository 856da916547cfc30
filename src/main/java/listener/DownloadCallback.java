package listener;

/**
 * Told when a download fails; may be called off the main thread.
 */
public interface DownloadCallback {

    void onFailed();
}
