/*
 * Shows the activity_pmc_index layout with a toolbar titled 物业维修资金; the toolbar and the status bar
 * are both made transparent, and no data is loaded.
 */
package com.calnotec.loupan.others;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.views.CommonToolbar;

import app.util.StatusBarUtils;

/**
 * 类描述：物业维修资金首页
 */
public class PMCIndexActivity extends BaseActivity {

    public CommonToolbar toolbar;

    @Override
    public ViewBinding createBinding() {
        // Returns null because the layout is set with setContentView and the toolbar is found by
        // id.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pmc_index);
        toolbar = findViewById(R.id.commonToolbar);
        initToolbar(toolbar);
        initView();
    }

    public final void initView() {
        // initView must run after findViewById, since it uses toolbar directly.
        toolbar.setTitleContent("物业维修资金");
        toolbar.setTitleBarTransparent();
        StatusBarUtils.setTransparentStatusBar(this);
    }
}
