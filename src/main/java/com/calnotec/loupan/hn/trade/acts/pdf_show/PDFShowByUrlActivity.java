/*
 * Shows a PDF fetched from a full URL and lets the user open the downloaded file in another app.
 * onCreate waits until pdfName and pdfUrl are injected. If either is empty, the screen closes;
 * otherwise pdfFileName is derived, startDownload runs and the tvShare click handler is wired.
 * startDownload shows a loading dialog and starts an ImageLoader request with a
 * ContractFileDownloader. Both the failure and completion callbacks move onto the UI thread to
 * hide the dialog; completion passes the page count to initPages, which fills the view pager with
 * pages from pdfUrl.
 */
package com.calnotec.loupan.hn.trade.acts.pdf_show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.trade.adapter.PDFShowAdapter;
import com.calnotec.loupan.hn.trade.bean.ContractsParams;

import app.esign.EsignApi;
import app.config.AppPaths;
import trade.binding.ActivityPdfShowBinding;
import contract.download.ContractFileDownloader;
import app.image.config.ImageConfig;
import loader.ImageLoader;
import router.ArouterInjector;
import util.FileOpener;
import app.util.ToastUtils;

import java.io.File;

public class PDFShowByUrlActivity extends BaseActivity<ActivityPdfShowBinding> {

    public String pdfName;

    public String pdfUrl;

    public EsignApi service;

    /**
     * Derived once in onCreate, then shared by startDownload, which passes it as the PDF name, and
     * onSaveClick, which opens the file by the same name.
     */
    public String pdfFileName;

    @Override
    public ActivityPdfShowBinding createBinding() {
        return ActivityPdfShowBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.commonToolbar);
        service = serviceFactory.get(EsignApi.class);
        // The empty check below reads fields filled by this inject call, so the order matters.
        ArouterInjector.getInstance().inject(this);
        ImageConfig.initDefault(this);
        //未获取到pdf文件路径或文件名，则直接关闭
        if (TextUtils.isEmpty(pdfName) || TextUtils.isEmpty(pdfUrl)) {
            ToastUtils.showToast("文件下载失败！");
            finish();
            return;
        }
        // For example, pdfName "deed.pdf" gives "pdf_deed.pdf"; startDownload reads this field, so
        // it is set before the download begins.
        pdfFileName = "pdf_" + pdfName;
        //开始下载
        startDownload();
        //添加监听
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding ImageLoader requests when the screen is destroyed, so the download
        // does not outlive the activity.
        ImageLoader.getRequestManager().cancelAll();
    }

    public final void startDownload() {
        //构建pdf参数
        ContractsParams params = new ContractsParams();
        //传递pdf下载参数
        params.setService(service);
        params.setUrl(pdfUrl);
        params.setPdfName(pdfFileName);
        // Here setUrl and setPdfPath both receive the same full URL, unlike the path-based screen,
        // which builds a separate download address.
        params.setPdfPath(pdfUrl);
        clearLoading();
        showLoading("合同下载中，请稍等...");
        //下载pdf
        ImageLoader.with().load(pdfUrl)
                .downloadWith(new ContractFileDownloader(params, this::showDownloadErrorOnUi))
                .onComplete(this::onDownloadComplete).start();
    }

    private void showDownloadErrorOnUi() {
        // The failure callback may arrive off the main thread, so the dialog and toast work is
        // posted to the UI thread.
        runOnUiThread(this::showDownloadError);
    }

    private void showDownloadError() {
        hideLoading();
        ToastUtils.showToast("文件下载失败！");
    }

    private void onDownloadComplete(int count) {
        //展示pdf
        runOnUiThread(() -> {
            hideLoading();
            initPagesOnUi(count);
        });
    }

    private void initPagesOnUi(int count) {
        initPages(count);
    }

    public final void initListeners(){
        // The button is wired only when onCreate gets past the empty check, so it never runs with
        // a null pdfFileName.
        binding.tvShare.setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View view) {
        //打开已下载的pdf文件
        File file = new File(AppPaths.pdfDir, pdfFileName);
        FileOpener.open(context, file);
    }

    public final void initPages(final int count) {
        // The title shows a one-based page number: pdfName "A", count 5 and position 2 give "A
        // (3/5)".
        PDFShowAdapter.showPages(binding.viewPager, count, pdfUrl, position ->
                binding.commonToolbar.setTitleContent(String.format("%s (%s/%s)", pdfName, (position + 1), count)));
    }
}
