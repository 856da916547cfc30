/*
 * Shows a list of children loaded through the presenter and lets the user open, add or delete
 * entries. initViewsAndEvents sets up the title bar and an adapter over one shared list, then
 * requests the data. The presenter answers through listznxx, which refills that list in place, or
 * through showError. The isEditor flag, flipped by the title's right text, is read by the row
 * click, the add button and the adapter. When it is off, rows open an edit form and the button
 * opens the card-type picker. When it is on, rows show a checkbox and the button deletes the
 * checked entries after confirmation.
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
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.EntitledChildrenListContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.ChildrenEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.EntitledChildrenListPresenter;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.ArrayList;
import java.util.List;

public class EntitledChildrenListActivity extends MVPBaseActivity<EntitledChildrenListContract.View, EntitledChildrenListPresenter> implements EntitledChildrenListContract.View {
    /**
     * Used only by the add button to open the card-type picker; the row click builds its own local
     * Intent.
     */
    private Intent intent;
    private List<ChildrenEntity> list;
    private MyAdapter adapter;
    private Activity mActivity;
    private AlertDialog alertDialog;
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
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Comma-joined yhbh values of the checked rows, kept in a field because the confirmation
     * dialog's listener reads it after onClick has returned.
     */
    private String yhbh;
    /**
     * True while in delete mode; it starts false, so the screen opens in browse mode.
     */
    private boolean isEditor;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_children_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();

        // The first load shows the loading dialog; reloads from onActivityResult skip it.
        getlistznxx(true);
    }

    private void initView() {
        mActivity = this;
        tvTitle.setText("添加子女信息");
        tvTitleRight.setText("编辑");
        tvTitleRight.setTextColor(getResources().getColor(R.color.c_529FE5));
        tvTitleRight.setVisibility(View.VISIBLE);

        list = new ArrayList<>();
        // The adapter is given this list instance, and listznxx refills it in place rather than
        // assigning a new list.
        adapter = new MyAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);

        adapter.setHeaderAndEmpty(true);
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Ignores positions with no backing entry, so a tap past the last child does
                // nothing.
                if (position >= list.size()) {
                    return;
                }
                ChildrenEntity entity = list.get(position);
                Intent intent = new Intent();
                String zjlx = entity.getJtcy().getZjlx();
                // In edit mode, or when the document type is empty, a row tap opens nothing.
                if (!isEditor && !zjlx.isEmpty()) {
                    // The document type picks the form. A Hong Kong/Macau/Taiwan mainland travel
                    // permit opens EntitledChildrenLMSAddActivity and a passport opens
                    // EntitledChildrenForeignAddActivity. A household register, an ID card or any
                    // other value opens EntitledChildrenAddActivity.
                    if (zjlx.equals("港澳台来往大陆通行证")) {
                        intent.setClass(mActivity,EntitledChildrenLMSAddActivity.class);
                    } else if (zjlx.equals("护照")) {
                        intent.setClass(mActivity,EntitledChildrenForeignAddActivity.class);
                    } else if (zjlx.equals("户口薄")) {
                        intent.setClass(mActivity,EntitledChildrenAddActivity.class);
                    } else if (zjlx.equals("身份证")) {
                        intent.setClass(mActivity,EntitledChildrenAddActivity.class);
                    } else {
                        intent.setClass(mActivity,EntitledChildrenAddActivity.class);
                    }
                    intent.putExtra("entity", entity);
                    // onActivityResult reloads the list whatever the request code or result, so
                    // changes made on the form show on return.
                    startActivityForResult(intent, 1);
                }


            }
        });
    }

    private View getEmptyView() {
        return View.inflate(mActivity, R.layout.entitled_children_empty, null);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.iv_back, R.id.tv_title_right, R.id.tv_add, R.id.tv_submit})
    public void onClick(View v) {
        // Reports the tap to the analytics agent before acting on it.
        JMMIAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                if (isEditor) {
                    isEditor = false;
                    tvTitleRight.setText("编辑");
                    tvAdd.setText("添加子女");
                } else {
                    isEditor = true;
                    tvTitleRight.setText("取消");
                    tvAdd.setText("删除");

                    // Entering edit mode clears every checked flag, so each delete session starts
                    // with nothing selected.
                    for (ChildrenEntity entity : list) {
                        entity.getJtcy().setChecked(false);
                    }
                }
                // Redraws all rows so convert swaps between the checkbox and the arrow icon.
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_add:
                if (isEditor) {
                    // Builds the id string with a trailing comma: checked children with yhbh A and
                    // C give "A,C,".
                    StringBuilder builder = new StringBuilder();
                    for (ChildrenEntity entity : list) {
                        if (entity.getJtcy().isChecked()) {
                            builder.append(entity.getJtcy().getYhbh());
                            builder.append(",");
                        }
                    }

                    // An empty builder means nothing was checked, so the user is asked to pick a
                    // child and no dialog opens.
                    if (builder.length() == 0) {
                        ToatUtils.getInstance().CenterShort("请先选择要删除子女");
                        return;
                    }
                    yhbh = builder.toString();
                    builder.setLength(0);

                    // The listener keys on the clicked view id. tv_back only closes the dialog,
                    // while tv_submit sends the stored id string to the presenter and then closes
                    // it. The presenter's answer arrives in delznxx.
                    alertDialog = dialogShow("你确认要删除吗", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JMMIAgent.onClick(this, v);
                            switch (v.getId()) {
                                case R.id.tv_back:
                                    alertDialog.dismiss();
                                    break;
                                case R.id.tv_submit:
                                    mPresenter.delznxx(yhbh);
                                    alertDialog.dismiss();
                                    break;
                            }
                        }
                    });
                } else {
                    // The picker receives type 102 and request code 0; its result goes through the
                    // same reload as any other return.
                    intent = new Intent(BaseApplication.mContext, EntitledCardTypeActivity.class);
                    intent.putExtra("type", 102);
                    startActivityForResult(mActivity,intent, 0);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reloads without the loading dialog, even when the child screen was cancelled.
        getlistznxx(false);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void getlistznxx(boolean loading) {
        if (loading) {
            // The flag only controls the dialog; the request is sent either way, and listznxx or
            // showError hides the dialog.
            loadingShow("正在加载...");
        }
        mPresenter.listznxx();
    }

    @Override
    public void showError(Throwable e) {
        // Hides the loading dialog so a failed request doesn't leave it on screen.
        super.showError(e);
        loadingHide();
    }

    @Override
    public void listznxx(List<ChildrenEntity> entity) {
        loadingHide();
        // A null response is treated as empty; when nothing is left, the empty-state layout is
        // attached before the refresh.
        list.clear();
        if (entity != null) {
            for (ChildrenEntity e : entity) {
                list.add(e);
            }
        }
        if (list.size() == 0) {
            //显示空
            adapter.setEmptyView(getEmptyView());
        }
        //刷新适配器
        adapter.notifyDataSetChanged();
    }

    @Override
    public void delznxx(BaseEntity entity) {
        // Shows the returned message, then reloads with the loading dialog so the deleted rows
        // disappear.
        ToatUtils.getInstance().CenterShort(entity.getMsg());
        getlistznxx(true);
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Binds each child to an entitled_children_item row, reading the activity's isEditor flag on
     * every bind.
     */
    class MyAdapter extends BaseQuickAdapter<ChildrenEntity, BaseViewHolder> {
        public MyAdapter( @Nullable List<ChildrenEntity> data) {
            super(R.layout.entitled_children_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ChildrenEntity item) {
            holder.setText(R.id.tv_name, item.getJtcy().getXm());
            // Edit mode shows iv_more as a checkbox image that reflects the checked flag and hides
            // iv_more1; browse mode does the reverse.
            if (isEditor) {
                holder.setVisible(R.id.iv_more, true);
                holder.setVisible(R.id.iv_more1, false);
                if (item.getJtcy().isChecked()) {
                    holder.setImageResource(R.id.iv_more, R.mipmap.icon_agree_sele);
                } else {
                    holder.setImageResource(R.id.iv_more, R.mipmap.icon_agree);
                }
            } else {
                holder.setVisible(R.id.iv_more, false);
                holder.setVisible(R.id.iv_more1, true);
            }

            // A new listener is set on every bind and replaces the previous one, so it always
            // toggles the item currently shown in this row. The full refresh then redraws its
            // checkbox image.
            holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JMMIAgent.onClick(this, v);
                    item.getJtcy().setChecked(!item.getJtcy().isChecked());
                    notifyDataSetChanged();
                }
            });
        }
    }

}
