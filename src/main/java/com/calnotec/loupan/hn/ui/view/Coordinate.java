/*
 * Converts handwriting points to and from a comma-separated text form and draws that text as an
 * image. Each short[] point holds x and y and may hold a third value. Saving writes
 * "width,height," and then "x|y" or "x|y|v" entries joined by commas, and coordinate2Bitmap reads
 * the same format back and draws a path on a white canvas of that size. saveCoordinateNew moves
 * the points so the smallest x and y sit at a 20-pixel margin and sizes the canvas to fit them,
 * while saveCoordinate keeps the raw points with a size the caller gives. The drawing methods
 * share static paint, path and bitmap fields, which every call rebuilds.
 */
package com.calnotec.loupan.hn.ui.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class Coordinate {
	public static final String TAG = "Coordinate";

	// 画布四周留白
	private static final int WIDTH_EXTRA_BORDER = 20;
	private static final int HEIGHT_EXTRA_BORDER = 20;
	
	/**
	 * 从(0,0)坐标开始存储
	 * 
	 * @param signPoints
	 * @return
	 */
	public static String saveCoordinateNew(ArrayList<short[]> signPoints) {
		// A null or empty list gives null and not an empty string, so callers must check for null.
		if (signPoints == null || signPoints.size() == 0) {
			return null;
		}

		StringBuilder builder = new StringBuilder();
		// maxX and maxY start at 0 and not at the lowest int value, so neither of them is ever
		// below 0.
		int minX = Integer.MAX_VALUE;
		int maxX = 0;
		int minY = Integer.MAX_VALUE;
		int maxY = 0;

		for (short[] point : signPoints) {
			String x = Short.toString(point[0]);
			String y = Short.toString(point[1]);
			
			minX = Math.min(minX, Integer.parseInt(x));
			maxX = Math.max(maxX, Integer.parseInt(x));
			minY = Math.min(minY, Integer.parseInt(y));
			maxY = Math.max(maxY, Integer.parseInt(y));
		}
		
		// Worked example: x values from 100 to 300 give a width of 200 + 2 × 20 = 240.
		int width = Math.abs(maxX - minX) + WIDTH_EXTRA_BORDER * 2;
		int height = Math.abs(maxY - minY) + HEIGHT_EXTRA_BORDER * 2;
		
		int x1 ;
		int y1 ;
		for (short[] point : signPoints) {
			x1 = Integer.parseInt(Short.toString(point[0])) - minX;
			y1 = Integer.parseInt(Short.toString(point[1])) - minY;
			
			Log.e(TAG, "x1 = " + x1 + " , y1 = " + y1);
			
			// Each point is moved so that minX lands on the border. With minX 100, an x of 100 is
			// saved as 0 + 20 = 20.
			String x = String.valueOf(Integer.parseInt(Short.toString(point[0])) - minX + WIDTH_EXTRA_BORDER);
			String y = String.valueOf(Integer.parseInt(Short.toString(point[1])) - minY + HEIGHT_EXTRA_BORDER);
			// When a point has a third value it is written as a third field. coordinate2Bitmap
			// starts a new stroke at any three-field point.
			if (point.length == 3) {
				builder.append(x + "|" + y + "|" + Short.toString(point[2]) + ",");
			} else {
				builder.append(x + "|" + y + ",");
			}
		}
		// The substring drops the trailing comma that the loop adds after the last point.
		String reusltStr = width + "," + height + "," + builder.toString().substring(0, builder.length() - 1);
		Log.e(TAG, "reusltStr = " + reusltStr);
		
		return reusltStr;
	}
	
	/**
	 * 手写坐标转字符串
	 * 
	 * @param signPoints
	 * @param width
	 * @param height
	 * @return
	 */
	public static String saveCoordinate(ArrayList<short[]> signPoints, int width, int height) {
		// An empty list returns null here as well, which keeps the result from being only
		// "width,height".
		if (signPoints == null || signPoints.size() == 0) {
			return null;
		}

		StringBuilder builder = new StringBuilder();
		// 把坐标系尺寸保存进去
		builder.append(width + "," + height + ",");
		for (short[] point : signPoints) {
			String x = Short.toString(point[0]);
			String y = Short.toString(point[1]);
			if (point.length == 3) {
				builder.append(x + "|" + y + "|" + Short.toString(point[2])
						+ ",");
			} else {
				builder.append(x + "|" + y + ",");
			}
		}
		return builder.toString().substring(0, builder.length() - 1);
	}
	/**
	 * These static fields are overwritten by every call to coordinate2Bitmap, so two calls running
	 * at the same time would share them.
	 */
	private static Bitmap cachebBitmap;
	private static Paint paint;
	private static Path path;
	private static int clr_fg;
	
	/**
	 * 坐标转Bitmap byte[]
	 * @param msg
	 * @return
	 */
	public static byte[] coordinate2Bitmap(String msg){
		return coordinate2Bitmap(msg, false);
	}
	
	/**
	 * 坐标转Bitmap byte[],默认缩小为1/5
	 * 
	 * @param msg
	 * @param isOriSize 恢复原大小,不进行缩放
	 * @return
	 */
	public static byte[] coordinate2Bitmap(String msg, boolean isOriSize) {
		// The first two fields are the canvas width and height, and each field after them is one
		// point.
		String[] msgArray = msg.split(",");
		int width = Integer.valueOf(msgArray[0]);
		int height = Integer.valueOf(msgArray[1]);

		cachebBitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_4444);

		clr_fg = 0xff000000;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(3);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(clr_fg);
		
		// 关键在path
		path = new Path();

		Canvas canvas = new Canvas(cachebBitmap);
		// 底色
		canvas.drawColor(Color.WHITE);
		// 画轨迹

		short[] lastPoint = new short[2];
		// The loop starts at index 2 to skip the width and height fields.
		for (int i = 2; i < msgArray.length; i++) {
			String point = msgArray[i];
			String[] pointArray = point.split("\\|");
			short x = Short.valueOf(pointArray[0]);
			short y = Short.valueOf(pointArray[1]);
			// The first point, and any point that has a third field, begins a new subpath with
			// moveTo. Every other point is joined to the point before it.
			if (i == 2 || pointArray.length == 3) {
				path.moveTo(x, y);
				// 记录上一个点
				lastPoint[0] = x;
				lastPoint[1] = y;
			} else {
				path.quadTo(lastPoint[0], lastPoint[1], x, y);
				// 记录上一个点
				lastPoint[0] = x;
				lastPoint[1] = y;
			}
		}
		canvas.drawPath(path, paint);
		
		Bitmap bmp;
		// The scaled size uses integer division, so 240×200 becomes 48×40. A width or height below
		// 5 becomes 0, and createScaledBitmap rejects a 0 size.
		if (!isOriSize) {
			bmp = Bitmap.createScaledBitmap(cachebBitmap, width / 5,
					height / 5, false);
		} else {
			bmp = Bitmap.createScaledBitmap(cachebBitmap, width, height, false);
		}
		// createScaledBitmap can return the same bitmap when the size does not change, so the
		// source is recycled only when it differs from bmp. Otherwise the image about to be
		// compressed would be recycled.
		if (bmp != cachebBitmap) {
			cachebBitmap.recycle();
		}

		// Bitmap转byte[]
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect on the output.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);

		return baos.toByteArray();
	}
	
	/**
	 * 默认不缩放
	 * 
	 * @param msg
	 * @return
	 */
	public static Bitmap getBitmap(String msg) {
		// The points are drawn at full size, encoded to PNG and decoded back into a Bitmap.
		byte[] bytes = coordinate2Bitmap(msg, true);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
