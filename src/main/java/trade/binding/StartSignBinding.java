/*
 * Binds the start-signing screen, inflated from trade_activity_start_sign, to its LinearLayout
 * root and twenty-four typed children: fifteen TextViews, an EditText, a Button, an ImageView,
 * three LinearLayouts, a CommonToolbar, a TimeLineView and a HorizontalScrollView. The inflate
 * overloads create the view tree and hand its root to bind. bind looks the children up one at a
 * time in a fixed order and either returns a binding with every field set or throws on the first
 * child it cannot find.
 */
package trade.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.common.views.TimeLineView;
import com.calnotec.loupan.hn.trade.R;

/**
 * 开始签约
 */
public final class StartSignBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * Filled from the view whose ID is agreeImg, not agreeImage, so a rename of either the field or
   * the layout ID must keep that pairing in bind.
   */
  @NonNull public final ImageView agreeImage;

  @NonNull public final TextView building;

  @NonNull public final TextView cardNumber;

  @NonNull public final TextView cardType;

  @NonNull public final CommonToolbar commonToolbar;

  @NonNull public final Button confirm;

  @NonNull public final TextView consArea;

  @NonNull public final TextView consInArea;

  @NonNull public final TextView contractNumber;

  @NonNull public final TextView house;

  @NonNull public final TextView link;

  /**
   * These three LinearLayouts are bound apart from the tvAgent TextViews below, giving callers a
   * handle on each whole row and not only on its text.
   */
  @NonNull public final LinearLayout llAgentName;

  @NonNull public final LinearLayout llAgentNumber;

  @NonNull public final LinearLayout llAgentPhone;

  @NonNull public final TextView phone;

  @NonNull public final TextView projectName;

  @NonNull public final TextView sendSMS;

  @NonNull public final TextView signName;

  @NonNull public final EditText smsCode;

  @NonNull public final TimeLineView timeLine;

  @NonNull public final HorizontalScrollView timeLineHSV;

  @NonNull public final TextView tvAgentName;

  @NonNull public final TextView tvAgentNumber;

  @NonNull public final TextView tvAgentPhone;

  /**
   * Assigns the views with no lookups or checks; bind is what guarantees each argument is non-null
   * and correctly typed, and it passes them in this same positional order, which must stay in step
   * if a field is added or removed.
   */
  public StartSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreeImage,
      @NonNull TextView building, @NonNull TextView cardNumber, @NonNull TextView cardType,
      @NonNull CommonToolbar commonToolbar, @NonNull Button confirm, @NonNull TextView consArea,
      @NonNull TextView consInArea, @NonNull TextView contractNumber, @NonNull TextView house,
      @NonNull TextView link, @NonNull LinearLayout llAgentName, @NonNull LinearLayout llAgentNumber,
      @NonNull LinearLayout llAgentPhone, @NonNull TextView phone, @NonNull TextView projectName,
      @NonNull TextView sendSMS, @NonNull TextView signName, @NonNull EditText smsCode,
      @NonNull TimeLineView timeLine, @NonNull HorizontalScrollView timeLineHSV,
      @NonNull TextView tvAgentName, @NonNull TextView tvAgentNumber,
      @NonNull TextView tvAgentPhone) {
    this.rootView = rootView;
    this.agreeImage = agreeImage;
    this.building = building;
    this.cardNumber = cardNumber;
    this.cardType = cardType;
    this.commonToolbar = commonToolbar;
    this.confirm = confirm;
    this.consArea = consArea;
    this.consInArea = consInArea;
    this.contractNumber = contractNumber;
    this.house = house;
    this.link = link;
    this.llAgentName = llAgentName;
    this.llAgentNumber = llAgentNumber;
    this.llAgentPhone = llAgentPhone;
    this.phone = phone;
    this.projectName = projectName;
    this.sendSMS = sendSMS;
    this.signName = signName;
    this.smsCode = smsCode;
    this.timeLine = timeLine;
    this.timeLineHSV = timeLineHSV;
    this.tvAgentName = tvAgentName;
    this.tvAgentNumber = tvAgentNumber;
    this.tvAgentPhone = tvAgentPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false sizes the root from the parent's layout params
    // but still returns the root itself; with true the inflater would return the parent, which
    // bind cannot use.
    View root = inflater.inflate(R.layout.trade_activity_start_sign, parent, false);
    // Attaching is done by hand, so attachToParent true with a null parent throws
    // NullPointerException here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartSignBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow the ID names in alphabetical order, so when several children are absent the
      // message names the first of them in that order; with both cardType and smsCode missing, it
      // names cardType.
      id = R.id.agreeImg;
      ImageView agreeImage = ViewBindings.findChildViewById(rootView, id);
      if (agreeImage == null) {
        break missingId;
      }

      id = R.id.building;
      TextView building = ViewBindings.findChildViewById(rootView, id);
      if (building == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardType;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.commonToolbar;
      // The generic lookup takes its type from the assignment target. A view with this ID but
      // another type passes the null check and throws ClassCastException here, not the
      // missing-view exception.
      CommonToolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.consArea;
      TextView consArea = ViewBindings.findChildViewById(rootView, id);
      if (consArea == null) {
        break missingId;
      }

      id = R.id.consInArea;
      TextView consInArea = ViewBindings.findChildViewById(rootView, id);
      if (consInArea == null) {
        break missingId;
      }

      id = R.id.contractNumber;
      TextView contractNumber = ViewBindings.findChildViewById(rootView, id);
      if (contractNumber == null) {
        break missingId;
      }

      id = R.id.house;
      TextView house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.llAgentName;
      LinearLayout llAgentName = ViewBindings.findChildViewById(rootView, id);
      if (llAgentName == null) {
        break missingId;
      }

      id = R.id.llAgentNumber;
      LinearLayout llAgentNumber = ViewBindings.findChildViewById(rootView, id);
      if (llAgentNumber == null) {
        break missingId;
      }

      id = R.id.llAgentPhone;
      LinearLayout llAgentPhone = ViewBindings.findChildViewById(rootView, id);
      if (llAgentPhone == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.sendSMS;
      TextView sendSMS = ViewBindings.findChildViewById(rootView, id);
      if (sendSMS == null) {
        break missingId;
      }

      id = R.id.signName;
      TextView signName = ViewBindings.findChildViewById(rootView, id);
      if (signName == null) {
        break missingId;
      }

      id = R.id.smsCode;
      EditText smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.timeLine;
      // timeLine and timeLineHSV are each searched for from the root, so both must exist under it,
      // and this code does not require one to contain the other.
      TimeLineView timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.timeLineHSV;
      HorizontalScrollView timeLineHSV = ViewBindings.findChildViewById(rootView, id);
      if (timeLineHSV == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvAgentNumber;
      TextView tvAgentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentNumber == null) {
        break missingId;
      }

      id = R.id.tvAgentPhone;
      TextView tvAgentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentPhone == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The root itself is cast, not searched
      // for, so a root that is not a LinearLayout throws ClassCastException.
      return new StartSignBinding((LinearLayout) rootView, agreeImage, building, cardNumber,
          cardType, commonToolbar, confirm, consArea, consInArea, contractNumber, house, link,
          llAgentName, llAgentNumber, llAgentPhone, phone, projectName, sendSMS, signName, smsCode,
          timeLine, timeLineHSV, tvAgentName, tvAgentNumber, tvAgentPhone);
    }
    // Reached only through a break, with id holding the ID whose lookup just returned null.
    // getResourceName turns it into a package:id/entry name, for example ending in id/smsCode when
    // that EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
