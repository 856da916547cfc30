/*
 * Collects a handwritten signature one character at a time and passes the merged image on to the
 * next step. HandDrawView reports each finished drawing to onSign, which turns it into a bitmap
 * and appends it to bitmaps. onSign then rebuilds the merged preview, resizes the preview view and
 * moves signedCount on to the next character of signName. Undo removes the last bitmap and steps
 * signedCount back, so the list and the counter stay in step. Submitting is blocked by a
 * five-second countdown and until every character is written; it then sends the merged image as
 * Base64 with scaled output dimensions.
 */
package com.calnotec.loupan.hn.trade.acts.draw_sign;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import trade.binding.DrawSignBinding;

import check.BitmapChecker;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.views.HandDrawView;
import com.calnotec.loupan.hn.trade.R;

import app.util.DensityUtils;

import router.ArouterInjector;
import router.Router;

import app.textview.TextViewCallback;

import app.util.CountDownTimerHelper;

import app.util.BitmapMerger;
import app.util.BitmapUtils;
import app.util.SignatureBitmapUtils;
import app.util.SpanUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DrawSignActivity extends BaseActivity<DrawSignBinding> implements HandDrawView.OnSignListener {

    /**
     * Filled from the intent by the parameter loader; onCreate finishes the activity when it is
     * empty, so later code can index into it.
     */
    public String signName; // 完整的签名文字


    /* ---------------- 业务数据 ---------------- */
    public List<Bitmap> bitmaps;        // 已写入的单字位图
    /**
     * Index of the next character to write; after each accepted or undone character it equals
     * bitmaps.size(), and submit checks it against signName.length().
     */
    public int signedCount = 0;         // 已写进度（按单字计）
    public Bitmap mergedBitmap;         // 合并后的整图（用于预览/提交）
    public CountDownTimerHelper countDownTimer; // 提交按钮倒计时

    /**
     * Preview size in pixels, set by updateSignatureSize and reused by onSubmitClick to derive the
     * output size.
     */
    public int width;
    public int height;
    @Override
    public DrawSignBinding createBinding() {
        return DrawSignBinding.inflate(getLayoutInflater());
    }

    /* ===================== 生命周期 ===================== */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        // Injection must come before the signName check, because injection is what assigns
        // signName.
        ArouterInjector.getInstance().inject(this);

        if (TextUtils.isEmpty(signName)) {
            ToastUtils.showToast("缺少签名配置信息！");
            finish();
            return;
        }

        // bitmaps is created in initView, so every handler that reads it depends on this running
        // first.
        initView();
        showSignTip();
        bindClickListeners();
        showCurrentChar(); // 显示首个字
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the countdown keeps it from updating the submit button once the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (bitmaps != null && !bitmaps.isEmpty()) {
            bitmaps.clear();
            bitmaps = null;
        }
    }

    /* ===================== 点击事件 ===================== */
    public final void bindClickListeners() {
        // 撤销：删除最后写入的一个字
        binding.undoButton.setOnClickListener(this::undoLastStroke);

        // 返回
        binding.backButton.setOnClickListener(this::onBackClick);

        // 提交：写完全部字后才可提交
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void undoLastStroke(View v) {
        // There is nothing to undo before the first character is accepted.
        if (bitmaps.isEmpty()) return;
        bitmaps.remove(bitmaps.size() - 1);
        // Keeps the counter equal to the list size; for example, with signName "AB" fully written,
        // undo takes it from 2 to 1 and showCurrentChar shows "B" again.
        signedCount--;
        // With no characters left there is nothing to merge, so the preview is cleared instead of
        // rebuilt.
        if (bitmaps.isEmpty()) {
            binding.signImage.setImageBitmap(null);
        } else {
            updatePreview();
        }
        showCurrentChar();
    }


    private void onBackClick(View v) {
        finish();
    }

    private void onSubmitClick(View v) {
        if (bitmaps.isEmpty()) {
            ToastUtils.showToast("请先签名，再提交！");
            return;
        }
        // Requires one bitmap per character; a three-character name needs signedCount to reach 3.
        if (signedCount < signName.length()) {
            ToastUtils.showToast("请完善签名信息，一次仅限一字");
            return;
        }

        double scale;         // 用于宽度/高度缩放
        int calculatedWidth;// 根据 width 计算的缩放后宽度
        int calculatedHeight;
        // The output size shrinks as the character count grows: with 1 character the 80x80 preview
        // becomes 96x96 at scale 1.2, and with 5 characters the 400x80 preview becomes 320x64 at
        // scale 0.8.
        switch (bitmaps.size()){
            case 1:
                scale = 1.2;
                calculatedWidth = (int) (width * scale);
                calculatedHeight = (int) (height * scale);
                break;
            case 2:
                scale = 0.9;
                calculatedWidth = (int) (width * scale);
                calculatedHeight = (int) (height * scale);
                break;
            default:
                scale = 0.8;
                calculatedWidth = (int) (width * scale);
                calculatedHeight = (int) (height * scale);
                break;
        }

        // Starts the next screen with request code 303, passing the merged image as a Base64
        // string plus the computed dimensions.
        Router.getInstance().builder()
                .options()
                .putString("bitmap", BitmapUtils.bitmapToBase64(mergedBitmap))
                .putInt("outWidth", calculatedWidth)
                .putInt("outHeight", calculatedHeight)
                .startForResult(context, 303);
    }

    /* ===================== 初始化 ===================== */
    public final void initView() {
        bitmaps = new ArrayList<>();
        binding.handDrawView.setSignAuto(this);
        binding.handDrawView.setPenColor(Color.BLACK);

        // 调整画板尺寸
        ViewGroup.LayoutParams lp = binding.handDrawView.getLayoutParams();
        // The drawing board is a square whose side is the screen width minus 66dp, used for both
        // width and height.
        lp.width = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(66.0F);
        lp.height = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(66.0F);
        binding.handDrawView.setLayoutParams(lp);

        // 开启提交按钮的倒计时
        startCountdown();
    }


    public final void updateSignatureSize() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.signImage.getLayoutParams();

        // Wraps at 14 characters per row of 80 px cells, and (n + 13) / 14 rounds up: 20
        // characters give 2 rows and a 1120x160 view, while 5 characters give a 400x80 view.
        if (bitmaps.size() > 14) {
            int rows = (bitmaps.size() + 13) / 14;
            width = 14 * 80;
            height = rows * 80;
        } else {
            width = bitmaps.size() * 80;
            height = 80;
        }

        lp.width = width;
        lp.height = height;

        binding.signImage.setLayoutParams(lp);
    }

    /* ===================== UI & 逻辑工具 ===================== */
    public final void showSignTip() {
        String template = getResources().getString(R.string.trade_draw_sign_tip);
        // The template's format placeholder receives signName.
        String fullText = String.format(template, signName);
        // The colored range runs from offset 1 to signName.length() + 3, so it follows the name's
        // length; a two-character name gives 1 to 5.
        Spannable coloredText = SpanUtils.buildColoredText(context, fullText,
                R.color.color_FF5528,
                1,
                signName.length() + 3);
        binding.tipText.setText(coloredText);
    }

    /** 更新预览（合并全部单字位图） */
    public final void updatePreview() {
        // Rebuilt from the whole list each time, so undo only needs to drop the last entry and
        // call this again.
        mergedBitmap = BitmapMerger.mergeBitmaps(bitmaps);
        binding.signImage.setImageBitmap(mergedBitmap);
    }

    /** 显示当前应写的字 */
    public final void showCurrentChar() {
        // Returns once every character is written, so substring never reads past the end; the last
        // character shown stays on screen.
        if (TextUtils.isEmpty(signName) || signedCount >= signName.length()) return;
        // Takes the single character at signedCount; for example, index 1 of "ABC" gives "B".
        String writing = signName.substring(signedCount, signedCount + 1);
        binding.charText.setText(writing);
    }

    /** 提交按钮倒计时（5秒），结束前按钮不可点击 */
    public final void startCountdown() {
        // Counts down 5000 ms in 100 ms ticks on the submit button.
        countDownTimer = new CountDownTimerHelper(binding.submitButton, 5000, 100);
        countDownTimer.setCallback(new TextViewCallback() {
            @Override
            public void onLoadStart(TextView textView) {
                // Restores the active submit appearance and makes the button clickable.
                binding.submitButton.setText("提交");
                binding.submitButton.setTextColor(context.getResources().getColor(R.color.md_white));
                binding.submitButton.setBackgroundResource(R.drawable.md_confirm_btn_bg);
                textView.setClickable(true);
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onLoadProgress(TextView textView, long millisUntilFinished) {
                // Integer division truncates and one is then added, so 4300 ms left shows 5S and
                // 300 ms left shows 1S.
                long seconds = millisUntilFinished / 1000;
                binding.submitButton.setText(String.format("确认无误%dS", Math.round(seconds) + 1));
                binding.submitButton.setTextColor(context.getResources().getColor(R.color.md_blue_selector));
                binding.submitButton.setBackgroundResource(R.drawable.md_cancel_btn_bg);
                // Keeps the button unclickable while the countdown runs.
                textView.setClickable(false);
            }
        });
        countDownTimer.start();
    }

    /* ===================== 书写回调 ===================== */
    /**
     * 手写回调：由签名轨迹生成单字位图
     */
    @Override
    public void onSign(String payload) {
        Bitmap charBitmap = SignatureBitmapUtils.pointsToBitmap(payload);

        // Once all characters are written, further input is discarded and the board is cleared.
        if (signedCount >= signName.length()) {
            binding.handDrawView.clear();
            return;
        }

        // Null or blank bitmaps are rejected without advancing, so the same character is asked for
        // again.
        if (charBitmap == null || BitmapChecker.isBlank(charBitmap)) {
            ToastUtils.showToast("签名不清晰，请重试");
            binding.handDrawView.clear();
            return;
        }
        // 添加该字
        bitmaps.add(charBitmap);

        // The preview and size are updated from the list before the counter advances;
        // updateSignatureSize reads only bitmaps.size().
        updatePreview();
        updateSignatureSize();

        // 进入下一个字
        signedCount++;
        showCurrentChar();

        // 画布清空
        binding.handDrawView.clear();
    }
}
