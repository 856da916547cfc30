/*
 * Lets the user confirm an enterprise seal for a contract tag and returns that choice to the
 * calling screen. Extras supply the seal bean and the tag bean. initViewsAndEvents shows the seal
 * image, decoded from its base64 seal data, together with its name, or closes with a message when
 * the seal bean is missing. Tapping the seal layout copies the seal's data, type, width and height
 * onto the tag bean and returns both beans with RESULT_OK. Cancel goes back without setting a
 * result here.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.content.Intent;
import android.os.Bundle;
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
import com.calnotec.loupan.hn.modle.bean.ElecSignContractTagsBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignEnterpriseBean;
import com.calnotec.loupan.hn.util.PreviewUtils;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

/**
 * 选择企业签章
 */
public class ElecSignEnterpriseActivity extends BaseActivity {
    //  签章图片
    @Bind(R.id.elec_sign_enterprise_image)
    ImageView signEnterpriseIv;
    //  签章名称
    @Bind(R.id.elec_sign_enterprise_name_tv)
    TextView signNameIv;
    //  签章布局
    @Bind(R.id.elec_sign_enterprise_layout)
    LinearLayout showLayout;
    //  签章标题
    @Bind(R.id.elec_sign_enterprice_titile_tv)
    TextView signTileIv;


    /**
     * The seal on offer. It is null-checked before any view is filled.
     */
    private ElecSignEnterpriseBean elecSignEnterpriseBean;
    /**
     * The tag being signed. It receives the seal's fields when the user confirms and is then
     * handed back to the caller.
     */
    private ElecSignContractTagsBean elecSignContractTagsBean;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both keys must match those the caller used, and toNextPage writes the beans back under
        // the same keys.
        elecSignEnterpriseBean = (ElecSignEnterpriseBean) extras.getSerializable("elecSignEnterpriseBean");
        elecSignContractTagsBean = (ElecSignContractTagsBean) extras.getSerializable("elecSignContractTagsBean");
    }

    @Override
    protected void initViewsAndEvents() {
        // With no seal there is nothing to show or choose, so the screen shows "缺少企业签章信息" (seal
        // information missing), closes, and returns before touching any view.
        if (elecSignEnterpriseBean == null) {
            ToatUtils.getInstance().CenterShort("缺少企业签章信息");
            onBackPressed();
            return;
        }

        signEnterpriseIv.setImageBitmap(PreviewUtils.getBitmapSignByBase64Data(elecSignEnterpriseBean.getSealData()));
        signNameIv.setText(StringUtil.dealIsNullOrEmpty(elecSignEnterpriseBean.getSealName()));
        // The title prefixes the seal name with "点击选择" (tap to choose).
        signTileIv.setText("点击选择"+StringUtil.dealIsNullOrEmpty(elecSignEnterpriseBean.getSealName()));
    }


    /**
     * The result is set before onBackPressed closes the screen, because the caller only receives a
     * result set before the activity finishes.
     */
    private void toNextPage() {
        Intent intent = new Intent();
        intent.putExtra("elecSignEnterpriseBean", elecSignEnterpriseBean);
        intent.putExtra("elecSignContractTagsBean", elecSignContractTagsBean);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }


    @OnClick({R.id.btn_cancel,R.id.elec_sign_enterprise_layout})
    public void onClick(View view) {
        // The click is reported to the analytics agent before the switch.
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.elec_sign_enterprise_layout:
                // Seal data, type, width and height are copied onto the tag bean so that the
                // returned tag carries the chosen seal's image and size.
                elecSignContractTagsBean.setSealData(elecSignEnterpriseBean.getSealData());
                elecSignContractTagsBean.setSealType(elecSignEnterpriseBean.getSealType());
                elecSignContractTagsBean.setWidth(elecSignEnterpriseBean.getWidth());
                elecSignContractTagsBean.setHeight(elecSignEnterpriseBean.getHeight());
                toNextPage();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Only delegates to the base class, and nothing else is released here.
        super.onDestroy();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_sign_enterprise;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
