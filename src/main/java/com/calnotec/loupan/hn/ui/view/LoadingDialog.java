/*
 * Builds a modal loading dialog in code, a centred vertical column with a spinner above a message
 * line. Builder collects the message and the cancelable flag, and create builds the layout and
 * applies them. The constructor is private, so every dialog comes from create. That sets
 * messageView before the first updateMessage, and updateMessage can be called again later to
 * change the text.
 */
package com.calnotec.loupan.hn.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框: a spinner with an optional message.
 */
public class LoadingDialog extends Dialog {

    private TextView messageView;

    private LoadingDialog(Context context) {
        super(context);
    }

    public void updateMessage(String msg) {
        messageView.setText(msg);
        // Null or empty text hides the line, which leaves the spinner alone in the box.
        messageView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // 24dp in pixels, e.g. 72 at density 3.
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            dialog.messageView = new TextView(context);
            dialog.messageView.setGravity(Gravity.CENTER);
            layout.addView(dialog.messageView);
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            // Even with cancelable true, only the back key closes it and a tap outside never does.
            dialog.setCanceledOnTouchOutside(false);
            dialog.updateMessage(message);
            return dialog;
        }
    }
}
