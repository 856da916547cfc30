/*
 * Connects the change-phone screen's views to its fields after its layout is inflated. bind looks
 * up each view by layout id, casts it into the matching field on the target activity, and gives
 * the back, code and submit views a DebouncingOnClickListener that passes clicks to OnclicK.
 * unbind clears the same seven fields so the activity no longer holds its views.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class ChangPhoneActivity$$ViewBinder<T extends ChangPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // renamed id surfaces at bind time rather than as a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnclicK'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OnclicK(clicked);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'OnclicK'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OnclicK(clicked);
      }
    });
    target.etCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
    target.llCode = finder.castView(finder.findRequiredView(source, R.id.ll_code, "field 'llCode'"), R.id.ll_code, "field 'llCode'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'OnclicK'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OnclicK(clicked);
      }
    });
  }

  /**
   * Fields nulled here are the reason onTick and onFinish in the activity check tvCode for null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.tvCode = null;
    target.etCode = null;
    target.llCode = null;
    target.tvSubmit = null;
  }
}
