/*
 * Binds tvTitle on the agreement screen and gives the back icon a debounced click listener that
 * calls the activity's onClick. The back icon is not stored in a field, so unbind has only tvTitle
 * to clear.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class RegisterAgreementActivity$$ViewBinder<T extends RegisterAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
  }
}
