/*
 * Binds the tax payment layout, a LinearLayout with twelve KeyValueLayout rows and a submit
 * BLTextView, to typed fields. inflate creates the tree from
 * R.layout.personal_fragment_tax_payment and passes it to bind, which can also take a tree built
 * elsewhere. bind looks up all thirteen views in a fixed order and throws on the first one that is
 * absent. The constructor stores all thirteen, so each view bind requires is reachable through a
 * field.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.calnotec.loupan.hn.common.views.KeyValueLayout;
import com.calnotec.loupan.hn.personal.R;

public final class FragmentTaxPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Like the other KeyValueLayout fields, this name omits the kvl prefix of its id: date comes
   * from R.id.kvlDate, deedTax from R.id.kvlDeedTax.
   */
  @NonNull
  public final KeyValueLayout date;

  @NonNull
  public final KeyValueLayout deedTax;

  @NonNull
  public final KeyValueLayout deedTaxDue;

  @NonNull
  public final KeyValueLayout deedTaxPaid;

  @NonNull
  public final KeyValueLayout deedTaxPercent;

  @NonNull
  public final KeyValueLayout personName;

  @NonNull
  public final KeyValueLayout personNumber;

  @NonNull
  public final KeyValueLayout stampTex;

  @NonNull
  public final KeyValueLayout stampTexDue;

  @NonNull
  public final KeyValueLayout stampTexPaid;

  @NonNull
  public final KeyValueLayout stampTexPercent;

  @NonNull
  public final KeyValueLayout total;

  /**
   * Bound from R.id.tv_submit, spelled with an underscore. The field name and the id differ, so a
   * search for the id by the field's spelling will not find it.
   */
  @NonNull
  public final BLTextView tvSubmit;

  /**
   * bind requires tvSubmit and the binding stores it, so this class gives access to that view.
   */
  public FragmentTaxPaymentBinding(@NonNull LinearLayout rootView, @NonNull KeyValueLayout date,
      @NonNull KeyValueLayout deedTax, @NonNull KeyValueLayout deedTaxDue,
      @NonNull KeyValueLayout deedTaxPaid, @NonNull KeyValueLayout deedTaxPercent,
      @NonNull KeyValueLayout personName, @NonNull KeyValueLayout personNumber,
      @NonNull KeyValueLayout stampTex, @NonNull KeyValueLayout stampTexDue,
      @NonNull KeyValueLayout stampTexPaid, @NonNull KeyValueLayout stampTexPercent,
      @NonNull KeyValueLayout total, @NonNull BLTextView tvSubmit) {
    this.rootView = rootView;
    this.date = date;
    this.deedTax = deedTax;
    this.deedTaxDue = deedTaxDue;
    this.deedTaxPaid = deedTaxPaid;
    this.deedTaxPercent = deedTaxPercent;
    this.personName = personName;
    this.personNumber = personNumber;
    this.stampTex = stampTex;
    this.stampTexDue = stampTexDue;
    this.stampTexPaid = stampTexPaid;
    this.stampTexPercent = stampTexPercent;
    this.total = total;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for it. The root is attached
    // below, not by the inflater.
    View root = inflater.inflate(R.layout.personal_fragment_tax_payment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree must pass every check in bind, or this method throws instead of returning
    // a binding.
    return bind(root);
  }

  @NonNull
  public static FragmentTaxPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from kvlDate through kvlTotal and end with tv_submit, stopping at the first
    // miss. If kvlDeedTaxPaid and tv_submit were both absent, only kvlDeedTaxPaid is reported.
    missingId: {
      id = R.id.kvlDate;
      KeyValueLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.kvlDeedTax;
      KeyValueLayout deedTax = ViewBindings.findChildViewById(rootView, id);
      if (deedTax == null) {
        break missingId;
      }

      id = R.id.kvlDeedTaxDue;
      KeyValueLayout deedTaxDue = ViewBindings.findChildViewById(rootView, id);
      if (deedTaxDue == null) {
        break missingId;
      }

      id = R.id.kvlDeedTaxPaid;
      KeyValueLayout deedTaxPaid = ViewBindings.findChildViewById(rootView, id);
      if (deedTaxPaid == null) {
        break missingId;
      }

      id = R.id.kvlDeedTaxPercent;
      KeyValueLayout deedTaxPercent = ViewBindings.findChildViewById(rootView, id);
      if (deedTaxPercent == null) {
        break missingId;
      }

      id = R.id.kvlPersonName;
      KeyValueLayout personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.kvlPersonNumber;
      KeyValueLayout personNumber = ViewBindings.findChildViewById(rootView, id);
      if (personNumber == null) {
        break missingId;
      }

      id = R.id.kvlStampTex;
      KeyValueLayout stampTex = ViewBindings.findChildViewById(rootView, id);
      if (stampTex == null) {
        break missingId;
      }

      id = R.id.kvlStampTexDue;
      KeyValueLayout stampTexDue = ViewBindings.findChildViewById(rootView, id);
      if (stampTexDue == null) {
        break missingId;
      }

      id = R.id.kvlStampTexPaid;
      KeyValueLayout stampTexPaid = ViewBindings.findChildViewById(rootView, id);
      if (stampTexPaid == null) {
        break missingId;
      }

      id = R.id.kvlStampTexPercent;
      KeyValueLayout stampTexPercent = ViewBindings.findChildViewById(rootView, id);
      if (stampTexPercent == null) {
        break missingId;
      }

      id = R.id.kvlTotal;
      KeyValueLayout total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Checked last, so a layout with all twelve rows but no tv_submit still fails to bind.
      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Several arguments share the KeyValueLayout type and are matched by position. Swapping, for
      // example, stampTexDue and stampTexPaid would compile but would wire each row to the other's
      // field.
      return new FragmentTaxPaymentBinding((LinearLayout) rootView, date, deedTax, deedTaxDue,
          deedTaxPaid, deedTaxPercent, personName, personNumber, stampTex, stampTexDue,
          stampTexPaid, stampTexPercent, total, tvSubmit);
    }
    // The message carries the full package:type/entry name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
