/*
 * Shows a paged, pull-to-refresh list of votes fetched with timeType "1", with the "xmbh" argument
 * sent as "ywlx". onViewCreated sets up the list and the refresh layout, swaps the click listener,
 * then loads the first page. loadData and onLoadMore reuse loadVotes, and the base class's
 * pageInfo supplies the page number. Response items are re-parsed from their string form into
 * VoteList objects, including the isVote flag that decides the type passed to the detail screen.
 */
package com.calnotec.loupan.others.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseVBRecyclerViewF;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.BaseListBean;
import com.calnotec.loupan.others.R;
import com.calnotec.loupan.others.adapter.VoteAdapter;
import com.calnotec.loupan.others.beans.VoteList;

import databinding.FragmentVoteBinding;

import app.util.ApiCallback;

import api.ImageUploadApi;

import router.Router;

import app.network.ParamSigner;

import request.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class VotingFragment extends BaseVBRecyclerViewF<VoteList, FragmentVoteBinding> {

    public ImageUploadApi viewModel;
    /**
     * Assigned in createAdapter and used again by bindItemClick, so it must be set before the
     * setup in onViewCreated reaches that call.
     */
    public VoteAdapter voteAdapter;

    public String projectNo;

    @Override
    public FragmentVoteBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentVoteBinding.inflate(inflater);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.rvList;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefresh;
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.layout_empty;
    }

    @Override
    public BaseAdapter<VoteList> createAdapter() {
        voteAdapter = new VoteAdapter(R.layout.adapter_vote_item, null);
        // Once bindItemClick runs, this listener is replaced, so the projectNo-based routing in
        // openItemDetail applies only until then.
        voteAdapter.setOnItemClickListener((adapter, view, position) -> openItemDetail(adapter, view, position));
        return voteAdapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!= null){
            projectNo = getArguments().getString("xmbh");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = serviceLocator.get(ImageUploadApi.class);
        initRecyclerView();
        initRefreshLayout();
        // After this call every tap opens VoteOtherDetailActivity, whatever projectNo holds.
        bindItemClick();
        loadVotes();
    }

    // Replaces the item click listener set in createAdapter()
    public final void bindItemClick() {
        voteAdapter.setOnItemClickListener((adapter,view,position)->
                openOtherDetail(adapter,view,position));
    }

    private void openItemDetail(BaseQuickAdapter adapter, View view, int position) {
        Object entity = adapter.getData().get(position);
        if (entity == null) return;
        // type is 2 for a voted item and 1 otherwise.
        int type = ((VoteList)adapter.getData().get(position)).isVote() ? 2 : 1;
        // Only a projectNo of exactly "0" routes to VoteDetailActivity; null or any other value,
        // such as "12", goes to VoteOtherDetailActivity, and "0".equals handles the null case
        // without throwing.
        String router = "0".equals(projectNo) ? "/others/VoteDetailActivity" :
                "/others/VoteOtherDetailActivity";
        Router.getInstance().build(router)
                .withString("ywzh", ((VoteList) entity).getYwzh())
                .withString("wxbh", ((VoteList) entity).getWxbh())
                .withInt("type", type)
                .navigate(getContext());
    }
    private void openOtherDetail(BaseQuickAdapter adapter, View view, int position) {
        Object entity = adapter.getData().get(position);
        if (entity == null) return;
        // Uses the same type rule as openItemDetail, but the route is fixed to
        // VoteOtherDetailActivity.
        int type =  ((VoteList) entity).isVote() ? 2 : 1;
        Router.getInstance().build("/others/VoteOtherDetailActivity")
                .withString("ywzh", ((VoteList) entity).getYwzh())
                .withString("wxbh", ((VoteList) entity).getWxbh())
                .withInt("type", type)
                .navigate(getContext());
    }

    @Override
    public void onLoadMore() {
        loadVotes();
    }

    @Override
    public void loadData() {
        loadVotes();
    }

    public final void loadVotes() {
        addRequest(
                RequestBuilder.Factory.api(viewModel.fetchVotes(buildParams()))
                        .callback(new ApiCallback<BaseEntity<BaseListBean>>() {
                            @Override
                            public void onSuccess(BaseEntity<BaseListBean> data) {
                                // A response without data skips setData, which leaves the shown
                                // list as it was.
                                if (data == null || data.getData() == null) return;
                                List<VoteList> datas = new ArrayList<>();
                                for (int i = 0;i < data.getData().getList().size();i++) {
                                    JSONObject obj = null;
                                    try {
                                        Object it = data.getData().getList().get(i);
                                        // Each item's string form is parsed again; a string that
                                        // is not a JSON object throws JSONException and falls into
                                        // the skip below.
                                        obj = new JSONObject(String.valueOf(it));
                                        VoteList vote = new VoteList();
                                        vote.setYwzh(obj.getString("ywzh"));
                                        vote.setWxbh(obj.getString("wxbh"));
                                        vote.setXmbh(obj.getString("xmbh"));
                                        vote.setXmmc(obj.getString("xmmc"));
                                        vote.setTpfqr(obj.getString("tpfqr"));
                                        vote.setTpfqrq(obj.getString("tpfqrq"));
                                        // getBoolean throws when isVote is missing or is neither a
                                        // boolean nor a "true"/"false" string, so such an item is
                                        // dropped even when its text fields are present.
                                        vote.setIsVote(obj.getBoolean("isVote"));
                                        datas.add(vote);
                                    } catch (JSONException e) {
                                        // An item with a missing or malformed field is skipped.
                                        continue;
                                    }
                                }
                                // Only parsed items reach setData; a page where every item fails
                                // yields an empty list.
                                setData(datas);
                            }
                        }).build()
        );
    }

    public final Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", String.valueOf(pageInfo.getPage()));
        params.put("pageSize", String.valueOf(10));
        // timeType "1" is the only value that differs from VotedFragment's request, and the page
        // size is again ten rows.
        params.put("timeType", "1");
        params.put("ywlx", projectNo);
        return ParamSigner.sign(params);
    }
}
