/*
 * Shows the camera preview on a surface and configures the camera once the surface has a size. On
 * creation the camera is attached to the surface. On a change the preview size, flash, focus and
 * NV21 format are set, the display is turned 90 degrees, preview starts and auto focus begins. On
 * destruction auto focus is stopped and the camera is released.
 */
package com.jalrarix.zxing.service;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.lang.reflect.Method;

public class Preview extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder mHolder;
    private Camera camera;
    private AutoFocusManager autoF;
    private int W;
    private int H;
    
    public Preview(Context context, Camera camera, int w, int h) {
        super(context);
        W = w;
        H = h;
        this.camera = camera;
        mHolder = getHolder();
        mHolder.addCallback(this);
        // Push buffers let the camera feed frames straight to the surface, which older Android
        // versions need for camera preview.
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setKeepScreenOn(true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            
        } catch (IOException ie) {
            // On failure the camera is released and the field cleared, so surfaceDestroyed later
            // skips it.
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            if (autoF != null) {
            	autoF.stop();
			}
            // Stops surface callbacks to this view and clears the frame callback before the
            // preview is stopped and the camera released.
            holder.removeCallback(this);
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        Camera.Parameters p = camera.getParameters();
        // Width and height are passed swapped for the portrait rotation, so a view built with w
        // 480 and h 640 asks for a 640 by 480 preview.
        p.setPreviewSize(H, W);

        p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        p.setPreviewFormat(ImageFormat.NV21);
        setDispaly(p, camera); 
        camera.setParameters(p);
        camera.startPreview();
        // The focus manager is created once and started again on each surface change.
        if (autoF == null) {
			autoF = new AutoFocusManager(getContext(), camera);
		}
        autoF.start();
    }

    public void draw(Canvas c) {
        super.draw(c);
    }
    
    //竖屏显示预览
    private void setDispaly(Camera.Parameters p, Camera camera) {  
       	setDisplayOrientation(camera, 90);  
    } 
    
    
    private void setDisplayOrientation(Camera camera, int angle) {  
    	  // Looked up by reflection, so if the method is absent the rotation is skipped with only
    	  // a printed trace.
    	  Method downPolymorphic;  
    	  try {  
    	   downPolymorphic = camera.getClass().getMethod("setDisplayOrientation",  
    	     new Class[] { int.class });  
    	   if (downPolymorphic != null)  
    	    downPolymorphic.invoke(camera, new Object[] { angle });  
    	  } catch (Exception e1) {  
    	   e1.printStackTrace();  
    	  }  
    }
    
}
