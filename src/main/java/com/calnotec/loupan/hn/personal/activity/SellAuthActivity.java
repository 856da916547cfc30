/*
 * Lets the user choose how to sell one house: as the owner or through an agency. The house arrives
 * through the injector call in onCreate and is forwarded unchanged, under "houseInfoBean", to
 * whichever sale page is tapped. Both routes pass the same object, so the next page receives
 * whatever this screen was given, including null if the extra was missing.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;

import router.ArouterInjector;
import router.Router;

import personal.binding.SellAuthBinding;

public class SellAuthActivity extends BaseActivity<SellAuthBinding> {

    /**
     * Set by the injector from the "houseInfoBean" extra and never changed here.
     */
    public HouseInfoBean houseInfo;


    @Override
    public SellAuthBinding createBinding() {
        return SellAuthBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        // Must run before any click, since both handlers forward houseInfo.
        ArouterInjector.getInstance().inject(this);

        // 设置点击事件
        binding.tvOwnerSell.setOnClickListener(this::onOwnerSellClick);
        binding.tvAgencySell.setOnClickListener(this::onIntermediarySellClick);

    }

    /**
     * 处理业主申请出售事件
     *
     * @param view 触发事件的视图
     */
    private void onOwnerSellClick(View view) {
        // Starts the owner sale page with this screen as the starting context.
        Router.getInstance().build("/personal/OwnerSellActivity")
                .withSerializable("houseInfoBean", houseInfo)
                .prepare()
                .start(this);
    }

    /**
     * 处理中介申请出售事件
     *
     * @param view 触发事件的视图
     */
    private void onIntermediarySellClick(View view) {
        Router.getInstance().build("/personal/IntermediarySellActivity")
                .withSerializable("houseInfoBean", houseInfo)
                .prepare()
                .start(this);
    }

}
