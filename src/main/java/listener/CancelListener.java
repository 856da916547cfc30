package listener;

/**
 * Told when a step is cancelled.
 */
public interface CancelListener {
    void onCancel();
}
