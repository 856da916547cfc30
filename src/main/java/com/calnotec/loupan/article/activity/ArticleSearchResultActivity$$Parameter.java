/*
 * Copies the "keyword" string extra from the launching intent into the keyword field of the
 * ArticleSearchResultActivity passed in as the target.
 */
package com.calnotec.loupan.article.activity;

import app.registry.ParameterLoader;

/**
 * ArticleSearchResultActivity参数解析代码
 */
public class ArticleSearchResultActivity$$Parameter implements ParameterLoader {

	@Override
	public void loadParameter(Object target) {
		ArticleSearchResultActivity rtParameter = (ArticleSearchResultActivity) target;
		rtParameter.keyword = ((ArticleSearchResultActivity) target).getIntent().getStringExtra("keyword");

	}

}
