package app.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Builds styled text.
 */
public class SpanUtils {

    /**
     * text with the characters from start (inclusive) to end (exclusive) in the given colour; the
     * range is cut to the text.
     */
    public static Spannable buildColoredText(Context context, String text, @ColorRes int colorRes, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
