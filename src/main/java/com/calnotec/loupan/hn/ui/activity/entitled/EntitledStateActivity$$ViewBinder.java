/*
 * Connects the views of EntitledStateActivity's layout to its fields and wires two click handlers,
 * following the ButterKnife ViewBinder contract. bind looks up each view by id in source, casts it
 * to the field's type and assigns it. The back and submit views also get debouncing click
 * listeners that forward to target.onClick. unbind clears the same fields so the activity no
 * longer holds the views.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class EntitledStateActivity$$ViewBinder<T extends EntitledStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given field text if the id is absent, so
    // every view listed here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
    target.ivState = finder.castView(view, R.id.iv_state, "field 'ivState'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_state2, "field 'tvState2'");
    target.tvState2 = finder.castView(view, R.id.tv_state2, "field 'tvState2'");
    view = finder.findRequiredView(source, R.id.tv_content2, "field 'tvContent2'");
    target.tvContent2 = finder.castView(view, R.id.tv_content2, "field 'tvContent2'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // DebouncingOnClickListener drops clicks that follow too closely on a previous one, so a quick
    // double tap on submit does not start the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_entitled_state, "field 'layoutEntitledState'");
    // layoutEntitledState is kept as a plain View, so no cast is needed.
    target.layoutEntitledState = view;
  }

  @Override
  public void unbind(T target) {
    target.ivBg = null;
    target.ivState = null;
    target.tvState = null;
    target.tvContent = null;
    target.tvInfo = null;
    target.tvState2 = null;
    target.tvContent2 = null;
    target.tvSubmit = null;
    target.ivBack = null;
    target.layoutEntitledState = null;
  }
}
