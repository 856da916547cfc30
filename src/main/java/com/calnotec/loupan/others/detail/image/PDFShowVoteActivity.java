/*
 * Downloads a contract PDF and shows its pages in a pager. onCreate needs both pdfName and pdfPath
 * from injection; if either is empty, it shows a toast and closes. startDownload builds the URL
 * and parameters, shows a loading message and hands the download to ImageLoader with a
 * ContractPdfDownloader. Completion returns the page count and failure comes through the
 * downloader's callback; both move to the UI thread before touching views. The toolbar title then
 * tracks the current page, and a tvShare click deletes the cached files for this name and path.
 */
package com.calnotec.loupan.others.detail.image;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.trade.adapter.PDFShowAdapter;
import com.calnotec.loupan.hn.trade.bean.ContractsParams;

import app.util.ToastUtils;

import app.config.AppPaths;

import app.image.config.ImageConfig;

import app.esign.EsignApi;


import trade.binding.ActivityPdfShowBinding;

import contract.download.ContractPdfDownloader;

import loader.ImageLoader;

import router.ArouterInjector;

import file.FileUtils;

import net.ellazo.ApiConfig;

import java.io.File;

/**
 * Description：PDF展示
 *
 */
public class PDFShowVoteActivity extends BaseActivity<ActivityPdfShowBinding> {

    public String pdfName;

    public String pdfPath;

    public String downloadUrl;

    public EsignApi esignService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.commonToolbar);
        esignService = serviceLocator.get(EsignApi.class);
        // Runs after the service lookup but before pdfName and pdfPath are checked, since it is
        // what fills them.
        ArouterInjector.getInstance().inject(this);
        ImageConfig.initDefault(this);
        if (TextUtils.isEmpty(pdfName) || TextUtils.isEmpty(pdfPath)) {
            ToastUtils.showToast("文件下载失败！");
            finish();
            return;
        }
        binding.tvShare.setOnClickListener(this::deleteCachedPdf);
        startDownload();
    }

    /**
     * Deletes cached copies under both the "pdf_"-prefixed name and pdfPath, as bare paths and
     * inside AppPaths.pdfDir and AppPaths.pdfCacheDir. The pages already on screen are left as
     * they are.
     */
    private void deleteCachedPdf(View view) {
        String pdfFileName = "pdf_" + pdfName;
        FileUtils.deleteFile(pdfFileName);
        FileUtils.deleteFile(pdfPath);
        File pdfFile = new File(AppPaths.pdfDir, pdfFileName);
        File pdfPathFile = new File(AppPaths.pdfDir, pdfPath);
        File pdfCache = new File(AppPaths.pdfCacheDir, pdfFileName);
        File pdfPathCache = new File(AppPaths.pdfCacheDir, pdfPath);
        File pdfCacheFile = new File(AppPaths.pdfCacheDir, pdfFileName);
        FileUtils.deleteFile(pdfPathCache.getPath());
        FileUtils.deleteFile(pdfFile.getPath());
        FileUtils.deleteFile(pdfPathFile.getPath());
        FileUtils.deleteFile(pdfCache.getPath());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request held by ImageLoader's request manager when the screen is
        // destroyed.
        ImageLoader.getRequestManager().cancelAll();
    }

    public final void startDownload() {
        // downloadUrl is kept in a field because initPages later hands it to the page adapter as
        // well.
        downloadUrl = ApiConfig.getBaseUrl() + "esign-service/api/esign/contract/downFile&contractFileId=" + pdfPath;
        String pdfFileName = "pdf_" + pdfName;
        ContractsParams params = new ContractsParams();
        params.setService(esignService);
        params.setUrl(pdfPath);
        params.setPdfName(pdfFileName);
        params.setPdfPath(downloadUrl);

        // The loading dialog stays up until either onDownloadProgress or onDownloadFailed hides
        // it.
        showLoading();
        setLoadingMessage("合同下载中，请稍等...");
        ContractPdfDownloader contractLoader = new ContractPdfDownloader(
                params,
                this::postDownloadFailed
        );

        ImageLoader.with()
                .load(downloadUrl)
                .downloadWith(contractLoader)
                .onComplete(this::onDownloadProgress)
                .start();
    }

    @Override
    public ActivityPdfShowBinding createBinding() {
        return ActivityPdfShowBinding.inflate(getLayoutInflater());
    }

    /**
     * The download is done: progress is the page count, and the pages go to the pager.
     */
    private void onDownloadProgress(int progress) {
        // The completion callback may arrive off the UI thread, so hiding the loader and building
        // the pages are posted to it.
        runOnUiThread(() -> {
            hideLoading();
            initPages(progress);
        });
    }

    /**
     * Example: with count 3, pdfName "a.pdf" and position 0, the title becomes "a.pdf (1/3)".
     */
    public final void initPages(final int count) {
        PDFShowAdapter.showPages(binding.viewPager, count, downloadUrl, position ->
                binding.commonToolbar.setTitleContent(String.format("%s (%s/%s)", pdfName, (position + 1), count)));
    }

    /**
     * Failure callback passed to ContractPdfDownloader; it moves to the UI thread before hiding
     * the loader and showing the toast.
     */
    private void postDownloadFailed() {
        runOnUiThread(this::onDownloadFailed);
    }

    private void onDownloadFailed() {
        hideLoading();
        ToastUtils.showToast("文件下载失败！");
    }
}
