/*
 * Shows one building's details on a single screen. The ldbh read from the extras is sent to the
 * presenter's builddetail once the views are set up, and the presenter answers through
 * builddetail, which copies the first record's fields into twelve text views. The back arrow only
 * finishes the activity.
 */
package com.calnotec.loupan.hn.ui.activity.recognition;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.RecognitionBuildingDetailsContract;
import com.calnotec.loupan.hn.modle.entity.BuildDetailEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.RecognitionBuildingDetailsPresenter;

import java.util.List;

public class RecognitionBuildingDetailsActivity extends MVPBaseActivity<RecognitionBuildingDetailsContract.View, RecognitionBuildingDetailsPresenter> implements RecognitionBuildingDetailsContract.View {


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
    @Bind(R.id.top_view)
    View top_view;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_structure)
    TextView tvStructure;
    @Bind(R.id.tv_plies_number)
    TextView tvPliesNumber;
    @Bind(R.id.tv_upper_number)
    TextView tvUpperNumber;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_fitment)
    TextView tvFitment;
    @Bind(R.id.tv_licence)
    TextView tvLicence;
    @Bind(R.id.tv_opening_date)
    TextView tvOpeningDate;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;

    /**
     * Building key written under "ldbh" by the list screen's item click; it is the only input sent
     * to the detail request.
     */
    private String ldbh;

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    /**
     * The "ldbh" default of "" means a launch without that extra still sends a request, with an
     * empty key.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        ldbh = extras.getString("ldbh","");
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recognition_building_details;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * The request is sent here, after views are bound, because the reply writes straight into the
     * bound text views.
     */
    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("楼栋详情");
        top_view.setVisibility(View.GONE);
        mPresenter.builddetail(ldbh);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    /**
     * Only the first record in the reply is shown; any further records are ignored.
     */
    @Override
    public void builddetail(List<BuildDetailEntity> data) {
        // A null or empty reply returns early, leaving the text views with whatever the layout
        // gave them.
        if(data == null || data.isEmpty()){
            return;
        }
        BuildDetailEntity entity = data.get(0);

        // Each getter fills exactly one text view, so a field added to the layout needs both a
        // binding and a line here.
        tvName.setText(entity.getDh());
        tvStatus.setText(entity.getZt());
        tvStructure.setText(entity.getJzjg());
        tvPliesNumber.setText(entity.getZcs());
        tvUpperNumber.setText(entity.getDscs());
        tvPrice.setText(entity.getXsqj());
        tvFitment.setText(entity.getZxzk());
        tvLicence.setText(entity.getYszh());
        tvOpeningDate.setText(entity.getKprq());
        tvStartDate.setText(entity.getKgrq());
        tvEndDate.setText(entity.getJgrq());
        tvDescribe.setText(entity.getZlms());
    }
}
