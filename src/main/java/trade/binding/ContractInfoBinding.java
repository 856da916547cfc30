/*
 * Binds an already-inflated contract-details layout: a LinearLayout root and six TextViews found
 * by resource ID. The static bind method resolves each child in turn and either returns a binding
 * with every field set or throws, so callers never see a null field.
 */
package trade.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.trade.R;

public final class ContractInfoBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView building;

  @NonNull public final TextView consArea;

  @NonNull public final TextView consInArea;

  @NonNull public final TextView contractId;

  @NonNull public final TextView house;

  @NonNull public final TextView projectName;

  /**
   * Stores the given views with no lookup or check, so a direct caller must supply non-null views
   * itself; only bind guarantees this.
   */
  public ContractInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView building,
      @NonNull TextView consArea, @NonNull TextView consInArea, @NonNull TextView contractId,
      @NonNull TextView house, @NonNull TextView projectName) {
    this.rootView = rootView;
    this.building = building;
    this.consArea = consArea;
    this.consInArea = consInArea;
    this.contractId = contractId;
    this.house = house;
    this.projectName = projectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block is the single failure exit: any break skips the return and reaches the
    // throw with id still holding the ID just looked up. For example, if building is found but
    // consArea is not, id equals R.id.consArea and the message names consArea.
    missingId: {
      id = R.id.building;
      TextView building = ViewBindings.findChildViewById(rootView, id);
      if (building == null) {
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

      id = R.id.contractId;
      TextView contractId = ViewBindings.findChildViewById(rootView, id);
      if (contractId == null) {
        break missingId;
      }

      id = R.id.house;
      TextView house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException even when all six children exist.
      return new ContractInfoBinding((LinearLayout) rootView, building, consArea, consInArea,
          contractId, house, projectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
