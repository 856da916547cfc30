/*
 * Shows one feedback entry and a paged list of its replies. The feedback comes from the intent and
 * fills the header, which also decides from sfcl whether replying is offered. Replies are loaded
 * page by page for the feedback's id, and a new reply entered in CommentDialog is posted as a body
 * with content and id. On success it is appended to the list and the scroll view jumps to the
 * bottom.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.BaseListBean;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.adapter.FeedbackReplyAdapter;
import com.calnotec.loupan.hn.personal.bean.Feedback;
import com.calnotec.loupan.hn.personal.bean.FeedbackReplyBean;

import net.ellazo.ApiConfig;

import app.toast.TextViewUtils;

import app.util.ApiCallback;
import app.util.ToastUtils;

import router.ArouterInjector;

import api.HouseApiService;

import dialog.CommentDialog;

import personal.binding.FeedbackDetailBinding;

import request.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class FeedbackDetailActivity extends BaseRecyclerView<FeedbackReplyBean, FeedbackDetailBinding> {

    public Feedback feedback;

    public HouseApiService replyService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before initView and loadReplies, since both read feedback.
        ArouterInjector.getInstance().inject(this);
        replyService = serviceLocator.create(HouseApiService.class);
        initToolbar(binding.commonToolbar);
        initRecyclerView2();
        initView();
        loadReplies(true);
    }

    @Override
    public BaseAdapter<FeedbackReplyBean> createAdapter() {
        return new FeedbackReplyAdapter(null);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    public final void initView() {
        if (feedback == null) return;
        TextViewUtils.setTextOrDefault(binding.tvName, feedback.getYhxm());
        TextViewUtils.setTextOrDefault(binding.tvPhone, feedback.getLxsj());
        TextViewUtils.setTextOrDefault(binding.tvContent, feedback.getMs());
        TextViewUtils.setTextOrDefault(binding.tvTime, feedback.getTjsj());

        // An sfcl of 2 dims the card, shows the finished icon and hides the reply button; any
        // other value keeps replying available.
        if (feedback.getSfcl() == 2) {
            binding.clRoot.setAlpha(0.7f);
            binding.ivFinish.setVisibility(View.VISIBLE);
            binding.tvReply.setVisibility(View.GONE);
        } else {
            binding.clRoot.setAlpha(1f);
            binding.ivFinish.setVisibility(View.GONE);
            binding.tvReply.setVisibility(View.VISIBLE);
            // The reply click handler is set only in this branch, so closed feedback cannot open
            // the dialog.
            binding.tvReply.setOnClickListener(this::onAddReplyClick);
        }
    }

    private void onAddReplyClick(View view) {
        CommentDialog dialog = new CommentDialog(this);
        dialog.setTitle("添加留言");
        dialog.setCancelColor(getResources().getColor(R.color.color_999999));
        dialog.setConfirmColor(getResources().getColor(R.color.color_517FFE));
        dialog.setContentColor(getResources().getColor(R.color.color_333333));
        // The dialog's submitted text goes straight to submitReply.
        dialog.setOnSubmitListener(this::submitReply);
        dialog.show();
    }

    @Override
    public void onLoadMore() {
        loadReplies(false);
    }

    public final void loadReplies(boolean init) {
        // Replies are requested by the feedback id plus page params; only the first call shows the
        // loading indicator.
        addRequest(RequestBuilder.ApiRequestBuilder.from(replyService.getFeedbackReplies(feedback.getId(), buildPageParams()))
                .loading(init ? this : null)
                .callback(new ApiCallback<BaseEntity<BaseListBean<FeedbackReplyBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<BaseListBean<FeedbackReplyBean>> data) {
                        // A response with no data body leaves the list unchanged.
                        if (data == null || data.getData() == null) return;
                        setData(data.getData().getList());
                    }
                }).build());
    }

    public final Map<String, Object> buildPageParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", String.valueOf(pageInfo.getPage()));
        params.put("size", String.valueOf(10));
        return params;
    }

    public final void submitReply(String content) {
        // Unlike the list requests, the reply is sent as a body built by ApiConfig.toBody from
        // content and id.
        addRequest(RequestBuilder.ApiRequestBuilder.from(replyService.addFeedbackReply(ApiConfig.toBody(buildReplyParams(content))))
                .loading(this)
                .callback(new ApiCallback<BaseEntity<FeedbackReplyBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<FeedbackReplyBean> data) {
                        if (data == null || data.getData() == null) return;
                        ToastUtils.showToast("添加留言成功");
                        // The returned reply is appended locally instead of reloading, and the
                        // insert is reported at the last index, e.g. index 3 when the adapter now
                        // holds 4 items.
                        adapter.addData(data.getData());
                        adapter.notifyItemInserted(adapter.getItemCount() - 1);
                        // Scrolling is posted so it runs after the new row is laid out.
                        binding.nestedScrollView.post(() -> scrollToBottom());
                    }

                    private void scrollToBottom() {
                        binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }).build());
    }

    public final Map<String, Object> buildReplyParams(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("id", feedback.getId());
        return params;
    }

    @Override
    public FeedbackDetailBinding createBinding() {
        return FeedbackDetailBinding.inflate(getLayoutInflater());
    }
}
