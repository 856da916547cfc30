/*
 * Tiles a list of bitmaps onto one new ARGB_8888 bitmap in rows of 14, left to right and then top
 * to bottom, sizing each cell from the bitmap being drawn. The first pass computes the canvas size
 * and records the indexes that start a new row. The second pass places each bitmap from those row
 * starts and draws it. A null list returns null.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class BitmapMerger {
    public static Bitmap mergeBitmaps(List<Bitmap> bitmaps) {
        if (bitmaps == null) {
            return null;
        }

        Bitmap result = null;
        int width = 0;
        int height = 0;
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < bitmaps.size(); i++) {
            // 计算合并后新Bitmap的宽和高
            Bitmap bitmap = bitmaps.get(i);
            width += bitmap.getWidth();
            height = bitmap.getHeight();

            // Indexes 14, 28, 42 and so on start a new row. For example, 30 bitmaps give row
            // starts [14, 28], which makes three rows.
            if (i % 14 == 0 && i != 0) {
                list.add(i);
            }
            // Past index 14, width is reset to 14 times the current bitmap's width, which matches
            // the drawn area only when all bitmaps share one size.
            if (i > 14) {
                width = bitmap.getWidth() * 14;
            }
        }

        // height still holds the last bitmap's height, and it is multiplied here by the number of
        // rows. An empty list leaves both sizes at 0, and createBitmap rejects that with an
        // exception.
        height = height * (list.size() + 1);

        result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int left = 0;
        int top = 0;

        boolean hasExceeed = false;


        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            if (list.size() > 0) {
                // Example with row starts [14, 28] and i = 16: at ex = 0, 16 > 14 gives left = 2
                // widths. At ex = 1, 16 < 28 leaves left unchanged. top keeps one height, set at i
                // = 14.
                for (int ex = 0; ex < list.size(); ex++) {
                    if (i == list.get(ex)) {
                        hasExceeed = true;
                        top = (ex + 1) * bitmap.getHeight();
                        left = 0;
                    } else {
                        if (hasExceeed) {
                            if (i > list.get(ex)) {
                                left = (i - list.get(ex)) * bitmap.getWidth();
                            }
                        } else {
                            left = i * bitmap.getWidth();
                            top = 0;
                        }

                    }
                }
            } else {
                left = i * bitmap.getWidth();
                top = 0;

            }
            // 合并每张Bitmap
            canvas.drawBitmap(bitmap, left, top, null);

        }
        return result;
    }
}
