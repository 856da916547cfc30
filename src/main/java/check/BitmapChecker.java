package check;

import android.graphics.Bitmap;

/**
 * Checks on drawn bitmaps.
 */
public class BitmapChecker {

    /**
     * True when every pixel has the colour of the first one, i.e. nothing was drawn on it.
     */
    public static boolean isBlank(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] row = new int[width];
        int background = bitmap.getPixel(0, 0);
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int pixel : row) {
                if (pixel != background) {
                    return false;
                }
            }
        }
        return true;
    }
}
