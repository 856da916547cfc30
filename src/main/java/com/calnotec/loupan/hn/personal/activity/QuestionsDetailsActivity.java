/*
 * Shows one question: its title as text and its content as HTML in a WebView. The article field is
 * filled by the injector call in onCreate, which must run before the two lines that read it. The
 * page therefore depends on its caller passing an "articleBean" extra, as QuestionsActivity does.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.ArticleBean;

import router.ArouterInjector;

import personal.binding.QuestionsDetailsBinding;

/**
 * 问题详情Activity
 * <p>显示问题详细内容，包括标题和正文</p>
 */
public class QuestionsDetailsActivity extends BaseActivity<QuestionsDetailsBinding> {
    public ArticleBean article;

    /**
     * 创建ViewBinding实例
     *
     * @return QuestionsDetails视图绑定
     */
    @Override
    public QuestionsDetailsBinding createBinding() {
        return QuestionsDetailsBinding.inflate(getLayoutInflater());
    }

    /**
     * Activity创建时调用
     * <p>初始化界面，设置工具栏，加载问题详情内容</p>
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        ArouterInjector.getInstance().inject(this);

        binding.tvQuestionTitle.setText(article.getTitle());
        // Content is loaded as an HTML string with no base URL, using UTF-8 encoding.
        binding.webView.loadDataWithBaseURL(null, article.getContent(), "text/html", "utf-8", null);
    }
}
