/*
 * Binds home_activity_house_news, a LinearLayout root with a CommonToolbar and an included list
 * layout, which is wrapped in its own shared.ListBinding. bind resolves and binds the include
 * first, then looks up the toolbar, and reports the first missing id by resource name.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.home.R;

public final class HouseNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included layout; the include's inner views are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final shared.ListBinding list;

  @NonNull
  public final CommonToolbar toolbar;

  public HouseNewsBinding(@NonNull LinearLayout rootView, @NonNull shared.ListBinding list,
      @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, but the view is added only below when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_house_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      // The include is found by its include id as a plain View. Only its absence reports
      // R.id.list; whatever ListBinding.bind throws passes through uncaught.
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      shared.ListBinding binding_list = shared.ListBinding.bind(list);

      // Runs only after ListBinding.bind has returned. If that call throws, the toolbar is never
      // checked.
      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after both
      // lookups have succeeded.
      return new HouseNewsBinding((LinearLayout) rootView, binding_list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
