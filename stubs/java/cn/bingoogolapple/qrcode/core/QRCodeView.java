// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode): the scanner view. There is no camera here, so
// startCamera/stopCamera and spotting only keep state and the view shows its scan box; decoding a
// picture (decodeQRCode) is real, through zxing core (QRCodeDecoder), and its result goes to the
// delegate on the main thread (null when no code was found).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected final ScanBoxView mScanBoxView;
    protected Delegate mDelegate;
    protected boolean mCameraStarted;
    protected boolean mSpotAble;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean destroyed;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(GONE);
        addView(mScanBoxView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        mCameraStarted = true;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        mCameraStarted = false;
    }

    public void startSpotAndShowRect() {
        mSpotAble = true;
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void stopSpotAndHiddenRect() {
        mSpotAble = false;
        mScanBoxView.setVisibility(GONE);
    }

    /** Decodes the picture at picturePath off the main thread and reports it to the delegate. */
    public void decodeQRCode(final String picturePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = processBitmapData(picturePath);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!destroyed && mDelegate != null) {
                            mDelegate.onScanQRCodeSuccess(result);
                        }
                    }
                });
            }
        }, "QRCodeView-decode").start();
    }

    protected abstract String processBitmapData(String picturePath);

    public void onDestroy() {
        stopCamera();
        destroyed = true;
        mDelegate = null;
    }
}
