/*
 * Binds the user's signing records to rows showing title, location, a labelled date, a status tag
 * and a sign action. Each record's own business data fills the title and location, and both are
 * blank when that data is absent.
 */
package com.calnotec.loupan.hn.trade.adapter;

import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.MySignBean;
import com.calnotec.loupan.hn.trade.R;

public class SignAdapter extends BaseAdapter<MySignBean> {
    public SignAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MySignBean item) {
        String createTime = item.getCreateTime();
        // A timestamp over 10 characters keeps its first 10 behind a label. A shorter one passes
        // through unlabelled, and a null one stays null.
        if (!TextUtils.isEmpty(createTime) && createTime.length() > 10) {
            createTime = "合同创建日期：" + createTime.substring(0, 10);
        }
        String completeTime = item.getCompleteTime();
        if (!TextUtils.isEmpty(completeTime) && completeTime.length() > 10) {
            completeTime = "合同完成日期：" + completeTime.substring(0, 10);
        }
        if(item.getBizData()==null){
            holder.setText(R.id.tv_title, "");
            holder.setText(R.id.tv_location, "");
        }else{
            // The title falls back to the project name when it is empty.
            if(!TextUtils.isEmpty(item.getBizData().getTitle())){
                holder.setText(R.id.tv_title, item.getBizData().getTitle());
            }else{
                holder.setText(R.id.tv_title, item.getBizData().getProjectName());
            }
            if(!TextUtils.isEmpty(item.getBizData().getContent())){
                holder.setText(R.id.tv_location, item.getBizData().getContent());
            }else{
                // Without content, the location is built from building and house. The building
                // gets the 栋 suffix unless it already contains it, so building 3 with house 101
                // gives 3栋101.
                String content="";
                if(!TextUtils.isEmpty(item.getBizData().getBuilding())){
                    content+= item.getBizData().getBuilding();
                    if(item.getBizData().getBuilding().contains("栋")){
                    }else{
                        content+= "栋";
                    }

                }
                if(!TextUtils.isEmpty(item.getBizData().getHouse())){
                    content+= item.getBizData().getHouse();
                }
                holder.setText(R.id.tv_location, content);
            }
        }
        // An empty archive flag shows the creation date; any other value shows the completion
        // date.
        if (TextUtils.isEmpty(item.getIsArcive())) {
            holder.setText(R.id.tv_date, createTime);
        }else{
            holder.setText(R.id.tv_date, completeTime);
        }

        // The status tag's visibility follows whether a contract definition name exists, and the
        // sign label's visibility follows isSigned.
        holder.setBackgroundRes(R.id.tv_status, R.drawable.trade_transaction_status_bg)
                .setGone(R.id.tv_status, !TextUtils.isEmpty(item.getContractDefineName()))
                .setText(R.id.tv_status, item.getContractDefineName())
                .setText(R.id.tv_details,"签署")
                .setGone(R.id.tv_details,!item.isSigned());


    }
}
