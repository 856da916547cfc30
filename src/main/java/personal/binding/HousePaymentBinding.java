/*
 * Binds personal_fragment_house_payment: a LinearLayout with three image views, six KeyValueLayout
 * rows, four text views and a BLTextView. The fourteen fields other than rootView map one to one
 * onto fourteen lookups in bind, in the order the constructor takes them. A layout missing any of
 * these ids, or holding a view whose class does not match its field, fails inside bind before the
 * binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.calnotec.loupan.hn.common.views.KeyValueLayout;
import com.calnotec.loupan.hn.personal.R;

public final class HousePaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * copyAccount, copyBank and copyRemark come from R.id.ivCopyAccount, R.id.ivCopyBank and
   * R.id.ivCopyRemark.
   */
  @NonNull
  public final ImageView copyAccount;

  @NonNull
  public final ImageView copyBank;

  @NonNull
  public final ImageView copyRemark;

  /**
   * The six KeyValueLayout fields drop the kvl prefix of their ids. For example, downPayment comes
   * from R.id.kvlDownPayment and total from R.id.kvlTotal.
   */
  @NonNull
  public final KeyValueLayout downPayment;

  @NonNull
  public final KeyValueLayout loan;

  @NonNull
  public final KeyValueLayout paid;

  @NonNull
  public final KeyValueLayout regulatoryAccount;

  @NonNull
  public final KeyValueLayout regulatoryBank;

  @NonNull
  public final KeyValueLayout total;

  /**
   * account, bank, remark and remarkIcon are bound from tvAccount, tvBank, tvRemark and
   * tvRemarkIcon. Note that remarkIcon is a TextView, not an ImageView.
   */
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView remarkIcon;

  /**
   * Bound from R.id.tv_submit, whose underscore spelling differs from the camel-case ids around
   * it. Renaming it in the layout means changing the lookup in bind.
   */
  @NonNull
  public final BLTextView submit;

  /**
   * Parameter order matches the lookup order in bind. Swapping two arguments of the same type,
   * such as two KeyValueLayouts, would still compile but would wire the fields to the wrong views.
   */
  public HousePaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView copyAccount,
      @NonNull ImageView copyBank, @NonNull ImageView copyRemark,
      @NonNull KeyValueLayout downPayment, @NonNull KeyValueLayout loan,
      @NonNull KeyValueLayout paid, @NonNull KeyValueLayout regulatoryAccount,
      @NonNull KeyValueLayout regulatoryBank, @NonNull KeyValueLayout total,
      @NonNull TextView account, @NonNull TextView bank, @NonNull TextView remark,
      @NonNull TextView remarkIcon, @NonNull BLTextView submit) {
    this.rootView = rootView;
    this.copyAccount = copyAccount;
    this.copyBank = copyBank;
    this.copyRemark = copyRemark;
    this.downPayment = downPayment;
    this.loan = loan;
    this.paid = paid;
    this.regulatoryAccount = regulatoryAccount;
    this.regulatoryBank = regulatoryBank;
    this.total = total;
    this.account = account;
    this.bank = bank;
    this.remark = remark;
    this.remarkIcon = remarkIcon;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HousePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HousePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the layout root that bind needs. With
    // attach set to true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.personal_fragment_house_payment, parent, false);
    // The root is added to parent only when asked, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HousePaymentBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in sequence. id always holds the last one tried, so the first absent
    // view is the one reported.
    missingId: {
      id = R.id.ivCopyAccount;
      ImageView ivCopyAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyAccount == null) {
        break missingId;
      }

      id = R.id.ivCopyBank;
      ImageView ivCopyBank = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyBank == null) {
        break missingId;
      }

      id = R.id.ivCopyRemark;
      ImageView ivCopyRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyRemark == null) {
        break missingId;
      }

      // findChildViewById is generic, and its result is cast to KeyValueLayout on assignment. A
      // different view class carrying this id therefore throws ClassCastException here rather than
      // returning null.
      id = R.id.kvlDownPayment;
      KeyValueLayout kvlDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (kvlDownPayment == null) {
        break missingId;
      }

      id = R.id.kvlLoan;
      KeyValueLayout kvlLoan = ViewBindings.findChildViewById(rootView, id);
      if (kvlLoan == null) {
        break missingId;
      }

      id = R.id.kvlPaid;
      KeyValueLayout kvlPaid = ViewBindings.findChildViewById(rootView, id);
      if (kvlPaid == null) {
        break missingId;
      }

      id = R.id.kvlRegulatoryAccount;
      KeyValueLayout kvlRegulatoryAccount = ViewBindings.findChildViewById(rootView, id);
      if (kvlRegulatoryAccount == null) {
        break missingId;
      }

      id = R.id.kvlRegulatoryBank;
      KeyValueLayout kvlRegulatoryBank = ViewBindings.findChildViewById(rootView, id);
      if (kvlRegulatoryBank == null) {
        break missingId;
      }

      id = R.id.kvlTotal;
      KeyValueLayout kvlTotal = ViewBindings.findChildViewById(rootView, id);
      if (kvlTotal == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemarkIcon;
      TextView tvRemarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkIcon == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the layout's top-level element must stay a LinearLayout.
      return new HousePaymentBinding((LinearLayout) rootView, ivCopyAccount, ivCopyBank,
          ivCopyRemark, kvlDownPayment, kvlLoan, kvlPaid, kvlRegulatoryAccount, kvlRegulatoryBank,
          kvlTotal, tvAccount, tvBank, tvRemark, tvRemarkIcon, tvSubmit);
    }
    // Only reached by break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
