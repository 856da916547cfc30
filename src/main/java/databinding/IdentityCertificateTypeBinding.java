/*
 * Holds views of the certificate type screen that the caller hands in already found. It has no
 * inflate or bind of its own, so whoever builds it must have looked up each view beforehand.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnotec.loupan.hn.common.views.CommonToolbar;

/**
 * Binding for identity_activity_certificate_type: a LinearLayout root with the toolbar and the
 * four certificate type rows (identity card, soldier, LMS, foreign).
 */
public final class IdentityCertificateTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlForeign;

  @NonNull
  public final RelativeLayout rlIdentityCard;

  @NonNull
  public final RelativeLayout rlLMS;

  @NonNull
  public final RelativeLayout rlSoldier;

  @NonNull
  public final CommonToolbar toolbar;

  public IdentityCertificateTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivForeign,
      @NonNull ImageView ivIdentityCard, @NonNull ImageView ivLms, @NonNull ImageView ivSoldier,
      @NonNull RelativeLayout rlForeign, @NonNull RelativeLayout rlIdentityCard,
      @NonNull RelativeLayout rlLms, @NonNull RelativeLayout rlSoldier, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvForeign, @NonNull TextView tvIdentityCard, @NonNull TextView tvLms,
      @NonNull TextView tvSoldier) {
    this.rootView = rootView;
    this.rlForeign = rlForeign;
    this.rlIdentityCard = rlIdentityCard;
    this.rlLMS = rlLms;
    this.rlSoldier = rlSoldier;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
