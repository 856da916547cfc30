/*
 * Runs a countdown on a TextView: each tick shows the prefix, the remaining whole seconds and the
 * suffix, and at the end the view shows the finish text and optionally a new color and background.
 * Settings are gathered in CountDownBuilder, copied by the constructor through the builder's
 * static getters, and the constructor calls start at once, so building the object begins the
 * countdown. Timing is handled by CountDownTimerHelper with a 100 ms tick; the view is unclickable
 * while counting and clickable again when it finishes.
 */
package app.identity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import log.Logger;
import app.ocr.callback.TextCountdownListener;
import app.util.CountDownTimerHelper;

public class CountDownText {
    /**
     * A value of 0 means keep the view's current color while ticking.
     */
    @ColorInt
    public final int tickTextColor;
    @ColorInt
    public final int finishTextColor;
    /**
     * A value of 0 means leave the background unchanged at finish.
     */
    @DrawableRes
    public final int finishBackground;

    public final TextView textView;

    public final int seconds;
    public final String prefix;

    public final String suffix;
    public final String finishText;

    /**
     * All values are read before start runs, because start and its listener use these fields.
     */
    public CountDownText(CountDownBuilder builder) {
        textView = CountDownBuilder.getView(builder);
        tickTextColor = CountDownBuilder.getTickTextColor(builder);
        seconds = CountDownBuilder.getSeconds(builder);
        prefix = CountDownBuilder.getPrefix(builder);
        suffix = CountDownBuilder.getSuffix(builder);
        finishText = CountDownBuilder.getFinishText(builder);
        finishTextColor = CountDownBuilder.getFinishTextColor(builder);
        finishBackground = CountDownBuilder.getFinishBackground(builder);
        start();
    }

    public final void start() {
        // With no view or zero seconds nothing is scheduled, and no helper is stored on the view.
        if (textView == null || seconds == 0) {
            return;
        }
        StringBuilder format = new StringBuilder();
        if (!TextUtils.isEmpty(prefix)) {
            format.append(prefix);
        }
        // Example: prefix "Resend in " and suffix "s" give "Resend in %ds". A '%' inside prefix or
        // suffix is read by String.format as a format specifier.
        format.append("%d");
        if (!TextUtils.isEmpty(suffix)) {
            format.append(suffix);
        }
        // Multiplying by 1000L keeps the total in long arithmetic, so large second counts do not
        // overflow int.
        CountDownTimerHelper helper = new CountDownTimerHelper(textView, seconds * 1000L, 100L);
        helper.setListener(new TextCountdownListener() {
            @Override
            public void onFinish(TextView textView) {
                textView.setText(getFinishText());
                // Color and background are applied only when non-zero, so a color value of 0
                // cannot be chosen here.
                if (getFinishTextColor() != 0) {
                    textView.setTextColor(getFinishTextColor());
                }
                if (getFinishBackground() != 0) {
                    textView.setBackgroundResource(getFinishBackground());
                }
                textView.setClickable(true);
            }

            @Override
            public void onTick(TextView textView, long millisuntilFinished) {
                // Example: 2950 ms left gives 2950 / 1000 = 2, plus 1, so "3" is shown; 950 ms
                // left shows "1".
                int time = Math.round(millisuntilFinished / 1000) + 1;
                textView.setText(String.format(format.toString(), time));
                if (getTickTextColor() != 0) {
                    textView.setTextColor(getTickTextColor());
                }
                // Clicks are disabled on every tick, so the view cannot be pressed again until
                // onFinish re-enables it.
                textView.setClickable(false);
            }
        });
        helper.start();
        // Kept on the view, so the screen can cancel the countdown when it is destroyed.
        textView.setTag(helper);
    }

    /**
     * Only seconds, suffix, finishText and view have setters; prefix, the colors and the
     * background are set by assigning the public fields directly, and they stay null or 0
     * otherwise.
     */
    public static class CountDownBuilder {
        public TextView view;
        @ColorInt
        public int tickTextColor;
        @ColorInt
        public int finishTextColor;
        @DrawableRes
        public int finishBackground;
        public int seconds;
        public String prefix;

        public String suffix;
        public String finishText;

        public static TextView getView(CountDownBuilder builder) {
            return builder.view;
        }

        public static int getTickTextColor(CountDownBuilder builder) {
            return builder.tickTextColor;
        }

        public static int getSeconds(CountDownBuilder builder) {
            return builder.seconds;
        }

        public static String getPrefix(CountDownBuilder builder) {
            return builder.prefix;
        }

        public static String getSuffix(CountDownBuilder builder) {
            return builder.suffix;
        }

        public static String getFinishText(CountDownBuilder builder) {
            return builder.finishText;
        }

        public static int getFinishTextColor(CountDownBuilder builder) {
            return builder.finishTextColor;
        }

        public static int getFinishBackground(CountDownBuilder builder) {
            return builder.finishBackground;
        }

        public CountDownBuilder setSeconds(int seconds) {
            this.seconds = seconds;
            return this;
        }

        public CountDownBuilder setSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        public CountDownBuilder setFinishText(@NonNull String finishText) {
            this.finishText = finishText;
            return this;
        }


        public CountDownBuilder setView(@NonNull TextView view) {
            this.view = view;
            return this;
        }

        /**
         * The checks only log; the object is built and started even when the view is null or
         * seconds is zero.
         */
        public CountDownText build() {
            if (view == null) {
                Logger.log("submit is null!");
            }
            if (seconds == 0) {
                Logger.log("second was zero!");
            }
            if (TextUtils.isEmpty(finishText)) {
                Logger.log("textCompleted is null!");
            }
            return new CountDownText(this);
        }
    }

    public String getFinishText() {
        return finishText;
    }

    public int getTickTextColor() {
        return tickTextColor;
    }

    public int getFinishTextColor() {
        return finishTextColor;
    }

    public int getFinishBackground() {
        return finishBackground;
    }

    /**
     * Starting point for callers, who then set fields and call build.
     */
    public static CountDownBuilder newBuilder() {
        return new CountDownBuilder();
    }
}
