/*
 * Runs a focus loop on the camera. start drops any pending task and focuses at once, and each
 * finished or failed focus request schedules the next one two seconds later on the main-thread
 * handler. stop sets the flag, drops queued tasks and cancels a focus in progress. All methods
 * lock the same object, so a callback that arrives after stop schedules nothing.
 */
package com.jalrarix.zxing.service;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Keeps the camera focusing while the preview runs: asks for an auto focus, and a moment after it
 * ends asks again, until stop.
 */
public final class AutoFocusManager implements Camera.AutoFocusCallback {

    private static final String TAG = AutoFocusManager.class.getSimpleName();

    private static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

    private final Camera camera;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable focusTask = this::focus;
    /**
     * Starts as true, so focus does nothing until start is called.
     */
    private boolean stopped = true;

    public AutoFocusManager(Context context, Camera camera) {
        this.camera = camera;
    }

    public synchronized void start() {
        stopped = false;
        // Removing a queued task first keeps a repeated start from running two loops at once.
        handler.removeCallbacks(focusTask);
        focus();
    }

    public synchronized void stop() {
        stopped = true;
        handler.removeCallbacks(focusTask);
        try {
            camera.cancelAutoFocus();
        } catch (RuntimeException re) {
            Log.w(TAG, "Unexpected exception while cancelling focusing", re);
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        if (!stopped) {
            handler.postDelayed(focusTask, AUTO_FOCUS_INTERVAL_MS);
        }
    }

    private synchronized void focus() {
        if (stopped) {
            return;
        }
        try {
            camera.autoFocus(this);
        } catch (RuntimeException re) {
            Log.w(TAG, "Unexpected exception while focusing", re);
            // A failed request retries after the same interval, so one exception does not end the
            // loop.
            handler.postDelayed(focusTask, AUTO_FOCUS_INTERVAL_MS);
        }
    }
}
