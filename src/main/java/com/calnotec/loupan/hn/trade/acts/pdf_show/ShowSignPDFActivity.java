/*
 * Shows a signed contract PDF identified by a contract file id. onCreate sets a fixed "合同" title
 * and fills in the injected fields. It reads divisionId from stored preferences, falling back to
 * "1", and then calls startDownload unless contractFileId is null. startDownload rejects an empty
 * id with a toast. Otherwise it builds downloadUrl from the id and division, renames pdfName,
 * shows a loading dialog and starts an ImageLoader request with a ContractWqDownloader. The
 * completion and failure callbacks run on the UI thread: both hide the dialog, and completion
 * fills the view pager without changing the title.
 */
package com.calnotec.loupan.hn.trade.acts.pdf_show;

import android.os.Bundle;
import android.text.TextUtils;


import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.trade.adapter.PDFShowAdapter;
import com.calnotec.loupan.hn.trade.bean.ContractsParams;

import app.esign.EsignApi;
import net.ellazo.ApiConfig;
import trade.binding.ActivityPdfShowBinding;
import contract.download.ContractWqDownloader;
import app.image.config.ImageConfig;
import loader.ImageLoader;
import storage.SpUtils;
import router.ArouterInjector;
import app.util.ToastUtils;


public class ShowSignPDFActivity extends BaseActivity<ActivityPdfShowBinding> {

    public String pdfName;
    /**
     * The null case and the empty case are handled differently: null makes onCreate return
     * silently, while "" reaches startDownload and shows a toast. In neither case is the screen
     * closed.
     */
    public String contractFileId;

    public String downloadUrl;
    /**
     * Taken from the "sp_division_id" preference; if that is empty, "1" is used. It is embedded in
     * downloadUrl and also passed to the downloader's params.
     */
    public String divisionId;
    public EsignApi service;

    @Override
    public ActivityPdfShowBinding createBinding() {
        return ActivityPdfShowBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(binding.commonToolbar);
        // The title stays "合同" throughout, because initPages registers an empty page-change
        // callback.
        binding.commonToolbar.setTitleContent("合同");
        service = serviceFactory.get(EsignApi.class);
        // contractFileId is checked right after this inject call fills it.
        ArouterInjector.getInstance().inject(this);
        divisionId = SpUtils.getString("sp_division_id");
        if (TextUtils.isEmpty(divisionId)){
            divisionId = "1";
        }
        ImageConfig.initDefault(this);
        if (contractFileId == null){
            return;
        }
        startDownload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding ImageLoader requests when the screen is destroyed, so the download
        // does not outlive the activity.
        ImageLoader.getRequestManager().cancelAll();
    }

    public final void startDownload() {
        // TextUtils.isEmpty treats null and "" alike, so this guard also covers callers that skip
        // the null check in onCreate.
        if (TextUtils.isEmpty(contractFileId)){
            ToastUtils.showToast("下载合同失败！");
            return;
        }
        //下载地址
        downloadUrl = ApiConfig.getBaseUrl() + "esign-service/api/esign/contract/downFile&contractFileId=" + contractFileId + "&divisionId=" + divisionId + "&downSource=NEW_WQ";
        //pdf名称
        pdfName = "pdf_合同" + contractFileId + ".pdf";

        //构建pdf参数
        ContractsParams params = new ContractsParams();
        //传递pdf下载参数
        params.setService(service);
        // The params get the bare endpoint and the id and division as separate values, while the
        // ImageLoader request itself uses the full downloadUrl.
        params.setUrl(ApiConfig.getBaseUrl() + "esign-service/api/esign/contract/downFile");
        // The injected pdfName has been replaced by this point: contractFileId "42" gives
        // "pdf_合同42.pdf".
        params.setPdfName(pdfName);
        params.setContractFileId(contractFileId);
        params.setDivisionId(divisionId);
        clearLoading();
        showLoading("合同下载中，请稍等...");
        //下载pdf并设置回调
        ImageLoader.with().load(downloadUrl)
                .downloadWith(new ContractWqDownloader(params, this::showDownloadErrorOnUi))
                .onComplete(this::onDownloadComplete).start();
    }

    private void showDownloadErrorOnUi() {
        // Failures may arrive off the main thread, so the dialog and toast work is posted to the
        // UI thread.
        runOnUiThread(this::showDownloadError);
    }

    private void showDownloadError() {
        hideLoading();
        ToastUtils.showToast("文件下载失败！");
    }

    private void onDownloadComplete(int count) {
        // count is the page total from the finished download; views may only be touched on the UI
        // thread.
        runOnUiThread(() -> {
            hideLoading();
            initPagesOnUi(count);
        });
    }

    private void initPagesOnUi(int count) {
        initPages(count);
    }

    public final void initPages(final int count) {
        // Pages are loaded from downloadUrl, so this depends on startDownload having set it first.
        PDFShowAdapter.showPages(binding.viewPager, count, downloadUrl, position -> {
        });
    }

}
