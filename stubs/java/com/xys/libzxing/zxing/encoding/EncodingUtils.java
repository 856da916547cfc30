// Stand-in for libzxing (com.xys.libzxing): makes QR code and barcode bitmaps with zxing core.
package com.xys.libzxing.zxing.encoding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes (UTF-8, error correction H, margin 2) and CODE_128 barcodes as black-and-white
 * ARGB bitmaps, using zxing core's writers and a shared pixel-by-pixel matrix-to-bitmap step. A QR
 * code can have a logo centred on it, scaled to a fifth of the code's width. A barcode can have
 * its text drawn centred under the bars. Empty content, a non-positive size or an encoding failure
 * gives null.
 */
public class EncodingUtils {

    private EncodingUtils() {
    }

    /**
     * A widthPix x heightPix QR code of content, with logoBm (if any) drawn in its middle at a
     * fifth of its width. Null for empty content or when encoding fails.
     */
    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logoBm) {
        if (TextUtils.isEmpty(content) || widthPix <= 0 || heightPix <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 2);
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            Bitmap bitmap = toBitmap(bitMatrix, widthPix, heightPix);
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm);
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * A CODE_128 barcode of contents, desiredWidth x desiredHeight; with displayCode the text is
     * written under the bars. Null for empty contents or when encoding fails.
     */
    public static Bitmap creatBarcode(Context context, String contents, int desiredWidth, int desiredHeight,
                                      boolean displayCode) {
        if (TextUtils.isEmpty(contents) || desiredWidth <= 0 || desiredHeight <= 0) {
            return null;
        }
        try {
            BitMatrix bitMatrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight);
            Bitmap barcode = toBitmap(bitMatrix, desiredWidth, desiredHeight);
            if (!displayCode) {
                return barcode;
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
            int textHeight = (int) (paint.getTextSize() * 1.5f);
            Bitmap result = Bitmap.createBitmap(desiredWidth, desiredHeight + textHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(barcode, 0, 0, null);
            canvas.drawText(contents, (desiredWidth - paint.measureText(contents)) / 2,
                    desiredHeight + paint.getTextSize(), paint);
            return result;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Bitmap toBitmap(BitMatrix bitMatrix, int width, int height) {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (srcWidth == 0 || srcHeight == 0 || logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        float scaleFactor = srcWidth / 5f / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.scale(scaleFactor, scaleFactor, srcWidth / 2f, srcHeight / 2f);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f, null);
        return bitmap;
    }
}
