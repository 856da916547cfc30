/*
 * Binds the home_fragment_bmf_include layout to typed fields. inflate creates the layout and
 * passes it to bind, which looks up each required child by id in a fixed order, casts the root,
 * and builds the holder; the first missing view ends the lookups with an exception naming its
 * resource. The root is a MySwipeRefreshLayout and is also handed in as swipeRefreshLayout, so
 * rootView and swipeRefreshLayout refer to the same object. Callers show getRoot and reach the
 * children through the public fields.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calnotec.loupan.hn.common.utils.MySwipeRefreshLayout;
import com.calnotec.loupan.hn.home.R;
import com.youth.banner.Banner;

public final class BmfIncludeBinding implements ViewBinding {
  @NonNull
  public final MySwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView bmfTopTitle;

  @NonNull
  public final RecyclerView bottomRecyclerView;

  @NonNull
  public final RecyclerView conditionTab;

  @NonNull
  public final FrameLayout flTab;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final MySwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView topRecyclerView;

  /**
   * Arguments come in the order bind resolves them, with the root first; bind only calls this
   * after every child lookup has returned a non-null view.
   */
  public BmfIncludeBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Banner banner,
      @NonNull TextView bmfMiddleTitle, @NonNull TextView bmfTopTitle,
      @NonNull RecyclerView bottomRecyclerView, @NonNull RecyclerView conditionTab,
      @NonNull FrameLayout flTab, @NonNull MySwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView topRecyclerView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.banner = banner;
    this.bmfTopTitle = bmfTopTitle;
    this.bottomRecyclerView = bottomRecyclerView;
    this.conditionTab = conditionTab;
    this.flTab = flTab;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topRecyclerView = topRecyclerView;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view, and the add happens below. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.home_fragment_bmf_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfIncludeBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the id of the view
    // that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block. A successful pass returns from inside
    // it, so the code after the block runs only on the missing-view path.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bmf_middle_title;
      TextView bmfMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (bmfMiddleTitle == null) {
        break missingId;
      }

      id = R.id.bmf_top_title;
      TextView bmfTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (bmfTopTitle == null) {
        break missingId;
      }

      id = R.id.bottom_recyclerView;
      RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.condition_tab;
      RecyclerView conditionTab = ViewBindings.findChildViewById(rootView, id);
      if (conditionTab == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      // The root itself is the swipe refresh layout, so it needs no lookup and cannot reach the
      // missing-id path. If bind is given any other view type, this cast throws ClassCastException
      // instead.
      MySwipeRefreshLayout swipeRefreshLayout = (MySwipeRefreshLayout) rootView;

      id = R.id.top_recyclerView;
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new BmfIncludeBinding(swipeRefreshLayout, appbarLayout, banner,
          bmfMiddleTitle, bmfTopTitle, bottomRecyclerView, conditionTab, flTab, swipeRefreshLayout,
          topRecyclerView, viewLine);
    }
    // getResourceName turns the numeric id into a package:id/name string. If banner is absent, for
    // example, id is R.id.banner at the break and the message ends with id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
