/*
 * Wraps one CountDownTimer built in the constructor, so its length and interval are fixed. start()
 * and cancel() drive it. Each tick and the finish go to three optional listener fields, which are
 * read at call time and so may be set before or after start(). With the two-argument constructor,
 * the view passed to the text callbacks is null.
 */
package app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.ocr.callback.TextCountdownListener;
import app.textview.TextViewCallback;

/**
 * A countdown of millisInFuture ms ticking every countDownInterval ms, optionally for a TextView
 * (a send-code or submit button). Each tick and the end go to whichever listeners are set.
 */
public class CountDownTimerHelper {

    public interface CountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public final TextView textView;
    public final CountDownTimer timer;
    public CountDownListener listener;
    public TextCountdownListener textListener;
    public TextViewCallback callback;

    public CountDownTimerHelper(long millisInFuture, long countDownInterval) {
        this(null, millisInFuture, countDownInterval);
    }

    public CountDownTimerHelper(TextView textView, long millisInFuture, long countDownInterval) {
        this.textView = textView;
        this.timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Listeners are called in field order: the plain listener, then the text listener,
                // then the callback.
                if (listener != null) listener.onTick(millisUntilFinished);
                if (textListener != null) textListener.onTick(textView, millisUntilFinished);
                if (callback != null) callback.onLoadProgress(textView, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (listener != null) listener.onFinish();
                if (textListener != null) textListener.onFinish(textView);
                // TextViewCallback's onLoadStart puts the view back to its idle state.
                if (callback != null) callback.onLoadStart(textView);
            }
        };
    }

    /**
     * The two overloads differ only in parameter type, so passing a bare null needs a cast to pick
     * one.
     */
    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void setListener(TextCountdownListener listener) {
        this.textListener = listener;
    }

    public void setCallback(TextViewCallback callback) {
        this.callback = callback;
    }

    public void start() {
        // CountDownTimer.start() counts from the full length again, so calling it after cancel()
        // or after finishing restarts the countdown.
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
