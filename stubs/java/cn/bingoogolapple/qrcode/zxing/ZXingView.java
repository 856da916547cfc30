// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode): the zxing flavour of the scanner view; see
// QRCodeView. Pictures are decoded by QRCodeDecoder (zxing core).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ZXingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected String processBitmapData(String picturePath) {
        return QRCodeDecoder.syncDecodeQRCode(picturePath);
    }
}
