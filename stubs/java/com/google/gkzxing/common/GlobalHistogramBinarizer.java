// Stand-in for the modified ZXing the app's scanner was built on (com.google.gkzxing): zxing core's
// GlobalHistogramBinarizer over the scanner's LuminanceSource.
package com.google.gkzxing.common;

import com.google.gkzxing.LuminanceSource;

public class GlobalHistogramBinarizer extends com.google.zxing.common.GlobalHistogramBinarizer {

    public GlobalHistogramBinarizer(LuminanceSource source) {
        super(source);
    }
}
