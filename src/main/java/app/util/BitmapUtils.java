/*
 * Converts bitmaps to and from Base64 text and rescales a bitmap to exact pixel dimensions.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    public static String bitmapToBase64(Bitmap bitmap){
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. NO_WRAP keeps the output on one
        // line without newlines. The method returns null if compression fails.
        if(bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)){
            return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        }
        return null;
    }


    public static Bitmap scaleBitmap(Bitmap bit,int w,int h){
        int bitClipW= bit.getWidth();
        int bitClipH= bit.getHeight();
        Matrix mMatrix = new Matrix();
        // Separate x and y factors stretch the bitmap to exactly w by h without keeping its aspect
        // ratio. For example, 200x100 to 100x100 gives factors 0.5 and 1.0.
        float scaleWidth  = ((float) w / bitClipW);
        float scaleHeight = ((float) h / bitClipH);
        mMatrix.postScale(scaleWidth, scaleHeight);
        return  Bitmap.createBitmap(bit, 0, 0, bitClipW, bitClipH, mMatrix, true);
    }

    /**
     * Null or empty input returns null. The input must be unwrapped Base64, as bitmapToBase64
     * produces. Bytes that do not form an image make decodeByteArray return null.
     */
    public static Bitmap base64ToBitmap(String base64String) {
        if (TextUtils.isEmpty(base64String)) {
            return null;
        }

        // Base64 字符串转换为字节数组
        byte[] decodedString = Base64.decode(base64String, Base64.NO_WRAP);

        // 字节数组转换为 Bitmap
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

}
