/*
 * Displays a single question passed in through the launching intent. getBundleExtras parses the
 * "question" string extra as JSON into a QuestionEntity. initViewsAndEvents then reads that
 * entity: getWtbt() fills the question title view and getWtms() is rendered as HTML in the
 * WebView. initViewsAndEvents therefore relies on getBundleExtras having set question first.
 */
package com.calnotec.loupan.hn.ui.activity.personal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.QuestionsDetailsContract;
import com.calnotec.loupan.hn.modle.entity.QuestionEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.QuestionsDetailsPresenter;

public class QuestionsDetailsActivity extends MVPBaseActivity<QuestionsDetailsContract.View, QuestionsDetailsPresenter>
        implements QuestionsDetailsContract.View {
    private Activity mActivity;
    private QuestionEntity question;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @Bind(R.id.tv_webView)
    WebView tvwebView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The extra is read from getIntent() rather than from the extras argument. A missing extra
        // yields null, Gson returns null for a null string, and the getters in initViewsAndEvents
        // would then throw NullPointerException.
        String questionDetails = getIntent().getStringExtra("question");
        Gson gson = new Gson();
        question=gson.fromJson(questionDetails,QuestionEntity.class);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_questions_details;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        mActivity = this;
        tvTitle.setText("问题详情");
        tvQuestionTitle.setText(question.getWtbt());
        // A null base URL with "text/html" and "utf-8" makes the WebView treat getWtms() as a
        // standalone HTML string rather than a page to fetch.
        tvwebView.loadDataWithBaseURL(null, question.getWtms(), "text/html", "utf-8", null);
        hideLoading();
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }
}
