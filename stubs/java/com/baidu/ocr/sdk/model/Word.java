// Stand-in for the Baidu OCR SDK (com.baidu.ocr): one recognised field; toString() is its text.
package com.baidu.ocr.sdk.model;

public class Word {

    private final String words;

    public Word(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return words;
    }
}
