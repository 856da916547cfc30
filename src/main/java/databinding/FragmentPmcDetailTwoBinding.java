/*
 * Holds the views of the fragment_pmc_detail_two layout in public final fields. inflate inflates
 * the layout unattached, adds it to the parent only on request, then calls bind. bind finds the
 * list by id and takes the refresh layout to be the root itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.others.R;

/**
 * Binding for the fragment_pmc_detail_two layout: a SwipeRefreshLayout root around the estate fund list.
 */
public final class FragmentPmcDetailTwoBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentPmcDetailTwoBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmcDetailTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPmcDetailTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pmc_detail_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPmcDetailTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup by id, so rvList is the only id this method can report as missing.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // No id lookup: the root itself is the refresh layout, so a root of any other type throws
      // ClassCastException here.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentPmcDetailTwoBinding((SwipeRefreshLayout) rootView, rvList, swipeRefresh);
    }
    // getResourceName gives the "package:type/name" form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
