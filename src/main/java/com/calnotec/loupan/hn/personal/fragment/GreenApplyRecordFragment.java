/*
 * Lists the user's own service applications, filtered by a time range and a status, with paging
 * and pull-to-refresh supplied by the base recycler fragment. The two popups edit the shared
 * startTime, endTime and applyStatus fields and then call onRefresh. buildParams reads those
 * fields on every load, so each filter change takes effect on the next request. Tapping a row's
 * submit button fetches the user tied to that record. handleLogin then stores that user and token
 * and routes to the main screen.
 */
package com.calnotec.loupan.hn.personal.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerViewF;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.adapter.ApplyAdapter;
import com.calnotec.loupan.hn.personal.bean.GCApplyListBean;
import com.calnotec.loupan.hn.personal.bean.GCRecord;
import com.calnotec.loupan.hn.personal.views.ApplyStatusPopup;
import com.calnotec.loupan.hn.personal.views.ApplyTimePopup;

import api.HouseApiService;
import app.config.AppPaths;
import personal.binding.GreenApplyRecordBinding;
import app.network.ParamSigner;
import request.RequestBuilder;
import router.Router;
import storage.SpUtils;
import app.util.ApiCallback;
import app.util.AppPrefs;
import app.util.DateUtils;
import app.util.LogoutHelper;
import app.util.ToastUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 绿通申请记录页 <br>
 */
public class GreenApplyRecordFragment extends BaseRecyclerViewF<GCRecord, GreenApplyRecordBinding> {

    public ApplyTimePopup timePopup;
    public ApplyStatusPopup statusPopup;
    /**
     * Defaults to the start of today. The time part is written as literal text in the pattern, so
     * the value always ends in 00:00:00.
     */
    public String startTime = DateUtils.formatDateAs(new Date(), "yyyy-MM-dd 00:00:00");
    /**
     * Defaults to the last second of today, which makes the first query cover the whole current
     * day.
     */
    public String endTime = DateUtils.formatDateAs(new Date(), "yyyy-MM-dd 23:59:59");
    /**
     * The value -1 is the "all statuses" filter. onStatusSelected writes it for the "全部" label and
     * for any label it does not recognise.
     */
    public int applyStatus = -1;

    public HouseApiService apiService;

    @Override
    public GreenApplyRecordBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return GreenApplyRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseAdapter<GCRecord> createAdapter() {
        ApplyAdapter adapter = new ApplyAdapter(null);
        // Child clicks are used instead of row clicks, so only the views the adapter registers as
        // clickable reach the handler.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onApplyChildClick(adapter, quickAdapter, view, position));
        return adapter;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.rv;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.layout_empty;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView3();
        apiService = serviceLocator.get(HouseApiService.class);
        binding.tvTime.setOnClickListener(this::showTimePopup);
        binding.tvStatus.setOnClickListener(this::showStatusPopup);
        // Loads the first page right after setup. apiService was assigned just above.
        loadRecords();
    }

    private void onApplyChildClick(ApplyAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        // Only the submit child view is handled; clicks on other child views are ignored.
        if (view.getId() == R.id.tv_submit) {
            GCRecord item = adapter.getItem(position);
            if (item != null) {
                // The record's id is sent to getUserById. It is not a user id taken from the
                // stored profile.
                loginById(item.getId());
            } else {
                ToastUtils.showToast("未找到数据");
            }
        }
    }

    private void showTimePopup(View view) {
        // The popup is built once and reused. Each later open only refreshes its range from the
        // current fields.
        if (timePopup == null) {
            timePopup = new ApplyTimePopup(getContext(), getChildFragmentManager());
            timePopup.setListener(this::onTimeRangeSelected);
        }
        // The popup is given the current range each time, so it opens showing the last applied
        // filter.
        timePopup.setDateRange(startTime, endTime);
        timePopup.showPopupWindow(binding.ll);
    }

    private void onTimeRangeSelected(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // onRefresh runs after both fields are updated, so the reload uses the new range.
        onRefresh();
        Log.e("GreenApplyFragment", "startTime=" + startTime + "  endTime=" + endTime);
    }

    private void showStatusPopup(View view) {
        if (statusPopup == null) {
            statusPopup = new ApplyStatusPopup(getContext());
            // The initial status is seeded only when the popup is first created. Later opens rely
            // on the popup's own state.
            statusPopup.setupStatusList(applyStatus);
            statusPopup.setStatusListener(this::onStatusSelected);
        }
        statusPopup.showPopupWindow(binding.ll);
    }

    private void onStatusSelected(String status) {
        int index = -1;
        // The label is mapped to an index, and the index to a status code. For example, "通过" gives
        // index 1 and status 1, while "全部" gives index 3, which falls to the default case and
        // becomes -1.
        switch (status) {
            case "待审核":
                index = 0;
                break;
            case "通过":
                index = 1;
                break;
            case "拒绝":
                index = 2;
                break;
            case "全部":
                index = 3;
                break;
            default:
                break;
        }
        applyStatus = switch (index) {
            case 0 -> 0;
            case 1 -> 1;
            case 2 -> 2;
            default -> -1;
        };
        // The chosen label is shown on the filter button before the list reloads with the new
        // status.
        binding.tvStatus.setText(status);
        onRefresh();
    }

    private void setRecords(List<GCRecord> data) {
        setData(data);
    }

    @Override
    public void loadData() {
        loadRecords();
    }

    @Override
    public void onLoadMore() {
        loadRecords();
    }

    public final void loadRecords() {
        addDisposable(RequestBuilder.ApiRequestBuilder.from(apiService.getGreenApplyList(buildParams()))
                .callback(new ApiCallback<BaseEntity<GCApplyListBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<GCApplyListBean> result) {
                        // Only the records list from the data object is passed to setData. Any
                        // other fields of the data object are not used here.
                        if (result != null && result.getData() != null) {
                            setRecords(result.getData().getRecords());
                        }
                    }
                })
                .build());
    }

    public final void loginById(String id) {
        addDisposable(RequestBuilder.ApiRequestBuilder.from(apiService.getUserById(id))
                .callback(new ApiCallback<BaseEntity<UserEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserEntity> result) {
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            // The reset runs only for a successful response with data, and it runs
                            // before handleLogin saves the new user.
                            LogoutHelper.resetPreferencesKeepingSettings();
                        }
                        // handleLogin is called for every response, including failures, so that it
                        // can show the server's error message.
                        handleLogin(result);
                    }
                })
                .build());
    }

    public final void handleLogin(BaseEntity<UserEntity> result) {
        if (result != null && result.isSuccess() && result.getData() != null) {
            UserEntity entity = result.getData();
            // The token from the envelope is copied onto the user entity before the entity is
            // saved.
            entity.setToken(result.getToken());
            AppPrefs.saveUserInfo(entity);
            // The value stored under tokenKey is the entity's access_token, which is read
            // separately from the envelope token set above.
            SpUtils.put(AppPaths.tokenKey, entity.getAccess_token());
            Router.getInstance().route("/home/MainActivity").navigateFrom(this);
        } else if (result != null) {
            // A non-successful response shows its error text. A null response shows nothing.
            ToastUtils.showToast(result.getError());
        }
    }

    public final Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", String.valueOf(pageInfo.getPage()));
        params.put("size", String.valueOf(10));
        // Times are converted from dashes to slashes in the date part, keeping the time of day,
        // because the fields hold the dash format.
        String start = DateUtils.convertDateFormat(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss");
        String end = DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss");
        params.put("applyEndTime", end);
        params.put("applyStartTime", start);
        // Status is sent as an integer, unlike page and size, which are strings. A value of -1 is
        // sent as is.
        params.put("status", applyStatus);
        return ParamSigner.sign(params);
    }
}
