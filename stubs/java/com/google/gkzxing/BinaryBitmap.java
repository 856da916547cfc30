// Stand-in for the modified ZXing the app's scanner was built on (com.google.gkzxing): the image to
// decode, a zxing core BinaryBitmap over the given binarizer.
package com.google.gkzxing;

import com.google.zxing.Binarizer;

public final class BinaryBitmap {

    final com.google.zxing.BinaryBitmap bitmap;

    public BinaryBitmap(Binarizer binarizer) {
        this.bitmap = new com.google.zxing.BinaryBitmap(binarizer);
    }
}
