/*
 * Copies the "phone" and "title" string extras from the launching intent into the matching fields
 * of the ForgetPwdActivity target.
 */
package com.calnotec.loupan.hn;

import app.registry.ParameterLoader;

/**
 * ForgetPwdActivity参数解析代码
 */
public class ForgetPwdActivity$$Parameter implements ParameterLoader {

	@Override
	public void loadParameter(Object target) {
		ForgetPwdActivity rtParameter = (ForgetPwdActivity) target;
		rtParameter.phone = ((ForgetPwdActivity) target).getIntent().getStringExtra("phone");
		rtParameter.title = ((ForgetPwdActivity) target).getIntent().getStringExtra("title");

	}

}
