/*
 * Builds the signing confirmation on top of the message dialog builder: the setters store their
 * values in the builder, and show copies them into a new SignDialog and keeps the builder itself
 * as its options. Once the dialog's view exists, SignDialog reads the bitmaps and tip back from
 * those options and inserts a list and a text view directly after the content text.
 */
package signdialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.common.R;
import com.calnotec.loupan.hn.trade.adapter.DialogConfirmAdapter;

import java.util.ArrayList;
import java.util.List;

import dialog.MessageDialogBuilder;

/**
 * The message dialog that asks to confirm a signing: title and content, then every signature image
 * numbered "签名1", "签名2" ..., then a tip. The confirm button counts down the theme's seconds
 * showing the confirm text, then shows the positive text and can be pressed.
 */
public class SignConfirmDialog extends MessageDialogBuilder {

    public String tip;
    /**
     * Signature images for the adapter; setItems replaces this list with the caller's reference.
     */
    public List<Bitmap> items = new ArrayList<>();

    public static SignConfirmDialog create() {
        return new SignConfirmDialog();
    }

    @Override
    public SignConfirmDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public SignConfirmDialog setContent(CharSequence content) {
        super.setContent(content);
        return this;
    }

    public SignConfirmDialog setTip(String tip) {
        this.tip = tip;
        return this;
    }

    public SignConfirmDialog setItems(List<Bitmap> items) {
        this.items = items;
        return this;
    }

    public SignConfirmDialog setCancelText(String cancelText) {
        setNegativeText(cancelText);
        return this;
    }

    /**
     * Seconds the confirm button waits before it can be pressed.
     */
    public SignConfirmDialog setTheme(int seconds) {
        // Delegates to countdown, so setTheme(5) keeps the confirm button waiting five seconds.
        countdown(seconds);
        return this;
    }

    /**
     * Text of the confirm button while it counts down, followed by the seconds left.
     */
    @Override
    public SignConfirmDialog setConfirmText(String confirmText) {
        // Appends full-width brackets with a %s placeholder for the seconds left;
        // setConfirmText("确认") becomes "确认（%sS）".
        setCountdownText(confirmText + "（%sS）");
        return this;
    }

    @Override
    public SignConfirmDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    @Override
    public MessageDialog show(Context context) {
        SignDialog dialog = new SignDialog();
        // SignDialog reads items and tip through options in onViewCreated; without this it adds
        // neither.
        dialog.options = this;
        // A hidden title and a hidden icon go in as null and 0.
        dialog.setTitle(showTitle ? title : null);
        dialog.setContent(message);
        dialog.setIconRes(showIcon ? iconRes : 0);
        dialog.setShowClose(showClose);
        dialog.setShowCancel(showCancel);
        dialog.setCancelButton(negativeText, null);
        // The submit button runs the confirm listener only when one was set.
        dialog.setSubmitButton(positiveText, fragment -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        dialog.setCancelable2(cancelable);
        // The context must be a FragmentActivity, as the dialog is shown through its support
        // fragment manager.
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "SignConfirmDialog");
        return dialog;
    }

    /**
     * MessageDialog with the signature list and the tip below its content.
     */
    public static class SignDialog extends MessageDialog {

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            SignConfirmDialog options = (SignConfirmDialog) this.options;
            // A dialog whose options were never set keeps the plain message layout.
            if (options == null) {
                return;
            }
            TextView content = view.findViewById(R.id.tv_content);
            ViewGroup parent = (ViewGroup) content.getParent();
            // Slot right after the content text inside the content's own parent.
            int index = parent.indexOfChild(content) + 1;

            RecyclerView list = new RecyclerView(view.getContext());
            list.setLayoutManager(new LinearLayoutManager(view.getContext()));
            list.setAdapter(new DialogConfirmAdapter(com.calnotec.loupan.hn.trade.R.layout.trade_adapter_dialog_confirm, options.items));
            // index++ moves the slot past the list, so the tip lands below it.
            parent.addView(list, index++, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Without a tip only the signature list is added.
            if (options.tip != null) {
                TextView tipView = new TextView(view.getContext());
                tipView.setText(options.tip);
                parent.addView(tipView, index);
            }
        }
    }
}
