/*
 * Binds ChangePwdActivity's six view fields by resource id and sends clicks on the back, code and
 * submit views to the activity's Click method. tv_submit is looked up only to attach a listener
 * and no field holds it, so unbind clears the six fields and has nothing to clear for it.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'Click'");
		target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.Click(p0);
			}
		});
		target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
		target.et_code = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'");
		target.et_confirm_pwd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'et_confirm_pwd'"), R.id.et_confirm_pwd, "field 'et_confirm_pwd'");
		target.tv_phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
		// The field tvCode does not share its id's name tv_code. The description string uses the
		// field name, so a lookup error points to the Java member.
		view = (View) finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'Click'");
		target.tvCode = (TextView) finder.castView(view, R.id.tv_code, "field 'tvCode'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.Click(p0);
			}
		});
		// tv_submit must still exist in the layout, even though no field is bound to it.
		view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'Click'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.Click(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.iv_back = null;
		target.tv_title = null;
		target.et_code = null;
		target.et_confirm_pwd = null;
		target.tv_phone = null;
		target.tvCode = null;
	}
}
