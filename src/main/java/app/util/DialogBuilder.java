/*
 * Collects dialog settings through chained setters and hands them to a new CommonDialogFragment in
 * show. obtain returns one shared instance held in InstanceHolder, after resetting every field to
 * the constructor's defaults. A chain started with obtain must therefore be shown before the next
 * obtain call, which would overwrite its settings. The submit button is always shown; the cancel
 * button depends on both cancelable and showCancel.
 */
package app.util;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentManager;

import app.ocr.callback.DialogCallback;
import com.calnotec.loupan.hn.common.views.CommonDialogFragment;

public class DialogBuilder {
    /**
     * Passed to the fragment as its close listener in show.
     */
    public DialogCallback dismissListener;
    public CharSequence title;
    public String leftText;
    /**
     * Defaults to false, which hides the cancel button in show whatever showCancel says.
     */
    public boolean cancelable;
    public DialogCallback leftListener;
    public boolean showCancel;
    /**
     * Forwarded to the fragment's setCancelable2.
     */
    public boolean cancelOnTouchOutside;
    public boolean showCloseButton;
    public int iconRes;
    public String rightText;
    public DialogCallback rightListener;
    public String content;

    /**
     * These defaults match the values obtain restores, so new and reused builders start out the
     * same.
     */
    public DialogBuilder() {
        cancelable = false;
        showCloseButton = true;
        cancelOnTouchOutside = true;
        showCancel = true;
    }

    /**
     * Each call returns the same object, with all twelve fields reset. Any settings left from an
     * earlier chain are discarded.
     */
    public static DialogBuilder obtain() {
        DialogBuilder instance = InstanceHolder.instance;
        instance.title = null;
        instance.content = null;
        instance.leftText = null;
        instance.leftListener = null;
        instance.cancelable = false;
        instance.showCancel = true;
        instance.cancelOnTouchOutside = true;
        instance.showCloseButton = true;
        instance.rightText = null;
        instance.rightListener = null;
        instance.dismissListener = null;
        instance.iconRes = 0;
        return instance;
    }

    /**
     * Holds the shared builder, created when InstanceHolder is first used.
     */
    public static final class InstanceHolder {
        public static final DialogBuilder instance = new DialogBuilder();
    }

    /**
     * Sets only the label; leftListener keeps its current value. setRightText behaves the same way
     * for the right button.
     */
    public DialogBuilder setLeftText(String leftText){
        this.leftText = leftText;
        return this;
    }

    public DialogBuilder setLeftButton(String buttonText, DialogCallback callback) {
        this.leftText = buttonText;
        this.leftListener = callback;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        return this;
    }


    public DialogBuilder setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setIcon(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public DialogBuilder setDismissListener(DialogCallback dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public DialogBuilder setRightText(String rightText){
        this.rightText = rightText;
        return this;
    }

    public DialogBuilder setRightButton(String buttonTxt,DialogCallback callback){
        this.rightText = buttonTxt;
        this.rightListener = callback;
        return this;
    }

    public DialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public void show(FragmentManager fragmentManager) {
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        commonDialogFragment.setContent(content);
        // The CharSequence title is turned into a plain String, so any span styling is dropped.
        commonDialogFragment.setTitle(title == null ? null : title.toString());
        // The left button becomes the fragment's cancel button, and the right button becomes its
        // submit button.
        commonDialogFragment.setCancelButton(leftText, leftListener);
        commonDialogFragment.setCancelable2(cancelOnTouchOutside);
        // setCancelable(true) is how callers ask for the cancel button; setShowCancel(false)
        // hides it again.
        commonDialogFragment.setShowCancel(cancelable && showCancel);

        commonDialogFragment.setSubmitButton(rightText,rightListener);
        commonDialogFragment.setShowSubmit(true);
        commonDialogFragment.setShowClose(showCloseButton);
        commonDialogFragment.setIconRes(iconRes);
        commonDialogFragment.setCloseListener(dismissListener);
        // Uses an empty tag. Each call creates a new fragment, so calling show twice shows two
        // dialogs.
        commonDialogFragment.show(fragmentManager, "");
    }
}
