// Stand-in for the modified ZXing the app's scanner was built on (com.google.gkzxing): a
// GlobalHistogramBinarizer (as in zxing) whose black matrix is zxing core's HybridBinarizer's.
package com.google.gkzxing.common;

import com.google.gkzxing.LuminanceSource;
import com.google.zxing.Binarizer;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

public class HybridBinarizer extends GlobalHistogramBinarizer {

    private final com.google.zxing.common.HybridBinarizer hybrid;

    public HybridBinarizer(LuminanceSource source) {
        super(source);
        hybrid = new com.google.zxing.common.HybridBinarizer(source);
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        return hybrid.getBlackMatrix();
    }

    @Override
    public Binarizer createBinarizer(com.google.zxing.LuminanceSource source) {
        return new com.google.zxing.common.HybridBinarizer(source);
    }
}
