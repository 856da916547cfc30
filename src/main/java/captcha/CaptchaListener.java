package captcha;

import android.widget.ImageView;

/**
 * What the slide captcha dialog reports: where the user let go of the slider, and a tap on its
 * refresh icon.
 */
public interface CaptchaListener {

    /**
     * The slider was released. percentage is the piece's distance from the left edge as a share of
     * its whole travel, from 0 (not moved) to 1 (the far right).
     */
    void onSlideProgress(float percentage);

    /**
     * The refresh icon was tapped; iv is that icon.
     */
    void onRefresh(ImageView iv);
}
