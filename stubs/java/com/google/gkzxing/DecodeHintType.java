// Stand-in for the modified ZXing the app's scanner was built on (com.google.gkzxing): the decode
// hints the scanner sets; each maps to the zxing core hint of the same name.
package com.google.gkzxing;

public enum DecodeHintType {
    CHARACTER_SET,
    POSSIBLE_FORMATS;

    com.google.zxing.DecodeHintType toZxing() {
        return com.google.zxing.DecodeHintType.valueOf(name());
    }
}
