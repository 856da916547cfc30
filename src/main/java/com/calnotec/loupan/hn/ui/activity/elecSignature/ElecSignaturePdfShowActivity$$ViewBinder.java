/*
 * Wires the views and click handlers of ElecSignaturePdfShowActivity for Butter Knife. bind looks
 * up each view by id, casts it into the matching target field, and routes taps on the more-button
 * and the title back area to target.onClick. unbind only clears the fields, so it must run after
 * bind and before the activity is dropped.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lzy.imagepicker.view.ViewPagerFixed;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.common.views.TimeLineView;

public class ElecSignaturePdfShowActivity$$ViewBinder<T extends ElecSignaturePdfShowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing from the layout; the description string
        // names the field in that error.
        View view = (View) finder.findRequiredView(source, R.id.pdf_viewpager, "field 'mViewPager'");
        target.mViewPager = (ViewPagerFixed) finder.castView(view, R.id.pdf_viewpager, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.btn_right, "field 'btn_right'");
        target.btn_right = (TextView) finder.castView(view, R.id.btn_right, "field 'btn_right'");
        // The description names both the field and the method because this view is stored and also
        // given a click listener.
        view = (View) finder.findRequiredView(source, R.id.btn_image_right, "field 'btn_image_right' and method 'onClick'");
        target.btn_image_right = (ImageView) finder.castView(view, R.id.btn_image_right, "field 'btn_image_right'");
        // A debounced listener ignores a second tap that arrives before the first has been
        // handled, so the popup is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.timeline, "field 'timeLineView'");
        target.timeLineView = (TimeLineView) finder.castView(view, R.id.timeline, "field 'timeLineView'");
        // The back area has no field; it is looked up only to attach the click forwarder.
        view = (View) finder.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.tvTitle = null;
        target.btn_right = null;
        target.btn_image_right = null;
        target.timeLineView = null;
    }
}
