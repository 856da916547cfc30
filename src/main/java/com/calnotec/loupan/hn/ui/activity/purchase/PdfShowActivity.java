/*
 * Shows a contract PDF inside the app and lets the user copy it to external storage. The url extra
 * is hashed with CacheProvider.Crc64Long into a key, and the Uri of the local copy is cached under
 * that key. initPdfView displays that copy when it still exists; otherwise download fetches the
 * file, stores its Uri under the same key and then displays it. savePdfFile reads the same cache
 * entry to copy the file into DCIM/Camera, and onPageChanged keeps the title showing the current
 * page.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.modle.db.CacheProvider;
import com.calnotec.loupan.hn.util.DownloadUtil;
import com.calnotec.loupan.hn.util.FileUtils;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.io.File;
import java.io.IOException;

import settings.NetworkSettings;

public class PdfShowActivity extends BaseActivity implements OnPageChangeListener {

    private static final String TAG = "PdfShowNewActivity";
    @Bind(R.id.pdfviewer)
    PDFView mPdfView;
    @Bind(R.id.tv_title)
    TextView tvTitle;


    /**
     * Raw url from the extras; it is both the source of the cache key and, through getPdfUrlUtils,
     * the download address.
     */
    private String url;
    /**
     * Prefix for the page counter set in onPageChanged.
     */
    private String title;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pdf_show_new;
    }

    @Override
    protected void getBundleExtras(Bundle intent) {
        // Both extras default to an empty string, so a missing url still yields a cache key and
        // resolves to the bare base URL.
        url = intent.getString("url", "");
        title = intent.getString("title", "");
    }


    /**
     * Works only after the PDF has been cached by a display or download, because it uses the same
     * key and file checks as initPdfView; any miss shows the failure dialog instead.
     */
    private void savePdfFile() {
        Uri uri = ((Uri) CacheProvider.as(this).loadCachedParcelableData(CacheProvider.Crc64Long(url)));
        if (uri != null && FileUtils.getFileFromUri(uri, this) != null && FileUtils.getFileFromUri(uri, this).exists()) {
            File file = FileUtils.getFileFromUri(uri, this);

            // The path ends with a separator so the file name can be appended directly.
            String filePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
            try {
                // Naming by current milliseconds keeps repeated saves apart, e.g. 123 gives
                // "123.pdf".
                String name = System.currentTimeMillis() + ".pdf";
                FileUtils.copyFile(file.getAbsolutePath(), filePath + name);
                dialogShow("文件" + name + "已保存到：DCIM/Camera目录中，可使用文件管理器查看");
            } catch (IOException e) {
                e.printStackTrace();
                dialogShow("PDF文件保存失败");
            }
        } else {
            dialogShow("PDF文件保存失败");
        }
    }

    /**
     * Shows a one-button message dialog built from dialog_show: the back button is hidden, and
     * both the close icon and the confirm button only dismiss it.
     */
    private void dialogShow(String message) {
        AlertDialog dialots = new AlertDialog.Builder(mContext).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvBack = (TextView) view.findViewById(R.id.tv_back);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        tvContent.setText(message);
        tvBack.setText("取消");
        tvBack.setVisibility(View.GONE);
        tvSubmit.setText("确定");
        // Touches outside are ignored, so the dialog closes only through its own controls.
        dialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss(); //关闭dialog
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss(); //关闭dialog
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss(); //关闭dialog
            }
        });

    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("查看合同");
        // Without mounted external storage the screen closes at once, and the return keeps
        // initPdfView from starting a load or download.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToatUtils.getInstance().CenterShort("暂无存储权限，请开启权限后再试。");
            onBackPressed();
            return;
        }
        initPdfView(url);
    }


    private void initPdfView(String url) {
        Uri uri = ((Uri) CacheProvider.as(this).loadCachedParcelableData(CacheProvider.Crc64Long(url)));
        // A cache entry counts only when its Uri resolves to a file that still exists; an entry
        // whose file was removed falls through to download, which then overwrites it.
        if (uri != null && FileUtils.getFileFromUri(uri, this) != null && FileUtils.getFileFromUri(uri, this).exists()) {
            initPdfShowView(uri);
        } else {
            download(url);
        }
    }

    @OnClick({R.id.rl_title_back, R.id.rl_print, R.id.rl_download})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        // Each click is reported to JMMIAgent first; the download area copies the cached PDF out,
        // and the back area finishes.
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.rl_download:
                savePdfFile();
                break;
            case R.id.rl_print:
                break;
        }
    }

    public String getPdfUrlUtils(String url) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // A relative path loses its first slash and is appended to the configured base URL (which
        // ends with "/"). For example, "/a/b.pdf" becomes base + "a/b.pdf". A url starting with
        // "http" passes through unchanged.
        if (!url.startsWith("http")) {
            return NetworkSettings.getBaseUrl() + url.replaceFirst("/", "");
        }
        return url;
    }


    /**
     * Stores the file under a name built from the cache key, e.g. key 42 gives "42.pdf", and shows
     * a loading indicator that each outcome hides. Both callbacks post their UI work with
     * runOnUiThread before touching views.
     */
    private void download(String url) {
        long cacheKey = CacheProvider.Crc64Long(url);
        String fileName = cacheKey + ".pdf";
        loadingShow("正在加载...");
        DownloadUtil.get().download(this, getPdfUrlUtils(url), "/com.calnotec.loupan.hn/files/", fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingHide();
                        Uri uri = FileUtils.getUri(PdfShowActivity.this, file);
                        if (uri != null) {
                            // Saving the Uri under the same key lets later opens and savePdfFile
                            // find the local copy without downloading.
                            CacheProvider.as(PdfShowActivity.this).saveParcelableData2Cache(cacheKey, uri);
                            initPdfShowView(uri);
                        } else {
                            ToatUtils.getInstance().CenterShort("下载文件失败");
                            onBackPressed();
                        }
                    }
                });
            }

            // Progress is not shown; the loading indicator stays until success or failure.
            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingHide();
                        ToatUtils.getInstance().CenterShort("下载文件失败");
                        onBackPressed();
                    }
                });

            }
        });

    }


    /**
     * Opens at the first page with horizontal swiping, page fling and pages fitted to the view
     * width; registering this as the page listener drives the title counter.
     */
    private void initPdfShowView(Uri uri) {
        mPdfView.fromUri(uri)
                .defaultPage(0)
                .swipeHorizontal(true)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .autoSpacing(true) // add dynamic spacing to fit each page on its own on the screen
                .pageFitPolicy(FitPolicy.WIDTH) // mode to fit pages in the view
                .pageFling(true)
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // page is zero-based, so title "X" on page 0 of 5 reads "X 1/5".
        tvTitle.setText(String.format("%s %s/%s", title, page + 1, pageCount));
    }

    /**
     * No loading target view is supplied, and the network hooks below are left empty.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
