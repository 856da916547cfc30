/*
 * Shows a list of UserInfoEntity entries fetched by the presenter. The user can open an entry, add
 * one, or switch into an edit mode to check several entries and delete them. The list field is the
 * same object handed to the adapter, so the presenter callback userTsrclist refreshes the screen
 * by replacing its contents and notifying the adapter. isEditor is read by the click handlers and
 * by the adapter's convert: it decides whether a row tap toggles a check or opens the add screen,
 * and which icon each row shows. A confirmed delete calls the presenter, whose deltsrc callback
 * reloads the list.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.EntitledSpecialContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.EntitledSpecialPresenter;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.ArrayList;
import java.util.List;

public class EntitledSpecialActivity extends MVPBaseActivity<EntitledSpecialContract.View, EntitledSpecialPresenter> implements EntitledSpecialContract.View {

    @Bind(R.id.head)
    TextView head;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.rl_titles)
    RelativeLayout rlTitles;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    private Activity mActivity;
    /**
     * Rows shown by the adapter. Change this list in place (clear/addAll) and never reassign it,
     * because the adapter was built with this list object.
     */
    private List<UserInfoEntity> list;
    private MyAdapter adapter;
    /**
     * False by default, so the screen opens in browse mode; only the right title text toggles it.
     */
    private boolean isEditor;
    private AlertDialog alertDialog;
    private Intent intent;

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    private void initView() {
        mActivity = this;
        tvTitle.setText("特殊人才信息");
        tvTitleRight.setText("编辑");
        tvTitleRight.setTextColor(getResources().getColor(R.color.c_529FE5));
        tvTitleRight.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        adapter = new MyAdapter(list);
        adapter.setEmptyView(getEmptyView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        adapter.setHeaderAndEmpty(true);
    }


    private void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or past list.size() are ignored; with three rows, a position of 3
                // returns here.
                if (position >= list.size()) {
                    return;
                }

                UserInfoEntity item = list.get(position);
                if (isEditor) {
                    // Changing the flag alone changes nothing visible; the full refresh reruns
                    // convert, which picks the checked or unchecked icon.
                    item.setChecked(!item.isChecked());
                    adapter.notifyDataSetChanged();
                } else {
                    // Browse mode opens the add screen with the tapped entry's name and number and
                    // no type extra.
                    intent = new Intent(BaseApplication.mContext, EntitledSpecialAddActivity.class);
                    intent.putExtra("name", item.getXm());
                    intent.putExtra("userNo", item.getYhbh());
                    startActivity(mActivity, intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so entries added or changed on the add screen appear when the
        // user returns.
        mPresenter.userTsrclist();
    }

    private View getEmptyView() {
        return View.inflate(mActivity, R.layout.layout_empty, null);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_special;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Each click is first passed to JMMIAgent.onClick and then handled by view id; the ViewBinder
     * wires exactly these three ids to this method.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_right, R.id.tv_submit})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_title_right:

                if (isEditor) {
                    isEditor = false;
                    tvTitleRight.setText("编辑");
                    tvSubmit.setText("添加特殊人才");
                } else {
                    isEditor = true;
                    tvTitleRight.setText("取消");
                    tvSubmit.setText("删除");

                    // Entering edit mode unchecks every row, so a new edit session starts with
                    // nothing selected even if the previous one was cancelled with rows checked.
                    for (UserInfoEntity entity : list) {
                        entity.setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
                break;

            case R.id.tv_submit:
                if (isEditor) {
                    // Joins the numbers of the checked rows, each followed by a comma; checked
                    // rows numbered 7 and 9 give "7,9,".
                    StringBuilder builder = new StringBuilder();
                    for (UserInfoEntity entity : list) {
                        if (entity.isChecked()) {
                            builder.append(entity.getYhbh());
                            builder.append(",");
                        }
                    }

                    // With nothing checked the builder stays empty, so a toast asks for a
                    // selection and no dialog opens.
                    if (builder.length() == 0) {
                        ToatUtils.getInstance().CenterShort("请先选择要删除特殊人才");
                        return;
                    }
                    // Kept in a field because the dialog callback runs later, after this method
                    // has returned.
                    yhbh = builder.toString();
                    builder.setLength(0);
                    alertDialog = dialogShow("你确认要删除吗", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JMMIAgent.onClick(this, v);
                            // tv_back only dismisses the dialog; tv_submit sends the stored
                            // numbers to the presenter and then dismisses it.
                            switch (v.getId()) {
                                case R.id.tv_back:
                                    alertDialog.dismiss();
                                    break;

                                case R.id.tv_submit:

                                    mPresenter.deltsrc(yhbh);
                                    alertDialog.dismiss();
                                    break;
                            }
                        }
                    });

                } else {
                    // Outside edit mode the button opens the add screen with an empty name and
                    // number and a type extra of 102, unlike a row tap, which sends no type.
                    intent = new Intent(BaseApplication.mContext, EntitledSpecialAddActivity.class);
                    intent.putExtra("name", "");
                    intent.putExtra("userNo", "");
                    intent.putExtra("type", 102);
                    startActivity(mActivity, intent);
                }
                break;
        }
    }

    private String yhbh;

    /**
     * Called by the presenter after a delete. It shows the returned message and fetches the list
     * again, while edit mode stays on.
     */
    @Override
    public void deltsrc(BaseEntity baseEntity) {
        ToatUtils.getInstance().CenterShort(baseEntity.getMsg());
        mPresenter.userTsrclist();
    }

    @Override
    public void userTsrclist(List<UserInfoEntity> baseEntities) {
        // Replaces the rows rather than appending, so repeated loads from onResume and deltsrc do
        // not duplicate them; an empty result shows the empty view.
        list.clear();
        list.addAll(baseEntities);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Inner class, so convert can read isEditor directly.
     */
    class MyAdapter extends BaseQuickAdapter<UserInfoEntity, BaseViewHolder> {

        public MyAdapter(@Nullable List<UserInfoEntity> data) {
            super(R.layout.entitled_children_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, UserInfoEntity item) {
            holder.setText(R.id.tv_name, item.getXm());

            // In edit mode iv_more replaces iv_more1 and shows the entry's checked state; in
            // browse mode only iv_more1 is visible.
            if (isEditor) {
                holder.setVisible(R.id.iv_more, true);
                holder.setVisible(R.id.iv_more1, false);
                holder.setImageResource(R.id.iv_more, item.isChecked() ? R.mipmap.icon_agree_sele : R.mipmap.icon_agree);
            } else {
                holder.setVisible(R.id.iv_more, false);
                holder.setVisible(R.id.iv_more1, true);
            }

        }
    }
}
