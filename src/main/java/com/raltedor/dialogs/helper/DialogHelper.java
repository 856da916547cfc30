/*
 * Extends MaterialDialog with extra styling for text sizes, colors, bold buttons, window gravity
 * and window width, which the nested Builder collects as plain fields. Builder.build constructs
 * the dialog, and the constructor copies each value through the Builder's static getters and looks
 * up the custom view and the input field once. build then calls applySettings right away.
 * applySettings treats zero as "not set" for every number and runs only the style steps whose
 * values are nonzero, and each style method can also be called again later. Colors are color
 * resource ids resolved through the Context, while sizes go straight to TextView.setTextSize.
 */
package com.raltedor.dialogs.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.raltedor.dialogs.R;

import java.util.Collection;

public class DialogHelper extends MaterialDialog {

  /**
   * Every field is final and is filled once in the constructor from the Builder, so changing a
   * Builder field after build does not affect this dialog.
   */
  public final Context context;
  public final float negativeTextSize;
  public final boolean negativeBold;
  public final float positiveTextSize;
  public final boolean positiveBold;
  public final float titleTextSize;
  public final float contentTextSize;
  public final int promptCheckboxTextSize;
  public final int promptCheckboxTextColor;
  /**
   * Found by android.R.id.input. It is null when the dialog has no input field, and the three
   * input setters check for that before using it.
   */
  public final EditText inputEditText;
  public final int gravity;
  public final View customView;
  public final boolean wrapContent;
  public final int hintTextColor;
  public final int inputTextColor;
  public final float inputTextSize;

  public DialogHelper(final Builder builder) {
    super(builder);
    this.context = Builder.getContext(builder);
    this.contentTextSize = Builder.getContentTextSize(builder);
    this.titleTextSize = Builder.getTitleTextSize(builder);
    this.promptCheckboxTextSize = Builder.getPromptCheckboxTextSize(builder);
    this.promptCheckboxTextColor = Builder.getPromptCheckboxTextColor(builder);
    this.positiveTextSize = Builder.getPositiveTextSize(builder);
    this.positiveBold = Builder.isPositiveBold(builder);
    this.negativeTextSize = Builder.getNegativeTextSize(builder);
    this.negativeBold = Builder.getNegativeBold(builder);
    this.gravity = Builder.getGravity(builder);
    // super(builder) must run first so the dialog's views exist before getCustomView and
    // findViewById read them. A dialog without a custom view leaves customView null, and
    // applySettings then skips applyWindowStyle.
    this.customView = getCustomView();
    this.hintTextColor = Builder.getHintTextColor(builder);
    this.inputTextColor = Builder.getInputTextColor(builder);
    this.inputTextSize = Builder.getInputTextSize(builder);
    this.inputEditText = getView().findViewById(android.R.id.input);
    this.wrapContent = Builder.isWrapContent(builder);
  }

  /**
   * Apply all default settings
   */
  public final void applySettings() {
    // Each check treats 0 as unset, so a size or color of exactly 0 is never applied through this
    // method.
    if (contentTextSize != 0) {
      applyContentStyle();
    }
    if (titleTextSize != 0) {
      applyTitleStyle();
    }
    if (promptCheckboxTextSize != 0 || promptCheckboxTextColor != 0) {
      applyPromptCheckboxStyle();
    }
    if (positiveTextSize != 0) {
      applyPositiveStyle();
    }
    if (negativeTextSize != 0) {
      applyNegativeStyle();
    }
    // gravity defaults to Gravity.CENTER in the Builder, so this runs unless the caller sets
    // gravity to 0. It comes before applyWindowStyle, which may then narrow the width back to
    // WRAP_CONTENT.
    if (gravity != 0) {
      setFullWidth();
    }
    if (customView != null) {
      applyWindowStyle();
    }
    if (hintTextColor != 0) {
      setHintTextColor(hintTextColor);
    }
    if (inputTextColor != 0) {
      setInputTextColor(inputTextColor);
    }
    if (inputTextSize != 0) {
      setInputTextSize(inputTextSize);
    }
  }

  /**
   * Apply window style
   */
  public final void applyWindowStyle() {
    // A ColorDrawable created with no color is transparent, so the window's default background is
    // replaced by nothing and the custom view's own background shows. This step does nothing if
    // the dialog has no window yet.
    if (getWindow() != null) {
      getWindow().setBackgroundDrawable(new ColorDrawable());
    }
    // wrapContent defaults to true. In that case the custom view's padding is removed and the
    // window shrinks to its content; otherwise the window spans the full width.
    if (wrapContent) {
      if (customView != null) {
        customView.setPadding(0, 0, 0, 0);
      }
      setWindowWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    } else {
      setFullWidth();
    }
  }

  /**
   * Apply prompt checkbox style
   */
  public final void applyPromptCheckboxStyle() {
    CheckBox promptCheckBox = getView().findViewById(R.id.md_promptCheckbox);
    if (promptCheckBox == null) {
      return;
    }
    if (promptCheckboxTextSize != 0) {
      promptCheckBox.setTextSize(promptCheckboxTextSize);
    }
    if (promptCheckboxTextColor != 0) {
      // promptCheckboxTextColor holds a color resource id, not a color value, so it is resolved
      // through Resources before use.
      promptCheckBox.setTextColor(context.getResources().getColor(promptCheckboxTextColor));
    }
    promptCheckBox.setGravity(Gravity.CENTER_VERTICAL);
  }

  /**
   * Apply title style
   */
  public final void applyTitleStyle() {
    // Null when the dialog has no title view. titleTextSize is checked again, so a direct call
    // with no size set changes nothing.
    TextView title = getTitleView();
    if (title != null) {
      if (titleTextSize != 0) {
        title.setTextSize(titleTextSize);
      }
    }
  }

  /**
   * Apply negative button style
   */
  public final void applyNegativeStyle() {
    // Null when the dialog has no negative button. Bold is applied separately from the size check,
    // so a bold button keeps its default size when negativeTextSize is 0.
    TextView negative = getActionButton(DialogAction.NEGATIVE);
    if (negative == null) {
      return;
    }
    if (negativeTextSize != 0) {
      negative.setTextSize(negativeTextSize);
    }
    if (negativeBold) {
      negative.setTypeface(Typeface.DEFAULT_BOLD);
    }
  }

  /**
   * Apply positive button style
   */
  public final void applyPositiveStyle() {
    TextView positive = getActionButton(DialogAction.POSITIVE);
    if (positive == null) {
      return;
    }
    if (positiveTextSize != 0) {
      positive.setTextSize(positiveTextSize);
    }
    if (positiveBold) {
      positive.setTypeface(Typeface.DEFAULT_BOLD);
    }
  }

  /**
   * Apply content text style
   */
  public final void applyContentStyle() {
    // getContentView is used without a null check, so a content view must exist whenever this runs
    // with a nonzero size.
    if (contentTextSize != 0) {
      TextView contentTextView = getContentView();
      contentTextView.setTextSize(contentTextSize);
    }
  }

  /**
   * 设置提示文字重新定义，用于文字颜色的改变
   * @param textColor 文字颜色
   */
  public final void setHintTextColor(@ColorRes int textColor) {
    // textColor is a color resource id. The call does nothing for dialogs without an input field.
    if (inputEditText == null) {
      return;
    }
    inputEditText.setHintTextColor(context.getResources().getColor(textColor));
  }

  /**
   * 设置文本重新定义，用于文字颜色的改变
   * @param textColor 文字颜色
   */
  public final void setInputTextColor(@ColorRes int textColor) {
    if (inputEditText == null) {
      return;
    }
    inputEditText.setTextColor(context.getResources().getColor(textColor));
  }

  /**
   * 自定义输入框内字体大小
   * @param textSize 字体大小
   */
  public final void setInputTextSize(float textSize) {
    if (inputEditText == null) {
      return;
    }
    inputEditText.setTextSize(textSize);
  }

  /**
   * The argument is the width to apply, for example MATCH_PARENT from setFullWidth. Height is
   * always WRAP_CONTENT, and the Builder's gravity positions the window.
   */
  public final void setWindowWidth(int wrapContent) {
    if (getWindow() != null) {
      getWindow().setGravity(gravity);
      WindowManager.LayoutParams params = getWindow().getAttributes();
      params.width = wrapContent;
      params.height = WindowManager.LayoutParams.WRAP_CONTENT;
      getWindow().setAttributes(params);
    }
  }

  public final void setFullWidth() {
    setWindowWidth(WindowManager.LayoutParams.MATCH_PARENT);
  }

  /**
   * Holds the extra style values as public fields next to MaterialDialog.Builder's own settings.
   * The wrapper setters call the parent's methods and return this Builder, so chained calls stay
   * typed as this class.
   */
  public static class Builder extends MaterialDialog.Builder {

    public final Context context;
    public float negativeTextSize;
    public boolean negativeBold;
    public float positiveTextSize;
    public boolean positiveBold;
    public float titleTextSize;
    public float contentTextSize;
    public int promptCheckboxTextColor;
    /**
     * The default center gravity is nonzero, so build applies full width and centering unless
     * gravity is set to 0.
     */
    public int gravity = Gravity.CENTER;
    public int promptCheckboxTextSize;
    public int hintTextColor;
    public int inputTextColor;
    public float inputTextSize;
    public boolean wrapContent = true;

    public Builder(@NonNull Context context) {
      super(context);
      this.context = context;
    }

    /**
     * These static getters are used by the DialogHelper constructor to copy each field into the
     * dialog.
     */
    public static Context getContext(Builder builder) {
      return builder.context;
    }

    public static float getContentTextSize(Builder builder) {
      return builder.contentTextSize;
    }

    public static int getHintTextColor(Builder builder) {
      return builder.hintTextColor;
    }

    public static int getInputTextColor(Builder builder) {
      return builder.inputTextColor;
    }

    public static float getInputTextSize(Builder builder) {
      return builder.inputTextSize;
    }

    public static boolean isWrapContent(Builder builder) {
      return builder.wrapContent;
    }

    public static float getTitleTextSize(Builder builder) {
      return builder.titleTextSize;
    }

    public static int getPromptCheckboxTextSize(Builder builder) {
      return builder.promptCheckboxTextSize;
    }

    public static int getPromptCheckboxTextColor(Builder builder) {
      return builder.promptCheckboxTextColor;
    }

    public static float getPositiveTextSize(Builder builder) {
      return builder.positiveTextSize;
    }

    public static boolean isPositiveBold(Builder builder) {
      return builder.positiveBold;
    }

    public static float getNegativeTextSize(Builder builder) {
      return builder.negativeTextSize;
    }

    public static boolean getNegativeBold(Builder builder) {
      return builder.negativeBold;
    }

    public static int getGravity(Builder builder) {
      return builder.gravity;
    }

    /**
     * 设置是否可取消，点击空白处和物理back键取消事件的设置
     * @param cancelable 取消事件设置，true可取消，false反之
     */
    public Builder setCancelable(boolean cancelable) {
      // Forwards to the parent's cancelable and returns this Builder instead of the parent type,
      // keeping the chain on this class.
      super.cancelable(cancelable);
      return this;
    }

    /**
     * 设置对话框自适应类型，内容过多时自适应效果
     * @param wrapContent 是否可自适应大小，true自适应，false反之
     */
    public Builder setWrapContent(boolean wrapContent) {
      this.wrapContent = wrapContent;
      return this;
    }

    /**
     * 设置布局，使用布局ID时
     * @param layoutRes 布局id
     */
    public Builder setCustomLayout(@LayoutRes int layoutRes, boolean wrapInScrollView) {
      super.customView(layoutRes, wrapInScrollView);
      return this;
    }

    /**
     * 设置布局，使用实际布局时
     *
     * @param view             布局
     */
    @Override
    public Builder customView(@NonNull View view, boolean wrapInScrollView) {
      super.customView(view,wrapInScrollView);
      return this;
    }

    /**
     * 设置对话框位置,系统共提供9种选择类型，继承系统即可设置,一般情况下使用默认即可
     * @param gravity 对话框位置，系统Gravity中的属性
     */
    public Builder setGravity(int gravity) {
      this.gravity = gravity;
      return this;
    }

    /**
     * 设置常规选择项内容
     *
     * @param items            对话框选项集合
     */
    public Builder setItems(@NonNull Collection items) {
      super.items(items);
      return this;
    }

    /**
     * 设置常规选择项内容
     *
     * @param items            对话框选项数组
     */
    @Override
    public Builder items(@NonNull CharSequence... items) {
      super.items(items);
      return this;
    }

    /**
     * 常规选择项的点击事件设置
     */
    public Builder setCallback(@NonNull MaterialDialog.ListCallback callback) {
      super.itemsCallback(callback);
      return this;
    }

    /**
     * 确定按钮的点击事件设置
     */
    public Builder setPositiveCallback(@NonNull MaterialDialog.SingleButtonCallback callback) {
      super.onPositive(callback);
      return this;
    }

    /**
     * 标题的设置
     *
     * @param title            标题文字
     */
    public Builder setTitle(@NonNull CharSequence title) {
      super.title(title);
      return this;
    }

    /**
     * 取消按钮的点击事件设置
     */
    public Builder setNegativeCallback(@NonNull MaterialDialog.SingleButtonCallback callback) {
      super.onNegative(callback);
      return this;
    }

    @Override
    public Builder buttonTexts(@Nullable String posText, @Nullable String negText) {
      super.buttonTexts(posText, negText);
      return this;
    }

    /**
     * Returns a DialogHelper typed as MaterialDialog. All settings are applied here, before the
     * caller shows the dialog.
     */
    @Override
    @UiThread
    public MaterialDialog build() {
      DialogHelper dialog = new DialogHelper(this);
      applyAllSettings(dialog);
      return dialog;
    }
  }

  /**
   * Runs applySettings on a dialog that has already been built.
   */
  public static void applyAllSettings(final DialogHelper dialog) {
    dialog.applySettings();
  }
}
