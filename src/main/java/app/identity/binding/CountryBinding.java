/*
 * Wraps the country-list layout in a holder with typed fields for its side bar, list and toolbar.
 * inflate builds the view tree and hands its root to bind. bind confirms the four required
 * children by id before constructing the holder, and throws a NullPointerException naming the
 * first id it could not find.
 */
package app.identity.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.common.views.WaveSideBar;
import com.calnotec.loupan.hn.identity.R;

public final class CountryBinding implements ViewBinding {

  /**
   * The view that bind received; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final WaveSideBar mainSideBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonToolbar toolbar;

  public CountryBinding(@NonNull LinearLayout rootView, @NonNull WaveSideBar mainSideBar,
      @NonNull RecyclerView recyclerView, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvSearch) {
    this.rootLayout = rootView;
    this.mainSideBar = mainSideBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }


  @NonNull
  public static CountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not the parent; attaching
    // happens on the next line when asked.
    View root = inflater.inflate(R.layout.identity_activity_country, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Lookups run in the order main_side_bar, recyclerView, toolbar, tv_search; the first null
    // stops the chain, so later ids are not checked in that call.
    missingId: {
      id = R.id.main_side_bar;
      WaveSideBar mainSideBar = ViewBindings.findChildViewById(rootView, id);
      if (mainSideBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws
      // ClassCastException.
      return new CountryBinding((LinearLayout) rootView, mainSideBar, recyclerView, toolbar,
          tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
