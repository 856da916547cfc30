/*
 * Shows the signed-in user's profile screen: name, phone, auth status and avatar from the stored
 * UserEntity, plus an optional swipeable house list with a dot indicator. onViewCreated binds the
 * stored user and starts refreshData, which requests either user info and the house list together
 * or user info alone, depending on a stored flag. Successful user results are saved back to
 * AppPrefs and rebound. mBooleanVisibility is shared state that decides whether name, phone and
 * house cards show plain or masked text, and onToggleMasked flips it. Clicks go through Router,
 * with some entries gated on AuthStatusUtils.isPassed, and logout sends the signed JPush
 * registration ID before going to login.
 */
package com.calnotec.loupan.hn.home.fragment;

import api.ApiService;

import app.home.binding.MyFragmentBinding;
import app.network.ParamSigner;
import app.request.ObservableRequest;
import app.util.ApiCallback;
import app.util.AppPrefs;
import app.util.AuthStatusUtils;
import app.util.DialogBuilder;
import app.util.ImageRequestFactory;
import app.util.LogoutHelper;
import app.util.ResultCallback;
import app.util.TextFormatUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.HouseCommonBean;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.common.views.CommonDialogFragment;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.adapter.MyViewpagerDotAdapter;
import com.calnotec.loupan.hn.home.adapter.MyViewpagerHouseAdapter;

import app.util.JsonRequestUtils;

import request.RequestBuilder;

import com.bumptech.glide.Glide;

import router.Router;

import storage.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragment extends BaseFragment<MyFragmentBinding> {

    /**
     * Recreated on every showHouseList call and null until the first house list arrives, which is
     * why onToggleMasked checks it before use.
     */
    public MyViewpagerHouseAdapter mHouseAdapter;
    /**
     * Replaced together with mHouseAdapter on each load and moved by mPageChangeCallback as pages
     * change.
     */
    public MyViewpagerDotAdapter mDotAdapter;
    /**
     * Latest user, read from AppPrefs on view creation and resume and replaced by successful
     * server responses; the click handlers treat null as not authenticated.
     */
    public UserEntity mUserEntity;
    public ApiService mViewModel;
    /**
     * False means names and phone numbers are masked through TextFormatUtils and new house
     * adapters start in masked mode; each new fragment instance starts masked.
     */
    public boolean mBooleanVisibility = false;

    /**
     * Keeps the dot indicator on the visible house page; held in a field so the same instance can
     * be unregistered before it is registered again.
     */
    private final ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            mDotAdapter.setSelectedPosition(position);
        }
    };

    @Override
    public void onResume() {
        // Rereads the user so details saved elsewhere show on return; on first display this runs
        // after onViewCreated, so the user is bound twice.
        super.onResume();
        mUserEntity = AppPrefs.getUserEntity();
        bindUser(mUserEntity);
    }

    @Override
    public MyFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return MyFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mViewModel has to exist before refreshData at the end of this method, which uses it at
        // once.
        mViewModel = serviceLocator.create(ApiService.class);
        setRefreshColors(binding.swipeRefreshLayout);
        // Pull-to-refresh reruns the same load; the spinner is stopped by the request callbacks,
        // not here.
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        mUserEntity = AppPrefs.getUserEntity();
        bindUser(mUserEntity);
        bindClickListeners();
        refreshData();
    }

    public void refreshData() {
        // The flag is read again on every refresh, so a change takes effect on the next pull
        // without recreating the view.
        boolean isShowHouse = SpUtils.getBoolean("sp_open_house_status");
        binding.houseLayout.setVisibility(isShowHouse ? View.VISIBLE : View.GONE);
        binding.houseViewPager.setVisibility(isShowHouse ? View.VISIBLE : View.GONE);
        binding.dotRecyclerView.setVisibility(isShowHouse ? View.VISIBLE : View.GONE);
        if (isShowHouse) {
            // User info and house list are requested together and merged by combineResults
            Map<String, Object> params = new HashMap<>();
            // "queryFrom" goes as the string "1" inside the body made by JsonRequestUtils.toJsonBody.
            params.put("queryFrom", "1");
            // Each half is handled as it arrives by onUserLoaded and onHouseListLoaded;
            // combineResults then only stops the spinner and reports whether both succeeded, and
            // this callback does nothing with that Boolean.
            addRequest(ObservableRequest.Builder.of(mViewModel.getUserInfo(), mViewModel.getHouseList(JsonRequestUtils.toJsonBody(params)), Boolean.class)
                    .setOnNextA(this::onUserLoaded)
                    .setOnNextB(this::onHouseListLoaded)
                    .setCombiner(this::combineResults)
                    .setCallback(new ApiCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                        }
                    })
                    .start());
        } else {
            // Without the house section only user info is fetched, and this callback alone stops
            // the spinner.
            addRequest(RequestBuilder.ApiRequestBuilder.create(mViewModel.getUserInfo())
                    .setCallback(new ApiCallback<BaseEntity<UserEntity>>() {
                        @Override
                        public void onSuccess(BaseEntity<UserEntity> t) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                            // A failed or empty response leaves the previous user and its stored
                            // copy untouched.
                            if (t.isSuccess() && t.getData() != null) {
                                mUserEntity = t.getData();
                                AppPrefs.saveUserInfo(t.getData());
                                bindUser(mUserEntity);
                            }
                        }
                    })
                    .subscribe());
        }
    }

    private void onUserLoaded(BaseEntity<UserEntity> entity) {
        // Saving to AppPrefs here is what lets onResume show this user later.
        if (entity.isSuccess() && entity.getData() != null) {
            mUserEntity = entity.getData();
            AppPrefs.saveUserInfo(entity.getData());
            bindUser(mUserEntity);
        }
    }

    private void onHouseListLoaded(BaseEntity<HouseCommonBean> entity) {
        HouseCommonBean data = entity.getData();
        // Null data leaves the previous pager, adapters and count label in place.
        if (data == null) return;
        showHouseList(data);
    }

    // 辅助方法：处理结果（例如刷新UI、关闭 loading 等）
    private Boolean combineResults(BaseEntity<UserEntity> a, BaseEntity<HouseCommonBean> b) {
        // The spinner stops whether or not either request succeeded.
        boolean success = a.isSuccess() && b.isSuccess();
        binding.swipeRefreshLayout.setRefreshing(false);
        return success;
    }

    public final void showHouseList(HouseCommonBean data) {
        List<HouseInfoBean> hsxx = data.getHsxx();
        binding.houseViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // A null hsxx list shows a count of zero; otherwise the label uses getCount from the
        // response rather than the list size, so the two can differ.
        if (hsxx == null) {
            binding.tvHouse.setText("我的房产（0）");
        } else {
            String text = "我的房产（" + data.getCount() + "）";
            binding.tvHouse.setText(text);
        }
        // Passing mBooleanVisibility makes the new cards match the current mask state.
        mHouseAdapter = new MyViewpagerHouseAdapter(hsxx, mBooleanVisibility);
        mHouseAdapter.setOnItemClickListener(this::onHouseItemClick);
        mHouseAdapter.setOnItemChildClickListener(this::onHouseItemChildClick);
        binding.houseViewPager.setAdapter(mHouseAdapter);

        // ViewPager2 keeps every registered callback, so without the unregister each reload would
        // add another copy and the dots would be updated once per copy.
        binding.houseViewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        binding.houseViewPager.registerOnPageChangeCallback(mPageChangeCallback);

        binding.dotRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // The dot adapter gets the same list as the pager so their item counts line up.
        mDotAdapter = new MyViewpagerDotAdapter(hsxx);
        binding.dotRecyclerView.setAdapter(mDotAdapter);
    }

    private void onHouseItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opening the house screen needs a passed auth status; a null user counts as not passed
        // and gets the dialog instead.
        if (mUserEntity != null && AuthStatusUtils.isPassed(mUserEntity.getRzzt())) {
            Router.getInstance().build("/personal/MyHouseActivity").navigation(this);
            return;
        }
        DialogBuilder.obtain().setTitle("请先完成实名认证。").setCancelOnTouchOutside(true)
                .setCancelable(false).setRightButton("确定", DialogFragment::dismiss)
                .show(getChildFragmentManager());
    }

    private void onHouseItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvAuthBtn) {
            // Only the auth button inside a card reacts; the tapped item is handed whole to the
            // listing auth screen under the key houseInfoBean.
            HouseInfoBean item = mHouseAdapter.getItem(position);
            Router.getInstance().build("/personal/ListingAuthActivity")
                    .withObject("houseInfoBean", item).navigation(this);
        }
    }

    public final void bindClickListeners() {
        // Called once from onViewCreated; each view maps to exactly one handler below.
        binding.clTop.setOnClickListener(this::onProfileClick);
        binding.logoutLayout.setOnClickListener(this::onLogoutClick);
        binding.tvTransaction.setOnClickListener(this::onSignClick);
        binding.tvFavorite.setOnClickListener(this::onFavoriteClick);
        binding.tvIssue.setOnClickListener(this::onQuestionsClick);
        binding.tvSetting.setOnClickListener(this::onSettingsClick);
        binding.tvAbout.setOnClickListener(this::onAboutClick);
        binding.houseLayout.setOnClickListener(this::onMyHouseClick);
        binding.ivVisible.setOnClickListener(this::onToggleMasked);
        binding.tvFeedback.setOnClickListener(this::onFeedbackClick);
    }

    private void onFeedbackClick(View view) {
        Router.getInstance().build("/personal/FeedbackActivity").navigation(this);
    }

    private void onProfileClick(View view) {
        Router.getInstance().build("/personal/PersonalActivity").start(requireContext());
    }

    private void onLogoutClick(View view) {
        // Logout starts only from the right button; the left button or back leaves the session as
        // it is.
        DialogBuilder.obtain().setTitle("是否退出当前登录状态").setCancelOnTouchOutside(false)
                .setCancelable(true).setLeftText("取消").setRightButton("好的", this::onLogoutConfirmed)
                .show(getChildFragmentManager());
    }

    private void onLogoutConfirmed(CommonDialogFragment dialogFragment) {
        logout();
    }

    private void onSignClick(View view) {
        if (mUserEntity != null && AuthStatusUtils.isPassed(mUserEntity.getRzzt())) {
            Router.getInstance().build("/trade/MySignActivity").navigation(this);
            return;
        }
        DialogBuilder.obtain().setTitle("请先完成实名认证。").setCancelOnTouchOutside(true)
                .setCancelable(false).setRightText("确定")
                .show(getChildFragmentManager());
    }

    private void onFavoriteClick(View view) {
        Router.getInstance().build("/personal/FavoriteActivity").navigation(this);
    }

    private void onQuestionsClick(View view) {
        Router.getInstance().build("/personal/QuestionsActivity").navigation(this);
    }

    private void onSettingsClick(View view) {
        Router.getInstance().build("/personal/SettingsActivity").navigation(this);
    }

    private void onAboutClick(View view) {
        Router.getInstance().build("/personal/AboutActivity").navigation(this);
    }

    private void onMyHouseClick(View view) {
        if (mUserEntity != null && AuthStatusUtils.isPassed(mUserEntity.getRzzt())) {
            Router.getInstance().build("/personal/MyHouseActivity").navigation(this);
            return;
        }
        DialogBuilder.obtain().setTitle("请先完成实名认证。").setCancelOnTouchOutside(true)
                .setCancelable(false).setRightButton("确定", DialogFragment::dismiss)
                .show(getChildFragmentManager());
    }

    private void onToggleMasked(View view) {
        // Flips the mask state, swaps the eye icon and rebinds name and phone; house cards are
        // redrawn in place over all items rather than by building a new adapter.
        mBooleanVisibility = !mBooleanVisibility;
        binding.ivVisible.setImageResource(mBooleanVisibility ? R.mipmap.icon_me_visible : R.mipmap.icon_me_invisible);
        showUserInfo(mUserEntity.getYhxm(), mUserEntity.getSjhm());
        if (mHouseAdapter != null) {
            mHouseAdapter.setShowInfo(mBooleanVisibility);
            mHouseAdapter.notifyItemRangeChanged(0, mHouseAdapter.getItemCount());
        }
    }

    public final void logout() {
        Map<String, Object> params = buildLogoutParams();
        // Navigation to login happens only in onSuccess, so a failed request leaves the user on
        // this screen.
        addRequest(RequestBuilder.ApiRequestBuilder.create(mViewModel.logout(JsonRequestUtils.toJsonBody(params)))
                .bind(this)
                .setCallback(new ResultCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> t) {
                        LogoutHelper.logoutToLogin(requireContext());
                    }
                })
                .subscribe());
    }

    public final Map<String, Object> buildLogoutParams() {
        Map<String, Object> params = new HashMap<>();
        // The JPush registration ID identifies this device; the map returned by ParamSigner.sign,
        // not the raw one, is what gets sent.
        params.put("jgDeviceNo", JPushInterface.getRegistrationID(requireContext()));
        return ParamSigner.sign(params);
    }

    public final void showUserInfo(String userName, String phoneNum) {
        // An empty name shows the placeholder text in either mask state; the phone has no such
        // check and goes straight to setText or maskPhone.
        if (TextUtils.isEmpty(userName)) {
            binding.tvNickname.setText("等待实名");
        } else if (mBooleanVisibility) {
            binding.tvNickname.setText(userName);
        } else {
            binding.tvNickname.setText(TextFormatUtils.maskName(userName));
        }
        if (mBooleanVisibility) {
            binding.tvPhone.setText(phoneNum);
        } else {
            binding.tvPhone.setText(TextFormatUtils.maskPhone(phoneNum));
        }
    }

    public final void bindUser(UserEntity user) {
        showUserInfo(user.getYhxm(), user.getSjhm());
        // Status text and background both come from the same getRzzt value through
        // AuthStatusUtils.
        binding.tvStatus.setText(AuthStatusUtils.getStatusText(user.getRzzt()));
        binding.tvStatus.setBackgroundResource(AuthStatusUtils.getStatusIcon(user.getRzzt()));
        // The avatar loads only for a non-empty value other than "0"; otherwise the image view
        // keeps what it already shows.
        if (!TextUtils.isEmpty(user.getYhtx()) && !"0".equals(user.getYhtx())) {
            Glide.with(this).load(ImageRequestFactory.getImageUrl(user.getYhtx())).into(binding.avatar);
        }
    }
}
