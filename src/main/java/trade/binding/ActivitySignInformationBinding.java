package trade.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.trade.R;

public final class ActivitySignInformationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonToolbar commonToolbar;

  @NonNull
  public final ContractInfoBinding houseView;

  @NonNull
  public final RecyclerView tableRecyclerView;

  public ActivitySignInformationBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbar commonToolbar, @NonNull ContractInfoBinding houseView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView tableRecyclerView) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.houseView = houseView;
    this.tableRecyclerView = tableRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_activity_sign_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInformationBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.commonToolbar;
      CommonToolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.houseView;
      View houseView = ViewBindings.findChildViewById(rootView, id);
      if (houseView == null) {
        break missingId;
      }
      ContractInfoBinding binding_houseView = ContractInfoBinding.bind(houseView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tableRecyclerView;
      RecyclerView tableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerView == null) {
        break missingId;
      }

      return new ActivitySignInformationBinding((LinearLayout) rootView, commonToolbar,
          binding_houseView, recyclerView, tableRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
