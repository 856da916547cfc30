/*
 * Connects FilePdfShowActivity's pager, title text and back icon to views found in the given
 * source, casting each one to its field type. On unbind it clears the three fields again.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.imagepicker.view.ViewPagerFixed;
import com.calnotec.loupan.hn.R;

public class FilePdfShowActivity$$ViewBinder<T extends FilePdfShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout.
    target.mViewPager = (ViewPagerFixed) finder.castView((View) finder.findRequiredView(source, R.id.pdf_viewpager, "field 'mViewPager'"), R.id.pdf_viewpager, "field 'mViewPager'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.tvTitle = null;
    target.ivBack = null;
  }
}
