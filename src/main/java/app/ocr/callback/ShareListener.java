package app.ocr.callback;

/**
 * Called when the 刷新 action of the share sheet is tapped.
 */
public interface ShareListener {
    void onRefresh();
}
