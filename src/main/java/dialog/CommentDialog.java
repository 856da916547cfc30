/*
 * Builds its whole layout in code in the constructor, so the public fields are ready as soon as
 * the dialog exists. Callers can style those fields through the setters before or after showing
 * it. Besides the platform's own cancel, the two button clicks are the only exits. Cancel just
 * dismisses. Confirm checks the field, then calls the listener once before dismissing.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.ToastUtils;

/**
 * Dialog for writing a comment: a title, a text field and the cancel / confirm buttons. Confirm
 * hands the trimmed text to the submit listener and closes; an empty text keeps it open.
 */
public class CommentDialog extends Dialog {

    public interface OnSubmitListener {
        void onSubmit(String content);
    }

    public final TextView titleText;
    public final EditText contentEdit;
    public final TextView cancelText;
    public final TextView confirmText;
    public OnSubmitListener onSubmitListener;

    public CommentDialog(Activity activity) {
        super(activity);
        // Must come before setContentView. The dialog's own title bar is dropped and titleText
        // stands in for it, which is why setTitle is overridden below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // One value, 16dp converted to pixels, serves as the outer padding, the gap above the
        // field and the vertical padding of the buttons.
        int padding = DensityUtils.dpToPx(16);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, 0);

        titleText = new TextView(activity);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(titleText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentEdit = new EditText(activity);
        contentEdit.setMinLines(3);
        // Top-start gravity with at least three lines makes the field read as a multi-line box
        // whose text starts at its top-left corner.
        contentEdit.setGravity(Gravity.TOP | Gravity.START);
        contentEdit.setHint("请输入留言内容");
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editParams.topMargin = padding;
        root.addView(contentEdit, editParams);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelText = createButton(activity, "取消", padding);
        confirmText = createButton(activity, "确定", padding);
        // Zero width with weight 1 on both buttons splits the row into two equal halves, whatever
        // the length of their text.
        buttons.addView(cancelText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        if (getWindow() != null) {
            // Clears the window's default background so only the white root is drawn.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        cancelText.setOnClickListener(this::onCancelClick);
        confirmText.setOnClickListener(this::onConfirmClick);
    }

    private static TextView createButton(Activity activity, String text, int padding) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setPadding(0, padding, 0, padding);
        return button;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Trimmed first, so input of only spaces or newlines counts as empty. In that case the
        // toast shows and the dialog stays open.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入留言内容");
            return;
        }
        // The listener is optional. With none set, a valid confirm simply closes the dialog.
        if (onSubmitListener != null) onSubmitListener.onSubmit(content);
        dismiss();
    }

    /**
     * Writes the title view inside the layout instead of the window title, which the no-title
     * feature hides.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setCancelColor(int color) {
        cancelText.setTextColor(color);
    }

    public void setConfirmColor(int color) {
        confirmText.setTextColor(color);
    }

    public void setContentColor(int color) {
        contentEdit.setTextColor(color);
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }
}
