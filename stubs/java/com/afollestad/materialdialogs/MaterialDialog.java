// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs): the served 0.9.6.0 needs
// the old support library, which is not served. A plain android.app.Dialog built from its Builder:
// title, content text, a custom view (from a layout or a view, optionally in a ScrollView),
// a list of items with a selection callback, and positive/negative buttons with callbacks; a
// button or item click then dismisses the dialog. Members carry the library's names, as the app's
// com.raltedor.dialogs.helper.DialogHelper calls them; Builder.buttonTexts (both button texts at
// once) has no counterpart in the library.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MaterialDialog extends Dialog {

    /** Called when a list item is chosen. */
    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    /** The callback of a dialog button. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    protected final Builder builder;
    private final LinearLayout rootView;
    private final TextView titleView;
    private final TextView contentView;
    private final View customView;
    private final TextView positiveButton;
    private final TextView negativeButton;

    public MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        int pad = dp(context, 24);

        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setPadding(pad, pad, pad, 0);
        titleView.setText(builder.title);
        titleView.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        rootView.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentView = new TextView(context);
        contentView.setPadding(pad, pad / 2, pad, 0);
        contentView.setText(builder.content);
        contentView.setVisibility(TextUtils.isEmpty(builder.content) ? View.GONE : View.VISIBLE);
        rootView.addView(contentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View custom = builder.customView;
        if (custom == null && builder.customViewRes != 0) {
            custom = LayoutInflater.from(context).inflate(builder.customViewRes, rootView, false);
        }
        customView = custom;
        if (customView != null) {
            if (builder.wrapCustomViewInScroll) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(customView);
                rootView.addView(scrollView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                FrameLayout frame = new FrameLayout(context);
                frame.addView(customView);
                rootView.addView(frame, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        if (!builder.items.isEmpty()) {
            ListView listView = new ListView(context);
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, builder.items));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (MaterialDialog.this.builder.listCallback != null) {
                        MaterialDialog.this.builder.listCallback.onSelection(MaterialDialog.this, view,
                                position, MaterialDialog.this.builder.items.get(position));
                    }
                    dismiss();
                }
            });
            rootView.addView(listView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.END);
        buttonBar.setPadding(pad / 3, pad / 3, pad / 3, pad / 3);
        negativeButton = button(context, builder.negativeText, DialogAction.NEGATIVE, builder.onNegativeCallback);
        positiveButton = button(context, builder.positiveText, DialogAction.POSITIVE, builder.onPositiveCallback);
        buttonBar.addView(negativeButton);
        buttonBar.addView(positiveButton);
        buttonBar.setVisibility(TextUtils.isEmpty(builder.positiveText) && TextUtils.isEmpty(builder.negativeText)
                ? View.GONE : View.VISIBLE);
        rootView.addView(buttonBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(rootView);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
    }

    private TextView button(Context context, CharSequence text, final DialogAction which, final SingleButtonCallback callback) {
        TextView button = new TextView(context);
        int pad = dp(context, 12);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(MaterialDialog.this, which);
                }
                dismiss();
            }
        });
        return button;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The custom view given to the builder, or null. */
    @Nullable
    public final View getCustomView() {
        return customView;
    }

    /** The dialog's root view. */
    public final View getView() {
        return rootView;
    }

    /** The title view. */
    public final TextView getTitleView() {
        return titleView;
    }

    /** The content text view. */
    public final TextView getContentView() {
        return contentView;
    }

    /** The button view of the given kind; null for NEUTRAL, which this dialog does not have. */
    @Nullable
    public final TextView getActionButton(@NonNull DialogAction which) {
        switch (which) {
            case POSITIVE:
                return positiveButton;
            case NEGATIVE:
                return negativeButton;
            default:
                return null;
        }
    }

    /** The dialog's settings, collected before the dialog is built. */
    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected View customView;
        protected int customViewRes;
        protected boolean wrapCustomViewInScroll;
        protected final List<CharSequence> items = new ArrayList<>();
        protected ListCallback listCallback;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected boolean cancelable = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /** Cancelable by back key and by a touch outside. */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Custom view inflated from a layout when the dialog is built. */
        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            this.customView = null;
            this.wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        /** Custom view. */
        public Builder customView(@NonNull View view, boolean wrapInScrollView) {
            this.customView = view;
            this.customViewRes = 0;
            this.wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        /** List items; each item's toString() is shown. */
        public Builder items(@NonNull Collection collection) {
            items.clear();
            for (Object item : collection) {
                items.add(item.toString());
            }
            return this;
        }

        /** List items. */
        public Builder items(@NonNull CharSequence... items) {
            this.items.clear();
            for (CharSequence item : items) {
                this.items.add(item);
            }
            return this;
        }

        /** Called with the chosen list item. */
        public Builder itemsCallback(@NonNull ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        /** Called when the positive button is clicked. */
        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        /** Called when the negative button is clicked. */
        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        /** Texts of the positive and negative buttons; a null text leaves that button out. */
        public Builder buttonTexts(@Nullable String positiveText, @Nullable String negativeText) {
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            return this;
        }

        /** Builds the dialog. */
        @UiThread
        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
