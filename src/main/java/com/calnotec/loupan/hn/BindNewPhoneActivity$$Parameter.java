/*
 * Reads the "cardNum", "name" and "realBizId" string extras from the launching intent into the
 * matching fields of the BindNewPhoneActivity target; a missing extra leaves its field null.
 */
package com.calnotec.loupan.hn;

import app.registry.ParameterLoader;

/**
 * BindNewPhoneActivity参数解析代码
 */
public class BindNewPhoneActivity$$Parameter implements ParameterLoader {

	@Override
	public void loadParameter(Object target) {
		BindNewPhoneActivity rtParameter = (BindNewPhoneActivity) target;
		rtParameter.cardNum = ((BindNewPhoneActivity) target).getIntent().getStringExtra("cardNum");
		rtParameter.name = ((BindNewPhoneActivity) target).getIntent().getStringExtra("name");
		rtParameter.realBizId = ((BindNewPhoneActivity) target).getIntent().getStringExtra("realBizId");

	}

}
