/*
 * Binds a screen whose LinearLayout root holds a toolbar, a LinearLayout llCache, a plain View
 * divGreen and ten TextViews. inflate builds the view tree and calls bind. bind looks up thirteen
 * ids in a fixed order and stops at the first absent one, naming it in a NullPointerException.
 * Every child that is found is kept in a field, and getRoot returns the LinearLayout.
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

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.personal.R;

public final class SettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View divGreen;

  /**
   * Kept as a LinearLayout, so the whole group can be handled apart from tvCache.
   */
  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNoticeSwitch;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvThirdSDK;

  /**
   * Declared last, but in the constructor and in bind it comes between tvPwd and tvRecommend.
   * Field order has no effect on binding.
   */
  @NonNull
  public final TextView tvQuestionTitle;

  public SettingBinding(@NonNull LinearLayout rootView, @NonNull View divGreen,
      @NonNull LinearLayout llCache, @NonNull CommonToolbar toolbar, @NonNull TextView tvCache,
      @NonNull TextView tvGreen, @NonNull TextView tvLogout, @NonNull TextView tvNoticeSwitch,
      @NonNull TextView tvPermission, @NonNull TextView tvPersonInfo, @NonNull TextView tvPwd,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvRecommend,
      @NonNull TextView tvThirdSDK) {
    this.rootView = rootView;
    this.divGreen = divGreen;
    this.llCache = llCache;
    this.toolbar = toolbar;
    this.tvCache = tvCache;
    this.tvGreen = tvGreen;
    this.tvLogout = tvLogout;
    this.tvNoticeSwitch = tvNoticeSwitch;
    this.tvPermission = tvPermission;
    this.tvPersonInfo = tvPersonInfo;
    this.tvPwd = tvPwd;
    this.tvRecommend = tvRecommend;
    this.tvThirdSDK = tvThirdSDK;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.personal_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // When several views are absent, only the first in this order is reported, starting with
      // div_green.
      id = R.id.div_green;
      View divGreen = ViewBindings.findChildViewById(rootView, id);
      if (divGreen == null) {
        break missingId;
      }

      id = R.id.ll_cache;
      LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_green;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_notice_switch;
      TextView tvNoticeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeSwitch == null) {
        break missingId;
      }

      // The ids mix camelCase, as here, with snake_case such as tv_pwd. A missing view is named
      // exactly as the layout spells its id.
      id = R.id.tvPermission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tvPersonInfo;
      TextView tvPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvThirdSDK;
      TextView tvThirdSDK = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdSDK == null) {
        break missingId;
      }

      // The ten TextViews are passed positionally, in lookup order. Any reorder must change both
      // this call and the constructor, or views land in the wrong fields.
      return new SettingBinding((LinearLayout) rootView, divGreen, llCache, toolbar, tvCache,
          tvGreen, tvLogout, tvNoticeSwitch, tvPermission, tvPersonInfo, tvPwd, tvQuestionTitle,
          tvRecommend, tvThirdSDK);
    }
    // Reached only by a break. If tv_logout is absent, for example, every lookup before it
    // succeeded and the message ends in id/tv_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
