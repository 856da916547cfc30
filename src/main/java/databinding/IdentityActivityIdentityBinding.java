/*
 * Looks up each view of the identity form once, in the private constructor, and keeps them in
 * final fields. The static inflate is the only way to get an instance from outside. If the
 * inflated layout lacks any of these views, construction stops with an exception that names the
 * missing resource id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.identity.R;

/**
 * Binding for identity_activity_identity, the ID card form of IdentityActivity: per card side the
 * add area with its photo, the retake icon and the group of recognised fields; the submit button.
 */
public final class IdentityActivityIdentityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNation;

  @NonNull
  public final EditText etPassportNumber;

  @NonNull
  public final EditText etSex;

  @NonNull
  public final EditText etVisaOffice;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupFront;

  @NonNull
  public final ImageView ivContraryAdd;

  @NonNull
  public final ImageView ivContraryUpdata;

  @NonNull
  public final ImageView ivFrontAdd;

  @NonNull
  public final ImageView ivFrontUpdate;

  @NonNull
  public final LinearLayout llContraryAdd;

  @NonNull
  public final LinearLayout llFrontAdd;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvBirthdate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Runs find for every field in turn. The first id the layout lacks throws, so a binding is never
   * left half filled.
   */
  private IdentityActivityIdentityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.etAddress = find(rootView, R.id.et_address);
    this.etName = find(rootView, R.id.et_name);
    this.etNation = find(rootView, R.id.et_nation);
    this.etPassportNumber = find(rootView, R.id.et_passport_number);
    this.etSex = find(rootView, R.id.et_sex);
    this.etVisaOffice = find(rootView, R.id.et_visa_office);
    this.groupBack = find(rootView, R.id.group_back);
    this.groupFront = find(rootView, R.id.group_front);
    this.ivContraryAdd = find(rootView, R.id.iv_contrary_add);
    this.ivContraryUpdata = find(rootView, R.id.iv_contrary_updata);
    this.ivFrontAdd = find(rootView, R.id.iv_front_add);
    this.ivFrontUpdate = find(rootView, R.id.iv_front_update);
    this.llContraryAdd = find(rootView, R.id.ll_contrary_add);
    this.llFrontAdd = find(rootView, R.id.ll_front_add);
    this.toolbar = find(rootView, R.id.toolbar);
    this.tvBirthdate = find(rootView, R.id.tv_birthdate);
    this.tvEndDate = find(rootView, R.id.tv_end_date);
    this.tvStartDate = find(rootView, R.id.tv_start_date);
    this.tvSubmit = find(rootView, R.id.tv_submit);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityActivityIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached, so the caller places the root
    // itself, for instance with setContentView(getRoot()). The cast holds only while the layout's
    // root is a LinearLayout.
    return new IdentityActivityIdentityBinding(
        (LinearLayout) inflater.inflate(R.layout.identity_activity_identity, null, false));
  }

  /**
   * Generic over the view type, so each field takes its type from the assignment. The cast is
   * unchecked, so a view of another type under the id fails with ClassCastException at that
   * assignment.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // Turns the numeric id into its full resource name, so the message says which view is
      // missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
