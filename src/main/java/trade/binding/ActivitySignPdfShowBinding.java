package trade.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.common.views.TimeLineView;
import com.calnotec.loupan.hn.trade.R;

public final class ActivitySignPdfShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbar commonToolbar;

  @NonNull
  public final TimeLineView timeLine;

  @NonNull
  public final HorizontalScrollView timeLineHSV;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivitySignPdfShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbar commonToolbar, @NonNull TimeLineView timeLine,
      @NonNull HorizontalScrollView timeLineHSV, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.timeLine = timeLine;
    this.timeLineHSV = timeLineHSV;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignPdfShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignPdfShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_activity_sign_pdfshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignPdfShowBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.commonToolbar;
      CommonToolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySignPdfShowBinding((ConstraintLayout) rootView, commonToolbar, timeLine,
          timeLineHSV, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
