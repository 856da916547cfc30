// Stand-in for the modified ZXing the app's scanner was built on (com.google.gkzxing): the barcode
// formats the scanner asks for; each maps to the zxing core format of the same name.
package com.google.gkzxing;

public enum BarcodeFormat {
    UPC_A,
    UPC_E,
    EAN_13,
    EAN_8,
    CODABAR,
    CODE_39,
    CODE_93,
    CODE_128,
    ITF,
    RSS_14,
    RSS_EXPANDED,
    QR_CODE;

    com.google.zxing.BarcodeFormat toZxing() {
        return com.google.zxing.BarcodeFormat.valueOf(name());
    }
}
