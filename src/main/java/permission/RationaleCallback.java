package permission;

/**
 * The user read why a permission is needed and agreed to be asked again.
 */
public interface RationaleCallback {
    void onProceed();
}
