/*
 * Shows a contract PDF fetched from the server by file path. Once pdfName and pdfPath are filled
 * in, onCreate closes the screen if either is empty; otherwise startDownload builds downloadUrl,
 * shows a loading dialog and starts an ImageLoader request that uses a ContractPdfDownloader. The
 * downloader's error callback and the request's completion callback each move onto the UI thread
 * and hide the dialog. An error shows a toast; completion passes the page count to initPages,
 * which fills the view pager and keeps the toolbar title in step with the current page.
 */
package com.calnotec.loupan.hn.trade.acts.pdf_show;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.trade.adapter.PDFShowAdapter;
import com.calnotec.loupan.hn.trade.bean.ContractsParams;

import app.esign.EsignApi;
import net.ellazo.ApiConfig;
import trade.binding.ActivityPdfShowBinding;
import contract.download.ContractPdfDownloader;
import app.image.config.ImageConfig;
import loader.ImageLoader;
import router.ArouterInjector;
import app.util.ToastUtils;


public class PDFShowActivity extends BaseActivity<ActivityPdfShowBinding> {

    public String pdfName;
    public String pdfPath;
    public EsignApi service;
    /**
     * Set by startDownload and reused by initPages as the page source, so initPages only makes
     * sense after a download has started.
     */
    public String downloadUrl;

    @Override
    public ActivityPdfShowBinding createBinding() {
        return ActivityPdfShowBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.commonToolbar);
        service = serviceFactory.get(EsignApi.class);
        // The empty check below reads pdfName and pdfPath, so it has to come after this inject
        // call.
        ArouterInjector.getInstance().inject(this);
        ImageConfig.initDefault(this);
        //未获取到pdf文件路径或文件名，则直接关闭
        if (TextUtils.isEmpty(pdfName) || TextUtils.isEmpty(pdfPath)) {
            ToastUtils.showToast("文件下载失败！");
            finish();
            return;
        }
        //开始下载
        startDownload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding ImageLoader requests when the screen is destroyed, so the download
        // started in startDownload does not carry on after the screen is gone.
        ImageLoader.getRequestManager().cancelAll();
    }

    public final void startDownload() {
        //下载地址
        downloadUrl = ApiConfig.getBaseUrl() + "esign-service/api/esign/contract/downloadFileByPath&path=" + pdfPath;
        //pdf名称
        String fileName = "pdf_" + pdfName;

        //构建pdf参数
        ContractsParams params = new ContractsParams();
        //传递pdf下载参数
        params.setService(service);
        params.setUrl(pdfPath);
        // The stored name is prefixed: for example, pdfName "lease.pdf" becomes "pdf_lease.pdf".
        params.setPdfName(fileName);
        params.setPdfPath(downloadUrl);
        clearLoading();
        showLoading("合同下载中，请稍等...");
        //下载pdf并渲染到PDFImage并设置回调
        ImageLoader.with().load(downloadUrl)
                .downloadWith(new ContractPdfDownloader(params, this::showDownloadErrorOnUi))
                .onComplete(this::onDownloadComplete).start();
    }

    private void showDownloadErrorOnUi() {
        // The downloader may report failure off the main thread, so the dialog and toast work is
        // posted to the UI thread.
        runOnUiThread(this::showDownloadError);
    }

    private void showDownloadError() {
        hideLoading();
        ToastUtils.showToast("文件下载失败！");
    }

    /**
     * count is the page total reported on completion; view work must happen on the UI thread,
     * hence the runOnUiThread wrapper.
     */
    private void onDownloadComplete(int count) {
        runOnUiThread(() -> {
            hideLoading();
            initPagesOnUi(count);
        });
    }

    private void initPagesOnUi(int count) {
        initPages(count);
    }

    /**
     * The page-change callback turns the zero-based position into a one-based title: pdfName "A",
     * count 3 and position 0 give "A (1/3)".
     */
    public final void initPages(final int count) {
        PDFShowAdapter.showPages(binding.viewPager, count, downloadUrl, position ->
                binding.commonToolbar.setTitleContent(String.format("%s (%s/%s)", pdfName, (position + 1), count)));
    }
}
