package listener;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog button that closes the dialog; which names the button (1 = back).
 */
public class DialogButtonListener implements View.OnClickListener {

    private final Dialog dialog;

    public DialogButtonListener(Dialog dialog, int which) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
