/*
 * Binds the activity's pager, title texts, menu button and timeline from the layout into its
 * fields, and sends taps on the menu button and the back area to its onClick. bind runs once
 * against the inflated layout, and unbind later clears the same fields.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lzy.imagepicker.view.ViewPagerFixed;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.common.views.TimeLineView;

public class SHElecSignaturePdfShowActivity$$ViewBinder<T extends SHElecSignaturePdfShowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout without one of these ids makes binding
   * fail at once instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pdf_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pdf_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btn_right'");
    target.btn_right = finder.castView(view, R.id.btn_right, "field 'btn_right'");
    // This id is both a field and a click source, so the same view is cast into btn_image_right
    // and also given a listener.
    view = finder.findRequiredView(source, R.id.btn_image_right, "field 'btn_image_right' and method 'onClick'");
    target.btn_image_right = finder.castView(view, R.id.btn_image_right, "field 'btn_image_right'");
    // DebouncingOnClickListener drops a repeat tap that comes right after an earlier one, so a
    // fast double tap opens the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.timeline, "field 'timeLineView'");
    target.timeLineView = finder.castView(view, R.id.timeline, "field 'timeLineView'");
    // rl_title_back only has a click handler and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the five bound fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.tvTitle = null;
    target.btn_right = null;
    target.btn_image_right = null;
    target.timeLineView = null;
  }
}
