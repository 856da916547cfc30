/*
 * Opens camera 0 on a background thread, attaches it to the Preview's surface and creates the beep
 * player. getCamera lets callers block briefly until the camera exists. The thread publishes the
 * camera through a volatile field and wakes waiters on this object's monitor.
 */
package com.jalrarix.zxing.service;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraManager implements SurfaceHolder.Callback {

    private volatile Camera camera;
    private final Activity act;
    private BeepManager beep;
    private final Preview preview;

    public CameraManager(Activity act, Preview preview) {
        this.act = act;
        this.preview = preview;
    }
    
    public void start(){
    	new Thread(){ public void run() {
    		// Opening runs off the calling thread, and notifyAll then wakes any getCamera caller
    		// waiting on this object.
    		camera = Camera.open(0);
    		synchronized (CameraManager.this) {
    			CameraManager.this.notifyAll();
			}
    		SurfaceHolder holder = preview.getHolder();
    		try {
                camera.setPreviewDisplay(holder);
            } catch (IOException ie) {
                // If the surface cannot be attached, the camera is released and the field reset,
                // so later getCamera calls return null.
                camera.release();
                camera = null;
            }
    		 beep = new BeepManager(act);
    	};}.start();
    }
    
    public void stop(){
    }
    
    
    public Camera getCamera(){
    	if (camera != null) {
    		return camera;
		}else{
			// Waits in 5 ms slices for at most about 1000 ms, and returns null if the camera is
			// still missing by then or the wait is interrupted.
			long tt = System.currentTimeMillis() + 1000;
			synchronized (this) {
				while (camera == null && System.currentTimeMillis() < tt) {
					try {
						wait(5);
					} catch (InterruptedException e) {
						break;
					}
				}
			}
			return camera;
		}
    }
    
    public void release(){
    	
    }
    
    public void playBeep(){
    	if (beep != null) {
    		beep.playBeep();
		}
    }

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
	}
    
}
