/*
 * Shows toasts through a lazily built singleton that keeps the last Toast, so each new message
 * cancels the one before it. Every toast uses ToolkitManager's application, not an activity. A
 * static helper also hides the soft keyboard for an activity.
 */
package com.calnotec.loupan.hn.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import toolkit.ToolkitManager;

/**
 * Toasts on the application context. One toast is kept: a new one replaces the one on screen.
 */
public class ToatUtils {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ToatUtils instance;
    private Toast toast;

    public static ToatUtils getInstance() {
        if (instance == null) {
            synchronized (ToatUtils.class) {
                if (instance == null) instance = new ToatUtils();
            }
        }
        return instance;
    }

    /**
     * gravity 0 keeps the system position.
     */
    private void show(String message, int duration, int gravity) {
        // Cancelling first makes a new message replace the visible one instead of waiting behind
        // it.
        cancelToast();
        toast = Toast.makeText(ToolkitManager.getApplication(), message, duration);
        if (gravity != Gravity.NO_GRAVITY) toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public void CenterShort(String message) {
        show(message, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public void CenterLong(String message) {
        show(message, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    public void Short(String message) {
        show(message, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY);
    }

    public void ToastShort(String message, int gravity) {
        show(message, Toast.LENGTH_SHORT, gravity);
    }

    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
            // Clearing the field makes a second cancel do nothing.
            toast = null;
        }
    }

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public static void hideInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view still supplies a window token, so the keyboard
        // can be hidden anyway.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
