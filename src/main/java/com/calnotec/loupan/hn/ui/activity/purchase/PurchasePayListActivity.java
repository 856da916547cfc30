/*
 * Lists the house-payment detail records carried in the "housepayment" parcelable extra. Each row
 * shows a summary and can be folded open or shut by tapping its state icon. getBundleExtras stores
 * the info, initView copies its records into list and attaches MyAdapter, and initEvent adds the
 * toggle listener. Each record's unfold flag is the shared state: the listener flips it and
 * convert reads it to choose the arrow icon and whether the detail block shows.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.modle.entity.ContractPaymentEntity;
import com.calnotec.loupan.hn.modle.entity.HousePaymentDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class PurchasePayListActivity extends BaseActivity{

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.iv_back)
    ImageView ivBack;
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
    @Bind(R.id.head)
    TextView head;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private ArrayList<HousePaymentDetailEntity> list;
    private MyAdapter adapter;

    private ContractPaymentEntity.HousePaymentInfo housePaymentInfo;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // This is null when the extra is missing; initView guards against that.
        housePaymentInfo = extras.getParcelable("housepayment");
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    private void initView(){
        tvTitle.setText("缴款明细");

        // The records are copied into a list owned by the activity, so toggling flags and indexing
        // happen on this list. A null info or detail list leaves it empty, and the empty view is
        // shown.
        list = new ArrayList<>();
        if(null!=housePaymentInfo && null!=housePaymentInfo.getHpdVo()){
            list.addAll(housePaymentInfo.getHpdVo());
        }

        adapter = new MyAdapter(list);
        // The empty layout appears in place of rows whenever list has no items.
        adapter.setEmptyView(getEmptyView());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    private void initEvent(){
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or past the list's end are ignored, so list.get below cannot go out
                // of range.
                if(position>=list.size()){
                    return;
                }
                // Toggle the expanded state of the tapped payment item
                if(view.getId()==R.id.iv_state){
                    HousePaymentDetailEntity entity = list.get(position);
                    entity.setUnfold(!entity.isUnfold());
                    // Refreshing the whole list re-runs convert for the visible rows, which reads
                    // the flipped flag to swap the arrow and show or hide the details.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase_pay_list;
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

    @OnClick({R.id.rl_title_back})
    public void onClick() {
        finish();
    }

    /**
     * Rows are rendered from layout_purchase_pay_item, one for each HousePaymentDetailEntity in
     * the list passed in.
     */
    class MyAdapter extends BaseQuickAdapter<HousePaymentDetailEntity,BaseViewHolder> {
        public MyAdapter(@Nullable List<HousePaymentDetailEntity> data) {
            super(R.layout.layout_purchase_pay_item,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HousePaymentDetailEntity item) {
            // The amount is shown with a leading "-" and the date with a label prefix.
            // addOnClickListener on iv_state is what routes taps on the icon to onItemChildClick;
            // without it the toggle never fires.
            helper.setText(R.id.tv_name,item.getCzlx())
                    .setText(R.id.tv_money,"-"+item.getZfje())
                    .setText(R.id.tv_date,"交易时间："+item.getJyrq())
                    .setText(R.id.tv_regulatory_accounts,item.getJgzh())
                    .setText(R.id.tv_batch,item.getJylsh())
                    .setText(R.id.tv_bank_account,item.getYhkh())
                    .setImageResource(R.id.iv_state,item.isUnfold()?R.mipmap.up:R.mipmap.down)
                    .setVisible(R.id.ll_content,item.isUnfold())
                    .addOnClickListener(R.id.iv_state);
        }
    }

    /**
     * Inflated with no parent, so a new empty view is created each time this is called.
     */
    private View getEmptyView(){
        return View.inflate(mContext,R.layout.layout_empty,null);
    }
}
