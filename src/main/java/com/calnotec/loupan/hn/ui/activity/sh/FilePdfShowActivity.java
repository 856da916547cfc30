/*
 * Shows a PDF as a pager of zoomable page images, with the title taken from the launch extras. The
 * path extra keys a cache of local file Uris. A miss, or a cached Uri whose file is gone, sends
 * the path to the presenter for download; onDownloadSuccess then caches the new Uri and opens it.
 * initPdfShowView opens one Pdfium document, and every page of the adapter renders from it until
 * onDestroy closes it. A failed parse clears the cache entry, shows a toast and leaves the screen.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.lzy.imagepicker.view.ViewPagerFixed;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.sh.PDFShow;
import com.calnotec.loupan.hn.modle.bean.ElecPdfPageBean;
import com.calnotec.loupan.hn.modle.db.CacheProvider;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.sh.PDFShowPresenter;
import com.calnotec.loupan.hn.util.FileUtils;
import com.calnotec.loupan.hn.util.PreviewUtils;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class FilePdfShowActivity extends MVPBaseActivity<PDFShow.View, PDFShowPresenter> implements PDFShow.View {

    @Bind(R.id.pdf_viewpager)
    ViewPagerFixed mViewPager;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    /**
     * Holds one entry per document page, carrying only its index. The adapter keeps this same
     * list, so its count is this list's size.
     */
    private ArrayList<ElecPdfPageBean> pdfPageList = new ArrayList<>();
    private String path, name;
    private PdfiumCore mPdfiumCore;
    /**
     * Opened in initPdfShowView and shared with the adapter. It stays open while pages render and
     * is closed in onDestroy.
     */
    private PdfDocument mPdfDocument;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // name is shown only when non-empty. path is both the cache key source and the download
        // address.
        name = extras.getString("name");
        path = extras.getString("path");

    }

    private void initPdfView() {
        // Looks up a Uri cached under Crc64Long(path). onDownloadSuccess writes entries under the
        // same kind of key, and the failure branch of initPdfShowView clears them.
        Uri uri = (Uri) CacheProvider.as(thisActivity).loadCachedParcelableData(CacheProvider.Crc64Long(path));
        // Download again unless the cached local file still exists
        if (uri == null || FileUtils.getFileFromUri(uri, thisActivity) == null || !FileUtils.getFileFromUri(uri, thisActivity).exists()) {
            mPresenter.download(path);
        } else {
            initPdfShowView(uri);
        }

    }

    @Override
    protected void initViewsAndEvents() {
        if (!TextUtils.isEmpty(name)) tvTitle.setText(name);
        ivBack.setOnClickListener(v -> onBackPressed());
        initPdfView();
    }

    @Override
    public void onDownloadSuccess(String url, File file) {
        // The entry is stored under Crc64Long(url), while initPdfView looks it up with path. A
        // later visit therefore reuses it only when the presenter reports the same string as url.
        Uri uri = FileUtils.getUri(thisActivity, file);
        if (uri != null) {
            CacheProvider.as(thisActivity).saveParcelableData2Cache(CacheProvider.Crc64Long(url), uri);
            initPdfShowView(uri);
        } else {
            // A file with no resolvable Uri is not cached; the user gets a toast and the screen
            // closes.
            ToatUtils.getInstance().CenterShort("获取合同失败");
            onBackPressed();
        }
    }

    private void initPdfShowView(Uri uri) {
        ParcelFileDescriptor pfd = null;
        try {
            pfd = getContentResolver().openFileDescriptor(uri, "r");
            mPdfiumCore = new PdfiumCore(FilePdfShowActivity.this);
            mPdfDocument = mPdfiumCore.newDocument(pfd);
            pdfPageList.clear();
            // Example: a five-page document yields beans with indexes 0 to 4, one pager page each.
            int docPageCount = (mPdfiumCore.getPageCount(mPdfDocument));
            for (int i = 0; i < docPageCount; i++) {
                ElecPdfPageBean pageBean = new ElecPdfPageBean();
                pageBean.setPageIndex(i);
                pdfPageList.add(pageBean);
            }
            MyPdfPagerAdapter mPdfPagerAdapter = new MyPdfPagerAdapter(thisActivity, pdfPageList, mPdfiumCore, mPdfDocument, path);
            mViewPager.setAdapter(mPdfPagerAdapter);
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Example: with name "Lease" and the third page selected in a five-page file,
                    // the title reads "Lease 3/5". It changes only when a page is selected.
                    tvTitle.setText(String.format("%s %s/%s", name, (i + 1), pdfPageList.size()));
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Once newDocument has returned, the descriptor is left with the document and not
            // closed here. Only a descriptor that never became a document is closed.
            if (mPdfDocument == null && pfd != null) {
                try {
                    pfd.close();
                } catch (IOException ignored) {
                }
            }
            // Storing null for the key drops the cached Uri, so the next visit downloads the file
            // again instead of reopening one that failed.
            CacheProvider.as(thisActivity).saveParcelableData2Cache(CacheProvider.Crc64Long(path), null);
            ToatUtils.getInstance().CenterShort("解析合同异常");
            onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPdfiumCore != null && mPdfDocument != null) {
            mPdfiumCore.closeDocument(mPdfDocument);
            mPdfDocument = null;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_file_pdf_show;
    }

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

    @Override
    public void showDialogError(String msg) {

    }

    /**
     * Builds one page view per position from the shared document. It does not own the document and
     * never closes it.
     */
    private static class MyPdfPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        private ArrayList<ElecPdfPageBean> mList;
        private Context mContext;
        private PdfiumCore mPdfiumCore;
        private PdfDocument mPdfDocument;
        private String mFileName;

        private MyPdfPagerAdapter(Context context, ArrayList<ElecPdfPageBean> list, PdfiumCore pdfiumCore, PdfDocument PdfDocument, String fileName) {
            layoutInflater = LayoutInflater.from(context);
            mContext = context;
            mList = list;
            mPdfiumCore = pdfiumCore;
            mPdfDocument = PdfDocument;
            mFileName = fileName;
        }

        @Override
        @NonNull
        public Object instantiateItem(ViewGroup container, int position) {
            View view = layoutInflater.inflate(R.layout.activity_elec_sign_pdf_page_item, null);
            RelativeLayout listItemRelativeLayout = view.findViewById(R.id.list_item_viewgroup);
            PhotoView pdfPageImageView = view.findViewById(R.id.list_pdf_page_view);
            pdfPageImageView.setZoomable(true);
            listItemRelativeLayout.setVisibility(View.GONE);
            // Renders page index position of the shared document into the image view.
            PreviewUtils.getInstance().loadBitmapFromPdf(mContext, pdfPageImageView, mPdfiumCore, mPdfDocument, mFileName, position, true);
            container.addView(view);
            // The returned view itself is the page key, which isViewFromObject compares by
            // identity.
            return view;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page view after
            // notifyDataSetChanged instead of keeping existing ones.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }


}
