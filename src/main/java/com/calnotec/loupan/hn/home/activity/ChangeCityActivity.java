/*
 * Lets the user pick an area from a two-level list: a top list of parent areas loaded from the
 * server, and a three-column grid showing the children of the selected parent. Tapping a parent
 * swaps the grid's data, and tapping a child saves it through AppPrefs, returns RESULT_OK and
 * closes. On start the stored city name is shown; when none is stored, a placeholder is shown,
 * RESULT_OK is set up front and the stored area is reset. The permission and location callbacks
 * only update the retry text and set the sp_show_location flag, which also stops the rationale
 * dialog from showing again.
 */
package com.calnotec.loupan.hn.home.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.home.binding.ChangeCityBinding;
import app.identity.AppDialogs;
import request.RequestBuilder;
import log.Logger;
import permission.PermissionCallback;
import storage.SpUtils;
import app.util.ApiCallback;
import app.util.AppPrefs;

import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.NewAreaBean;
import com.calnotec.loupan.hn.home.adapter.AreasAdapter;
import com.calnotec.loupan.hn.home.adapter.AreasCityAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChangeCityActivity extends BaseRecyclerView<NewAreaBean, ChangeCityBinding> {

    public ApiService viewModel;
    public List<NewAreaBean> areas = new ArrayList<>();
    public AreasAdapter areasAdapter;


    @Override
    public ChangeCityBinding createBinding() {
        return ChangeCityBinding.inflate(getLayoutInflater());
    }

    public final void setupToolbar() {
        initToolbar(binding.toolbar);
    }

    /**
     * Fetches the area tree once. A null data list shows the empty view; otherwise a fresh
     * AreasAdapter is built over the list for the top row and the grid is filled with the first
     * area's children. This activity is passed to bindTo.
     */
    public final void loadCities() {
        addRequest(RequestBuilder.ApiRequestBuilder.<BaseEntity<List<NewAreaBean>>>from(viewModel.getCities())
                .bindTo(this)
                .subscribe(new ApiCallback<BaseEntity<List<NewAreaBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<NewAreaBean>> entity) {
                        if (entity.getData() == null) {
                            showEmptyView(null);
                        } else {
                            areas = entity.getData();
                            areasAdapter = new AreasAdapter(areas);
                            // Marks the tapped parent and redraws every row so the old highlight
                            // clears, then hands that parent's children to the grid; a null
                            // children list is passed to setData as it is.
                            areasAdapter.setOnItemClickListener((adapter, view, position) -> {
                                areasAdapter.setSelectedPosition(position);
                                areasAdapter.notifyItemRangeChanged(0, areasAdapter.getItemCount());
                                List<NewAreaBean> cities = areas.get(position).getChildren();
                                setData(cities);
                            });
                            binding.rvTitle.setAdapter(areasAdapter);
                            // Guards against both an empty list and a first area with no children;
                            // in either case the grid keeps its current data.
                            if (areas.size() > 0 && areas.get(0).getChildren() != null) {
                                setData(areas.get(0).getChildren());
                            }
                        }
                    }
                })
                .build());
    }

    @Override
    public BaseAdapter<NewAreaBean> createAdapter() {
        // The grid adapter starts with no data and is filled later through setData from
        // loadCities.
        AreasCityAdapter areasCityAdapter = new AreasCityAdapter(null);
        areasCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewAreaBean item = areasCityAdapter.getItem(position);
            // finishWithArea ignores a null item, so the screen stays open in that case.
            finishWithArea(item);
        });
        return areasCityAdapter;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.rv;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = serviceLocator.get(ApiService.class);

        initRecyclerView2();
        // The three-column vertical grid is set after initRecyclerView2, so it is the layout
        // manager in effect.
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));

        setupToolbar();
        loadCities();
        String cityName = SpUtils.getString("sp_city_name");
        if (TextUtils.isEmpty(cityName)) {
            binding.tvDefaultLocation.setText("---");
            // Setting RESULT_OK here means leaving without a pick still makes MainActivity refresh
            // its tabs for request code 100, after the stored area has been reset.
            setResult(RESULT_OK);
            AppPrefs.resetArea();
        } else {
            binding.tvDefaultLocation.setText(cityName);
        }
    }

    public void onPermissionGranted2() {
        Logger.info("all permission pass");
        binding.tvLocationFail.setText("重新获取");
        SpUtils.putBoolean("sp_show_location", true);
    }

    public void showPermissionRationale(PermissionCallback request) {
        // The dialog appears only while sp_show_location is false and the flag is set right after,
        // so it shows at most once until the flag is false again.
        if (!SpUtils.getBoolean("sp_show_location")) {
            AppDialogs.showConfirmDialog(getSupportFragmentManager(),
                    "此应用程序可能无法正常工作，没有请求的权限。打开应用程序设置修改应用程序权限。",
                    request);
            SpUtils.putBoolean("sp_show_location", true);
        }
    }

    public final void finishWithArea(NewAreaBean newAreaBean) {
        if (null != newAreaBean) {
            // The area is saved before the result is set and the activity finishes, so the
            // caller's refresh reads the new area.
            AppPrefs.saveArea(newAreaBean);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onLocationFailed() {
        binding.tvLocationFail.setText("重新获取");
        SpUtils.putBoolean("sp_show_location", true);
    }
}
