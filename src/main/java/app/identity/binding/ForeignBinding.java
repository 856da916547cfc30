/*
 * Gives typed access to the views of the identity_activity_foreign layout: two editable fields,
 * several text views, and a matched set of image, layout and hint views for a front side and a
 * contrary side. inflate creates the tree and passes its root to bind. bind confirms twenty-one
 * required children one id at a time in a fixed order, and constructs the holder only when each is
 * found. A missing child ends binding with a NullPointerException naming that child's resource id.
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

public final class ForeignBinding implements ViewBinding {

  /**
   * The root view that bind received, cast to LinearLayout. getRoot returns this same object, so a
   * caller sets it as content or adds it to a container.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The two editable inputs of the layout; the other text views are plain TextView and are typed
   * that way here.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassportNumber;

  /**
   * The front and contrary groups mirror each other: each side has an iv, an iv add, an iv updata,
   * an ll add, an rl and a hint text, found under ids with the matching front or contrary part.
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

  /**
   * Typed as CommonToolbar, so the view under the toolbar id must be that class, or the generic
   * lookup's result throws ClassCastException on assignment.
   */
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
  public final TextView tvNationality;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores each argument in the field of the same name; bind checks every one for null first, so
   * fields are never null on a holder made by bind.
   */
  public ForeignBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPassportNumber, @NonNull ImageView ivContrary,
      @NonNull ImageView ivContraryAdd, @NonNull ImageView ivContraryUpdata,
      @NonNull ImageView ivFront, @NonNull ImageView ivFrontAdd,
      @NonNull ImageView ivFrontUpdata, @NonNull LinearLayout llContraryAdd,
      @NonNull LinearLayout llFrontAdd, @NonNull RelativeLayout rlContrary,
      @NonNull RelativeLayout rlFront, @NonNull CommonToolbar toolbar, @NonNull TextView tvBirthdate,
      @NonNull TextView tvContraryHint, @NonNull TextView tvEndDate, @NonNull TextView tvFrontHint,
      @NonNull TextView tvNationality, @NonNull TextView tvSex, @NonNull TextView tvStartDate,
      @NonNull TextView tvSubmit) {
    this.rootLayout = rootView;
    this.etName = etName;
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
    this.tvNationality = tvNationality;
    this.tvSex = tvSex;
    this.tvStartDate = tvStartDate;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }


  @NonNull
  public static ForeignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not built for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForeignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is kept false so LayoutInflater returns the layout's own root, which is the view bind
    // must search, rather than the parent. The parent is still passed so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.identity_activity_foreign, parent, false);
    if (attachToParent) {
      // Attaching here by hand needs a non-null parent; a null parent with attachToParent true
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForeignBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call below, and leaves
    // id holding the id that failed.
    missingId: {
      // The order here decides which id is reported: if both tv_sex and tv_submit are absent, the
      // message names tv_sex, because the chain stops at the first null.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.tv_nationality;
      TextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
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

      // Reached only after all twenty-one lookups returned a view; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ForeignBinding((LinearLayout) rootView, etName, etPassportNumber, ivContrary,
          ivContraryAdd, ivContraryUpdata, ivFront, ivFrontAdd, ivFrontUpdata,
          llContraryAdd, llFrontAdd, rlContrary, rlFront, toolbar, tvBirthdate, tvContraryHint,
          tvEndDate, tvFrontHint, tvNationality, tvSex, tvStartDate, tvSubmit);
    }
    // Converts the numeric id into its package:type/name resource name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
