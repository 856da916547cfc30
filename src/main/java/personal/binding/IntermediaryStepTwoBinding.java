/*
 * Binds the second intermediary step layout, with a price input, two dividers, a LinearLayout
 * container, a date text and two text controls, to typed view references. inflate creates the tree
 * and passes its root to bind, which checks seven required IDs in order and throws a
 * NullPointerException naming the first one absent.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.calnotec.loupan.hn.common.views.CommonEditText;
import com.calnotec.loupan.hn.personal.R;

/**
 * Fields are final and set once, so each inflated tree needs its own binding.
 */
public final class IntermediaryStepTwoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CommonEditText cetExpectedPrice;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final BLTextView tvLast;

  @NonNull
  public final TextView tvNext;

  /**
   * Constructor arguments mirror the lookup order in bind, root first.
   */
  public IntermediaryStepTwoBinding(@NonNull LinearLayout rootLayout,
      @NonNull CommonEditText cetExpectedPrice, @NonNull View div, @NonNull View div1,
      @NonNull LinearLayout llCode, @NonNull TextView tvDate, @NonNull BLTextView tvLast,
      @NonNull TextView tvNext) {
    this.rootLayout = rootLayout;
    this.cetExpectedPrice = cetExpectedPrice;
    this.llCode = llCode;
    this.tvDate = tvDate;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IntermediaryStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermediaryStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind; attaching to the
    // parent happens only when requested below.
    View root = inflater.inflate(R.layout.personal_fragment_intermediary_step_two, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermediaryStepTwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // For example, if div1 is removed from the layout, cetExpectedPrice and div are found, id
    // becomes R.id.div1, its lookup returns null, and the break leads to the message naming div1.
    missingId: {
      id = R.id.cetExpectedPrice;
      CommonEditText cetExpectedPrice = ViewBindings.findChildViewById(rootView, id);
      if (cetExpectedPrice == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The generic lookup result is assigned to BLTextView without a check, so a view of another
      // class under this ID fails with ClassCastException.
      id = R.id.tvLast;
      BLTextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which the layout's top element must be.
      return new IntermediaryStepTwoBinding((LinearLayout) rootView, cetExpectedPrice, div, div1,
          llCode, tvDate, tvLast, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
