/*
 * Gives typed access to the views of the home_fragment_info layout, whose root must be a
 * FrameLayout. Both inflate methods inflate the layout and hand the root to bind. bind checks nine
 * child IDs in a fixed order and throws NullPointerException naming the first one absent. If all
 * are found, the constructor keeps six of them plus the root as fields.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.calnotec.loupan.hn.common.utils.MySwipeRefreshLayout;
import com.calnotec.loupan.hn.common.views.CustomTabLayout;
import com.calnotec.loupan.hn.home.R;
import com.youth.banner.Banner;

public final class InfoFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final MySwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvWatchSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * llTitle, rlLogoTitle and tvTitle must be present for bind to succeed, but are not kept as
   * fields.
   */
  public InfoFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull Banner banner, @NonNull LinearLayout llTitle, @NonNull CustomTabLayout tabLayout,
      @NonNull LinearLayout rlLogoTitle, @NonNull MySwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvTitle, @NonNull TextView tvWatchSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.banner = banner;
    this.tabLayout = tabLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvWatchSearch = tvWatchSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.home_fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks here with id holding that ID; e.g. if appbarLayout and banner are
    // found but ll_title is not, the message reports ll_title.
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

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The ID mTabLayout becomes field tabLayout, and viewpager below becomes viewPager.
      id = R.id.mTabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.rl_logo_title;
      LinearLayout rlLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlLogoTitle == null) {
        break missingId;
      }

      // Here the swipe layout is a child found by ID and typed as MySwipeRefreshLayout, not the
      // root as in the home binding.
      id = R.id.swipeRefreshLayout;
      MySwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_search;
      TextView tvWatchSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchSearch == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root throws ClassCastException, and only
      // after all nine children were found.
      return new InfoFragmentBinding((FrameLayout) rootView, appbarLayout, banner, llTitle,
          tabLayout, rlLogoTitle, swipeRefreshLayout, tvTitle, tvWatchSearch, viewPager);
    }
    // Only the first missing ID in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
