package com.calnotec.loupan.hn.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Base64;
import android.util.LruCache;

import com.calnotec.loupan.hn.modle.bean.ElecSignContractTagsBean;
import com.calnotec.loupan.hn.modle.shbean.QueryContractPosBean;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.ByteArrayOutputStream;
import java.util.List;

import app.util.SignatureBitmapUtils;
import uk.co.senab.photoview.PhotoView;

/**
 * Helpers of the e-sign pages: rendering PDF pages, drawing hand-written characters in the chosen
 * colour, joining them into one signature, and moving signature images to and from Base64 text.
 */
public class PreviewUtils {

    /**
     * Edge of one character as drawn by SignatureBitmapUtils.
     */
    public static final int CHAR_SIZE = 160;

    /**
     * Rendered pages by file name and page, so paging back does not render again.
     */
    public final LruCache<String, Bitmap> pageCache = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static PreviewUtils getInstance() {
        return InstanceHolder.instance;
    }

    public static final class InstanceHolder {
        public static final PreviewUtils instance = new PreviewUtils();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Renders page `position` of the document at screen width into photoView and returns the
     * page's height-to-width ratio (e.g. 1.414 for A4 portrait). zoomable is passed to the view.
     */
    public float loadBitmapFromPdf(Context context, PhotoView photoView, PdfiumCore pdfiumCore, PdfDocument pdfDocument,
                                   String fileName, int position, boolean zoomable) {
        pdfiumCore.openPage(pdfDocument, position);
        int pageWidth = pdfiumCore.getPageWidthPoint(pdfDocument, position);
        int pageHeight = pdfiumCore.getPageHeightPoint(pdfDocument, position);
        float ratio = pageWidth == 0 ? 0 : (float) pageHeight / pageWidth;
        String key = fileName + "_" + position;
        Bitmap bitmap = pageCache.get(key);
        if (bitmap == null) {
            int width = getScreenWidth(context);
            int height = Math.max(1, (int) (width * ratio));
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Pages are drawn on white; PDF pages have no background of their own.
            bitmap.eraseColor(Color.WHITE);
            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, position, 0, 0, width, height);
            pageCache.put(key, bitmap);
        }
        photoView.setImageBitmap(bitmap);
        photoView.setZoomable(zoomable);
        return ratio;
    }

    /**
     * Preference key of a signature area's cached value (suffix e.g. "SUFFIX_COLOR", "SUFFIX_DATA").
     */
    public static String getSignCacheKey(ElecSignContractTagsBean bean, String suffix) {
        return "sign_" + bean.getId() + "_" + bean.getPosPage() + "_" + suffix;
    }

    /**
     * Same for the second-hand-house signature areas.
     */
    public static String getSHSignCacheKey(QueryContractPosBean bean, String suffix) {
        return "sh_sign_" + bean.getPosId() + "_" + bean.getPosPage() + "_" + suffix;
    }

    /**
     * Null for empty or undecodable text.
     */
    public static Bitmap getBitmapSignByBase64Data(String base64Data) {
        if (TextUtils.isEmpty(base64Data)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * PNG of the bitmap as Base64 text on one line.
     */
    public static String convertIconToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap getElecSignUser(Context context, String signData, String colorKey) {
        return getElecSignUser(context, signData, colorKey, true);
    }

    /**
     * One hand-written character (the pad's point data) drawn in the colour saved under colorKey
     * (black when none). With crop the picture is cut to the ink; without, it keeps the square
     * character cell, so joined characters line up. Null for empty data.
     */
    public static Bitmap getElecSignUser(Context context, String signData, String colorKey, boolean crop) {
        Bitmap source = SignatureBitmapUtils.pointsToBitmap(signData);
        if (source == null) {
            return null;
        }
        int color = SharePreferHelper.getInt(colorKey, Color.BLACK);
        Bitmap colored = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(colored).drawBitmap(source, 0, 0, paint);
        return crop ? cropToInk(colored) : colored;
    }

    /**
     * The smallest part holding all non-transparent pixels; the bitmap itself when it is empty.
     */
    public static Bitmap cropToInk(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Color.alpha(pixels[y * w + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * The characters side by side, left to right, on a transparent background, each at its own
     * size and centred in the row.
     */
    public static Bitmap composeSignBitmap(List<Bitmap> bitmaps) {
        return compose(bitmaps, false, Color.TRANSPARENT);
    }

    /**
     * The signature that is submitted: the characters side by side, each fitted into an equal
     * square cell, on a transparent background.
     */
    public static Bitmap composeReportSignBitmap(List<Bitmap> bitmaps) {
        return compose(bitmaps, true, Color.TRANSPARENT);
    }

    /**
     * Like composeSignBitmap, on white, for looking at the result.
     */
    public static Bitmap composeSignBitmapTest(List<Bitmap> bitmaps) {
        return compose(bitmaps, false, Color.WHITE);
    }

    /**
     * Null entries are skipped; null when there is nothing to join.
     */
    public static Bitmap compose(List<Bitmap> bitmaps, boolean equalCells, int background) {
        int width = 0;
        int height = 0;
        for (Bitmap b : bitmaps) {
            if (b == null) continue;
            width += equalCells ? CHAR_SIZE : b.getWidth();
            height = Math.max(height, equalCells ? CHAR_SIZE : b.getHeight());
        }
        if (width == 0 || height == 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.eraseColor(background);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        int x = 0;
        for (Bitmap b : bitmaps) {
            if (b == null) continue;
            if (equalCells) {
                float scale = Math.min((float) CHAR_SIZE / b.getWidth(), (float) CHAR_SIZE / b.getHeight());
                int dw = (int) (b.getWidth() * scale);
                int dh = (int) (b.getHeight() * scale);
                int left = x + (CHAR_SIZE - dw) / 2;
                int top = (CHAR_SIZE - dh) / 2;
                canvas.drawBitmap(b, null, new Rect(left, top, left + dw, top + dh), paint);
                x += CHAR_SIZE;
            } else {
                canvas.drawBitmap(b, x, (height - b.getHeight()) / 2f, paint);
                x += b.getWidth();
            }
        }
        return result;
    }
}
