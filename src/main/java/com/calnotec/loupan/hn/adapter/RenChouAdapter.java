/*
 * Binds subscription entries to cards. Each card shows labelled times, a price, counts, the
 * developer, an address and a Glide image. A status flag selects the card's style.
 */
package com.calnotec.loupan.hn.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.modle.entity.SubscitEnity;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.List;

public class RenChouAdapter extends BaseQuickAdapter<SubscitEnity, BaseViewHolder> {

    public RenChouAdapter(@Nullable List<SubscitEnity> data) {
        super(R.layout.adapter_renchou_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscitEnity enity) {
         // A yxbz of 0 hides id_show and uses the ren_chou_img background. Any other value shows
         // id_show and uses ren_chou_finish. Both branches set both things, so a recycled row
         // takes the new state.
         if (  enity.getYxbz()==0){
            helper.setVisible(R.id.id_show,false);
            helper.setBackgroundRes(R.id.linear,R.drawable.ren_chou_img);
        }else {
             helper.setVisible(R.id.id_show,true);
             helper.setBackgroundRes(R.id.linear,R.drawable.ren_chou_finish);

         }
        // Values are joined with their Chinese labels by string concatenation, so a null value
        // prints as "null".
        helper.setText(R.id.time,"认筹时间："+enity.getRcsj());

        helper.setText(R.id.price,"均价："+enity.getJj());

        helper.setText(R.id.name,enity.getLpmc());

        helper.setText(R.id.start_time,enity.getKprq());

        // Counts get the 套 unit appended.
        helper.setText(R.id.number_sum,enity.getKsts()+"套");

        helper.setText(R.id.gxts_number,enity.getGxts()+"套");

        helper.setText(R.id.kfs_name,enity.getKfsmc());

        helper.setText(R.id.address,enity.getAddr());

        // icon_house_empty is shown as the placeholder and also on error.
        Glide.with(BaseApplication.mContext).load(enity.getImg())
                .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5))
                .into(((ImageView) helper.getView(R.id.img)));
    }

}
