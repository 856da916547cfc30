package app.identity;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

import permission.PermissionHandler;

/**
 * Starts a screen's permission flow. The flow itself lives in the screen's generated
 * X_Permissions class (a PermissionHandler), found by name: HomeFragment is served by
 * HomeFragment_Permissions. The handler asks the system through the host activity, so the
 * activity's result is handed back here (see onRequestPermissionsResult) and passed on to the
 * handler of the request in flight.
 */
public class PermissionChecker {

    /**
     * The request in flight. The target is held weakly so a pending request does not keep a
     * closed screen alive; once it is gone, its result is dropped.
     */
    private static WeakReference<Object> pendingTarget;
    private static PermissionHandler<Object> pendingHandler;

    /**
     * Asks for permissions on behalf of target, an activity or fragment that has an X_Permissions
     * class. A target without one is ignored. fragmentManager is the manager of the target's
     * dialogs.
     */
    public static void request(Object target, String[] permissions, FragmentManager fragmentManager) {
        PermissionHandler<Object> handler = findHandler(target);
        if (handler == null) {
            return;
        }
        pendingTarget = new WeakReference<>(target);
        pendingHandler = handler;
        handler.requestPermissions(target, permissions);
    }

    /**
     * Same flow as request: the handler decides whether to ask, to go ahead, or to point to
     * settings.
     */
    public static void showPermissionRationale(Object target, String[] permissions, FragmentManager fragmentManager) {
        request(target, permissions, fragmentManager);
    }

    /**
     * Hands a result that reached activity to the handler of the request in flight, when that
     * request's target is the activity itself or one of its fragments.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        if (pendingTarget == null || pendingHandler == null) {
            return;
        }
        Object target = pendingTarget.get();
        Activity host = target instanceof Fragment ? ((Fragment) target).getActivity() : (Activity) target;
        if (host == null || host != activity) {
            return;
        }
        PermissionHandler<Object> handler = pendingHandler;
        pendingTarget = null;
        pendingHandler = null;
        handler.onRequestPermissionsResult(target, requestCode, grantResults);
    }

    @SuppressWarnings("unchecked")
    private static PermissionHandler<Object> findHandler(Object target) {
        if (!(target instanceof Activity) && !(target instanceof Fragment)) {
            return null;
        }
        try {
            Class<?> handlerClass = Class.forName(target.getClass().getName() + "_Permissions");
            return (PermissionHandler<Object>) handlerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }
}
