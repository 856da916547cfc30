/*
 * Shows a paged, pull-to-refresh list of votes fetched with timeType "2", filtered by the "xmbh"
 * argument, which is sent as "ywlx". onViewCreated sets up the list and the refresh layout, swaps
 * the click listener, then loads the first page. loadData and onLoadMore reuse loadVotes, and the
 * page number comes from the base class's pageInfo. Each response item is re-parsed from its
 * string form into a VoteList. After setup, tapping a row opens VoteDetailActivity with the row's
 * ywzh and wxbh and type 2.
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
public class VotedFragment extends BaseVBRecyclerViewF<VoteList, FragmentVoteBinding> {

    public ImageUploadApi viewModel;
    /**
     * Kept so bindItemClick can reach the adapter made in createAdapter; it is null until
     * createAdapter has run.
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
        // openOtherDetail handles taps only while this listener is in place; after bindItemClick,
        // taps go to openVoteDetail.
        voteAdapter.setOnItemClickListener((adapter, view, position) -> openOtherDetail(adapter, view, position));
        return voteAdapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            projectNo = getArguments().getString("xmbh");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = serviceLocator.get(ImageUploadApi.class);
        initRecyclerView();
        initRefreshLayout();
        // voteAdapter must already have been set by createAdapter when this runs, since
        // bindItemClick dereferences it.
        bindItemClick();
        loadVotes();
    }

    // Replaces the item click listener set in createAdapter()
    public final void bindItemClick() {
        voteAdapter.setOnItemClickListener((adapter, view, position) -> openVoteDetail(adapter, view, position));
    }

    private void openVoteDetail(BaseQuickAdapter adapter, View view, int position) {
        Object entity = adapter.getData().get(position);
        if (entity == null) return;
        // The type is fixed at 2 here, unlike openOtherDetail, which derives it from isVote.
        int type = 2;
        VoteList item = (VoteList) entity;
        Router.getInstance().build("/others/VoteDetailActivity")
                .withString("ywzh", item.getYwzh())
                .withString("wxbh", item.getWxbh())
                .withInt("type", type).navigate(getContext());
    }

    private void openOtherDetail(BaseQuickAdapter adapter, View view, int position) {
        Object entity = adapter.getData().get(position);
        if (entity == null) return;
        int type;
        VoteList item = (VoteList) adapter.getData().get(position);
        // A voted item maps to type 2 and any other item to type 1.
        if (item.isVote()) {
            type = 2;
        } else {
            type = 1;
        }
        Router.getInstance().build("/others/VoteOtherDetailActivity")
                .withString("ywzh", item.getYwzh())
                .withString("wxbh", item.getWxbh())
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
                                // An empty body leaves the shown list as it was, since setData is
                                // not called.
                                if (data == null || data.getData() == null) return;
                                List<VoteList> datas = new ArrayList<>();
                                for (int i = 0; i < data.getData().getList().size(); i++) {
                                    JSONObject obj = null;
                                    try {
                                        Object it = data.getData().getList().get(i);
                                        // Each item is turned back into text and parsed, so an
                                        // item whose string form is not a JSON object throws and
                                        // is skipped the same way as one with a missing field.
                                        obj = new JSONObject(String.valueOf(it));
                                        VoteList vote = new VoteList();
                                        // getString throws for a missing key. Such an item is
                                        // skipped, and the valid items of the page are still
                                        // applied.
                                        vote.setYwzh(obj.getString("ywzh"));
                                        vote.setWxbh(obj.getString("wxbh"));
                                        vote.setXmbh(obj.getString("xmbh"));
                                        vote.setXmmc(obj.getString("xmmc"));
                                        vote.setTpfqr(obj.getString("tpfqr"));
                                        vote.setTpfqrq(obj.getString("tpfqrq"));
                                        // isVote is never read here, so each item keeps VoteList's
                                        // own default for it.
                                        datas.add(vote);
                                    } catch (JSONException e) {
                                        continue;
                                    }
                                }
                                // setData receives only the items that parsed; if every item
                                // fails, it gets an empty list.
                                setData(datas);
                            }
                        }).build()
        );
    }

    public final Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", String.valueOf(pageInfo.getPage()));
        // Ten rows per page; timeType "2" is the only value that differs from VotingFragment's
        // request.
        params.put("pageSize", String.valueOf(10));
        params.put("timeType", "2");
        // The project number read from the "xmbh" argument is sent under the key "ywlx".
        params.put("ywlx", projectNo);
        return ParamSigner.sign(params);
    }
}
