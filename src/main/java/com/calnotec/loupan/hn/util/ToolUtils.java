/*
 * Static helpers used across the app: Glide request options and cache clearing, text spans, dp/px
 * conversion, file and directory deletion, a table-driven 64-bit CRC of a string, rounded-corner
 * bitmaps, layout params, launching map apps by package name, clipboard copy, PDF page
 * orientation, and saving and loading PNG files. Almost every method is independent and stateless;
 * the exception is crc64Long, which fills the shared CRCTable once and records that in init.
 * saveBitmap depends on fileIsExits to create its target directory, the delete helpers call one
 * another recursively, and both map launchers check isInstalled first.
 */
package com.calnotec.loupan.hn.util;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.util.Utils;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 工具类
 */

public class ToolUtils {
    /**
     * Starting CRC register with all 64 bits set, since -1 in two's complement is every bit one.
     */
    private static final long INITIALCRC = -1;
    /**
     * Reflected-form polynomial, XORed into a table entry each time the low bit shifted out is 1.
     */
    private static final long POLY64REV = 0x95AC9329AC4BC9B5L;
    private static String TAG = "ToolUtils";
    /**
     * One precomputed entry per byte value 0..255, filled lazily by the first non-empty crc64Long
     * call.
     */
    private static long[] CRCTable = new long[256];
    /**
     * Set once CRCTable is filled so later calls skip rebuilding it.
     */
    private static boolean init = false;

    /**
     * 初始化图片加载属性
     *
     * @param errorDrawable       加载出错的图片
     * @param placeholderDrawable 占位图
     * @return
     */
    public static RequestOptions applyRequestOptions(Drawable placeholderDrawable, Drawable errorDrawable, int cacheType) {
        // Each overload builds fresh options with the given placeholder and error images, then
        // applies the numeric disk-cache code through cacheType.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(placeholderDrawable).error(errorDrawable);
        cacheType(requestOptions, cacheType);
        return requestOptions;
    }

    /**
     * 初始化图片加载属性
     *
     * @param errorDrawable         加载出错的图片
     * @param placeholderResourceId 占位图id
     * @return
     */
    public static RequestOptions applyRequestOptions(int placeholderResourceId, Drawable errorDrawable, int cacheType) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(placeholderResourceId).error(errorDrawable);
        cacheType(requestOptions, cacheType);
        return requestOptions;
    }

    /**
     * 初始化图片加载属性
     *
     * @param errorResourceId     加载出错的图片id
     * @param placeholderDrawable 占位图
     * @return
     */
    public static RequestOptions applyRequestOptions(Drawable placeholderDrawable, int errorResourceId, int cacheType) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(placeholderDrawable).error(errorResourceId);
        cacheType(requestOptions, cacheType);
        return requestOptions;
    }

    /**
     * 初始化图片加载属性
     *
     * @param errorResourceId     加载出错的图片id
     * @param placeholderResourceId 占位图id
     * @return
     */
    public static RequestOptions applyRequestOptions(int placeholderResourceId, int errorResourceId, int cacheType) {
        RequestOptions requestOptions = new RequestOptions();
        // The resource-id overloads also bypass Glide's memory cache, so each load goes to disk or
        // the network.
        requestOptions.placeholder(placeholderResourceId).error(errorResourceId).skipMemoryCache(true);
        cacheType(requestOptions, cacheType);
        return requestOptions;
    }

    /**
     * 初始化图片加载属性
     *
     * @param errorResourceId     加载出错的图片id
     * @param placeholderResourceId 占位图id
     * @return
     */
    public static RequestOptions applyRequestOptions(int placeholderResourceId, int errorResourceId, int cacheType, int width, int height) {
        RequestOptions requestOptions = new RequestOptions();
        // override makes Glide decode at exactly width by height pixels instead of sizing to the
        // target view.
        requestOptions.placeholder(placeholderResourceId).error(errorResourceId).skipMemoryCache(true).override(width, height);
        cacheType(requestOptions, cacheType);
        return requestOptions;
    }

    /**
     * Maps codes 1 to 5 onto Glide disk strategies (1 ALL, 2 AUTOMATIC, 3 DATA, 4 NONE, 5
     * RESOURCE); any other value, such as 0, leaves the options' own default untouched. For
     * example, cacheType 4 disables disk caching for that request.
     */
    private static void cacheType(RequestOptions requestOptions, int cacheType) {
        if (cacheType == 1) {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        } else if (cacheType == 2) {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        } else if (cacheType == 3) {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
        } else if (cacheType == 4) {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        } else if (cacheType == 5) {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }
    }

    /**
     * 清除图片缓存
     *
     * @param context
     */
    public static void clearImageDiskCache(final Context context) {
        try {
            // Glide rejects clearDiskCache on the main thread, so on the main thread it is moved
            // to a new thread and returns before clearing finishes; from a background thread it
            // runs synchronously.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除图片内存缓存
     *
     * @param context
     */
    public static void clearImageMemoryCache(final Context context) {
        try {
            // When called from any other thread the method silently does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除图片所有缓存
     *
     * @param context
     */
    public static void clearImageAllCache(Context context) {
        // Because the disk clear may run on its own thread, the memory clear can finish first;
        // there is no ordering between the two.
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
    }

    /**
     * 设置文字大小
     *
     * @param text
     * @param size  字号(dp)
     * @param start
     * @param end
     * @param flags
     * @return
     */
    public static Spannable stringSizeAndColor(String text, int size, int start, int end, int flags) {
        Spannable spannable = new SpannableString(text);
        // The true flag makes size a dp value rather than raw pixels; start and end must lie
        // within text, otherwise setSpan throws IndexOutOfBoundsException.
        spannable.setSpan(new AbsoluteSizeSpan(size, true), start, end, flags);
        return spannable;
    }

    /**
     * 分别设置文字大小和颜色
     *
     * @param context
     * @param text
     * @param size       字号(dp)
     * @param sizeStart
     * @param sizeEnd
     * @param sizeFlags
     * @param colorId    颜色资源id
     * @param colorStart
     * @param colorEnd
     * @param colorFlags
     * @return
     */
    public static Spannable stringSizeAndColor(Context context, String text, int size, int sizeStart, int sizeEnd, int sizeFlags,
                                               int colorId, int colorStart, int colorEnd, int colorFlags) {
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(size, true), sizeStart, sizeEnd, sizeFlags);
        // The size and colour ranges are independent and may overlap or differ; colorId is a
        // resource id resolved through the context, not an ARGB value.
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), colorStart, colorEnd, colorFlags);
        return spannable;
    }

    /**
     * 设置文字颜色
     *
     * @param context
     * @param text
     * @param colorId 颜色资源id
     * @param start
     * @param end
     * @param flags
     * @return
     */
    public static Spannable stringColor(Context context, String text, int colorId, int start, int end, int flags) {
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), start, end, flags);
        return spannable;
    }

    /**
     * 设置文字大小，背景色和文字颜色使用同一颜色
     *
     * @param text
     * @param size  字号(dp)
     * @param start
     * @param end
     * @param flags
     * @param color 颜色值
     * @return
     */
    public static Spannable stringSizeAndColor(String text, int size, int start, int end, int flags, int color) {
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(size, true), start, end, flags);
        // Background and foreground use the same colour over the same range, so the spanned
        // characters blend into their own highlight.
        spannable.setSpan(new BackgroundColorSpan(color), start, end, flags);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, flags);
        return spannable;
    }

    /**
     * 删除安装包
     *
     * @param context
     * @param url
     */
    public static void rmoveFile(Context context, String url) {
        // The path is deleted whether it is a file or an empty directory; the boolean from delete
        // is not checked.
        File file = getPathFile(context, url);
        file.delete();
        Log.d(TAG, "删除安装包成功！！");
    }

    /**
     * dp转换为px
     *
     * @param context
     * @param dip2px  dp
     * @return px
     */
    public static int dip2px(Context context, float dip2px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: with density 2.0, 10.3 dp gives 20.6 + 0.5
        // = 21.1, returned as 21 px.
        return (int) (dip2px * scale + 0.5f);
    }

    /**
     * px转换为dp
     *
     * @param context
     * @param px2dip  px
     * @return dp
     */
    public static int px2dip(Context context, float px2dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: with density 3.0, 46 px gives 15.33 + 0.5 = 15.83, returned as
        // 15 dp.
        return (int) (px2dip / scale + 0.5f);
    }

    public static File getPathFile(Context context, String url) {
        String path;
        path = url;
        // url is used as a literal file-system path; the context is not consulted.
        return new File(path);
    }

    /******************************************计量单位是指计量物体量的标准量**********************************************************/

    /**
     * 字节数转换为KB或M
     *
     * @return size（KB或M）
     */
    public static String unitTrasformation(String size) {
        long singleSize;
        try {
            // String类型转换为Long类型
            singleSize = Long.parseLong(size);
            // The test is strictly greater, so exactly 1048576 bytes stays in KB and prints as
            // 1024.00KB.
            if (singleSize > 1024 * 1024) {
                // For example "2097152" divides to 2.0 and prints as 2.00M, while "512" takes the
                // else branch as 0.50KB; String.format uses the default locale, so the decimal
                // separator can vary.
                return new StringBuilder().append(String.format("%.2f", (singleSize / 1024.00 / 1024.00))).append("M").toString();
            } else {
                return new StringBuilder().append(String.format("%.2f", (singleSize / 1024.00))).append("KB").toString();
            }
        } catch (Exception e) {
            // Non-numeric, null or overflowing input lands here and yields an empty string instead
            // of throwing.
            Log.e(TAG, "kb转化M异常，failure==" + e.getMessage());
            return "";
        }
    }

    public static long stringToLong(String str) {
        long returnVal = 0;

        try {
            // On failure the method returns 0, so callers cannot tell bad input from a real "0".
            returnVal = Long.parseLong(str);
        } catch (Exception e) {
            Log.e(TAG, "字符串转long型，failure==" + e.getMessage());
        }

        return returnVal;
    }

    public static boolean removeExcepitionPackage(Context cx, String path) {
        Log.d(TAG, "dirName==" + path);
        File file = new File(path);
        if (!file.exists()) {
            Log.d(TAG, "删除文件失败:" + file + "不存在！");
            return false;
        }
        // Dispatches on type: a plain file is deleted directly, anything else goes through the
        // recursive directory delete.
        if (file.isFile()) {
            return deleteSingleFile(path);
        } else {
            return deleteDirectory(path);
        }
    }

    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.e(TAG, "Copy_Delete.deleteSingleFile: 删除单个文件" + filePath + "成功！");
                return true;
            } else {
                Log.e(TAG, "删除单个文件" + filePath + "失败！");
                return false;
            }
        } else {
            Log.e(TAG, "删除单个文件失败：" + filePath + "不存在！");
            return false;
        }
    }

    //删除目录返回true，否则false；
    public static boolean deleteDirectory(String filePath) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            // The trailing separator normalises the path; File still resolves it to the same
            // directory.
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            Log.e(TAG, "删除目录失败：" + filePath + "不存在！");
            return false;
        }
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // Depth-first: children go first because File.delete fails on a non-empty directory. The
        // loop stops at the first failure, leaving the remaining entries in place.
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteSingleFile(files[i].getAbsolutePath());
                if (!flag) break;
            } // 删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) {
            Log.e(TAG, "删除目录失败！");
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            Log.e(TAG, "Copy_Delete.deleteDirectory: 删除目录" + filePath + "成功！");
            return true;
        } else {
            Log.e(TAG, "删除目录：" + filePath + "失败！");
            return false;
        }
    }

    public static boolean fileIsExits(String FileName) {
        File f = new File(FileName);
        if (f.exists()) {
            return true;
        } else {
            // A missing path is created as a directory, parents included; the method returns true
            // whether the path already existed, as a file or a directory, or was just created.
            return f.mkdirs();//创建目录
        }
    }

    // 实现CRC校验
    public static final long crc64Long(String inStr) {

        // int、long都是有符号数,java没有无符号数。
        long crc = INITIALCRC, part;

        // Null and empty strings both return 0 without touching the table.
        if (inStr == null || inStr.length() == 0) {
            return 0;
        }

        // 如果 CRCTable 没有被初始化
        if (!init) {
            // 初始化 CRC表
            for (int i = 0; i < 256; i++) {
                // Builds each entry by shifting the byte value right eight times, XORing the
                // polynomial whenever the bit shifted out is 1; entry 0 stays 0 because no bit is
                // ever set.
                part = i;
                for (int j = 0; j < 8; j++) {
                    int value = ((part & 1) != 0) ? 1 : 0;
                    if (value == 1) {
                        part = (part >> 1) ^ POLY64REV;
                    } else {
                        part >>= 1;
                    }
                }
                CRCTable[i] = part;
            }
            init = true;
        }

        // 计算CRC检验值
        int inStrLen = inStr.length();
        for (int i = 0; i < inStrLen; i++) {
            // Only the low 8 bits of the register XOR the character pick the entry, so a char
            // above 0xFF contributes just its low byte. For example, with the initial -1 and 'A'
            // (0x41), the index is 0xBE, that is 190.
            int index = (int) (crc ^ inStr.charAt(i)) & 0xff;
            // The shift is signed >>, so while crc is negative the top bits refill with ones
            // rather than zeros.
            crc = (crc >> 8) ^ CRCTable[index];
        }
        return crc;
    }

    public static Bitmap GetRoundedCornerBitmap(Bitmap bitmap) {
        try {
            // The copy uses ARGB_8888 so the corners can become transparent.
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            Rect rectF = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF1 = new RectF(rectF);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.BLACK);
            // Draws an opaque mask with a fixed 14-pixel corner radius, whatever the bitmap's
            // size.
            canvas.drawRoundRect(rectF1, 14, 14, paint);
            // SRC_IN keeps source pixels only where the mask was drawn, cutting the corners away.
            // Source and destination rects are the same full bounds, so the image is copied at
            // 1:1.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rectF, rect, paint);
            return output;
        } catch (Exception e) {
            // On any failure, such as an allocation error surfacing as an exception, the original
            // bitmap is returned unmodified.
            return bitmap;
        }

    }

    /**
     * 设置大小适配
     *
     * @param context
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param weight
     * @param height
     * @return
     */
    public static LinearLayout.LayoutParams setDynamicSize(Context context, float left, float top, float right, float bottom, int weight, int height) {
        // The weight argument is passed as the width; margins are given in dp and converted by
        // Utils.dp2px before use, and the child is centred horizontally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(weight, height);
        params.leftMargin = Utils.dp2px(context, left);
        params.rightMargin = Utils.dp2px(context, right);
        params.topMargin = Utils.dp2px(context, top);
        params.bottomMargin = Utils.dp2px(context, bottom);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        return params;
    }

    /**
     * 设置大小适配
     *
     * @param context
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param weight
     * @param height
     * @return
     */
    public static RelativeLayout.LayoutParams setDynamicSizeRe(Context context, float left, float top, float right, float bottom, int weight, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(weight, height);
        params.leftMargin = Utils.dp2px(context, left);
        params.rightMargin = Utils.dp2px(context, right);
        params.topMargin = Utils.dp2px(context, top);
        params.bottomMargin = Utils.dp2px(context, bottom);
        // Unlike the LinearLayout version, this pins the view to the bottom of its RelativeLayout
        // parent instead of centring it.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public static boolean isInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        // Scans every installed package for an exact, case-sensitive name match; a null list
        // counts as not installed.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                if (packageInfo.packageName.equals(packageName))
                    return true;
            }
        }
        return false;
    }

    public static void baiduditu(Context context, String address) {
        boolean baidu = isInstalled(context, "com.baidu.BaiduMap");
        if (baidu) {
            Intent intent = new Intent();
            // driving 驾车
            intent.setData(Uri.parse("baidumap://map/direction?destination=" + Uri.encode(address) + "&mode=driving&src=" + context.getPackageName()));
            // The intent carries only the data URI, with no action or package; the address is
            // URL-encoded as the destination, and the calling app's package name is sent as src.
            context.startActivity(intent); //启动调用
        } else {
            JMMIAgent.showToast(Toast.makeText(context, "您没有安装百度地图，请先去下载", Toast.LENGTH_SHORT));
        }
    }

    public static void gaodeditu(Context context, String address) {
        boolean gaode = isInstalled(context, "com.autonavi.minimap");
        if (gaode) {
            // Builds a route from a fixed start label to the encoded address; the extra query
            // values are passed as literals.
            String ditu = "amapuri://route/plan/?sname=我的位置&dname=" + Uri.encode(address) + "&dev=0&t=0";
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(ditu));
            // Restricting the intent to this package keeps another app from handling the URI.
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
        } else {
            JMMIAgent.showToast(Toast.makeText(context, "您没有安装高德地图，请先去下载", Toast.LENGTH_SHORT));
        }
    }

    public static void setCopyText(Activity context, TextView textView) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // After the copy, a centred short toast is shown through
        // ToatUtils.getInstance().CenterShort.
        cmb.setText(textView.getText());
        ToatUtils.getInstance().CenterShort("复制成功");
    }

    /**
     * 判断所选内容为空
     *
     * @param content
     * @param name
     * @return
     */
    public static String setSelectedContent(String content, String name) {
        String s = "";
        // Falls back to name when content is null or "", so ("", "any") returns "any" and ("a",
        // "any") returns "a".
        if (TextUtils.isEmpty(content)) {
            s = name;
        } else {
            s = content;
        }
        return s;

    }

    /**
     * 设置横竖屏
     * @param mPdfiumCore
     * @param pdfDoc
     * @param pageIndex
     * @return
     */
    public static boolean setSignDocumentSize(PdfiumCore mPdfiumCore, PdfDocument pdfDoc, int pageIndex) {
        // The page has to be opened before PdfiumCore can report its size.
        mPdfiumCore.openPage(pdfDoc, pageIndex);
        int mPageHeight = mPdfiumCore.getPageHeight(pdfDoc, pageIndex);
        int mPageWidth = mPdfiumCore.getPageWidth(pdfDoc, pageIndex);
        // Returns true for portrait or square pages: 595 by 842 gives true, 842 by 595 gives
        // false.
        if (mPageHeight < mPageWidth){
            return false;
        }else {
            return true;
        }
    }

    /**
     * 本地保存图片
     * @param userName
     * @param mBitmap
     * @param mContext
     * @return
     */
    public static String saveBitmap(String userName,
                             Bitmap mBitmap,Context mContext) {
        Log.d("Save Bitmap", "Ready to save picture");
        //存sd卡中
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

        // Files go under Android/data/<package>/images/ on external storage, with userName used as
        // the file name.
        path=path+"Android/data/"+mContext.getPackageName()+"/images/";
        Log.d("Save Bitmap", "Save Path="+path);
        // fileIsExits also creates the directory when it is missing, so this branch is skipped
        // only when creation fails.
        if(ToolUtils.fileIsExits(path)){
            File f = new File(path, userName);
            try {
                FileOutputStream out = new FileOutputStream(f);
                // PNG is lossless, so the quality value 100 does not change the output; an
                // existing file of the same name is truncated and overwritten.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();

                Log.d("Save Bitmap", "The picture is save to your phone!");

                return f.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            Log.d("Save Bitmap","TargetPath isn't exist");
        }
        // Null means the directory could not be created or writing threw an IOException.
        return null;
    }

    /**
     * 获取图片
     * @param filePathStr
     * @return
     */
    public static Bitmap getDiskBitmap(String filePathStr){
        Bitmap bitmap = null;
        try {
            File file = new File(filePathStr);
            if(file.exists()){
                // decodeFile returns null for a file it cannot decode, so a missing file and an
                // unreadable one both yield null.
                bitmap = BitmapFactory.decodeFile(filePathStr);
            }
        } catch (Exception e) {
        }

        return bitmap;
    }
}
