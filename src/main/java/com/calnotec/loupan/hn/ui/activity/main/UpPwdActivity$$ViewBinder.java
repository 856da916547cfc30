/*
 * Binds the password-change screen's views into UpPwdActivity's fields and sends taps on three of
 * them to onViewClicked. Each lookup goes through the Finder by id, and castView converts the view
 * to the field type. The back icon and the code button are both stored and given a
 * DebouncingOnClickListener, while the submit button only gets a listener. unbind nulls the six
 * stored fields.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class UpPwdActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.main.UpPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.et_code = finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'");
    // The field named etPwdNew is filled from the et_confirm_pwd id, so the layout name and the
    // field name differ here.
    target.etPwdNew = finder.castView((View) finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'etPwdNew'"), R.id.et_confirm_pwd, "field 'etPwdNew'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etPhone is bound from tv_phone and cast to the field's TextView type.
    target.etPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'etPhone'"), R.id.tv_phone, "field 'etPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_submit gets a listener but no field, so unbind leaves it alone.
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.et_code = null;
    target.etPwdNew = null;
    target.ivBack = null;
    target.etPhone = null;
    target.tvCode = null;
  }
}
