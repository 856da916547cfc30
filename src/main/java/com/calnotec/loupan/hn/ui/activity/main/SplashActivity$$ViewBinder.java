/*
 * Binds the splash screen's launcher image to ivLauncher by id through the Finder, and unbind
 * clears that reference.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calnotec.loupan.hn.R;

public class SplashActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.main.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivLauncher = finder.castView((View) finder.findRequiredView(source, R.id.iv_launcher, "field 'ivLauncher'"), R.id.iv_launcher, "field 'ivLauncher'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field lets the activity release its view.
    target.ivLauncher = null;
  }
}
