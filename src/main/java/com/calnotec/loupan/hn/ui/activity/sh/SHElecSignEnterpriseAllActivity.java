/*
 * Lets the user pick one company seal from a list for signing. getBundleExtras reads the seal list
 * and the contract-position bean. initViewsAndEvents leaves with a message if the list is null or
 * empty, and otherwise builds one tappable column per seal in the container. Tapping a column
 * copies that seal's data, type, width and height into the position bean, and toNextPage returns
 * only that bean with RESULT_OK. Cancel closes the screen without setting a result.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.modle.shbean.QueryContractPosBean;
import com.calnotec.loupan.hn.modle.shbean.SHSealInfoBean;
import com.calnotec.loupan.hn.util.PreviewUtils;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.List;

/**
 * @className: SHElecSignEnterpriseAllActivity
 * @classDescription: 上海-电子签章-选择公司签章信息集合
 */
public class SHElecSignEnterpriseAllActivity extends BaseActivity {

    @Bind(R.id.elec_sign_enterprise_content)
    LinearLayout elec_sign_enterprise_content;


    /**
     * 盖章数据
     */
    private List<SHSealInfoBean.publicSeatBean> seats;

    /**
     * 签章合同坐标信息数据
     */
    private QueryContractPosBean queryContractPosBean;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // The list is read as a Serializable and cast unchecked, so the caller must put a list of
        // publicSeatBean under "seats".
        seats = (List<SHSealInfoBean.publicSeatBean>) extras.getSerializable("seats");
        queryContractPosBean = (QueryContractPosBean) extras.getSerializable("QueryContractPosBean");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {

        // A null or empty list gives nothing to choose, so the user is told and the screen closes
        // before any row is built.
        if (seats == null || seats.size() <= 0) {
            ToatUtils.getInstance().CenterShort("缺少企业签章信息");
            onBackPressed();
            return;
        }
        addView(seats);
    }

    private void addView(List<SHSealInfoBean.publicSeatBean> seats) {
        // Old rows are removed first so that calling addView again does not duplicate seals.
        if (elec_sign_enterprise_content.getChildCount() > 0) {
            elec_sign_enterprise_content.removeAllViews();
        }
        for (int i = 0; i < seats.size(); i++) {

            // Each seal becomes a vertical column: a 90dp square image above its name, centered
            // horizontally.
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    SystemUtil.dp2px(90), SystemUtil.dp2px(90)
            );
            // The margins give 20dp above the image, 10dp below it and 10dp on each side, so
            // adjacent columns sit 20dp apart.
            params.topMargin = SystemUtil.dp2px(20);
            params.bottomMargin = SystemUtil.dp2px(10);
            params.leftMargin = SystemUtil.dp2px(10);
            params.rightMargin = SystemUtil.dp2px(10);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The image is decoded from the seal's Base64 data.
            imageView.setImageBitmap(PreviewUtils.getBitmapSignByBase64Data(seats.get(i).getData()));

            TextView textView = new TextView(mContext);
            textView.setText(seats.get(i).getSealName());
            textView.setTextColor(mContext.getResources().getColor(R.color.c_444444));
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout.addView(imageView);
            linearLayout.addView(textView);
            elec_sign_enterprise_content.addView(linearLayout);


            // The loop index is copied into a local so that the lambda can capture it; each
            // listener keeps its own seal index.
            int position = i;
            linearLayout.setOnClickListener(v -> {
                // The seal's fields are passed to the position bean unchanged, so the bean must be
                // non-null when a column is tapped.
                queryContractPosBean.setSealData(seats.get(position).getData());
                queryContractPosBean.setSealType(seats.get(position).getSealType());
                queryContractPosBean.setWidth(seats.get(position).getWidth());
                queryContractPosBean.setHeight(seats.get(position).getHeight());
                toNextPage();
            });
        }
    }


    /**
     * Only the position bean is returned; the chosen seal is carried inside it.
     */
    private void toNextPage() {
        Intent intent = new Intent();
        intent.putExtra("QueryContractPosBean", queryContractPosBean);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Cancel leaves without a result, so the caller sees the cancelled result code.
     */
    @OnClick({R.id.btn_cancel})
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_cancel:
                onBackPressed();
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Network changes are ignored on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_all_elec_sign_enterprise;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
