/*
 * A small builder: the setters return this for chaining, and show turns the items into an
 * AlertDialog list, shows it and returns it, passing a tapped row's index and text to the
 * listener.
 */
package app.identity;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list to pick one entry from; the pick is reported with its index and text, and closes
 * the dialog.
 */
public class ChoiceDialog {

    public interface OnChoiceListener {
        void onChoice(int position, CharSequence text);
    }

    public String title;
    public List<String> items = new ArrayList<>();
    public OnChoiceListener listener;

    public static ChoiceDialog getInstance() {
        return new ChoiceDialog();
    }

    public ChoiceDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ChoiceDialog setItems(List<String> items) {
        // Keeps the caller's list itself; a null list makes show throw NullPointerException.
        this.items = items;
        return this;
    }

    public ChoiceDialog setListener(OnChoiceListener listener) {
        this.listener = listener;
        return this;
    }

    public AlertDialog show(Context context) {
        // texts is fixed when show runs, so which indexes the same entries the dialog displays;
        // for example, which 2 gives the third item.
        final CharSequence[] texts = items.toArray(new CharSequence[0]);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(texts, (d, which) -> {
                    if (listener != null) {
                        listener.onChoice(which, texts[which]);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
