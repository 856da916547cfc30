/*
 * Connects the special-talent about screen's layout views to AboutEntitledSpecialActivity's fields
 * and sends its back and submit clicks to the activity's onClick. bind finds each required id in
 * source and casts it into the matching field, and unbind nulls those fields again. The layout
 * must include iv_hint where the other about screen has iv_about, or binding fails.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * The T bound allows the binder to write the activity's package-private fields directly.
 */
public class AboutEntitledSpecialActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.entitled.AboutEntitledSpecialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent, so a layout missing
    // any of these ids breaks binding at startup.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // ivBack and tvSubmit are the only views that get listeners; both forward to the single
    // onClick, which switches on the id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores rapid repeated taps, which keeps a double tap on submit from
    // opening the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_title_back, "field 'rlTitleBack'");
    target.rlTitleBack = finder.castView(view, R.id.rl_title_back, "field 'rlTitleBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.rl_titles, "field 'rlTitles'");
    target.rlTitles = finder.castView(view, R.id.rl_titles, "field 'rlTitles'");
    // ivHint is bound as a plain field with no listener, so it is display-only.
    view = finder.findRequiredView(source, R.id.iv_hint, "field 'ivHint'");
    target.ivHint = finder.castView(view, R.id.iv_hint, "field 'ivHint'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field that bind assigned is reset to null here; the listeners remain attached to the
    // views themselves.
    target.head = null;
    target.ivBack = null;
    target.tvBack = null;
    target.rlTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlTitles = null;
    target.ivHint = null;
    target.tvSubmit = null;
  }
}
