/*
 * Binds the intermediary sell layout to a toolbar, a TimeLineView and a HorizontalScrollView.
 * inflate builds the tree from R.layout.personal_activity_intermediary_sell and passes it to bind.
 * bind checks four ids in a fixed order and throws on the first one that is absent.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.common.views.TimeLineView;
import com.calnotec.loupan.hn.personal.R;

/**
 * Binding for personal_activity_intermediary_sell. Only timeLine, timeLineHSV and toolbar are kept.
 * fragment_contain must exist for bind to succeed but is not exposed.
 */
public final class ActivityIntermediarySellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TimeLineView timeLine;

  @NonNull
  public final HorizontalScrollView timeLineHSV;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * The FrameLayout argument is stored nowhere. To reach that container, call findViewById with
   * R.id.fragment_contain on getRoot().
   */
  public ActivityIntermediarySellBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContain, @NonNull TimeLineView timeLine,
      @NonNull HorizontalScrollView timeLineHSV, @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.timeLine = timeLine;
    this.timeLineHSV = timeLineHSV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntermediarySellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntermediarySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.personal_activity_intermediary_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntermediarySellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // fragment_contain is checked first. When several ids are missing, the exception names it
    // rather than timeLine, timeLineHSV or toolbar.
    missingId: {
      id = R.id.fragment_contain;
      FrameLayout fragmentContain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContain == null) {
        break missingId;
      }

      id = R.id.timeLine;
      TimeLineView timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.timeLineHSV;
      HorizontalScrollView timeLineHSV = ViewBindings.findChildViewById(rootView, id);
      if (timeLineHSV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ActivityIntermediarySellBinding((LinearLayout) rootView, fragmentContain, timeLine,
          timeLineHSV, toolbar);
    }
    // The message carries the full resource name of the first view not found, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
