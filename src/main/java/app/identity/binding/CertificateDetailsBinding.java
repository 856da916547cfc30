/*
 * Binds the certificate-details layout to a holder of typed view fields, with the root exposed
 * through getRoot. inflate produces the root and delegates to bind. bind walks the ten required
 * children one id at a time, and any lookup that returns null jumps past the constructor call to
 * the error path, so a holder is only created when every view is present.
 */
package app.identity.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.identity.R;

public final class CertificateDetailsBinding implements ViewBinding {

  /**
   * Same object as the view passed to bind, typed as LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivVisible;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCertificateStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the order in which bind finds the views; bind checks each one for null
   * before calling.
   */
  public CertificateDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVisible,
      @NonNull NestedScrollView scrollable, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCardType,
      @NonNull TextView tvCertificateStatus, @NonNull TextView tvName, @NonNull TextView tvReason,
      @NonNull TextView tvSubmit, @NonNull TextView tvTime) {
    this.rootLayout = rootView;
    this.ivVisible = ivVisible;
    this.toolbar = toolbar;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvCertificateStatus = tvCertificateStatus;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }


  @NonNull
  public static CertificateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root's layout params are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here on purpose: with true, LayoutInflater returns the parent, and bind
    // would then look for the ids under the parent. Passing the parent still lets the root's
    // layout params be generated for it.
    View root = inflater.inflate(R.layout.identity_activity_certificate_details_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Every null check breaks out of this block and skips the return, so control reaches the throw
    // below only with id set to the view that was missing.
    missingId: {
      id = R.id.ivVisible;
      ImageView ivVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivVisible == null) {
        break missingId;
      }

      id = R.id.scrollable;
      NestedScrollView scrollable = ViewBindings.findChildViewById(rootView, id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_certificate_status;
      TextView tvCertificateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new CertificateDetailsBinding((LinearLayout) rootView, ivVisible, scrollable, toolbar,
          tvCardNumber, tvCardType, tvCertificateStatus, tvName, tvReason, tvSubmit, tvTime);
    }
    // Resolves the numeric id to its resource name for the message; if both tvReason and tvTime
    // were absent, tvReason is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
