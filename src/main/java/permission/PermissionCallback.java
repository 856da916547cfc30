package permission;

/**
 * Opens the app's page in system settings after a permission was denied for good; the result
 * comes back under requestCode.
 */
public interface PermissionCallback {
    void openAppSettings(int requestCode);
}
