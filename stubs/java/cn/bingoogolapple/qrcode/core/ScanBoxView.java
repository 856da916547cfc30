// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode): the scan frame drawn over the camera preview,
// with a tip text under it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

/**
 * Draws a centred square outline, two thirds of the view's smaller side, and the tip text's lines
 * centred below it.
 */
public class ScanBoxView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mTipText = "";

    public ScanBoxView(Context context) {
        super(context);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText == null ? "" : tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        canvas.drawRect(left, top, left + size, top + size, mPaint);
        if (!TextUtils.isEmpty(mTipText)) {
            mPaint.setStyle(Paint.Style.FILL);
            float y = top + size + mPaint.getTextSize() * 1.5f;
            for (String line : mTipText.split("\n")) {
                canvas.drawText(line, (getWidth() - mPaint.measureText(line)) / 2, y, mPaint);
                y += mPaint.getTextSize() * 1.3f;
            }
        }
    }
}
