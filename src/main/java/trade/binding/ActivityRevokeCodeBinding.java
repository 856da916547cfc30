package trade.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.trade.R;

public final class ActivityRevokeCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView authCode;

  @NonNull
  public final CommonToolbar commonToolbar;

  @NonNull
  public final TextView copyAuthCode;

  public ActivityRevokeCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView authCode,
      @NonNull CommonToolbar commonToolbar, @NonNull TextView copyAuthCode,
      @NonNull ImageView ivCenterLine, @NonNull TextView tvvTitleTip) {
    this.rootView = rootView;
    this.authCode = authCode;
    this.commonToolbar = commonToolbar;
    this.copyAuthCode = copyAuthCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRevokeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevokeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_activity_revoke_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevokeCodeBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.auth_code;
      TextView authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.commonToolbar;
      CommonToolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.copy_auth_code;
      TextView copyAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (copyAuthCode == null) {
        break missingId;
      }

      id = R.id.iv_center_line;
      ImageView ivCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterLine == null) {
        break missingId;
      }

      id = R.id.tvv_title_tip;
      TextView tvvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvvTitleTip == null) {
        break missingId;
      }

      return new ActivityRevokeCodeBinding((LinearLayout) rootView, authCode, commonToolbar,
          copyAuthCode, ivCenterLine, tvvTitleTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
