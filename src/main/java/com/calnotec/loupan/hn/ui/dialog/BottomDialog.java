/*
 * Builds and displays a dialog window around a caller-supplied content view, by default pinned to
 * the bottom edge and stretched to full width. Callers configure a Builder, and its create()
 * styles the window, sets the content, passes the dialog to JMMIAgent.showDialog and returns a
 * BottomDialog wrapper. The wrapper's show, dismiss and cancel setters all act on that one Dialog,
 * so they only work on a wrapper returned by create().
 */
package com.calnotec.loupan.hn.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.loupan.hn.R;

public class BottomDialog {
    private View contentView;
    private Dialog dialog;

    /**
     * Private so that only Builder.create() makes instances, which ensures the dialog and
     * contentView fields are filled before any method uses them.
     */
    private BottomDialog() {
    }

    public View getContentView() {
        return contentView;
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show() {
        JMMIAgent.showDialog(dialog);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private Context context;
        private int layoutId;
        private View contentView;
        private boolean hasAnimation = true;
        private Dialog dialog;
        private int gravity;
        private int width;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Inflates the layout at once with the Builder's context and no parent; a later
         * setContentView call of either form replaces this view.
         */
        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            this.contentView = LayoutInflater.from(context).inflate(this.layoutId,null);
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setHasAnimation(boolean hasAnimation) {
            this.hasAnimation = hasAnimation;
            return this;
        }

        public Builder setGravity(int gravity){
            this.gravity = gravity;
            return this;
        }

        public Builder setWidth(int width){
            this.width = width;
            return this;
        }

        public BottomDialog create() {
            final BottomDialog dialog = new BottomDialog();
            this.dialog = new Dialog(context, R.style.ActionDialogStyle);
            Window window = this.dialog.getWindow();
            // Zero is the field's unset default (and equals Gravity.NO_GRAVITY), so it is read as
            // no choice and the window docks at the bottom.
            if (gravity == 0){
                window.setGravity(Gravity.BOTTOM);
            }else {
                window.setGravity(gravity);
            }
            if (hasAnimation){ //设置dialog动画
                window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            }
            // Clearing the decor padding and zeroing x and y lets the content fill the window up
            // to its edges.
            window.getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            // As with gravity, a width of 0 means unset and becomes MATCH_PARENT; any other value,
            // such as 600, is used as the window width in pixels.
            if (width == 0){
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            }else {
                params.width = width;
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            Log.i("BottomDialog","width = "+params.width);
            Log.i("BottomDialog","height = "+params.height);
            params.alpha = 9.0f;
            window.setAttributes(params);
            this.dialog.setContentView(contentView);
            // The dialog is handed to JMMIAgent.showDialog here, before the wrapper fields below
            // are filled and before the caller gets the wrapper back.
            JMMIAgent.showDialog(this.dialog);
            dialog.dialog = this.dialog;
            dialog.contentView = this.contentView;
            return dialog;
        }

    }
}
