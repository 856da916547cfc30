/*
 * Callback whose onMessage receives an int type code and a text.
 */
package app.ocr.callback;

public interface MessageCallback {
    void onMessage(int type, CharSequence charSequence);
}
