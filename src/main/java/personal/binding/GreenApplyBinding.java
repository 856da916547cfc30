/*
 * View binding for the green-apply fragment layout. inflate builds the tree, and bind resolves the
 * phone and reason BLEditText fields and the submit text view by ID. bind returns them together
 * with the LinearLayout root. If an ID is absent, a NullPointerException names the first one
 * missing in lookup order: phone, then reason, then submit.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.calnotec.loupan.hn.personal.R;

public final class GreenApplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLEditText etPhone;

  @NonNull
  public final BLEditText etReason;

  @NonNull
  public final TextView tvSubmit;

  public GreenApplyBinding(@NonNull LinearLayout rootView, @NonNull BLEditText etPhone,
      @NonNull BLEditText etReason, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etReason = etReason;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the fragment layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.personal_fragment_green_apply, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenApplyBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // Breaking out skips the constructor call, and id keeps the ID that failed.
    missingId: {
      id = R.id.et_phone;
      BLEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_reason;
      BLEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new GreenApplyBinding((LinearLayout) rootView, etPhone, etReason, tvSubmit);
    }
    // The int ID is converted to its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
