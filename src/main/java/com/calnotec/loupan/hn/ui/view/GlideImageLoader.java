/*
 * Image-picker loader that draws each picked local file into its view through Glide.
 */
package com.calnotec.loupan.hn.ui.view;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 图片选择器的图片加载器: loads the picked local pictures with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is read as a local file URI, and the image is decoded at the requested width
        // and height rather than at full size.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .override(width, height)
                .into(imageView);
    }

    /**
     * Nothing is cleared here; Glide's own memory cache is left as it is.
     */
    @Override
    public void clearMemoryCache() {
    }
}
