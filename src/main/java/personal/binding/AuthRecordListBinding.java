/*
 * View binding for the auth-record list screen. bind finds the included list layout and the
 * toolbar by ID and wraps the list view in its own ListBinding. It returns both with the
 * LinearLayout root. A missing ID raises a NullPointerException naming that resource.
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

import shared.ListBinding;
import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.personal.R;

/**
 * 授权记录列表
 */
public final class AuthRecordListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a nested binding for the included layout, not a View; the list's own children are
   * reached through it.
   */
  @NonNull
  public final ListBinding list;

  @NonNull
  public final CommonToolbar toolbar;

  public AuthRecordListBinding(@NonNull LinearLayout rootView, @NonNull ListBinding list,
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
  public static AuthRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, not the parent.
    View root = inflater.inflate(R.layout.personal_activity_auth_record_list, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthRecordListBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The list view is bound before the toolbar is looked up, so if ListBinding.bind throws,
      // that happens before a missing toolbar could be reported.
      ListBinding binding_list = ListBinding.bind(list);

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new AuthRecordListBinding((LinearLayout) rootView, binding_list, toolbar);
    }
    // id holds whichever ID failed, either the list or the toolbar, and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
