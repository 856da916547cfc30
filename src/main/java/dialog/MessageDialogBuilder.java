/*
 * Collects options in public fields. show() copies the display values into a fresh MessageDialog
 * and hands that dialog the builder itself as its options. The fragment reads the remaining
 * options from that shared builder when its view is created and when it starts. Changing the
 * builder before then changes what the dialog uses. Every alias routes to one setter per field, so
 * behaviour added there reaches all its aliases.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.calnotec.loupan.hn.common.R;
import com.calnotec.loupan.hn.common.views.CommonDialogFragment;

/**
 * Message dialog built by a chain of setters and shown on a CommonDialogFragment: title, message,
 * icon (or image), confirm and cancel buttons, close icon, and an optional countdown that keeps the
 * confirm button disabled for some seconds. Each setter has the names the screens call it by
 * (cancelable / setCancelable, positiveText / setConfirmText / setButtonText, ...).
 */
public class MessageDialogBuilder {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public String title;
    public boolean showTitle = true;
    public CharSequence message;
    public boolean showIcon = true;
    /**
     * 0, the default, is also the value show() passes when showIcon is false.
     */
    public int iconRes;
    public String positiveText = "确定";
    public String negativeText = "取消";
    /**
     * False by default, so only the confirm button shows until a cancel setter is called.
     */
    public boolean showCancel;
    public boolean showClose = true;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean dismissOnConfirm = true;
    public boolean fullWidth = true;
    /**
     * 0 means no override: the confirm button keeps the layout's own background.
     */
    public int confirmBackgroundRes;
    public boolean countdownEnabled;
    public int countdownSeconds;
    /**
     * Confirm text while counting down; %s is the seconds left.
     */
    public String countdownText;
    /**
     * Confirm text once the countdown ends; the confirm text when not set.
     */
    public String countdownFinishedText;
    public OnConfirmListener confirmListener;

    /**
     * The three factories are equivalent. Each returns a new builder holding the field defaults.
     */
    public static MessageDialogBuilder builder() {
        return new MessageDialogBuilder();
    }

    public static MessageDialogBuilder create() {
        return new MessageDialogBuilder();
    }

    public static MessageDialogBuilder newInstance() {
        return new MessageDialogBuilder();
    }

    /**
     * Whether the back key closes the dialog.
     */
    public MessageDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public MessageDialogBuilder cancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public MessageDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public MessageDialogBuilder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
        return setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * Alias of setCanceledOnTouchOutside. It governs only touches outside the dialog, not the back
     * key.
     */
    public MessageDialogBuilder setOutsideCancelable(boolean canceledOnTouchOutside) {
        return setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public MessageDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialogBuilder title(String title) {
        return setTitle(title);
    }

    public MessageDialogBuilder setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public MessageDialogBuilder setTitleVisible(boolean showTitle) {
        return setShowTitle(showTitle);
    }

    public MessageDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public MessageDialogBuilder message(CharSequence message) {
        return setMessage(message);
    }

    public MessageDialogBuilder setContent(CharSequence content) {
        return setMessage(content);
    }

    public MessageDialogBuilder setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }

    public MessageDialogBuilder showIcon(boolean showIcon) {
        return setShowIcon(showIcon);
    }

    /**
     * The image setters share one flag and one resource with the icon setters, so there is a
     * single picture slot.
     */
    public MessageDialogBuilder setShowImage(boolean showImage) {
        return setShowIcon(showImage);
    }

    public MessageDialogBuilder setImageVisible(boolean showImage) {
        return setShowIcon(showImage);
    }

    public MessageDialogBuilder setIcon(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public MessageDialogBuilder icon(@DrawableRes int iconRes) {
        return setIcon(iconRes);
    }

    public MessageDialogBuilder setImageRes(@DrawableRes int imageRes) {
        return setIcon(imageRes);
    }

    public MessageDialogBuilder showCloseButton(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public MessageDialogBuilder setCountdownEnabled(boolean countdownEnabled) {
        this.countdownEnabled = countdownEnabled;
        return this;
    }

    public MessageDialogBuilder setCountdownSeconds(int seconds) {
        this.countdownSeconds = seconds;
        return this;
    }

    /**
     * Sets the seconds and turns the countdown on.
     */
    public MessageDialogBuilder countdown(int seconds) {
        // A zero or negative count leaves the countdown disabled, though the seconds are still
        // stored.
        this.countdownEnabled = seconds > 0;
        return setCountdownSeconds(seconds);
    }

    public MessageDialogBuilder setCountdownText(String countdownText) {
        this.countdownText = countdownText;
        return this;
    }

    public MessageDialogBuilder countdownFormat(String countdownText) {
        return setCountdownText(countdownText);
    }

    public MessageDialogBuilder setCountdownFinishedText(String countdownFinishedText) {
        this.countdownFinishedText = countdownFinishedText;
        return this;
    }

    public MessageDialogBuilder setConfirmText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public MessageDialogBuilder positiveText(String positiveText) {
        return setConfirmText(positiveText);
    }

    public MessageDialogBuilder setPositiveText(String positiveText) {
        return setConfirmText(positiveText);
    }

    public MessageDialogBuilder setButtonText(String positiveText) {
        return setConfirmText(positiveText);
    }

    public MessageDialogBuilder setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        // Setting the cancel text also shows the cancel button, unless setShowCancel(false) is
        // called afterwards.
        this.showCancel = true;
        return this;
    }

    public MessageDialogBuilder setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public MessageDialogBuilder setShowCancelButton(boolean showCancel) {
        return setShowCancel(showCancel);
    }

    public MessageDialogBuilder setCancelButtonVisible(boolean showCancel) {
        return setShowCancel(showCancel);
    }

    public MessageDialogBuilder setShowNegative(boolean showCancel) {
        return setShowCancel(showCancel);
    }

    public MessageDialogBuilder setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public MessageDialogBuilder onPositive(OnConfirmListener listener) {
        return setConfirmListener(listener);
    }

    public MessageDialogBuilder setPositiveListener(OnConfirmListener listener) {
        return setConfirmListener(listener);
    }

    public MessageDialogBuilder setOnConfirm(OnConfirmListener listener) {
        return setConfirmListener(listener);
    }

    public MessageDialogBuilder setConfirmBackground(@DrawableRes int backgroundRes) {
        this.confirmBackgroundRes = backgroundRes;
        return this;
    }

    public MessageDialogBuilder setBackgroundRes(@DrawableRes int backgroundRes) {
        return setConfirmBackground(backgroundRes);
    }

    /**
     * With false, confirm runs the listener and leaves the dialog open.
     */
    public MessageDialogBuilder setDismissOnConfirm(boolean dismissOnConfirm) {
        this.dismissOnConfirm = dismissOnConfirm;
        return this;
    }

    /**
     * True (the default) spans the screen width; false wraps the content.
     */
    public MessageDialogBuilder setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
        return this;
    }

    /**
     * context must be a FragmentActivity. A fresh fragment is built per call.
     */
    public MessageDialog show(Context context) {
        MessageDialog dialog = new MessageDialog();
        // The builder is shared, not copied. onStart and onViewCreated read these fields later,
        // when the fragment runs.
        dialog.options = this;
        // A hidden title is passed as null and a hidden icon as 0, so the dialog receives no value
        // rather than a flag.
        dialog.setTitle(showTitle ? title : null);
        dialog.setContent(message);
        dialog.setIconRes(showIcon ? iconRes : 0);
        dialog.setShowClose(showClose);
        dialog.setShowCancel(showCancel);
        // The null handler means the builder attaches no action of its own to cancel.
        dialog.setCancelButton(negativeText, null);
        // The callback ignores its fragment argument and only forwards to confirmListener, which
        // may be null. The field is read at click time, so a listener set after show still runs.
        dialog.setSubmitButton(positiveText, fragment -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        dialog.setCancelable2(cancelable);
        // Any context that is not a FragmentActivity throws ClassCastException here. The tag names
        // the dialog in the fragment manager.
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "MessageDialog");
        return dialog;
    }

    /**
     * CommonDialogFragment plus what the builder adds: separate back-key and outside-touch flags,
     * width, confirm background, staying open on confirm, and the countdown.
     */
    public static class MessageDialog extends CommonDialogFragment {
        /**
         * Null for a dialog not made through show(). The overrides below then return early and add
         * nothing to CommonDialogFragment.
         */
        public MessageDialogBuilder options;
        /**
         * Kept so onDestroyView can cancel it. Null when no countdown is running.
         */
        public CountDownTimer countDownTimer;

        @Override
        public void onStart() {
            super.onStart();
            if (options == null || getDialog() == null) {
                return;
            }
            // Applied after super.onStart, so these values win over any set there. They are set
            // separately so the back key and outside touches can differ, e.g. cancelable true with
            // outside touch false.
            getDialog().setCancelable(options.cancelable);
            getDialog().setCanceledOnTouchOutside(options.canceledOnTouchOutside);
            // When fullWidth is true nothing is changed here, and the window keeps the width it
            // already has.
            if (!options.fullWidth) {
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (options == null) {
                return;
            }
            // Looked up after super.onViewCreated, once the common layout's views are in place.
            TextView submit = view.findViewById(R.id.tv_submit);
            if (options.confirmBackgroundRes != 0) {
                submit.setBackgroundResource(options.confirmBackgroundRes);
            }
            if (!options.dismissOnConfirm) {
                // Replaces whatever click handler the button had, so confirm runs only the
                // listener and nothing here closes the dialog.
                submit.setOnClickListener(v -> {
                    if (options.confirmListener != null) {
                        options.confirmListener.onConfirm();
                    }
                });
            }
            // Both checks are needed because setCountdownEnabled(true) can be called without
            // setting any seconds.
            if (options.countdownEnabled && options.countdownSeconds > 0) {
                startCountdown(submit);
            }
        }

        /**
         * Disables confirm and shows the seconds left each second, e.g. "确定无误（5S）", then enables
         * it with the finished (or confirm) text.
         */
        public final void startCountdown(TextView submit) {
            // Disabled first so confirm cannot be tapped while the countdown runs.
            submit.setEnabled(false);
            // The default is the confirm text plus the bracketed seconds: "确定" with 5 seconds
            // gives "确定（5S）". A custom text receives the seconds as its one format argument.
            String format = options.countdownText != null ? options.countdownText : options.positiveText + "（%sS）";
            // Written before the timer starts, so the full count shows at once instead of after
            // the first tick.
            submit.setText(String.format(format, options.countdownSeconds));
            // The long multiplication keeps large second counts from overflowing int. Ticks come
            // one second apart.
            countDownTimer = new CountDownTimer(options.countdownSeconds * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Adding 999 before dividing rounds up, so a partial second counts as a whole
                    // one. 4200 ms left gives (4200 + 999) / 1000 = 5, and 801 ms gives 1.
                    submit.setText(String.format(format, (millisUntilFinished + 999) / 1000));
                }

                @Override
                public void onFinish() {
                    submit.setEnabled(true);
                    submit.setText(options.countdownFinishedText != null ? options.countdownFinishedText : options.positiveText);
                }
            };
            countDownTimer.start();
        }

        @Override
        public void onDestroyView() {
            // Cancelled before the view goes, so no tick or finish touches the submit view of a
            // destroyed layout. Cleared so a later call finds nothing to cancel.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            super.onDestroyView();
        }
    }
}
