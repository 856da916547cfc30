/*
 * Binds estate entries to list rows. Each row has a recognition button hidden in type 1, a rounded
 * Glide image, a divider hidden on the last row and a tag container cleared on each bind. Every
 * bind forces the row container to 116dp tall through setMarginSize. The list given to the
 * constructor is kept as mdatas and read to detect the last row.
 */
package com.calnotec.loupan.hn.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.util.Utils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.util.GlideRoundTransform;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class HotHouseAdapter extends BaseQuickAdapter<HouseEntity, BaseViewHolder> {

    /**
     * The value 1 hides tv_recognition, and any other value shows it.
     */
    private int type;
    /**
     * Replaced by the constructor's list and read only to find the last row.
     */
    private List<HouseEntity> mdatas = new ArrayList<>();

    public HotHouseAdapter(@Nullable List<HouseEntity> data, int type) {
        super(R.layout.adapter_hot_house, data);
        this.mdatas = data;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseEntity item) {
        // Rebuilds the container's params on each bind: full width, 116dp tall, and every margin
        // zero.
        setMarginSize(0f, 0f, 0, 0f, ((RelativeLayout) helper.getView(R.id.layout_recognition)), 116);
        TextView tv_recognition = ((TextView) helper.getView(R.id.tv_recognition));
        int i = 0;
        if (type == 1) {
            i = View.GONE;
        } else {
            i = View.VISIBLE;
        }
        tv_recognition.setVisibility(i);

        // An empty or null jj shows "价格待定".
        helper.setText(R.id.tv_title, item.getLpmc())//小区
                .setText(R.id.tv_introduce, item.getBq())//标签
                .setText(R.id.tv_address, item.getAddr())//地址
                .setText(R.id.tv_price, item.getJj() == null || item.getJj().equals("") ? "价格待定" : item.getJj());//小区单价
        // Rounded corners of radius 4 are applied on top of the shared request options, which use
        // width_empty as both the placeholder and the error image.
        Glide.with(BaseApplication.mContext).load(item.getImg())
                .apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty, R.mipmap.width_empty, 5))
                .transform(new GlideRoundTransform(4))
                .into(((ImageView) helper.getView(R.id.iv_image)));
        // Hides the hot_view divider under the final row, so with 5 items only position 4 hides
        // it. Both branches set the visibility, so recycled rows get reset.
        if (helper.getLayoutPosition() == mdatas.size() - 1) {
            helper.setVisible(R.id.hot_view, false);
        } else {
            helper.setVisible(R.id.hot_view, true);
        }

        LinearLayout biaoqian = (LinearLayout) helper.getView(R.id.biaoqian);
        // Clears any tags left over from a recycled row before this row binds.
        if (biaoqian.getChildCount() > 0) {
            biaoqian.removeAllViews();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = Utils.dp2px(mContext, 7f);


        // Both views report through the adapter's child click listener, so callers tell them apart
        // by view id.
        helper.addOnClickListener(R.id.layout_recognition)
                .addOnClickListener(R.id.tv_recognition);

    }

    /**
     * Converts each dp argument to pixels with the application context, so a dpHeigth of 116 at
     * density 2 gives 232px. It replaces the view's params outright, so the view's parent must be
     * a RelativeLayout and any earlier params are lost.
     */
    private void setMarginSize(float leftSize, float rightSize, float topSize, float bottomSize, View view, int dpHeigth) {
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                Utils.dp2px(BaseApplication.mContext, dpHeigth));
        mParams.leftMargin = Utils.dp2px(BaseApplication.mContext, leftSize);
        mParams.rightMargin = Utils.dp2px(BaseApplication.mContext, rightSize);
        mParams.topMargin = Utils.dp2px(BaseApplication.mContext, topSize);
        mParams.bottomMargin = Utils.dp2px(BaseApplication.mContext, bottomSize);
        view.setLayoutParams(mParams);
    }

}
