/*
 * Connects HtmlDetailActivity's fields to views in the inflated layout. bind looks up each view by
 * id, failing if it is absent, casts it to the field's type, and wires the back view to onClick.
 * unbind sets every field back to null.
 */
package com.calnotec.loupan.hn.ui.activity.information;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * Binds the HTML detail screens' views by id; the back view also gets the click.
 */
public class HtmlDetailActivity$$ViewBinder<T extends HtmlDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings name the field and method, for the error raised when the view is
    // missing.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops clicks that come too soon after another, so a burst of taps
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvInformTitle = finder.castView(finder.findRequiredView(source, R.id.tv_inform_title, "field 'tvInformTitle'"), R.id.tv_inform_title, "field 'tvInformTitle'");
    target.tvInformTime = finder.castView(finder.findRequiredView(source, R.id.tv_inform_time, "field 'tvInformTime'"), R.id.tv_inform_time, "field 'tvInformTime'");
    target.tvInformContent = finder.castView(finder.findRequiredView(source, R.id.tv_inform_content, "field 'tvInformContent'"), R.id.tv_inform_content, "field 'tvInformContent'");
  }

  /**
   * Clearing the fields drops the activity's references to the views once the binding ends.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvInformTitle = null;
    target.tvInformTime = null;
    target.tvInformContent = null;
  }
}
