/*
 * Binds a screen whose LinearLayout root holds a toolbar and two TextViews. inflate builds the
 * view tree and calls bind. bind finds toolbar, tvAgencySell and tvOwnerSell in that order and
 * reports the first absent one by resource name in a NullPointerException. getRoot returns the
 * LinearLayout.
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

public final class SellAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * The layout ids for this view and tvOwnerSell are camelCase and match the field names exactly.
   */
  @NonNull
  public final TextView tvAgencySell;

  @NonNull
  public final TextView tvOwnerSell;

  public SellAuthBinding(@NonNull LinearLayout rootView, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvAgencySell, @NonNull TextView tvOwnerSell) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvAgencySell = tvAgencySell;
    this.tvOwnerSell = tvOwnerSell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true with a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.personal_activity_sell_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellAuthBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a missing view can be reported by name.
    int id;
    // Any lookup that fails breaks to the throw below, and the return inside runs only when all
    // three views exist.
    missingId: {
      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAgencySell;
      // A view with this id but not a TextView throws ClassCastException here rather than the
      // missing-id error.
      TextView tvAgencySell = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencySell == null) {
        break missingId;
      }

      id = R.id.tvOwnerSell;
      TextView tvOwnerSell = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerSell == null) {
        break missingId;
      }

      // The two TextViews are positional arguments of the same type, so their order must match the
      // constructor's, or the two views are bound to each other's fields.
      return new SellAuthBinding((LinearLayout) rootView, toolbar, tvAgencySell, tvOwnerSell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
