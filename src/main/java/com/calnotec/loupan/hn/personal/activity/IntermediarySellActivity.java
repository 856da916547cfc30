/*
 * Runs a three-step authorization flow inside R.id.fragment_contain, with the timeline marking the
 * current step. Each step fragment's listener calls the next show method, which stores that step's
 * results in fields, moves the timeline, hides every step and then shows or adds the target. Step
 * one is created in onCreate. Steps two and three are created on their first visit and only shown
 * afterwards, so their listeners and data are set once. Step three is handed houseInfo,
 * intermediaryInfo, authTime and authValue when it is created.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.bean.AuthTimeBean;
import com.calnotec.loupan.hn.personal.bean.IntermediaryInfo;
import com.calnotec.loupan.hn.personal.fragment.InterSellStepOneFragment;
import com.calnotec.loupan.hn.personal.fragment.InterSellStepThreeFragment;
import com.calnotec.loupan.hn.personal.fragment.InterSellStepTwoFragment;

import router.ArouterInjector;

import personal.binding.ActivityIntermediarySellBinding;

/**
 * 挂牌委托
 */
public class IntermediarySellActivity extends BaseActivity<ActivityIntermediarySellBinding> {

    /**
     * 步骤
     */
    public static final String[] authSteps = new String[]{"授权范围", "授权条件", "生成授权码"};
    /**
     * 房屋信息
     */
    public HouseInfoBean houseInfo;
    /**
     * 授权信息
     */
    public IntermediaryInfo intermediaryInfo;
    /**
     * 第一步
     */
    public InterSellStepOneFragment stepOneFragment;
    /**
     * 第二步
     */
    public InterSellStepTwoFragment stepTwoFragment;
    /**
     * 第三步
     */
    public InterSellStepThreeFragment stepThreeFragment;
    /**
     * 授权时限
     */
    public AuthTimeBean authTime;
    /**
     * 委托价格
     */
    public double authValue;

    @Override
    public ActivityIntermediarySellBinding createBinding() {
        return ActivityIntermediarySellBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化标题
        initToolbar(binding.toolbar);
        // Must run before step three is created, since that step copies houseInfo.
        ArouterInjector.getInstance().inject(this);
        // The timeline starts at 0f; the show methods later move it to 0f, 1f or 2f, one value for
        // each entry in authSteps.
        binding.timeLine.setPointStrings(authSteps, 0f);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Restored step fragments have no listeners or data, so start again from step one.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // Only fragments in the step container are removed; any other fragments the manager
            // restored are left in place.
            if (restored.getId() == R.id.fragment_contain) {
                transaction.remove(restored);
            }
        }
        stepOneFragment = BaseFragment.newFragment(InterSellStepOneFragment.class);
        stepOneFragment.setSelectListener(this::showStepTwo);
        transaction.add(R.id.fragment_contain, stepOneFragment);
        // commitAllowingStateLoss does not throw if the state was already saved, but such a commit
        // can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Step two's cancel listener; step one is never recreated, so it reappears as it was left.
     */
    private void showStepOne() {
        binding.timeLine.setStep(0.0f);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllSteps(transaction);
        transaction.show(stepOneFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Step one's select listener; info is kept so that step three can be given it when it is first
     * created.
     */
    private void showStepTwo(IntermediaryInfo info) {
        this.intermediaryInfo = info;
        binding.timeLine.setStep(1f);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllSteps(transaction);
        attachStepTwo(transaction);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Step two's submit listener; the fields must be stored before attachStepThree, which copies
     * them into a newly created step three.
     */
    private void showStepThree(AuthTimeBean bean, double price) {
        this.authTime = bean;
        this.authValue = price;
        binding.timeLine.setStep(2f);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllSteps(transaction);
        attachStepThree(transaction);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Steps two and three stay null until first visited, hence the checks; the method only queues
     * hides on the caller's transaction.
     */
    public final synchronized void hideAllSteps(FragmentTransaction transaction) {
        if (stepOneFragment != null) {
            transaction.hide(stepOneFragment);
        }
        if (stepTwoFragment != null) {
            transaction.hide(stepTwoFragment);
        }
        if (stepThreeFragment != null) {
            transaction.hide(stepThreeFragment);
        }
    }

    /**
     * Listeners are wired only at creation; a later visit reuses the same instance through show.
     */
    public final void attachStepTwo(FragmentTransaction transaction) {
        if (stepTwoFragment == null) {
            stepTwoFragment = BaseFragment.newFragment(InterSellStepTwoFragment.class);
            stepTwoFragment.setCancelListener(this::showStepOne);
            stepTwoFragment.setSubmitListener(this::showStepThree);
            transaction.add(R.id.fragment_contain, stepTwoFragment);
        } else {
            transaction.show(stepTwoFragment);
        }
    }

    /**
     * The four values are copied only when the fragment is first created; showing an existing
     * instance leaves it with the values from that first pass.
     */
    public final void attachStepThree(FragmentTransaction transaction) {
        if (stepThreeFragment == null) {
            stepThreeFragment = BaseFragment.newFragment(InterSellStepThreeFragment.class);
            stepThreeFragment.setHouseInfo(houseInfo);
            stepThreeFragment.setIntermediaryInfo(intermediaryInfo);
            stepThreeFragment.setAuthTime(authTime);
            stepThreeFragment.setPrice(authValue);
            transaction.add(R.id.fragment_contain, stepThreeFragment);
        } else {
            transaction.show(stepThreeFragment);
        }
    }
}
