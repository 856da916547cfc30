/*
 * Binds home_fragment_buildings, whose LinearLayout root holds a search ImageView, a LinearLayout,
 * a CustomTabLayout and a ViewPager. inflate creates the layout, optionally under a parent, and
 * delegates to bind. bind resolves the children by id in the order declared and fails with the
 * resource name of the first one it cannot find.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calnotec.loupan.hn.common.views.CustomTabLayout;
import com.calnotec.loupan.hn.home.R;

public final class BuildingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final CustomTabLayout mTabLayout;

  @NonNull
  public final ViewPager viewpager;

  public BuildingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llTop, @NonNull CustomTabLayout mTabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llTop = llTop;
    this.mTabLayout = mTabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuildingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attaching is then done by hand. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_fragment_buildings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuildingsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this block with id still set to the lookup that failed, and the
    // shared message code below reports it.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      CustomTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, and
      // only after all four child lookups have passed.
      return new BuildingsBinding((LinearLayout) rootView, ivSearch, llTop, mTabLayout, viewpager);
    }
    // Reports a name such as package:id/viewpager rather than the raw integer, which makes the
    // failing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
