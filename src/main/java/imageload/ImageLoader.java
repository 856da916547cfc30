package imageload;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Glide requests tied to an activity or a context: withX(..).load(path).into(imageView).
 */
public class ImageLoader {

    public final RequestManager requestManager;

    public ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageLoader withActivity(Activity activity) {
        return new ImageLoader(Glide.with(activity));
    }

    public static ImageLoader withContext(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    /**
     * A local file path or a URL.
     */
    public RequestBuilder<Drawable> load(String path) {
        return requestManager.load(path);
    }

    /**
     * Any model Glide can load (URL, file, uri, GlideUrl ...).
     */
    public RequestBuilder<Drawable> loadModel(Object model) {
        return requestManager.load(model);
    }
}
