/*
 * Holds the views of the certificate details screen in public final fields so the screen can fill
 * in the text and images. It offers only a constructor and getRoot, with no inflate or bind.
 * Whoever builds it must therefore pass every view already found, and gets back the same
 * LinearLayout from getRoot.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.calnotec.loupan.hn.common.views.CommonToolbar;

/**
 * Binding for the certificate details layout (identity_activity_certificate_details) of
 * CertificateDetailActivity, which looks the views up itself: a LinearLayout root holding the
 * state icon, the certificate fields, the two certificate images and the submit text.
 */
public final class CertificateDetailsBinding implements ViewBinding {
  /**
   * The root passed to the constructor; getRoot hands back this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * ivContrary and ivFront are the two certificate images; ivState is the separate state icon.
   */
  @NonNull
  public final ImageView ivContrary;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivState;

  /**
   * llAdress and llVisaOffice are whole LinearLayout rows rather than text views, so they can be
   * shown or hidden as one.
   */
  @NonNull
  public final LinearLayout llAdress;

  @NonNull
  public final LinearLayout llVisaOffice;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvBirthdate;

  /**
   * Hint texts kept separate from the two images they go with.
   */
  @NonNull
  public final TextView tvContraryHint;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFrontHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvNationHint;

  @NonNull
  public final TextView tvPassportNumber;

  @NonNull
  public final TextView tvPassportNumberHint;

  @NonNull
  public final TextView tvSex;

  /**
   * A TextView, not a button, used for the submit text.
   */
  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVisaOffice;

  /**
   * Stores the views as given; the NonNull annotations are lint hints only, nothing is checked, so
   * a null passed in stays null in the field.
   */
  public CertificateDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContrary,
      @NonNull ImageView ivFront, @NonNull ImageView ivState, @NonNull LinearLayout llAdress,
      @NonNull LinearLayout llVisaOffice, @NonNull NestedScrollView scrollable,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvAdress, @NonNull TextView tvBirthdate,
      @NonNull TextView tvContraryHint, @NonNull TextView tvDate, @NonNull TextView tvFrontHint,
      @NonNull TextView tvName, @NonNull TextView tvNation, @NonNull TextView tvNationHint,
      @NonNull TextView tvPassportNumber, @NonNull TextView tvPassportNumberHint,
      @NonNull TextView tvSex, @NonNull TextView tvSubmit, @NonNull TextView tvVisaOffice) {
    this.rootView = rootView;
    this.ivContrary = ivContrary;
    this.ivFront = ivFront;
    this.ivState = ivState;
    this.llAdress = llAdress;
    this.llVisaOffice = llVisaOffice;
    this.toolbar = toolbar;
    this.tvAdress = tvAdress;
    this.tvBirthdate = tvBirthdate;
    this.tvContraryHint = tvContraryHint;
    this.tvDate = tvDate;
    this.tvFrontHint = tvFrontHint;
    this.tvName = tvName;
    this.tvNation = tvNation;
    this.tvNationHint = tvNationHint;
    this.tvPassportNumber = tvPassportNumber;
    this.tvPassportNumberHint = tvPassportNumberHint;
    this.tvSex = tvSex;
    this.tvSubmit = tvSubmit;
    this.tvVisaOffice = tvVisaOffice;
  }

  /**
   * Returns the root LinearLayout itself rather than a copy, so this is the view the screen
   * attaches.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
