package com.vallaro.captcha;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vallaro.captcha.bean.CaptchaDTO;

import captcha.CaptchaListener;

/**
 * The slide captcha: shows the server's puzzle (a background with a hole and the piece that fits
 * it) over a slider. Moving the slider moves the piece across the background; letting it go
 * reports the slider's position, as a share of its travel, to the CaptchaListener, which has the
 * server check it. The refresh icon asks the listener for a new puzzle.
 * <p>
 * The methods may be called before the dialog's views exist (right after show()): the state is
 * kept and drawn once the views are made.
 */
public class CaptchaDialogFragment extends DialogFragment {

    private static final int SLIDER_MAX = 1000;
    private static final int PUZZLE_WIDTH_DP = 280;

    private CaptchaListener captchaListener;
    private CaptchaDTO captcha;
    private Bitmap backgroundBitmap;
    private Bitmap templateBitmap;
    private boolean loading = true;
    private boolean verified;

    private FrameLayout puzzleLayout;
    private ImageView backgroundView;
    private ImageView templateView;
    private ImageView refreshView;
    private TextView tipView;
    private SeekBar seekBar;

    public void setCaptchaListener(CaptchaListener captchaListener) {
        this.captchaListener = captchaListener;
    }

    /**
     * Shows a new puzzle with the slider at the start.
     */
    public void setCaptcha(CaptchaDTO captcha) {
        this.captcha = captcha;
        this.backgroundBitmap = decode(captcha.getBackgroundImage());
        this.templateBitmap = decode(captcha.getTemplateImage());
        this.loading = false;
        this.verified = false;
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
        render();
    }

    /**
     * Clears the puzzle and shows the loading state until setCaptcha.
     */
    public void resetLoading() {
        this.captcha = null;
        this.backgroundBitmap = null;
        this.templateBitmap = null;
        this.loading = true;
        this.verified = false;
        render();
    }

    /**
     * Puts the slider and the piece back at the start.
     */
    public void resetSlider() {
        this.verified = false;
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
        render();
    }

    public void showVerifySuccess() {
        this.verified = true;
        render();
    }

    /**
     * A captcha dialog that is up already stays as it is. It is added at once, so a second show()
     * that comes before the first one was drawn sees it.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isAdded()) {
            return;
        }
        showNow(manager, tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = dp(16);
        root.setPadding(padding, padding, padding, padding);

        LinearLayout titleBar = new LinearLayout(root.getContext());
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleView = new TextView(root.getContext());
        titleView.setText("请完成安全验证");
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        refreshView = new ImageView(root.getContext());
        refreshView.setImageResource(android.R.drawable.ic_popup_sync);
        refreshView.setContentDescription("刷新");
        refreshView.setOnClickListener(v -> {
            if (captchaListener != null) {
                captchaListener.onRefresh(refreshView);
            }
        });
        titleBar.addView(refreshView, new LinearLayout.LayoutParams(dp(32), dp(32)));
        ImageView closeView = new ImageView(root.getContext());
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeView.setContentDescription("关闭");
        closeView.setOnClickListener(v -> dismiss());
        titleBar.addView(closeView, new LinearLayout.LayoutParams(dp(32), dp(32)));
        root.addView(titleBar);

        puzzleLayout = new FrameLayout(root.getContext());
        puzzleLayout.setBackgroundColor(Color.LTGRAY);
        backgroundView = new ImageView(root.getContext());
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        puzzleLayout.addView(backgroundView);
        templateView = new ImageView(root.getContext());
        templateView.setScaleType(ImageView.ScaleType.FIT_XY);
        puzzleLayout.addView(templateView);
        LinearLayout.LayoutParams puzzleParams = new LinearLayout.LayoutParams(dp(PUZZLE_WIDTH_DP), dp(PUZZLE_WIDTH_DP / 2));
        puzzleParams.topMargin = dp(12);
        root.addView(puzzleLayout, puzzleParams);

        tipView = new TextView(root.getContext());
        tipView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = dp(8);
        root.addView(tipView, tipParams);

        seekBar = new SeekBar(root.getContext());
        seekBar.setMax(SLIDER_MAX);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                placeTemplate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // The slider's share of its travel is the piece's share of the background's width
                // less the piece's, which is what the server measures the hole by.
                if (captchaListener != null && captcha != null && !verified) {
                    captchaListener.onSlideProgress(bar.getProgress() / (float) SLIDER_MAX);
                }
            }
        });
        LinearLayout.LayoutParams seekParams = new LinearLayout.LayoutParams(dp(PUZZLE_WIDTH_DP), dp(40));
        seekParams.topMargin = dp(8);
        root.addView(seekBar, seekParams);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        render();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        puzzleLayout = null;
        backgroundView = null;
        templateView = null;
        refreshView = null;
        tipView = null;
        seekBar = null;
    }

    private void render() {
        if (seekBar == null) {
            return;
        }
        backgroundView.setImageBitmap(backgroundBitmap);
        templateView.setImageBitmap(templateBitmap);
        int width = dp(PUZZLE_WIDTH_DP);
        if (captcha != null && captcha.getBackgroundImageWidth() > 0) {
            // The puzzle keeps the background's proportions; the piece is scaled with it.
            int height = width * captcha.getBackgroundImageHeight() / captcha.getBackgroundImageWidth();
            int templateWidth = width * captcha.getTemplateImageWidth() / captcha.getBackgroundImageWidth();
            setSize(puzzleLayout, width, height);
            backgroundView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            templateView.setLayoutParams(new FrameLayout.LayoutParams(templateWidth, height));
        }
        if (loading) {
            tipView.setText("加载中...");
            tipView.setTextColor(Color.GRAY);
        } else if (verified) {
            tipView.setText("验证成功");
            tipView.setTextColor(Color.rgb(0x2e, 0x9e, 0x4f));
        } else {
            tipView.setText("向右拖动滑块完成拼图");
            tipView.setTextColor(Color.DKGRAY);
        }
        seekBar.setEnabled(!loading && !verified && captcha != null);
        placeTemplate();
    }

    private void placeTemplate() {
        if (templateView == null || captcha == null || captcha.getBackgroundImageWidth() <= 0) {
            return;
        }
        int width = dp(PUZZLE_WIDTH_DP);
        int templateWidth = width * captcha.getTemplateImageWidth() / captcha.getBackgroundImageWidth();
        templateView.setTranslationX((width - templateWidth) * seekBar.getProgress() / (float) SLIDER_MAX);
    }

    private static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                requireContext().getResources().getDisplayMetrics()));
    }

    /**
     * A base64 image, with or without a "data:image/png;base64," prefix; null when unreadable.
     */
    private static Bitmap decode(String image) {
        if (TextUtils.isEmpty(image)) {
            return null;
        }
        int comma = image.indexOf(',');
        if (image.startsWith("data:") && comma > 0) {
            image = image.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(image, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
