/*
 * Fills a details page for one housing project from values passed in the launch extras.
 * getBundleExtras stores the project entity and two display strings in fields. initViewsAndEvents
 * copies those fields into the bound text views, so it shows nothing unless the extras have been
 * read first. Tapping the back icon closes the screen.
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
import com.calnotec.loupan.hn.contract.RecognitionMoreDetailsContract;
import com.calnotec.loupan.hn.modle.entity.PlotEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.RecognitionMoreDetailsPresenter;

/*
 * 文件名称:           RecognitionMoreDetailsActivity.java
 * 描述信息:   项目识别 详情
 */
public class RecognitionMoreDetailsActivity extends MVPBaseActivity<RecognitionMoreDetailsContract.View, RecognitionMoreDetailsPresenter>
        implements RecognitionMoreDetailsContract.View {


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
    @Bind(R.id.tv_adress)
    TextView tvAdress;
    @Bind(R.id.tv_developers)
    TextView tvDevelopers;
    @Bind(R.id.tv_floor_space)
    TextView tvFloorSpace;
    @Bind(R.id.tv_greening_rate)
    TextView tvGreeningRate;
    @Bind(R.id.tv_house_title)
    TextView tvHouseTitle;
    @Bind(R.id.tv_investor)
    TextView tvInvestor;
    @Bind(R.id.tv_licence)
    TextView tvLicence;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_plot_ratio)
    TextView tvPlotRatio;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_characteristic)
    TextView tv_characteristic;

    private PlotEntity plotEntity;
    private String status;
    private String time;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "data" entry leaves plotEntity null, which makes initViewsAndEvents return
        // before touching any view. status and time fall back to an empty string when absent.
        plotEntity = (PlotEntity) extras.getSerializable("data");
        status = extras.getString("status", "");
        time = extras.getString("time", "");
    }

    @Override
    protected void initViewsAndEvents() {
        // Without an entity, every view, the title included, keeps whatever text the layout
        // defines.
        if (plotEntity == null) {
            return;
        }
        // The project name goes into both the toolbar title and the heading inside the page.
        tvTitle.setText(plotEntity.getXmmc());
        top_view.setVisibility(View.GONE);
        tvHouseTitle.setText(plotEntity.getXmmc());
        tv_characteristic.setText(plotEntity.getBq());
        tvStatus.setText(status);
        tvStartDate.setText(time);
        tvAdress.setText(plotEntity.getXmdz());
        // A missing value leaves the view empty. A value of "5000" shows as "5000起".
        tvPrice.setText(plotEntity.getXsqj() == null ? "" : plotEntity.getXsqj() + "起");
        tvPhone.setText(plotEntity.getSlclxdh());
        // The licence view is always cleared rather than filled from the entity.
        tvLicence.setText("");
        // The developer and investor rows both show the same getKfgsmc value.
        tvDevelopers.setText(plotEntity.getKfgsmc());
        tvInvestor.setText(plotEntity.getKfgsmc());
        tvPlotRatio.setText(plotEntity.getRjl());
        tvGreeningRate.setText(plotEntity.getLhl());
        tvFloorSpace.setText(plotEntity.getXmzzdmj());

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recognition_more_details;
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    /**
     * Connectivity changes are ignored because everything shown comes from the extras.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * The generated binder attaches this to iv_back inside a debounced listener. Finishing returns
     * to the previous screen in the back stack.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();

    }
}
