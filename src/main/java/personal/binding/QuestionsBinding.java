/*
 * Binds a screen with a LinearLayout root that holds a toolbar and a nested list layout. inflate
 * builds the view tree and calls bind. bind finds the list container by id, wraps it in a
 * ListBinding, then finds the toolbar. The first id that is absent is reported by resource name in
 * a NullPointerException.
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

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.personal.R;

import shared.ListBinding;

public final class QuestionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding rather than the raw list view, so the list's own children are reached
   * through it.
   */
  @NonNull
  public final ListBinding listBinding;

  @NonNull
  public final CommonToolbar toolbar;

  public QuestionsBinding(@NonNull LinearLayout rootView, @NonNull ListBinding listBinding,
      @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.listBinding = listBinding;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true, parent must not be null,
    // or addView throws.
    View root = inflater.inflate(R.layout.personal_activity_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so anything ListBinding.bind throws for the list surfaces
      // ahead of a missing toolbar.
      ListBinding listBinding = ListBinding.bind(list);

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new QuestionsBinding((LinearLayout) rootView, listBinding, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
