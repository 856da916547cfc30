package options;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options applied at the end of image requests. DEFAULT (also DEFAULT_OPTIONS) is Glide's
 * own defaults, so it keeps the request's transformation; CIRCLE_CROP crops to a circle.
 */
public class CircleCropOptions {

    public static final RequestOptions DEFAULT = new RequestOptions();

    public static final RequestOptions DEFAULT_OPTIONS = DEFAULT;

    public static final RequestOptions CIRCLE_CROP = RequestOptions.circleCropTransform();
}
