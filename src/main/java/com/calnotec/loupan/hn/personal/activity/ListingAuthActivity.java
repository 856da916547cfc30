/*
 * Entry page for listing authorization. Its two cards each open another page through Router, and
 * both pass the injected houseInfo under the "houseInfoBean" key, the same key the $$Parameter
 * loaders read.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;

import router.ArouterInjector;
import router.Router;

import personal.binding.ActivityListingAuthBinding;

/**
 * 挂牌委托
 */
public class ListingAuthActivity extends BaseActivity<ActivityListingAuthBinding> {
    /**
     * 房屋信息
     */
    public HouseInfoBean houseInfo;

    @Override
    public ActivityListingAuthBinding createBinding() {
        return ActivityListingAuthBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // houseInfo must be set before either card is tapped, because both click handlers forward
        // it.
        ArouterInjector.getInstance().inject(this);
        // 初始化标题
        initToolbar(binding.toolbar);
        binding.cvSell.setOnClickListener(this::openSellAuth);
        // The cvLease card opens the authorization record list.
        binding.cvLease.setOnClickListener(this::openAuthRecords);
    }

    /**
     * 打开挂牌销售
     */
    private void openSellAuth(View v) {
        Router.getInstance()
                .build("/personal/SellAuthActivity")
                .withExtra("houseInfoBean", houseInfo)
                .start(this);
    }

    /**
     * 打开授权记录列表
     */
    private void openAuthRecords(View v) {
        Router.getInstance()
                .build("/personal/AuthRecordListActivity")
                .withExtra("houseInfoBean", houseInfo)
                .start(this);
    }
}
