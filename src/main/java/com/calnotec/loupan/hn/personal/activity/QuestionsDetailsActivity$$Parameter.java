/*
 * Copies the serialized "articleBean" extra from the target activity's launch intent into its
 * article field; the target must be a QuestionsDetailsActivity.
 */
package com.calnotec.loupan.hn.personal.activity;

import com.calnotec.loupan.hn.common.bean.ArticleBean;

import app.registry.ParameterLoader;

public class QuestionsDetailsActivity$$Parameter implements ParameterLoader {
    @Override
    public void loadParameter(Object target) {
        QuestionsDetailsActivity activity = (QuestionsDetailsActivity) target;
        activity.article = (ArticleBean) activity.getIntent().getSerializableExtra("articleBean");
    }
}
