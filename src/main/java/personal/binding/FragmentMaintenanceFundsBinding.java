/*
 * Binds the maintenance funds layout, a LinearLayout with five KeyValueLayout rows, to typed
 * fields. inflate builds the tree from R.layout.personal_fragment_maintenance_funds and passes it
 * to bind. bind requires all five rows and stores every one.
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

import com.calnotec.loupan.hn.common.views.KeyValueLayout;
import com.calnotec.loupan.hn.personal.R;

public final class FragmentMaintenanceFundsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names drop the kvl prefix of their ids. personName comes from R.id.kvlPersonName, and
   * total from R.id.kvlTotal. Renaming an id in the layout means changing the matching lookup in
   * bind, not the field.
   */
  @NonNull
  public final KeyValueLayout personName;

  @NonNull
  public final KeyValueLayout personNumber;

  @NonNull
  public final KeyValueLayout stampTexDue;

  @NonNull
  public final KeyValueLayout stampTexPaid;

  @NonNull
  public final KeyValueLayout total;

  public FragmentMaintenanceFundsBinding(@NonNull LinearLayout rootView,
      @NonNull KeyValueLayout personName, @NonNull KeyValueLayout personNumber,
      @NonNull KeyValueLayout stampTexDue, @NonNull KeyValueLayout stampTexPaid,
      @NonNull KeyValueLayout total) {
    this.rootView = rootView;
    this.personName = personName;
    this.personNumber = personNumber;
    this.stampTexDue = stampTexDue;
    this.stampTexPaid = stampTexPaid;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. Attaching is done below only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.personal_fragment_maintenance_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceFundsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The five rows are checked in this order. If kvlPersonName is present but kvlStampTexDue
      // and kvlTotal are both absent, the exception names kvlStampTexDue only.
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

      id = R.id.kvlTotal;
      KeyValueLayout total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only when all five rows were found. The cast requires the layout's top element to
      // be a LinearLayout.
      return new FragmentMaintenanceFundsBinding((LinearLayout) rootView, personName, personNumber,
          stampTexDue, stampTexPaid, total);
    }
    // Turns the numeric id of the first missing row into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
