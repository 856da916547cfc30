/*
 * Binds personal_fragment_house, a LinearLayout holding two included sub-layouts. Its fields are
 * nested bindings rather than single views. bind finds each include's root by id and hands it to
 * that binding type's own bind. The contents of each include are therefore resolved by the nested
 * binding, not here.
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

import com.calnotec.loupan.hn.personal.R;

public final class HouseFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding over the view with id R.id.footer.
   */
  @NonNull
  public final LinearLayoutBinding footer;

  /**
   * Nested binding over the view with id R.id.list, using a binding type from the shared package.
   */
  @NonNull
  public final ListBinding list;

  public HouseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutBinding footer, @NonNull ListBinding list) {
    this.rootView = rootView;
    this.footer = footer;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_fragment_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer;
      // Looked up as a plain View, because only the nested binding knows the include's contents.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is bound before list is looked up, so if this call throws, list is never
      // checked.
      LinearLayoutBinding binding_footer = LinearLayoutBinding.bind(footer);

      id = R.id.list;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      ListBinding binding_list = ListBinding.bind(list);

      // The root must be a LinearLayout for this cast to succeed.
      return new HouseFragmentBinding((LinearLayout) rootView, binding_footer, binding_list);
    }
    // Only the two include roots are checked here; a missing include id produces the same message
    // as in the other bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
