/*
 * Binds the view tree of the identity_activity_lms layout to an object with one final field per
 * child view, covering three text inputs, a front and a contrary group of image views, the toolbar
 * and several text views. inflate builds the layout from a LayoutInflater and passes its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up each required id
 * in a fixed order and either returns a new binding or throws, naming the first id that was
 * absent. The root must be a LinearLayout.
 */
package app.identity.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.identity.R;

/**
 * Every view field is also a constructor parameter in the same order, so adding a view means
 * changing the field list, the constructor, the lookup in bind and the constructor call together.
 */
public final class LmsActivityBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind fills it by casting the view it receives.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPassportNumber;

  /**
   * The contrary side and the front side each have the same six views: an image, an add icon, an
   * Updata icon, an add container, a RelativeLayout and a hint text, and bind requires all twelve.
   */
  @NonNull
  public final ImageView ivContrary;

  @NonNull
  public final ImageView ivContraryAdd;

  @NonNull
  public final ImageView ivContraryUpdata;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivFrontAdd;

  @NonNull
  public final ImageView ivFrontUpdata;

  @NonNull
  public final LinearLayout llContraryAdd;

  @NonNull
  public final LinearLayout llFrontAdd;

  @NonNull
  public final RelativeLayout rlContrary;

  @NonNull
  public final RelativeLayout rlFront;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvBirthdate;

  @NonNull
  public final TextView tvContraryHint;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFrontHint;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Assigns each argument to its field without any check; bind is the path that guarantees none of
   * them is null.
   */
  public LmsActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etNumber, @NonNull EditText etPassportNumber, @NonNull ImageView ivContrary,
      @NonNull ImageView ivContraryAdd, @NonNull ImageView ivContraryUpdata,
      @NonNull ImageView ivFront, @NonNull ImageView ivFrontAdd, @NonNull ImageView ivFrontUpdata,
      @NonNull LinearLayout llContraryAdd, @NonNull LinearLayout llFrontAdd,
      @NonNull RelativeLayout rlContrary, @NonNull RelativeLayout rlFront,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvBirthdate,
      @NonNull TextView tvContraryHint, @NonNull TextView tvEndDate, @NonNull TextView tvFrontHint,
      @NonNull TextView tvRegion, @NonNull TextView tvSex, @NonNull TextView tvStartDate,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etPassportNumber = etPassportNumber;
    this.ivContrary = ivContrary;
    this.ivContraryAdd = ivContraryAdd;
    this.ivContraryUpdata = ivContraryUpdata;
    this.ivFront = ivFront;
    this.ivFrontAdd = ivFrontAdd;
    this.ivFrontUpdata = ivFrontUpdata;
    this.llContraryAdd = llContraryAdd;
    this.llFrontAdd = llFrontAdd;
    this.rlContrary = rlContrary;
    this.rlFront = rlFront;
    this.toolbar = toolbar;
    this.tvBirthdate = tvBirthdate;
    this.tvContraryHint = tvContraryHint;
    this.tvEndDate = tvEndDate;
    this.tvFrontHint = tvFrontHint;
    this.tvRegion = tvRegion;
    this.tvSex = tvSex;
    this.tvStartDate = tvStartDate;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the LinearLayout given to the constructor, the top of the bound tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static LmsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than parent, which is the
    // view bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.identity_activity_lms, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmsActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the throw below can name the view that was missing.
    int id;
    // Any null lookup breaks out of this block before the constructor runs. Example: if et_name
    // and et_number exist but et_passport_number does not, id is R.id.et_passport_number at the
    // break and the message names that entry.
    missingId: {
      // Resource entries use snake_case names mapped to camelCase locals, so et_name is read into
      // etName; the layout and these names must match exactly.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_passport_number;
      EditText etPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPassportNumber == null) {
        break missingId;
      }

      id = R.id.iv_contrary;
      ImageView ivContrary = ViewBindings.findChildViewById(rootView, id);
      if (ivContrary == null) {
        break missingId;
      }

      id = R.id.iv_contrary_add;
      ImageView ivContraryAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivContraryAdd == null) {
        break missingId;
      }

      id = R.id.iv_contrary_updata;
      ImageView ivContraryUpdata = ViewBindings.findChildViewById(rootView, id);
      if (ivContraryUpdata == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.iv_front_add;
      ImageView ivFrontAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontAdd == null) {
        break missingId;
      }

      id = R.id.iv_front_updata;
      ImageView ivFrontUpdata = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontUpdata == null) {
        break missingId;
      }

      id = R.id.ll_contrary_add;
      LinearLayout llContraryAdd = ViewBindings.findChildViewById(rootView, id);
      if (llContraryAdd == null) {
        break missingId;
      }

      id = R.id.ll_front_add;
      LinearLayout llFrontAdd = ViewBindings.findChildViewById(rootView, id);
      if (llFrontAdd == null) {
        break missingId;
      }

      id = R.id.rl_contrary;
      RelativeLayout rlContrary = ViewBindings.findChildViewById(rootView, id);
      if (rlContrary == null) {
        break missingId;
      }

      id = R.id.rl_front;
      RelativeLayout rlFront = ViewBindings.findChildViewById(rootView, id);
      if (rlFront == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_birthdate;
      TextView tvBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdate == null) {
        break missingId;
      }

      id = R.id.tv_contrary_hint;
      TextView tvContraryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContraryHint == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_front_hint;
      TextView tvFrontHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontHint == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when every child
      // id was found.
      return new LmsActivityBinding((LinearLayout) rootView, etName, etNumber, etPassportNumber,
          ivContrary, ivContraryAdd, ivContraryUpdata, ivFront, ivFrontAdd, ivFrontUpdata,
          llContraryAdd, llFrontAdd, rlContrary, rlFront, toolbar, tvBirthdate, tvContraryHint,
          tvEndDate, tvFrontHint, tvRegion, tvSex, tvStartDate, tvSubmit);
    }
    // getResourceName converts the numeric id into its full resource name so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
