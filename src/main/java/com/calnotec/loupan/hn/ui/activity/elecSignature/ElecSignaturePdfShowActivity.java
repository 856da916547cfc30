/*
 * Shows a house purchase contract PDF as swipeable pages, with a sign-progress timeline and a
 * popup of contract actions. Startup reads the confirm bean from the extras, checks storage, and
 * asks the presenter for the contract; onElecSignQuery then sets the timeline and loads the PDF.
 * The PDF comes from a cached Uri keyed on its path, or is downloaded first and cached.
 * initPdfShowView opens it with Pdfium and builds one pager page per PDF page. onDestroy closes
 * the open document.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.lzy.imagepicker.view.ViewPagerFixed;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.constant.ConstantData;
import com.calnotec.loupan.hn.contract.elecsign.ElecSignContractShow;
import com.calnotec.loupan.hn.modle.bean.ElecPdfPageBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractPdfBean;
import com.calnotec.loupan.hn.modle.db.CacheProvider;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.elecsign.ElecSignShowPresenter;
import com.calnotec.loupan.hn.ui.view.ActionItem;
import com.calnotec.loupan.hn.common.views.TimeLineView;
import com.calnotec.loupan.hn.ui.view.TitlePopup;
import com.calnotec.loupan.hn.util.ActivityColletor;
import com.calnotec.loupan.hn.util.FileUtils;
import com.calnotec.loupan.hn.util.PreviewUtils;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

/**
 * 展示合同pdf文件
 */
public class ElecSignaturePdfShowActivity extends MVPBaseActivity<ElecSignContractShow.View, ElecSignShowPresenter> implements ElecSignContractShow.View {

    private static final String TAG = "ElecSignPdfShowActivity";

    @Bind(R.id.pdf_viewpager)
    ViewPagerFixed mViewPager;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_right)
    TextView btn_right;
    @Bind(R.id.btn_image_right)
    ImageView btn_image_right;
    @Bind(R.id.timeline)
    TimeLineView timeLineView;
    /**
     * Comes from the launch extras and supplies the area, bizId and idCard for the first query.
     */
    private ElecSignConfrimBean elecSignConfrimBean;
    /**
     * Null until onElecSignQuery runs, so popup actions that read it depend on the query having
     * returned.
     */
    private ElecSignContractPdfBean elecSignContractPdfBean;
    // 更多按钮
    private TitlePopup titlePopup;
    private String title;
    private AlertDialog alertDialog;
    // Pdfium Core object
    private PdfiumCore pdfiumCore;
    /**
     * Only one document is held open at a time; it is closed before a new one is opened and again
     * in onDestroy.
     */
    private PdfDocument pdfDocument;

    /**
     * The same list object is handed to the pager adapter, so clearing and refilling it here
     * changes what the adapter reads.
     */
    private ArrayList<ElecPdfPageBean> pdfPageList = new ArrayList<>();

    private MyPdfPagerAdapter myViewPagerAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        elecSignConfrimBean = (ElecSignConfrimBean)
                extras.getSerializable("elecSignConfrimBean");
        title = extras.getString("title", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_signature_pdf_show;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private void saveElecSignPdfFile() {
        // Looks up the Uri cached for this contract's file path, the same key initPdfView and
        // onDownloadSuccess use.
        Uri uri = (Uri) CacheProvider.as(thisActivity).loadCachedParcelableData(CacheProvider.Crc64Long(elecSignContractPdfBean.getFilePath()));
        if (uri != null &&
                FileUtils.getFileFromUri(uri, thisActivity) != null &&
                FileUtils.getFileFromUri(uri, thisActivity).exists()) {
            File file = FileUtils.getFileFromUri(uri, thisActivity);
            // Builds the target as DCIM/Camera under the external storage root, with a trailing
            // separator so the file name can be appended.
            String targetSaveExternalPath = Environment.getExternalStorageDirectory() + File.separator
                    + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
            try {
                // The millisecond timestamp gives each save a new name, so repeated downloads do
                // not overwrite each other.
                String fileName = "购房合同" + System.currentTimeMillis() + ".pdf";
                FileUtils.copyFile(file.getAbsolutePath(), targetSaveExternalPath +
                        fileName);
                dialogShow("文件" + fileName + "已保存到：DCIM/Camera目录中，可使用文件管理器查看");
            } catch (IOException e) {
                e.printStackTrace();
                dialogShow("PDF文件保存失败");
            }
        } else {
            dialogShow("PDF文件保存失败");
        }
    }

    /**
     * 对话框显示
     *
     * @param content
     */
    private void dialogShow(String content) {
        // Builds a one-button notice dialog; every button that remains just dismisses it.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
        TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        tv_content.setText(content);
        tv_back.setText("取消");
        // The cancel button is hidden, leaving only the close icon and the confirm button.
        tv_back.setVisibility(View.GONE);
        tv_submit.setText("确定");
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window content is replaced, because an AlertDialog
        // installs its own layout when first shown.
        JMMIAgent.showDialog(dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
    }

    @SuppressLint("Range")
    @Override
    protected void initViewsAndEvents() {
        // The timeline starts at the first point until the query result says which step the
        // contract is at.
        timeLineView.setPointStrings(ConstantData.pointSignStatusArr, 0);
        titlePopup = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {

            @Override
            public void onItemClick(ActionItem item, int position) {
                // Popup items are dispatched by their trimmed title text, so a label only runs an
                // action if it equals one of these case strings.
                String itemName = item.getmTitle().toString().trim();
                switch (itemName) {
                    case "下载文件":
                        saveElecSignPdfFile();
                        break;
                    case "查看签署信息": {
                        // Without the query result there is nothing to show, so the user is sent
                        // back instead.
                        if (elecSignContractPdfBean == null) {
                            ToatUtils.getInstance().CenterShort("缺少合同签署信息，请重新请求");
                            onBackPressed();
                            return;
                        }
                        Intent intent = new Intent(thisActivity, ElecSignContractInfoActivity.class);
                        intent.putExtra("elecSignConfrimBean", elecSignConfrimBean);
                        intent.putExtra("elecSignContractPdfBean", elecSignContractPdfBean);
                        startActivity(intent);
                        break;
                    }
                    case "撤销授权码": {
                        // Revoking needs the contract bizId plus the stored area and user id
                        // number. The loading view opened here is closed in cancelCode or
                        // showError.
                        Map<String, String> map = new HashMap<>();
                        map.put("bizId", elecSignContractPdfBean.getBizId());
                        map.put("area", SharePreferHelper.getArea());
                        map.put("idCard", SharePreferHelper.getUser().getZjhm());
                        loadingShow("加载中...");
                        mPresenter.cancelCode(map);
                        break;
                    }
                }
            }
        });
        // Only info and revoke are added here; the download item is added once the query reports
        // step "3".
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_info),
                R.mipmap.ic_launcher));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_revoke),
                R.mipmap.ic_launcher));
        tvTitle.setText("购房合同");
        btn_right.setVisibility(View.GONE);
        // The contract is stored and read on external storage, so without mounted storage the
        // screen leaves before querying.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToatUtils.getInstance().CenterShort("暂无存储权限，请开启权限后再试。");
            onBackPressed();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("area", elecSignConfrimBean.getArea());
        map.put("bizId", elecSignConfrimBean.getBizId());
        map.put("idCard", elecSignConfrimBean.getIdCard());
        // The presenter answers through onElecSignQuery on success or showDialogError / showError
        // on failure.
        mPresenter.elecSignQuery(map);
    }

    @SuppressLint("Range")
    @Override
    public void onElecSignQuery(ElecSignContractPdfBean elecSignContractPdfBean) {
        this.elecSignContractPdfBean = elecSignContractPdfBean;
        // Maps the sign step to a timeline position: "0" to 0, "1" to 0.5, "2" to 1.5, "3" to 2.
        // Each known step loads the PDF; any other value skips both the timeline change and the
        // PDF.
        switch (this.elecSignContractPdfBean.getSignStep()) {
            case "0":
                timeLineView.setPointStrings(ConstantData.pointSignStatusArr, 0);
                initPdfView(this.elecSignContractPdfBean.getFilePath());
                break;
            case "1":
                timeLineView.setPointStrings(ConstantData.pointSignStatusArr, 0.5f);
                initPdfView(this.elecSignContractPdfBean.getFilePath());
                break;
            case "2":
                timeLineView.setPointStrings(ConstantData.pointSignStatusArr, 1.5f);
                initPdfView(this.elecSignContractPdfBean.getFilePath());
                break;
            case "3":
                timeLineView.setPointStrings(ConstantData.pointSignStatusArr, 2);
                initPdfView(this.elecSignContractPdfBean.getFilePath());
                // Added on each step "3" result, so a repeated query adds the item again.
                titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_download),
                        R.mipmap.ic_launcher));
                break;
        }
        // The more button is shown only after a query result, so the popup cannot be opened before
        // the contract is known.
        btn_image_right.setVisibility(View.VISIBLE);
        btn_image_right.setImageResource(R.mipmap.icon_elec_sign_show_more);
    }

    @Override
    public void showDialogError(String msg) {
        // The returned dialog is stored in alertDialog before any click can happen, so the
        // listener can use it.
        alertDialog = dialogShow(msg, 0, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                switch (v.getId()) {
                    case R.id.iv_cancel:
                    case R.id.tv_back:
                    case R.id.tv_submit:
                        //请求错误
                        alertDialog.dismiss();
                        // Any of the dialog's three buttons dismisses it and closes the
                        // sign-editing activities.
                        ActivityColletor.finishElecSignEditActivity();
                        break;
                    default:
                        // Clicks from any other view only hide the dialog and keep the screen
                        // open.
                        alertDialog.hide();
                        break;
                }
            }
        });
    }

    @Override
    public void cancelCode(BaseEntity entity) {
        // Pairs with the loadingShow from the revoke action.
        loadingHide();
        if (entity != null) {
            Intent intent = new Intent(this, RevokeCheckActivity.class);
            // String.valueOf turns a null payload into the text "null" instead of throwing.
            intent.putExtra("authCode", String.valueOf(entity.getData()));
            intent.putExtra("type", "revokeContract");
            startActivity(intent);
        }
    }

    @Override
    public void showError(Throwable e) {
        // Closes the loading view in case the failure came from the revoke request.
        super.showError(e);
        loadingHide();
    }

    /**
     * 设置Pdf文件
     *
     * @param fullPathFilename
     */
    private void initPdfView(final String fullPathFilename) {
        // A cached Uri is used only if it still resolves to an existing file; otherwise the file
        // is fetched again.
        Uri uri = (Uri) CacheProvider.as(thisActivity).loadCachedParcelableData(CacheProvider.Crc64Long(fullPathFilename));
        if (uri != null &&
                FileUtils.getFileFromUri(uri, thisActivity) != null &&
                FileUtils.getFileFromUri(uri, thisActivity).exists()) {
            initPdfShowView(uri);
        } else {
            download(fullPathFilename);
        }

    }

    @OnClick({R.id.rl_title_back, R.id.btn_image_right})
    public void onClick(final View view) {
        JMMIAgent.onClick(this, view);
        int i = view.getId();
        if (i == R.id.btn_image_right) {
            titlePopup.show(view);

        } else if (i == R.id.rl_title_back) {
            finish();

        }
    }

    /**
     * 下载文件并保存
     *
     * @param pdfFileName
     */
    private void download(String pdfFileName) {
        // The presenter reports the saved file through onDownloadSuccess.
        mPresenter.download(pdfFileName);
    }

    /**
     * 下载文件并保存成功
     *
     * @param url
     * @param file
     */
    @Override
    public void onDownloadSuccess(String url, File file) {
        // The Uri is cached under the url's key before display, so a later initPdfView with the
        // same string skips the download.
        Uri uri = FileUtils.getUri(thisActivity, file);
        if (uri != null) {
            CacheProvider.as(thisActivity).saveParcelableData2Cache(CacheProvider.Crc64Long(url), uri);
            initPdfShowView(uri);
        } else {
            ToatUtils.getInstance().CenterShort("获取合同失败");
            onBackPressed();
        }
    }

    /**
     * 初始化Pdf文件显示
     *
     * @param uri
     */
    private void initPdfShowView(Uri uri) {
        try {
            // Closes any document from an earlier load so two native documents are not held at
            // once.
            if (pdfiumCore != null && pdfDocument != null) {
                pdfiumCore.closeDocument(pdfDocument);
                pdfDocument = null;
            }
            // Opened read-only; the descriptor is handed to Pdfium, which reads the pages from it.
            ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "r");
            pdfiumCore = new PdfiumCore(this);
            pdfDocument = pdfiumCore.newDocument(pfd);
            // Cleared before refilling so a reload does not append a second set of pages.
            pdfPageList.clear();
            int pageCount = pdfiumCore.getPageCount(pdfDocument);
            // One entry per PDF page holding its zero-based index, e.g. a 3-page file gives
            // indices 0, 1, 2.
            for (int i = 0; i < pageCount; i++) {
                ElecPdfPageBean elecPdfPageBean = new ElecPdfPageBean();
                elecPdfPageBean.setPageIndex(i);
                pdfPageList.add(elecPdfPageBean);
            }
            // A new adapter is made for each opened document because it holds that core and
            // document.
            myViewPagerAdapter = new MyPdfPagerAdapter(thisActivity, pdfPageList, pdfiumCore, pdfDocument, elecSignContractPdfBean.getFilePath());
            mViewPager.setAdapter(myViewPagerAdapter);
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Pages are shown one-based, e.g. position 2 of 10 pages gives "购房合同 3/10".
                    // The counter only appears after the first page change.
                    tvTitle.setText(String.format("购房合同 %s/%s", position + 1, pdfPageList.size()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Clears the cached Uri for this file so the next visit downloads the PDF again
            // instead of reopening the one that failed.
            CacheProvider.as(thisActivity).saveParcelableData2Cache(CacheProvider.Crc64Long(elecSignContractPdfBean.getFilePath()), null);
            ToatUtils.getInstance().CenterShort("解析合同异常");
            onBackPressed();
        }
    }

    /**
     * Builds one zoomable page view per list entry and renders that PDF page into it.
     */
    private class MyPdfPagerAdapter extends PagerAdapter {

        private Context mContext;

        private ArrayList<ElecPdfPageBean> mList = new ArrayList<>();

        private PdfiumCore mPdfiumCore;

        private PdfDocument mPdfDocument;

        private String mFileName;

        private LayoutInflater layoutInflater;//加载和绘制到窗口

        public MyPdfPagerAdapter(Context context, ArrayList<ElecPdfPageBean> list,
                                 PdfiumCore pdfiumCore, PdfDocument pdfDocument, String fileName) {
            layoutInflater = LayoutInflater.from(context);
            mContext = context;
            // Keeps the caller's list itself, not a copy, so it sees the activity's later changes.
            mList = list;
            mPdfiumCore = pdfiumCore;
            mPdfDocument = pdfDocument;
            mFileName = fileName;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ElecPdfPageBean pdfPageBean = mList.get(position);
            // Inflated without a parent, then added to the container by hand, as the pager expects
            // instantiateItem to do.
            View view = layoutInflater.inflate(R.layout.activity_elec_sign_pdf_page_item, null);
            RelativeLayout listItemViewGroup = (RelativeLayout) view.findViewById(R.id.list_item_viewgroup);

            PhotoView listPdfPageView = (PhotoView) view.findViewById(R.id.list_pdf_page_view);
            listPdfPageView.setZoomable(true);
            // The item's other view group stays hidden; only the page image is shown.
            listItemViewGroup.setVisibility(View.GONE);

            // Rendering is handed the shared core, document, file name and this page's position.
            PreviewUtils.getInstance().loadBitmapFromPdf(mContext, listPdfPageView, mPdfiumCore,
                    mPdfDocument, mFileName, position, true);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Swaps in a new list and redraws; because getItemPosition returns POSITION_NONE, every
         * page is rebuilt.
         */
        public void refreshData(ArrayList<ElecPdfPageBean> beanArrayList) {
            mList = beanArrayList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed on notifyDataSetChanged, so the pager destroys and
            // re-creates all of them.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by their own root view, the object instantiateItem returns.
            return view == object;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the native document before the base class tears down the activity.
        if (pdfiumCore != null && pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
            pdfDocument = null;
        }
        super.onDestroy();
    }

    /**
     * Network changes are not handled on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
