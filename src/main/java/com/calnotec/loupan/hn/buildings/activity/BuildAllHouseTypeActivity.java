/*
 * Lists a sale's house types as a horizontal row of type titles, with the detail rows for the
 * selected type below. On start, a chained request fetches the type index, picks the first type
 * and loads its details. Tapping a title reloads the details for that type. Tapping any detail row
 * opens the album screen on its house-type tab. saleId and salePhone come from the launching
 * intent; they feed every request and the call button, and typeIndex holds the type used for
 * detail requests.
 */
package com.calnotec.loupan.hn.buildings.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.buildings.adapter.BuildHouseTypeAdapter;
import com.calnotec.loupan.hn.buildings.adapter.BuildTypeTitleAdapter;
import com.calnotec.loupan.hn.buildings.bean.BuildTypeBean;
import com.calnotec.loupan.hn.buildings.bean.HouseTypeBean;
import com.calnotec.loupan.hn.buildings.bean.HouseTypeDetailBean;
import com.calnotec.loupan.hn.buildings.bean.ZSTBean;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.BaseEntity;

import app.api.BuildingApi;

import app.buildings.databinding.HouseTypesActivityBinding;

import call.ApiCall;

import request.RequestBuilder;

import chain.RequestChain;

import router.ArouterInjector;
import router.Router;

import app.network.ParamSigner;

import app.util.ApiCallback;
import app.util.LinkOpener;
import app.util.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuildAllHouseTypeActivity extends BaseRecyclerView<HouseTypeDetailBean, HouseTypesActivityBinding> {
    public String saleId;
    public String salePhone;
    public Serializable albumData;
    public BuildingApi apiService;
    public List<HouseTypeBean> houseTypes;
    /**
     * Default type index, used for the first detail request and kept when the index response has
     * no types.
     */
    public String typeIndex = "1";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        ArouterInjector.getInstance().inject(this);
        initRecyclerView2();
        apiService = serviceLocator.create(BuildingApi.class);
        binding.toolbar.setRightImageResource(R.mipmap.icon_call_white);
        // The toolbar's right button opens salePhone through LinkOpener.
        binding.toolbar.setRightImageButtonClick(view -> onCallClick(view));
        loadInitialData();
    }

    private void onCallClick(View view) {
        LinkOpener.open(context, salePhone);
    }

    /**
     * Starts the house index request together with a detail request for the default typeIndex,
     * then passes the index result to loadTypeIndex, whose returned call follows. The callback
     * builds the title row and, when a result is present, fills the list with its details.
     */
    public final void loadInitialData() {
        // 请求户型分类和户型列表
        addRequest(RequestChain.ParallelRequestBuilder.create(
                apiService.getHouseIndex(buildSaleParams()),
                apiService.getHouseTypes(buildHouseTypeParams(typeIndex)))
                .loading(this)
                .then(entity -> loadTypeIndex(entity))
                .callback(new ApiCallback<BaseEntity<List<HouseTypeDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<HouseTypeDetailBean>> detailResult) {
                        // 构建并设置户型适配器
                        setupTitleAdapter();
                        // The title row has already been built even when this result is null, so
                        // it shows whatever houseTypes holds.
                        if (detailResult != null) {
                            setData(detailResult.getData());
                        }
                    }
                })
                .build());
    }

    /**
     * Shows houseTypes in a horizontal list, with taps routed to onTitleItemClick along with this
     * adapter.
     */
    public final void setupTitleAdapter() {
        BuildTypeTitleAdapter adapter2 = new BuildTypeTitleAdapter(houseTypes);
        binding.houseIndexRecyclerView.setAdapter(adapter2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.houseIndexRecyclerView.setLayoutManager(layoutManager);
        adapter2.setOnItemClickListener((adapter, view, position) -> onTitleItemClick(adapter2, adapter, view, position));
    }


    /**
     * Reads the index result as a BuildTypeBean. When it has types, it stores them and takes the
     * first one's index; types with indexes 3 and 5 give typeIndex 3. In every case it returns a
     * detail request for the current typeIndex, which stays "1" if no types came back.
     */
    private ApiCall loadTypeIndex(BaseEntity result) {
        if (result != null && result.getData() != null) {
            BuildTypeBean typeBean = (BuildTypeBean) result.getData();
            if (typeBean.getList() != null && !typeBean.getList().isEmpty()) {
                houseTypes = typeBean.getList();
                typeIndex = houseTypes.get(0).getTypeIndex();
            }
        }
        return apiService.getHouseTypes(buildHouseTypeParams(typeIndex));
    }

    /**
     * Marks the tapped title as selected and redraws every title so the previous highlight clears.
     * It then loads details for that title's type index.
     */
    private void onTitleItemClick(BuildTypeTitleAdapter adapter2, BaseQuickAdapter adapter, View view, int position) {
        adapter2.setSelectedPosition(position);
        adapter2.notifyItemRangeChanged(0, adapter2.getItemCount());
        String typeId = adapter2.getData().get(position).getTypeIndex();
        loadHouseTypeDetails(typeId);
    }

    public final void loadHouseTypeDetails(String houseTypeIndex) {
        addRequest(RequestBuilder.ApiRequestBuilder.create(apiService.getHouseTypes(buildHouseTypeParams(houseTypeIndex)))
                .loading(this)
                .callback(new ApiCallback<BaseEntity<List<HouseTypeDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<HouseTypeDetailBean>> result) {
                        if (result != null) {
                            // A null result leaves the old rows in place. Otherwise the current
                            // rows are cleared before the selected type's rows are set.
                            adapter.getData().clear();
                            setData(result.getData());
                        }
                    }
                }).build());
    }

    @Override
    public HouseTypesActivityBinding createBinding() {
        return HouseTypesActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Both parameter builders return ParamSigner's signed map; this one adds houseTypeIndex
     * alongside saleId.
     */
    public final Map<String, Object> buildHouseTypeParams(String houseTypeIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("saleId", saleId);
        params.put("houseTypeIndex", houseTypeIndex);
        return ParamSigner.sign(params);
    }

    public final Map<String, Object> buildSaleParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("saleId", saleId);
        return ParamSigner.sign(params);
    }

    @Override
    public BaseAdapter<HouseTypeDetailBean> createAdapter() {
        BuildHouseTypeAdapter adapter = new BuildHouseTypeAdapter(R.layout.build_adapter_house_type, null);
        // Every detail row opens the same album, whatever its position.
        adapter.setOnItemClickListener((adapter1, view, position) -> onAlbumItemClick(adapter1, view, position));
        return adapter;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.houseTypeRecyclerView;
    }

    /**
     * Does nothing without albumData and shows a toast when the list is empty. Otherwise it opens
     * BuildAlbumActivity with the full list and type 户型, which makes that screen select the tab
     * whose title contains 户型.
     */
    private void onAlbumItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (albumData != null) {
            List<ZSTBean> list = (List<ZSTBean>) this.albumData;
            if (list.isEmpty()) {
                ToastUtils.showToast("暂无相册信息");
                return;
            }
            Router.getInstance().build("/buildings/BuildAlbumActivity")
                    .withSerializable("albumData", (Serializable) list)
                    .withString("type", "户型")
                    .navigation(context);
        }
    }
}
