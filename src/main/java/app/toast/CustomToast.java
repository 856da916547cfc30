/*
 * Shows a toast built from a custom layout, with optional text, size, colour and gravity, and at
 * most one such toast visible at a time. Builder collects the settings and build creates a
 * CustomToast whose constructor shows it at once. show cancels the toast held in the shared static
 * currentToast, then inflates the layout, applies the text settings, lets the callback adjust the
 * view, and shows the result. Nothing appears when no application is registered, when toasts are
 * disabled, or when no layout id is set.
 */
package app.toast;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import toolkit.ToolkitManager;

public class CustomToast {
    /**
     * Read once when the class loads, so later changes in ToolkitManager do not affect it unless
     * this field is reassigned.
     */
    public static boolean enabled = ToolkitManager.isEnabled();
    /**
     * Shared by all instances so each new toast can cancel the one still on screen.
     */
    public static Toast currentToast;

    public Object content;
    public int duration;
    public int gravity;
    public int layoutId;
    public int textViewId;
    public int textSize;
    public int textColor;
    public ViewCallback listener;

    public CustomToast(Builder builder) {
        this.content = builder.content;
        this.duration = builder.duration;
        this.gravity = builder.gravity;
        this.layoutId = builder.layoutId;
        this.textViewId = builder.textViewId;
        this.textSize = builder.textSize;
        this.textColor = builder.textColor;
        this.listener = builder.listener;
        // Building always shows the toast; there is no separate show step for callers.
        this.show();
    }

    public final void show() {
        if (ToolkitManager.getApplication() == null) return;
        if (!enabled) return;
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
        // A zero layout id shows nothing, but any previous toast has already been cancelled above.
        if (layoutId != 0) {
            View view = LayoutInflater.from(ToolkitManager.getApplication()).inflate(layoutId, null);
            currentToast = new Toast(ToolkitManager.getApplication());
            if (content != null) {
                // Text is applied only when both content and a text view id are set. textSize and
                // textColor are resource ids, resolved to a pixel size and a colour.
                if (textViewId != 0) {
                    TextView tv = (TextView) view.findViewById(textViewId);
                    if (textSize != 0) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ToolkitManager.getApplication().getResources().getDimensionPixelSize(textSize));
                    }
                    if (textColor != 0) {
                        tv.setTextColor(ToolkitManager.getApplication().getResources().getColor(textColor));
                    }
                    // An Integer is used as a string resource id and a String as literal text.
                    // Content of any other type leaves the view's text unchanged.
                    if (content instanceof Integer)
                        tv.setText((Integer) content);
                    else if (content instanceof String)
                        tv.setText((String) content);
                }
            }
            currentToast.setGravity(gravity, 0, 0);
            // Zero duration falls back to LENGTH_SHORT. Gravity is passed through even when zero.
            currentToast.setDuration(duration != 0 ? duration : Toast.LENGTH_SHORT);
            currentToast.setView(view);
            if (listener != null) {
                // Runs after the view is attached to the toast but before it is shown, so changes
                // made here appear in the displayed toast.
                listener.onViewReady(view);
            }
            currentToast.show();
        }
    }

    public interface ViewCallback {
        void onViewReady(View view);
    }

    public static CustomToast.Builder builder() {
        return new Builder();
    }

    /**
     * Only layoutId, content and textViewId have setters. The remaining settings are public fields
     * that keep their zero or null defaults unless assigned directly.
     */
    public final static class Builder {
        public Object content;
        public int duration;
        public int gravity;
        public int layoutId;
        public int textViewId;
        public int textSize;
        public int textColor;
        public ViewCallback listener;

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setContent(Object content) {
            this.content = content;
            return this;
        }

        public Builder setTextViewId(int textViewId) {
            this.textViewId = textViewId;
            return this;
        }

        public CustomToast build() {
            return new CustomToast(this);
        }

        public static Object getContent(Builder builder) {
            return builder.content;
        }

        public static int getDuration(Builder builder) {
            return builder.duration;
        }

        public static int getGravity(Builder builder) {
            return builder.gravity;
        }

        public static int getLayoutId(Builder builder) {
            return builder.layoutId;
        }

        public static int getTextViewId(Builder builder) {
            return builder.textViewId;
        }

        public static int getTextSize(Builder builder) {
            return builder.textSize;
        }

        public static int getTextColor(Builder builder) {
            return builder.textColor;
        }

        public static ViewCallback getListener(Builder builder) {
            return builder.listener;
        }
    }
}
