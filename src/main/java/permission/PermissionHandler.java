package permission;

/**
 * The permission flow of one screen (its X_Permissions class): asks for permissions on behalf of
 * the target and receives the result.
 */
public interface PermissionHandler<T> {

    void requestPermissions(T target, String[] permissions);

    void onRequestPermissionsResult(T target, int requestCode, int[] grantResults);
}
