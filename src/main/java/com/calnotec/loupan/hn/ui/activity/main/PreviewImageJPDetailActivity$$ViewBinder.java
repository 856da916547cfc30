/*
 * Connects the pager, title and back image of the grouped-image preview to fields of its activity,
 * and sends back-image clicks to backOnclick. unbind sets those three fields to null again, so
 * bind must run once the layout exists.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lzy.imagepicker.view.ViewPagerFixed;
import com.calnotec.loupan.hn.R;

public class PreviewImageJPDetailActivity$$ViewBinder<T extends PreviewImageJPDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and a view of the wrong class makes castView fail.
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPagerFixed) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.preview_back, "field 'preViewback' and method 'backOnclick'");
    target.preViewback = (ImageView) finder.castView(view, R.id.preview_back, "field 'preViewback'");
    // Because of debouncing, repeated taps in quick succession trigger backOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnclick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.tvTitle = null;
    target.preViewback = null;
  }
}
