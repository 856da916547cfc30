/*
 * Shows the user's signing records as a paged, pull-to-refresh list filtered by signTag, and opens
 * a tapped record either as a PDF or in a signing screen. onCreate picks the starting tag from
 * enterType before it builds the filter popup, recycler view and listeners, and onResume
 * refreshes. Each fetch sends buildParams, which combines the stored division id, licence number,
 * current page and signTag. bindList then replaces or appends the returned rows and advances
 * pageInfo. Choosing a popup filter changes signTag and refreshes.
 */
package com.calnotec.loupan.hn.trade.acts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.ActionItem;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.MySignBean;
import com.calnotec.loupan.hn.common.bean.SignPopEnum;
import com.calnotec.loupan.hn.trade.R;
import com.calnotec.loupan.hn.trade.adapter.SignAdapter;

import storage.SpUtils;

import app.util.ApiCallback;
import app.util.AppPrefs;

import app.network.ParamSigner;

import router.ArouterInjector;
import router.Router;

import log.Logger;

import http.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import widget.FilterPopup;

import app.esign.EsignApi;

import trade.binding.MySignBinding;

public class MySignActivity extends BaseRecyclerView<MySignBean, MySignBinding> {
    public int enterType; // 1 表示已签约
    public SignAdapter signAdapter;
    /**
     * Decides whether fetchSigns tags its request with this activity; onLoadMore and loadData both
     * set it to false before fetching, so their requests go out with a null tag.
     */
    public boolean showLoading = true;
    /**
     * Sent as the signTag request parameter and holds "unfinished", "finish" or "all". It is set
     * from enterType in onCreate and from the popup choice in onFilterSelected.
     */
    public String signTag = "unfinished";
    public EsignApi viewModel;
    public FilterPopup actionPopup;

    /**
     * Binds one page of results. The first page replaces the adapter contents, and later pages are
     * appended, with a null later page ignored. When hasNextPage is true the page counter
     * advances, so after page 1 loads the next buildParams call sends page 2. Otherwise the
     * adapter is told loading has ended, and the end view is hidden when only the first page
     * exists.
     */
    public final void bindList(List<MySignBean> data, boolean hasNextPage) {
        if (recyclerView == null || signAdapter == null) {
            Logger.log("forgot use api: initRecyclerView()!");
            return;
        }
        // An empty first page shows the empty layout; if getEmptyViewId returned -1 the method
        // stops here without touching the adapter or the page counter.
        if ((data == null || data.isEmpty()) && pageInfo.isFirstPage()) {
            Logger.log("data is null or empty!");
            if (getEmptyViewId() == -1) {
                return;
            }
            signAdapter.setEmptyView(getEmptyViewId(), (ViewGroup) getWindow().getDecorView());
        }
        initLoadMore();
        if (pageInfo.isFirstPage()) {
            signAdapter.setNewData(data);
        } else if (data != null) {
            signAdapter.addData(data);
        }
        if (hasNextPage) {
            signAdapter.loadMoreComplete();
            pageInfo.nextPage();
        } else {
            signAdapter.loadMoreEnd(pageInfo.isFirstPage());
        }
    }

    private void showPopup(View targetView) {
        if (actionPopup != null) {
            actionPopup.show(targetView);
        }
    }

    private void onItemClick(
            BaseQuickAdapter adapter,
            View v,
            int position
    ) {
        MySignBean sign = (MySignBean) adapter.getData().get(position);
        if (sign == null) {
            return;
        }

        if (sign.isSigned()) {
            Router.getInstance().build("/trade/SignPDFShowActivity").withParcelable("sign", sign).navigate(context);
        } else {
            openSign(sign);
        }
    }

    private void onFilterSelected(ActionItem item, int pos) {
        // Empties the adapter's backing list in place before the filter changes. A title matching
        // none of the three cases leaves signTag unchanged, so the refresh repeats the current
        // filter.
        signAdapter.getData().clear();
       switch (item.getTitle()) {
           case UN_SIGN:
               signTag = "unfinished";
               break;
           case SIGNED:
               signTag = "finish";
               break;
           case ALL:
               signTag = "all";
               break;
       }
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        showLoading = false;
        fetchSigns();
    }

    @Override
    public void loadData() {
        showLoading = false;
        fetchSigns();
    }

    public final void fetchSigns() {
        addRequest(HttpRequest.Builder.of(viewModel.listMySigns(buildParams()))
                .tag(showLoading ? this : null)
                .callback(new ApiCallback<BaseEntity<List<MySignBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<MySignBean>> e) {
                        if (e.getData() != null) {
                            bindList(e.getData(), e.isHasNextPage());
                        }
                    }
                })
                .build());
    }

    @Override
    public MySignBinding createBinding() {
        return MySignBinding.inflate(getLayoutInflater());
    }

    public final void bindListeners() {
        binding.toolbar.setRightImageButtonClick(this::showPopup);
        signAdapter.setOnItemClickListener(this::onItemClick);
    }

    public final void initPopup() {
        actionPopup = new FilterPopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actionPopup.addItem(new ActionItem(SignPopEnum.UN_SIGN, true));
        actionPopup.addItem(new ActionItem(SignPopEnum.SIGNED, false));
        actionPopup.addItem(new ActionItem(SignPopEnum.ALL, false));
        actionPopup.setOnItemClickListener(this::onFilterSelected);
        // The UN_SIGN item is created checked, but the selected index is then taken from signTag:
        // 1 (SIGNED) when it is "finish", otherwise 0, so ALL is never preselected.
        actionPopup.setSelectedIndex(Objects.equals(signTag, "finish") ? 1 : 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before enterType is read below, so the value from the launching intent decides the
        // starting tag.
        ArouterInjector.getInstance().inject(this);

        if (enterType == 1) {
            signTag = "finish";
        } else {
            signTag = "unfinished";
        }
        viewModel = serviceLocator.get(EsignApi.class);
        initToolbar(binding.toolbar);
        binding.toolbar.setRightImageResource(R.mipmap.sign_selector);
        initPopup();
        // signAdapter is assigned in createAdapter and bindListeners dereferences it, so the
        // adapter has to exist before bindListeners runs.
        initRecyclerView();
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public BaseAdapter<MySignBean> createAdapter() {
        signAdapter = new SignAdapter(R.layout.trade_adapter_sign_item);
        return signAdapter;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return findViewById(R.id.swipeRefresh);
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.layout_empty;
    }

    public final Map<String, Object> buildParams() {
        // A missing or empty stored division id falls back to "1". The stored value is written by
        // ScanSignListActivity.loadScanSigns.
        String districtId = SpUtils.getString("sp_division_id");
        if (TextUtils.isEmpty(districtId)) {
            districtId = "1";
        }
        final Map<String, Object> map = new HashMap<>();
        map.put("divisionId", districtId);
        map.put("licenseNumber", AppPrefs.getUserEntity().getZjhm());
        map.put("page", pageInfo.getPage());
        map.put("rows", 10);
        map.put("pageSize", 10);
        map.put("signTag", signTag);

        return ParamSigner.sign(map);
    }

    public final void openSign(MySignBean sign) {
        // Records with openType "detail" open SignHouseActivity when isNeedPos is true and
        // SignTableActivity otherwise; any other openType, null included, opens StartSignActivity.
        if ("detail".equals(sign.getOpenType())) {
            if (sign.isNeedPos()) {
                Router.getInstance().build("/trade/SignHouseActivity").withParcelable("sign", sign).open(this);
            } else {
              Router.getInstance().build("/trade/SignTableActivity").withParcelable("sign", sign).open(this);
            }
        } else {
            Router.getInstance().build("/trade/StartSignActivity").withParcelable("sign", sign).open(this);
        }
    }
}
