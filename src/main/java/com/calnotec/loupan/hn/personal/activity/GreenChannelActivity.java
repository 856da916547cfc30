/*
 * Tabbed screen whose apply, apply-record and approve-record tabs are shown according to the
 * injected permission bean. Each tab's fragment is created lazily the first time its radio button
 * is checked and is added under its class name as tag. After recreation, the fragments are found
 * again by that tag. Switching tabs hides every known fragment, then adds or shows the chosen one
 * in a single transaction.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.bean.GCPermissionBean;
import com.calnotec.loupan.hn.personal.fragment.GreenApplyFragment;
import com.calnotec.loupan.hn.personal.fragment.GreenApplyRecordFragment;
import com.calnotec.loupan.hn.personal.fragment.GreenApproveRecordFragment;

import router.ArouterInjector;

import personal.binding.GreenChannelBinding;

/**
 * 绿色通道 - 主界面（Tab 切换）
 */
public class GreenChannelActivity extends BaseActivity<GreenChannelBinding> {

    public GCPermissionBean permission;

    public GreenApplyFragment applyFragment;
    public GreenApplyRecordFragment applyRecordFragment;
    public GreenApproveRecordFragment approveRecordFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArouterInjector.getInstance().inject(this);
        initToolbar(binding.commonToolbar);
        // After recreation the fragment manager already holds the fragments, so they are found by
        // tag instead of being added a second time.
        if (savedInstanceState != null) {
            applyFragment = (GreenApplyFragment) getSupportFragmentManager().findFragmentByTag(GreenApplyFragment.class.getName());
            applyRecordFragment = (GreenApplyRecordFragment) getSupportFragmentManager().findFragmentByTag(GreenApplyRecordFragment.class.getName());
            approveRecordFragment = (GreenApproveRecordFragment) getSupportFragmentManager().findFragmentByTag(GreenApproveRecordFragment.class.getName());
        }

        // The listener is bound before any setChecked call, so the initial check below creates and
        // shows a fragment.
        bindTabListener();

        /* 根据权限动态设置 Tab 可见性和初始选中 */
        if (permission.getApply()) {
            // When both apply and approve-record are permitted, approve-record is checked last and
            // ends up shown; the apply fragment is created first and then hidden.
            binding.rbApply.setVisibility(View.VISIBLE);
            binding.rbApply.setChecked(true);
        }
        // The apply-record tab is made visible but never selected initially; with no permitted
        // tab, nothing is checked and the container stays empty.
        if (permission.getApplyRecords()) {
            binding.rbRecord.setVisibility(View.VISIBLE);
            binding.divOne.setVisibility(View.VISIBLE);
        }
        if (permission.getApprovalRecords()) {
            binding.rbApproveRecord.setVisibility(View.VISIBLE);
            binding.divTwo.setVisibility(View.VISIBLE);
            binding.rbApproveRecord.setChecked(true);
        }
    }

    @Override
    public GreenChannelBinding createBinding() {
        return GreenChannelBinding.inflate(getLayoutInflater());
    }

    /**
     * Hides whichever fragments exist; ones not yet created are skipped.
     */
    public final synchronized void hideAllFragments(FragmentTransaction transaction) {
        if (applyFragment != null) transaction.hide(applyFragment);
        if (applyRecordFragment != null) transaction.hide(applyRecordFragment);
        if (approveRecordFragment != null) transaction.hide(approveRecordFragment);
    }

    public final void bindTabListener() {
        binding.rgMainTab.setOnCheckedChangeListener(this::onTabChecked);
    }

    private void onTabChecked(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        if (checkedId == R.id.rb_apply) {
            if (applyFragment == null) {
                applyFragment = BaseFragment.newFragment(GreenApplyFragment.class);
                // The tag is the class name, matching the lookup in onCreate after recreation.
                transaction.add(R.id.fragment_contain, applyFragment, GreenApplyFragment.class.getName());
            } else {
                transaction.show(applyFragment);
            }
        } else if (checkedId == R.id.rb_record) {
            if (applyRecordFragment == null) {
                applyRecordFragment = BaseFragment.newFragment(GreenApplyRecordFragment.class);
                transaction.add(R.id.fragment_contain, applyRecordFragment, GreenApplyRecordFragment.class.getName());
            } else {
                transaction.show(applyRecordFragment);
            }
        } else if (checkedId == R.id.rb_approve_record) {
            if (approveRecordFragment == null) {
                approveRecordFragment = BaseFragment.newFragment(GreenApproveRecordFragment.class);
                transaction.add(R.id.fragment_contain, approveRecordFragment, GreenApproveRecordFragment.class.getName());
            } else {
                transaction.show(approveRecordFragment);
            }
        }
        // Commits even after state has been saved instead of throwing, at the cost that this
        // change may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
