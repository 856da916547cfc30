/*
 * Shows one company seal and lets the user confirm it for signing. getBundleExtras reads the seal
 * bean and the contract-position bean. initViewsAndEvents draws the seal image and name, or leaves
 * the screen if the seal is missing. Tapping the seal area copies the seal's data, type, width and
 * height into the position bean, and toNextPage returns both beans to the caller with RESULT_OK.
 * Cancel closes the screen without setting a result.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

/**
 * @className: SHElecSignEnterpriseActivity
 * @classDescription: 上海-电子签章-选择公司签章信息
 */
public class SHElecSignEnterpriseActivity extends BaseActivity {

    @Bind(R.id.elec_sign_enterprice_titile_tv)
    TextView signTileIv;

    @Bind(R.id.elec_sign_enterprise_image)
    ImageView signEnterpriseIv;

    @Bind(R.id.elec_sign_enterprise_name_tv)
    TextView signNameIv;

    /**
     * 盖章数据
     */
    private SHSealInfoBean.publicSeatBean publicSeatBean;

    /**
     * 签章合同坐标信息数据
     */
    private QueryContractPosBean queryContractPosBean;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras is dereferenced directly, so the screen must be started with both extras present.
        publicSeatBean = (SHSealInfoBean.publicSeatBean) extras.getSerializable("elecSignEnterpriseBean");
        queryContractPosBean = (QueryContractPosBean) extras.getSerializable("QueryContractPosBean");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {

        // Without a seal there is nothing to show or choose, so the user is told and the screen
        // closes before any view is filled.
        if (publicSeatBean == null) {
            ToatUtils.getInstance().CenterShort("缺少企业签章信息");
            onBackPressed();
            return;
        }
        // The seal image is decoded from the bean's Base64 data.
        signEnterpriseIv.setImageBitmap(PreviewUtils.getBitmapSignByBase64Data(publicSeatBean.getData()));
        signNameIv.setText(StringUtil.dealIsNullOrEmpty(publicSeatBean.getSealName()));
        // The title is "点击选择" followed by the seal name, run through dealIsNullOrEmpty like the
        // name field above.
        signTileIv.setText("点击选择" + StringUtil.dealIsNullOrEmpty(publicSeatBean.getSealName()));

    }

    /**
     * Both beans are sent back under the keys they arrived with, so the caller can read them the
     * same way it passed them.
     */
    private void toNextPage() {
        Intent intent = new Intent();
        intent.putExtra("elecSignEnterpriseBean", publicSeatBean);
        intent.putExtra("QueryContractPosBean", queryContractPosBean);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @OnClick({R.id.elec_sign_enterprise_layout, R.id.btn_cancel})
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.elec_sign_enterprise_layout:
                // The copy needs a non-null position bean. After it, the bean carries the seal's
                // image data and dimensions as strings.
                queryContractPosBean.setSealData(publicSeatBean.getData());
                // Appending "" converts the type, width and height to strings; a width of 90
                // becomes "90".
                queryContractPosBean.setSealType(publicSeatBean.getSealType() + "");
                queryContractPosBean.setWidth(publicSeatBean.getWidth() + "");
                queryContractPosBean.setHeight(publicSeatBean.getHeight() + "");
                toNextPage();
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Network changes are ignored here.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_sign_enterprise;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
