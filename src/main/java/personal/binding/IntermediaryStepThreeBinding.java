/*
 * Binds the third intermediary step layout, which wraps an included form, by finding the include's
 * root view and handing it to SubmitFormBinding.bind for the inner lookups. The outer binding
 * exposes the LinearLayout root and the nested form binding, so callers reach the form's views
 * through container.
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

import com.calnotec.loupan.hn.personal.R;

public final class IntermediaryStepThreeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Nested binding built from the included layout's root, which lies inside this same view tree.
   */
  @NonNull
  public final SubmitFormBinding container;

  public IntermediaryStepThreeBinding(@NonNull LinearLayout rootLayout,
      @NonNull SubmitFormBinding container) {
    this.rootLayout = rootLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IntermediaryStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermediaryStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_fragment_intermediary_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermediaryStepThreeBinding bind(@NonNull View rootView) {
    // Reports the resource name of the included layout if it is missing.
    int id;
    missingId: {
      // Only the include's own ID is checked here; the views inside it are left to
      // SubmitFormBinding.bind.
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // Any failure inside the included layout is reported by SubmitFormBinding.bind; this method
      // adds no handling around that call.
      SubmitFormBinding binding_container = SubmitFormBinding.bind(container);

      // The root must be a LinearLayout for this cast to succeed.
      return new IntermediaryStepThreeBinding((LinearLayout) rootView, binding_container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
