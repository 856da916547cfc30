/*
 * Shows a refreshable list of documents tied to one business id and opens each entry in an image
 * or PDF viewer. onCreate first injects businessId from the intent, then looks up services, sets
 * up the list and fires the first load. loadVoteList signs the request parameters through
 * buildParams and hands any returned list to setData. A tap on an item reads its type and chooses
 * the image route or a PDF download URL.
 */
package com.calnotec.loupan.others.detail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.others.R;
import com.calnotec.loupan.others.adapter.VoteAboutAdapter;
import com.calnotec.loupan.others.beans.VoteAbout;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;

import others.layout.VoteAboutBinding;
import app.image.config.ImageConfig;
import app.esign.EsignApi;
import app.network.ParamSigner;
import net.ellazo.ApiConfig;
import syririo.SyriRio;
import repository.VoteRepository;
import request.RequestBuilder;
import router.ArouterInjector;
import router.Router;
import app.util.ApiCallback;
import app.util.AppPrefs;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoteAboutActivity extends BaseRecyclerView<VoteAbout, VoteAboutBinding> {

    /**
     * Set by the parameter loader from the "ywzh" extra; it stays null if the extra is missing.
     */
    public String businessId;

    public EsignApi viewModel;
    public VoteRepository repository;
    public CommonToolbar toolbar;

    @Override
    public void loadData() {
        // Called for reloads such as pull-to-refresh; each call re-fetches and replaces the whole
        // list.
        loadVoteList(false);
    }

    @Override
    public VoteAboutBinding createBinding() {
        return VoteAboutBinding.inflate(getLayoutInflater());
    }


    /**
     * 对方法 {@link #loadVoteList} 的注释说明：
     * ======
     * 【加载投票相关资料列表】
     */
    public final void loadVoteList(boolean isFirst) {
        // Parameters are rebuilt and re-signed on every request rather than cached.
        Map<String, Object> params = buildParams();
        addRequest(RequestBuilder.Companion.create(repository.getVoteList(businessId, params)).subscribe(new ApiCallback<BaseEntity<List<VoteAbout>>>() {
            @Override
            public void onSuccess(BaseEntity<List<VoteAbout>> bean) {
                // A null response or null data leaves the current list untouched instead of
                // clearing it.
                if (null != bean && null != bean.getData()) {
                    setData(bean.getData());
                }
            }
        }).execute());
    }

    /**
     * 获取签名之后的请求参数
     */
    public final Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("ywzh", businessId);
        params.put("divisionId", AppPrefs.getDivisionId());
        // The map returned by the signer replaces the local one, so the signature covers both keys
        // put in above.
        params = ParamSigner.sign(params);
        return params;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before loadVoteList on the last line, because both the request
        // path and its parameters read businessId.
        ArouterInjector.getInstance().inject(this);
        viewModel = serviceLocator.get(EsignApi.class);
        repository = serviceLocator.get(VoteRepository.class);
        toolbar = findViewById(R.id.commonToolbar);
        toolbar.setTitleContent("相关资料");
        initToolbar(toolbar);
        ImageConfig.initDefault(this);
        SyriRio.newBuilder(this).build();
        initRecyclerView();
        initRefreshLayout();
        loadVoteList(true);

    }

    @Override
    public BaseAdapter<VoteAbout> createAdapter() {
        // The adapter starts with no data; rows arrive later through setData.
        VoteAboutAdapter adapter = new VoteAboutAdapter(null);
        // The lambda captures the concrete adapter so openVoteItem can call its typed getItem.
        adapter.setOnItemClickListener((adapter1, view, position) -> openVoteItem(adapter, adapter1, view, position));
        return adapter;
    }

    /**
     * 对方法 {@link #openVoteItem} 的注释说明：
     * ======
     * 【打开投票相关资料列表项】
     *
     * @param adapter      列表适配器
     * @param baseAdapter  基础适配器
     * @param view         视图
     * @param position     位置
     */
    private void openVoteItem(VoteAboutAdapter adapter, BaseQuickAdapter baseAdapter, View view, int position) {
        VoteAbout item = adapter.getItem(position);
        // A null item shows an error toast and opens nothing.
        if (item == null) {
            ToastUtils.showToast("数据有误");
            return;
        }
        // A type containing "image" or "png" opens the image viewer; any other type is treated as
        // a PDF. For example, "image/jpeg" goes to the image viewer and "application/pdf" goes to
        // the PDF viewer.
        if (item.getType().contains("image") || item.getType().contains("png")) {
            String url = item.getPath();
            Router.getInstance().build("/others/ImageShowVoteActivity").withObject("pdfName", item.getTitle()).withObject("pdfPath", url).navigate(context);
        } else {//pdf
            String base = ApiConfig.getBaseUrl() + "hn-web";
            String suffix = "?fileId=" + item.getPath();
            // The path appears twice in the URL. With base B and path P the result is B +
            // "hn-web/api/fund/private/down/file/P?fileId=P".
            String url = base + "/api/fund/private/down/file/" + item.getPath() + suffix;
            Router.getInstance().build("/trade/PDFShowByUrlActivity").withString("pdfName", item.getTitle()).withString("pdfUrl", url).navigate(context);
        }
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    @Override
    public int getEmptyViewId() {
        // Shown when the list is empty; this is the layout behind PmcEmptyDataViewBinding.
        return R.layout.pmc_empty_data_view;
    }

}
