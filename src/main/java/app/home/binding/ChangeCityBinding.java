/*
 * Binds home_activity_change_city, a LinearLayout root with a CommonToolbar, two RecyclerViews, a
 * NestedScrollView, a LinearLayout and two location TextViews. inflate builds the layout and hands
 * it to bind. bind looks up seven children in a fixed order, and the first absent one raises a
 * NullPointerException carrying its resource name. The holder exposes the root, both lists, the
 * toolbar and the two location text views.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.home.R;

public final class ChangeCityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvDefaultLocation;

  @NonNull
  public final TextView tvLocationFail;

  /**
   * Argument order follows bind's lookup order after the root. bind only reaches this constructor
   * once all seven children, including llTop and scrollView, have been found.
   */
  public ChangeCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvTitle,
      @NonNull NestedScrollView scrollView, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvDefaultLocation, @NonNull TextView tvLocationFail) {
    this.rootView = rootView;
    this.rv = rv;
    this.rvTitle = rvTitle;
    this.toolbar = toolbar;
    this.tvDefaultLocation = tvDefaultLocation;
    this.tvLocationFail = tvLocationFail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent while the view stays detached until the explicit addView.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_change_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeCityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as ll_top, rv, rvTitle, scrollView, toolbar, tv_default_location,
    // tv_location_fail, and only the first miss is reported. If both rv and toolbar are absent,
    // for example, the break happens at rv with id set to R.id.rv.
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvTitle;
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_default_location;
      TextView tvDefaultLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_fail;
      TextView tvLocationFail = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationFail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all children are found, so a layout with a
      // different root type fails here with ClassCastException.
      return new ChangeCityBinding((LinearLayout) rootView, llTop, rv, rvTitle, scrollView, toolbar,
          tvDefaultLocation, tvLocationFail);
    }
    // The message names the resource as package:id/entry, taken from the id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
