/*
 * Renders a signature stored as text into a 160x160 PNG. The string holds a width, a height and
 * then x|y points, which are drawn as a black stroke on a square transparent canvas and then
 * scaled down. pointsToBitmap decodes that PNG back into a Bitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

public class SignatureBitmapUtils {

    /**
     * 将点集合转换成字节数组
     *
     * @param pictureSize 点集合
     * @return 字节数组
     */
    public static byte[] pointsToPng(String pictureSize) {
        int width, length;
        // Entries are comma-separated. Entries 0 and 1 are the width and height, and each later
        // entry is "x|y", or "x|y|" with a third field that starts a new stroke.
        String[] array = pictureSize.split(",");
        width = Integer.parseInt(array[0]);
        length = Integer.parseInt(array[1]);
        //计算宽度与高度差距的一半
        short reason = (short) (Math.abs(width - length) / 2);
        int max = Math.max(width, length);

        Bitmap sourceBitmap = Bitmap.createBitmap(max, max, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The stroke is 20 px at the source size and shrinks with the scaling, for example to 4 px
        // when an 800 px square becomes 160.
        paint.setStrokeWidth(20);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        Path p = new Path();
        Canvas canvas = new Canvas(sourceBitmap);
        canvas.drawColor(0x00000000);
        short lastx = 0;
        short lasty = 0;
        // Coordinates are parsed as short, so values outside -32768 to 32767 throw
        // NumberFormatException.
        for (int i = 2; i < array.length; i++) {
            String[] split = array[i].split("\\|");
            short x, y;
            if (width == length) {
                x = Short.parseShort(split[0]);
                y = Short.parseShort(split[1]);
            } else if (width > length) {
                //宽大于高，向下偏移
                x = Short.parseShort(split[0]);
                y = (short) (Short.parseShort(split[1]) + reason);
            } else {
                x = (short) (Short.parseShort(split[0]) + reason);
                y = Short.parseShort(split[1]);
            }
            // The first point, and any point with three fields, starts a new subpath. Every other
            // point adds a quadratic segment that uses the previous point as its control point.
            if (i == 2 || split.length == 3) {
                p.moveTo(x, y);
            } else {
                p.quadTo(lastx, lasty, x, y);
            }
            lastx = x;
            lasty = y;
        }
        canvas.drawPath(p, paint);
        // Scaling runs without filtering. The source is recycled right after unless scaling
        // returned it, so only dest may be used from here.
        Bitmap dest = Bitmap.createScaledBitmap(sourceBitmap, 160, 160, false);
        if (dest != sourceBitmap) {
            sourceBitmap.recycle();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        dest.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * 将String字符串转换成Bitmap对象
     *
     * @param data 数据
     * @return Bitmap对象
     */
    public static Bitmap pointsToBitmap(String data) {
        // Null or empty data returns null. Any other input must follow pointsToPng's format, or
        // parsing throws.
        if (!TextUtils.isEmpty(data)) {
            byte[] bytes = pointsToPng(data);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }
}
