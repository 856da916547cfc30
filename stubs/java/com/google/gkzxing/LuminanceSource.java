// Stand-in for the modified ZXing the app's scanner was built on (com.google.gkzxing): a zxing core
// LuminanceSource that must also give a column of luminance values (getCol).
package com.google.gkzxing;

public abstract class LuminanceSource extends com.google.zxing.LuminanceSource {

    protected LuminanceSource(int width, int height) {
        super(width, height);
    }

    public abstract byte[] getCol(int col, byte[] column);
}
