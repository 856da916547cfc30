// Stand-in for the modified ZXing the app's scanner was built on (com.google.gkzxing): a decoded
// barcode; getText() is its text.
package com.google.gkzxing;

public final class Result {

    private final String text;

    Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
