/*
 * Helpers that read and set the text of views passed as plain Objects, doing nothing when the
 * object is not a TextView. The setTextOrDefault, setTextOrFallback and setTextWithFallback chain
 * chooses between a main value and a fallback, then ends in setDecodedText, which URL-decodes the
 * chosen string before showing it. The prefix, suffix and combined setters join strings directly
 * without decoding.
 */
package app.toast;

import android.text.TextUtils;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class TextViewUtils {
    /**
     * Returns the trimmed text, or an empty string when the object is not a TextView.
     */
    public static String getText(Object s) {
        String result = "";
        if (s instanceof TextView) {
            result = ((TextView) s).getText().toString().trim();
        }
        return result;
    }

    public static void setDecodedText(Object s, String s1, boolean need) {
        try {
            if (s instanceof TextView) {
                // need true decodes s1 as given. There an incomplete escape such as "50%" raises
                // IllegalArgumentException from URLDecoder, and this method does not catch it.
                if (need) {
                    ((TextView) s).setText(URLDecoder.decode(s1, "utf-8"));
                } else {
                    ((TextView) s).setText(URLDecoder.decode(s1.replaceAll("%", "%25"), "utf-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Empty s2 ends as an empty text; otherwise s2 is shown after decoding with percent signs
     * kept.
     */
    public static void setTextOrDefault(Object s1, String s2) {
        if (TextUtils.isEmpty(s2)) {
            setTextOrFallback(s1, null, null);
        } else {
            setTextOrFallback(s1, s2, null);
        }
    }

    public static void setTextOrFallback(Object s1, String s2, String s3) {
        if (TextUtils.isEmpty(s2)) {
            setTextWithFallback(s1, null, s3, false);
        } else {
            setTextWithFallback(s1, s2, null, false);
        }
    }

    /**
     * The main value wins when non-empty, else the fallback; if both are empty the view gets ""
     * rather than null.
     */
    public static void setTextWithFallback(Object s1, String s2, String s3, boolean need) {
        if (TextUtils.isEmpty(s2)) {
            if (TextUtils.isEmpty(s3)) {
                s3 = "";
            }
            setDecodedText(s1, s3, need);
        } else {
            setDecodedText(s1, s2, need);
        }
    }

    public static void setPrefixedText(Object s1, String s2, String s3) {
        // A null or empty s2 becomes "", but a null s3 is appended as the text "null" by string
        // concatenation.
        if (s1 instanceof TextView) {
            ((TextView) s1).setText((TextUtils.isEmpty(s2) ? "" : s2) + s3);
        }
    }

    public static void setSuffixedText(Object s1, String s2, String s3) {
        // Only s3 is checked for empty; a null s2 shows as "null".
        if (s1 instanceof TextView) {
            ((TextView) s1).setText(s2 + (TextUtils.isEmpty(s3) ? "" : s3));
        }
    }

    public static void setCombinedText(Object s1, String s2, String s3, String s4) {
        // Only the middle part is replaced by "" when empty; a null s2 or s4 appears as "null".
        if (s1 instanceof TextView) {
            ((TextView) s1).setText(s2 + (TextUtils.isEmpty(s3) ? "" : s3) + s4);
        }
    }


}
