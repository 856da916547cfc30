/*
 * Wraps the personal_activity_favorite layout: a toolbar, a tab layout and a ViewPager under a
 * LinearLayout root. bind resolves the three children and builds the binding. inflate creates the
 * tree first and then delegates to bind.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.common.views.CustomTabLayout;
import com.calnotec.loupan.hn.personal.R;

public final class FavoriteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from R.id.commonToolbar, not R.id.toolbar. tabLayout comes from R.id.mTabLayout and
   * pager from R.id.viewpager.
   */
  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager pager;

  public FavoriteBinding(@NonNull LinearLayout rootView, @NonNull CommonToolbar toolbar,
      @NonNull CustomTabLayout tabLayout, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: with no parent, nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_activity_favorite, parent, false);
    // On this branch parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups. The first that yields null ends the block, with id still set to that lookup's
    // id.
    missingId: {
      id = R.id.commonToolbar;
      CommonToolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new FavoriteBinding((LinearLayout) rootView, commonToolbar, mTabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
