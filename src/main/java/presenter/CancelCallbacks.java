package presenter;

/**
 * What a request runs once it is cancelled or done.
 */
public final class CancelCallbacks {

    public final Runnable onCancel;

    private CancelCallbacks(Runnable onCancel) {
        this.onCancel = onCancel;
    }

    public static CancelCallbacks of(Runnable onCancel) {
        return new CancelCallbacks(onCancel);
    }

    public void cancelled() {
        if (onCancel != null) {
            onCancel.run();
        }
    }
}
