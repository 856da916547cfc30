package listener;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.calnotec.loupan.hn.identity.R;
import com.calnotec.loupan.hn.identity.activity.IdentityActivity;

import app.textview.TextViewCallback;

/**
 * The submit button of the ID card confirm dialog while its countdown runs: each tick shows the
 * seconds left and keeps it unclickable; at the end it reads 确认提交 and can be clicked.
 */
public class SubmitCountdownCallback implements TextViewCallback {

    private final IdentityActivity activity;
    private final TextView tvSubmit;

    public SubmitCountdownCallback(IdentityActivity activity, TextView tvSubmit) {
        this.activity = activity;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public void onLoadStart(TextView textView) {
        tvSubmit.setText("确认提交");
        tvSubmit.setTextColor(activity.getResources().getColor(R.color.white));
        tvSubmit.setBackgroundResource(R.drawable.drawable_sign_bg);
        textView.setClickable(true);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoadProgress(TextView textView, long millisUntilFinished) {
        // One is added so the label never shows zero: at 2500 ms left it shows "3S后可提交".
        tvSubmit.setText(String.format("%d%s", millisUntilFinished / 1000 + 1, "S后可提交"));
        tvSubmit.setTextColor(activity.getResources().getColor(R.color.white));
        tvSubmit.setBackgroundResource(R.drawable.drawable_disable_bg);
        textView.setClickable(false);
    }
}
