/*
 * Builds Glide RequestOptions with a placeholder, an error image, memory caching skipped and a
 * disk cache strategy chosen by a style number. It also checks whether an Activity, or a Context
 * that directly wraps one, is still alive.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class PictureSelectorUtils {

    /**
     * 构建图片请求配置，并按 style 设置磁盘缓存策略
     */
    public static RequestOptions buildPictureSelector(int maxSelectCount, int column, int style) {
        RequestOptions options = new RequestOptions();
        // maxSelectCount is passed as the placeholder resource id, and column as the error
        // resource id.
        options.placeholder(maxSelectCount)
                .error(column)
                .skipMemoryCache(true);

        applyThemeStyle(options, style);
        return options;
    }

    /**
     * 按 style 设置磁盘缓存策略
     */
    public static void applyThemeStyle(RequestOptions options, int style) {
        // Styles 1 to 5 map to ALL, AUTOMATIC, DATA, NONE and RESOURCE. Any other value leaves
        // Glide's default strategy in place.
        if (style == 1) {
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
        } else if (style == 2) {
            options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        } else if (style == 3) {
            options.diskCacheStrategy(DiskCacheStrategy.DATA);
        } else if (style == 4) {
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
        } else if (style == 5) {
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }
    }

    /**
     * 判断Activity是否正在结束或已销毁
     *
     * @return true:已销毁
     */
    public static boolean isActivityGone(Activity activity) {
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * A ContextWrapper is unwrapped only one level. Any context that neither is nor directly wraps
     * an Activity, including null or the application context, counts as alive.
     */
    public static boolean isContextAlive(Context context) {
        if (context instanceof Activity) {
            return !isActivityGone((Activity) context);
        } else if (context instanceof ContextWrapper) {
            if ((((ContextWrapper) context).getBaseContext() instanceof Activity)) {
                return !isActivityGone((Activity) ((ContextWrapper) context).getBaseContext());
            }
        }

        return true;
    }

}
