/*
 * Copies launch extras onto an ArticleDetailActivity: articleId and hasButton keep the field's
 * current value when the extra is absent, while governmentNews is cast from a serializable extra
 * and is null if missing.
 */
package com.calnotec.loupan.article.activity;

import com.calnotec.loupan.hn.common.bean.ArticleBean;

import app.registry.ParameterLoader;

public class ArticleDetailActivity$$Parameter implements ParameterLoader {
  @Override
  public void loadParameter(Object target) {
    ArticleDetailActivity substitute = (ArticleDetailActivity) target;
    substitute.articleId = substitute.getIntent().getIntExtra("articleId", substitute.articleId);
    substitute.showButton = substitute.getIntent().getBooleanExtra("hasButton", substitute.showButton);
    substitute.governmentNews = (ArticleBean) substitute.getIntent().getSerializableExtra("governmentNews");
  }
}
