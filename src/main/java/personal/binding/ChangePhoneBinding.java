/*
 * Binds the views of the personal_activity_change_phone layout: two input fields, their enclosing
 * rows, a toolbar and two text views under a LinearLayout root. inflate builds the view tree and
 * hands it to bind. bind resolves eight ids in a fixed order and throws on the first one absent.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.personal.R;

public final class ChangePhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Input field bound from R.id.et_code. Don't confuse it with codeLabel, the TextView bound from
   * R.id.tv_code.
   */
  @NonNull
  public final EditText code;

  /**
   * Input field bound from R.id.et_phone.
   */
  @NonNull
  public final EditText phone;

  /**
   * Row bound from R.id.ll_code.
   */
  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView codeLabel;

  /**
   * Bound from R.id.tv_submit.
   */
  @NonNull
  public final TextView submit;

  /**
   * Takes views that bind has already resolved and does no lookups of its own.
   */
  public ChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
      @NonNull EditText phone, @NonNull LinearLayout codeLayout, @NonNull LinearLayout phoneLayout,
      @NonNull CommonToolbar toolbar, @NonNull TextView codeLabel, @NonNull TextView submit,
      @NonNull View view1) {
    this.rootView = rootView;
    this.code = code;
    this.phone = phone;
    this.codeLayout = codeLayout;
    this.toolbar = toolbar;
    this.codeLabel = codeLabel;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent available for layout params but attached only when asked, so
    // the returned view is always the layout root.
    View root = inflater.inflate(R.layout.personal_activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePhoneBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this labeled block with break, which skips the return and falls
    // through to the throw below.
    missingId: {
      id = R.id.et_code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      // Lookups run in this order. If both ll_phone and toolbar were missing, the error would name
      // ll_phone, because it is checked first.
      id = R.id.ll_phone;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ChangePhoneBinding((LinearLayout) rootView, code, phone, codeLayout, phoneLayout,
          toolbar, codeLabel, submit, view1);
    }
    // getResourceName returns a name in the form package:type/entry, which identifies the missing
    // view without needing its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
