/*
 * View binding for the auth-record detail layout. inflate builds the tree, and bind looks up
 * sixteen views under the root by ID: a divider, an image view, eight KeyValueLayout rows, a
 * RecyclerView, a SwipeRefreshLayout, the toolbar and two text views. bind passes them to the
 * constructor in a fixed order. The first absent ID stops binding with a NullPointerException
 * naming that resource, so no binding is ever partly filled. The root must be a LinearLayout. The
 * fields only reference views owned by that inflated tree.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.common.views.KeyValueLayout;
import com.calnotec.loupan.hn.personal.R;

public final class AuthRecordDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.kvlApplyPerson; six row fields drop the kvl prefix of their IDs, while
   * kvlExpectedPrice and kvlRoomNumber keep it.
   */
  @NonNull
  public final KeyValueLayout applyPerson;

  @NonNull
  public final KeyValueLayout authType;

  @NonNull
  public final KeyValueLayout build;

  @NonNull
  public final KeyValueLayout code;

  /**
   * Bound from R.id.kvlCodeInvalidityTime; keep it distinct from codeValidityTime, which reads
   * R.id.kvlCodeValidityTime.
   */
  @NonNull
  public final KeyValueLayout codeInvalidityTime;

  @NonNull
  public final KeyValueLayout codeValidityTime;

  @NonNull
  public final ImageView ivInvalid;

  @NonNull
  public final KeyValueLayout kvlExpectedPrice;

  @NonNull
  public final KeyValueLayout kvlRoomNumber;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * Parameter order differs from the order the fields are declared in; a direct caller must pass
   * div second and toolbar before tv and tvSubmit, as bind does.
   */
  public AuthRecordDetailBinding(@NonNull LinearLayout rootView, @NonNull View div,
      @NonNull ImageView ivInvalid, @NonNull KeyValueLayout applyPerson,
      @NonNull KeyValueLayout authType, @NonNull KeyValueLayout build,
      @NonNull KeyValueLayout code, @NonNull KeyValueLayout codeInvalidityTime,
      @NonNull KeyValueLayout codeValidityTime, @NonNull KeyValueLayout kvlExpectedPrice,
      @NonNull KeyValueLayout kvlRoomNumber, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CommonToolbar toolbar,
      @NonNull TextView tv, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivInvalid = ivInvalid;
    this.applyPerson = applyPerson;
    this.authType = authType;
    this.build = build;
    this.code = code;
    this.codeInvalidityTime = codeInvalidityTime;
    this.codeValidityTime = codeValidityTime;
    this.kvlExpectedPrice = kvlExpectedPrice;
    this.kvlRoomNumber = kvlRoomNumber;
    this.rv = rv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind then works on;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.personal_activity_auth_record_detail, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthRecordDetailBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the error path, leaving id set to the ID that was not
    // found.
    missingId: {
      id = R.id.div;
      // The divider is checked like every other view, so a layout without R.id.div cannot be bound
      // even though no field holds it.
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.ivInvalid;
      ImageView ivInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalid == null) {
        break missingId;
      }

      id = R.id.kvlApplyPerson;
      KeyValueLayout applyPerson = ViewBindings.findChildViewById(rootView, id);
      if (applyPerson == null) {
        break missingId;
      }

      id = R.id.kvlAuthType;
      KeyValueLayout authType = ViewBindings.findChildViewById(rootView, id);
      if (authType == null) {
        break missingId;
      }

      id = R.id.kvlBuild;
      KeyValueLayout build = ViewBindings.findChildViewById(rootView, id);
      if (build == null) {
        break missingId;
      }

      id = R.id.kvlCode;
      KeyValueLayout code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.kvlCodeInvalidityTime;
      KeyValueLayout codeInvalidityTime = ViewBindings.findChildViewById(rootView, id);
      if (codeInvalidityTime == null) {
        break missingId;
      }

      id = R.id.kvlCodeValidityTime;
      KeyValueLayout codeValidityTime = ViewBindings.findChildViewById(rootView, id);
      if (codeValidityTime == null) {
        break missingId;
      }

      id = R.id.kvlExpectedPrice;
      KeyValueLayout kvlExpectedPrice = ViewBindings.findChildViewById(rootView, id);
      if (kvlExpectedPrice == null) {
        break missingId;
      }

      id = R.id.kvlRoomNumber;
      KeyValueLayout kvlRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (kvlRoomNumber == null) {
        break missingId;
      }

      id = R.id.rv;
      // Lookup is by ID anywhere under the root, so the RecyclerView is found even if it sits
      // inside the SwipeRefreshLayout.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AuthRecordDetailBinding((LinearLayout) rootView, div, ivInvalid, applyPerson,
          authType, build, code, codeInvalidityTime, codeValidityTime, kvlExpectedPrice,
          kvlRoomNumber, rv, swipeRefreshLayout, toolbar, tv, tvSubmit);
    }
    // getResourceName converts the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
