/*
 * Callback for a TextView countdown, receiving each tick value and then a finish notice.
 */
package app.ocr.callback;

import android.widget.TextView;

public interface TextCountdownListener {

    void onTick(TextView tv, long tick);
    void onFinish(TextView tv);
}
