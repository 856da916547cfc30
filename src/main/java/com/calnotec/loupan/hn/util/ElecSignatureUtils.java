/*
 * Renders a signature stored as comma-separated text into PNG bytes. The first two fields are the
 * width and height of the drawing area, and every later field is an x|y point. The first point,
 * and any field with three |-separated parts, starts a new stroke; each other point extends the
 * stroke from the previous one. The points are drawn onto a transparent square bitmap whose side
 * is the larger dimension, with the shorter axis shifted by half the difference so the drawing is
 * centred; the square is then scaled and PNG-compressed. The three methods differ only in stroke
 * width and output size.
 */
package com.calnotec.loupan.hn.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.io.ByteArrayOutputStream;

/**
 * 签名坐标点转Bitmap坐标点
 */
public class ElecSignatureUtils {
    /**
     * Uses a fixed stroke of 14 px when isSimple and 18 px otherwise, and returns a width by width
     * PNG.
     */
    public static byte[] coordinate2Bitmap(String coordinate, int color, boolean isSimple) {
            String[] points = coordinate.split(",");
            int width = Integer.valueOf(points[0]),
                height = Integer.valueOf(points[1]);
            // Half the difference between the sides, so 1080×720 gives 180, which centres the
            // drawing on the short axis.
            short marginHeight = (short) (Math.abs(width - height) >> 1);

            Bitmap bitmap = Bitmap.createBitmap(Math.max(width, height), Math.max(width, height), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();  
            paint.setAntiAlias(true);//画笔为抗锯齿的  
            if(isSimple){
                paint.setStrokeWidth(14);  //设置画笔宽度为14px  
            }else{
                paint.setStrokeWidth(18);
            }
            paint.setStyle(Paint.Style.STROKE);  
            paint.setColor(color); 
            Path path = new Path();

            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(0x00000000);
            short[] point = new short[2];
            // index 从 2 开始
            for (int i = 2; i < points.length; i++) {
                String[] xy = points[i].split("\\|");
                // Each coordinate must fit in a short or Short.valueOf throws
                // NumberFormatException.
                short x = (short) (Short.valueOf(xy[0]) + (height > width ? marginHeight : 0));
                short y = (short) (Short.valueOf(xy[1]) + (width > height ? marginHeight : 0));
                // The content of a third part is not read; its presence alone starts a new stroke.
                if (2 == i || 3 == xy.length) {
                    path.moveTo(x, y);
                    point[0] = x;
                    point[1] = y;
                } else {
                    // The control point is the previous point, which is also where the segment
                    // starts.
                    path.quadTo(point[0], point[1], x, y);
                    point[0] = x;
                    point[1] = y;
                }
            }
            canvas.drawPath(path, paint);
            // The square is scaled to width by width, so a 720×1080 area drawn on a 1080 square
            // ends up 720 square.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, width, false);
            // createScaledBitmap returns the source itself when the size is unchanged, so the
            // bitmap is recycled only if a new one was made and is not the one compressed next.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument has no effect, and ARGB_8888 keeps the
            // transparent background.
            scaled.compress(Bitmap.CompressFormat.PNG, 100, baos);
            return baos.toByteArray();
    }
    public static byte[] coordinate2BitmapNew(String coordinate, int color) {
            String[] points = coordinate.split(",");
            int width = Integer.valueOf(points[0]),
                    height = Integer.valueOf(points[1]);
            Log.e("Coordinate","coordinate2BitmapNew width = "+width+" , height = "+height);

            // The stroke scales with the larger side so it ends up 18 px at the 720 px output:
            // 1080×720 gives 19440/720 = 27 px, which becomes 18 px after 1080 is scaled to 720.
            int strokeWidth = (width > height)?(18*width):(18*height);
            float strokeWidth1 = strokeWidth/720f;
            short marginHeight = (short) (Math.abs(width - height) >> 1);
            int bitmapSize = Math.max(width, height);
        Log.e("Coordinate","coordinate2BitmapNew marginHeight = "+marginHeight+", bitmapSize = "+bitmapSize);

            Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setAntiAlias(true);//画笔为抗锯齿的
            paint.setStrokeWidth(strokeWidth1);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            Path path = new Path();

            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(0x00000000);
            short[] point = new short[2];
            // index 从 2 开始
            for (int i = 2; i < points.length; i++) {
                String[] xy = points[i].split("\\|");
                short x,y;
                // Equal sides need no shift; otherwise the shorter axis gets marginHeight, as in
                // coordinate2Bitmap.
                if(width == height){
                    x = Short.parseShort(xy[0]);
                    y = Short.parseShort(xy[1]);
                }else if(width>height){
                    x = Short.parseShort(xy[0]);
                    y = (short) (Short.parseShort(xy[1]) + marginHeight);
                }else{
                    x = (short) (Short.parseShort(xy[0]) + marginHeight);
                    y = Short.parseShort(xy[1]);
                }
                if (2 == i || 3 == xy.length) {
                    path.moveTo(x, y);
                    point[0] = x;
                    point[1] = y;
                } else {
                    path.quadTo(point[0], point[1], x, y);
                    point[0] = x;
                    point[1] = y;
                }
            }
            canvas.drawPath(path, paint);
            int preSize =  720;

            // The output is fixed at a 720 px square whatever the input size.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, preSize, preSize, false);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.PNG, 100, baos);
            return baos.toByteArray();
    }

    /**
     * Matches coordinate2BitmapNew except for the output size, which comes from the context.
     */
    public static byte[] coordinate2Bitmap(Context mContext, String coordinate, int color) {
        String[] points = coordinate.split(",");
        int width = Integer.valueOf(points[0]),
                height = Integer.valueOf(points[1]);
        Log.e("Coordinate","coordinate2BitmapNew width = "+width+" , height = "+height);

        int strokeWidth = (width > height)?(18*width):(18*height);
        float strokeWidth1 = strokeWidth/720f;
        short marginHeight = (short) (Math.abs(width - height) >> 1);
        int bitmapSize = Math.max(width, height);
        Log.e("Coordinate","coordinate2BitmapNew marginHeight = "+marginHeight+", bitmapSize = "+bitmapSize);

        Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);//画笔为抗锯齿的
        paint.setStrokeWidth(strokeWidth1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        Path path = new Path();

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0x00000000);
        short[] point = new short[2];
        // index 从 2 开始
        for (int i = 2; i < points.length; i++) {
            String[] xy = points[i].split("\\|");
            short x,y;
            if(width == height){
                x = Short.parseShort(xy[0]);
                y = Short.parseShort(xy[1]);
            }else if(width>height){
                x = Short.parseShort(xy[0]);
                y = (short) (Short.parseShort(xy[1]) + marginHeight);
            }else{
                x = (short) (Short.parseShort(xy[0]) + marginHeight);
                y = Short.parseShort(xy[1]);
            }
            if (2 == i || 3 == xy.length) {
                path.moveTo(x, y);
                point[0] = x;
                point[1] = y;
            } else {
                path.quadTo(point[0], point[1], x, y);
                point[0] = x;
                point[1] = y;
            }
        }
        canvas.drawPath(path, paint);
        // Integer arithmetic: if getScreenWidth returns 1080, preSize is 1080*80/800 + 20 = 128.
        int preSize =  PreviewUtils.getScreenWidth(mContext) * 80/800 +20;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, preSize, preSize, false);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
