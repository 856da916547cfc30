package listener;

/**
 * Told when a filter popup's choices are submitted.
 */
public interface ConfirmListener {
    void onConfirm();
}
