/*
 * Binds personal_fragment_house_contract, whose FrameLayout root holds a ConstraintLayout, four
 * image views, a RecyclerView and four text views. bind checks ten ids in sequence and throws a
 * NullPointerException naming the first absent one. When all ten exist, bind passes every view to
 * the constructor. The constructor exposes the root and six of the views as public fields.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.calnotec.loupan.hn.personal.R;

public final class HouseContractBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from R.id.ivAlready.
   */
  @NonNull
  public final ImageView alreadyIcon;

  /**
   * Bound from R.id.rvInfo. The binding only holds the reference and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView infoList;

  /**
   * barq and sxrq come from R.id.tvBARQ and R.id.tvSXRQ; infoName comes from R.id.tvInfoName.
   */
  @NonNull
  public final TextView barq;

  @NonNull
  public final TextView infoName;

  @NonNull
  public final TextView sxrq;

  /**
   * Bound from R.id.tvViewContract. Because the field is typed BLTextView, the view in the layout
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView viewContract;

  /**
   * Parameters follow the same order as the lookups in bind, after the root.
   */
  public HouseContractBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clInfo,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView alreadyIcon, @NonNull RecyclerView infoList, @NonNull TextView barq,
      @NonNull TextView infoName, @NonNull TextView sxrq, @NonNull BLTextView viewContract) {
    this.rootView = rootView;
    this.alreadyIcon = alreadyIcon;
    this.infoList = infoList;
    this.barq = barq;
    this.infoName = infoName;
    this.sxrq = sxrq;
    this.viewContract = viewContract;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false regardless of the argument. The inflater therefore returns
    // the layout root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.personal_fragment_house_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseContractBinding bind(@NonNull View rootView) {
    int id;
    // All ten ids are required. Any one missing from the layout makes binding fail, whether or not
    // a field keeps that view.
    missingId: {
      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivAlready;
      ImageView ivAlready = ViewBindings.findChildViewById(rootView, id);
      if (ivAlready == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tvBARQ;
      TextView tvBARQ = ViewBindings.findChildViewById(rootView, id);
      if (tvBARQ == null) {
        break missingId;
      }

      id = R.id.tvInfoName;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tvSXRQ;
      TextView tvSXRQ = ViewBindings.findChildViewById(rootView, id);
      if (tvSXRQ == null) {
        break missingId;
      }

      id = R.id.tvViewContract;
      BLTextView tvViewContract = ViewBindings.findChildViewById(rootView, id);
      if (tvViewContract == null) {
        break missingId;
      }

      // A root other than FrameLayout fails this cast.
      return new HouseContractBinding((FrameLayout) rootView, clInfo, iv1, iv2, iv3, ivAlready,
          rvInfo, tvBARQ, tvInfoName, tvSXRQ, tvViewContract);
    }
    // Reached only after a break, so id is the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
