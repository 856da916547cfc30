/*
 * Shows a contract PDF one page at a time, with a signing-step timeline and a popup menu of
 * contract actions. The extras pick the data source (type 0 uses contractBean, type 1 uses
 * houseResourceBean), then initViewsAndEvents builds the popup and asks the presenter for the
 * signing steps. When the steps arrive, the timeline is drawn and the current step is kept, and
 * the PDF is opened from a URI cached under the CRC64 of the file id, or downloaded and cached
 * first. Pdfium renders pages into a pager whose adapter shares the page list and the open
 * document, which onDestroy closes. Popup choices start presenter requests whose results come back
 * through the view callbacks below.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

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

import androidx.annotation.NonNull;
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
import com.calnotec.loupan.hn.contract.sh.SHElecSignContractShow;
import com.calnotec.loupan.hn.modle.bean.ElecPdfPageBean;
import com.calnotec.loupan.hn.modle.db.CacheProvider;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.shbean.HouseResourceBean;
import com.calnotec.loupan.hn.modle.shbean.RevokeContractBean;
import com.calnotec.loupan.hn.modle.shbean.SHBean;
import com.calnotec.loupan.hn.modle.shbean.SHStepBean;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.sh.SHElecSignShowPresenter;
import com.calnotec.loupan.hn.ui.activity.elecSignature.RevokeCheckActivity;
import com.calnotec.loupan.hn.ui.view.ActionItem;
import com.calnotec.loupan.hn.common.views.TimeLineView;
import com.calnotec.loupan.hn.ui.view.TitlePopup;
import com.calnotec.loupan.hn.util.ActivityColletor;
import com.calnotec.loupan.hn.util.FileUtils;
import com.calnotec.loupan.hn.util.PreviewUtils;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

public class SHElecSignaturePdfShowActivity extends MVPBaseActivity<SHElecSignContractShow.View, SHElecSignShowPresenter> implements SHElecSignContractShow.View {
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
     * Items are added in initViewsAndEvents and again in secondHouseStep, so the download entry is
     * always the last one.
     */
    private TitlePopup titlePopup;
    /**
     * This stays null until secondHouseStep succeeds, and the signing-info action refuses to open
     * while it is null.
     */
    private SHStepBean shStepBean;

    private String divisionId;
    private String contractId;
    private String contractType;
    //控制需要显示的按钮
    private boolean needPos = true;
    /**
     * 0 or 1 selects which bean fills the contract fields; any other value leaves filePath empty
     * and contractId null.
     */
    private int type;
    SHBean.contractBean contractBean;
    SHBean shBean;
    private HouseResourceBean houseResourceBean;

    private ArrayList<ElecPdfPageBean> pdfPageList = new ArrayList<>();
    /**
     * This is the server file id, not a disk path; it is the download id, and its CRC64 is the key
     * for the cached URI.
     */
    private String filePath = "";
    private PdfiumCore mPdfiumCore;
    /**
     * These hold the last opened document so that onDestroy can close it.
     */
    private PdfDocument mPdfDocument;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getBoolean returns false when the key is absent, so a missing extra overrides the
        // true initializer.
        needPos = extras.getBoolean("needPos");
        type = extras.getInt("type");
        if (type == 0) {
            contractBean = (SHBean.contractBean) extras.getSerializable("contractBean");
            shBean = (SHBean) extras.getSerializable("shBean");
            filePath = contractBean.getContractFileId();
            contractId = contractBean.getContractId();
            contractType = StringUtil.dealIsNullOrEmpty(contractBean.getContractDefineName());
        } else if (type == 1) {
            houseResourceBean = (HouseResourceBean) extras.getSerializable("houseResourceBean");
            filePath = houseResourceBean.getContractFileId();
            contractId = houseResourceBean.getContractId();
            contractType = StringUtil.dealIsNullOrEmpty(houseResourceBean.getContractDefineName());
        }
        divisionId = extras.getString("divisionId");
    }

    private void saveElecSignPdfFile() {
        // The stored value is the URI saved in onDownloadSuccess, found by the same CRC64 key.
        Uri savedUri = (Uri) CacheProvider.as(thisActivity).loadCachedParcelableData(CacheProvider.Crc64Long(filePath));
        File mPdfFile;
        if (savedUri == null || FileUtils.getFileFromUri(savedUri, thisActivity) == null || !FileUtils.getFileFromUri(savedUri, thisActivity).exists()) {
            dialogShow("PDF文件保存失败");
        } else {
            mPdfFile = FileUtils.getFileFromUri(savedUri, thisActivity);
            // The copy goes to the shared DCIM/Camera folder, so it stays after the app's cache is
            // cleared.
            String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
            try {
                // The timestamp keeps names unique; for example, contractType "A" at millis 123
                // gives "A123.pdf".
                String targetFilePath = contractType + System.currentTimeMillis() + ".pdf";
                FileUtils.copyFile(mPdfFile.getAbsolutePath(), path + targetFilePath);
                dialogShow("文件" + targetFilePath + "已保存到：DCIM/Camera目录中，可使用文件管理器查看");
            } catch (IOException e) {
                e.printStackTrace();
                dialogShow("PDF文件保存失败");

            }
        }

    }

    /**
     * This builds a one-button notice: the cancel text is hidden, and every remaining control only
     * dismisses the dialog.
     */
    private void dialogShow(String content) {
        AlertDialog dialog;

        dialog = new AlertDialog.Builder(mContext).create();

        View view = View.inflate(mContext, R.layout.dialog_show, null);

        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_back = view.findViewById(R.id.tv_back);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);


        tv_content.setText(content);
        tv_back.setText("取消");
        tv_back.setVisibility(View.GONE);
        tv_submit.setText("确定");

        dialog.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialog);

        // The custom view goes into the window after JMMIAgent.showDialog, replacing the window's
        // content, and the transparent background lets the layout's own shape show.
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);

        tv_back.setOnClickListener(v -> dialog.dismiss());
        iv_cancel.setOnClickListener(v -> dialog.dismiss());

        tv_submit.setOnClickListener(v -> dialog.dismiss());
    }

    @SuppressLint("Range")
    @Override
    protected void initViewsAndEvents() {
        // The timeline stays hidden until secondHouseStep has steps to draw.
        timeLineView.setVisibility(View.GONE);
        titlePopup = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Taps are dispatched on the item's trimmed title text, so a title that matches no case
        // does nothing.
        titlePopup.setItemOnClickListener((title, position) -> {
            switch (title.getmTitle().toString().trim()) {
                case "下载文件":
                    saveElecSignPdfFile();
                    break;
                case "查看签署信息":
                    // The info screen needs the current step, so if the step request has not
                    // filled it, the activity leaves instead.
                    if (shStepBean == null) {
                        ToatUtils.getInstance().CenterShort("缺少合同签署信息，请重新请求");
                        onBackPressed();
                        return;
                    }
                    Intent intent = new Intent(mContext, SHElecSignContractInfoActivity.class);
                    // For type 1 the target screen gets the house resource bean and divisionId;
                    // for other types it gets the step and contract beans.
                    if (type == 1) {
                        intent.putExtra("houseResourceBean", houseResourceBean);
                        intent.putExtra("type", 1);
                        intent.putExtra("divisionId", divisionId);
                    } else {
                        intent.putExtra("shStepBean", shStepBean);
                        intent.putExtra("shBean", shBean);
                        intent.putExtra("contractBean", contractBean);
                    }
                    startActivity(intent);
                    break;
                // Revoking takes three round trips: this archive check, then cancelSHCode in
                // queryContractArchive, then RevokeCheckActivity with the returned auth code.
                case "撤销授权码":
                    Map<String, String> maps = new HashMap<>();
                    maps.put("divisionId", divisionId);
                    maps.put("contractId", contractId);
                    loadingShow("加载中...");
                    mPresenter.queryContractArchive(maps);
                    break;
                // This and the return case read houseResourceBean directly; their menu items are
                // only added below when that bean is non-null.
                case "撤销签名":
                    //撤销签名
                    Map<String, String> signMaps = new HashMap<>();
                    signMaps.put("contractId", contractId);
                    signMaps.put("bizId", houseResourceBean.getBizId());
                    signMaps.put("divisionId", divisionId);
                    signMaps.put("currSignerId", String.valueOf(houseResourceBean.getSignerId()));
                    signMaps.put("currStepId", String.valueOf(houseResourceBean.getStepId()));
                    mPresenter.cancelESignature(signMaps);
                    break;
                case "退件":
                    Map<String, String> backMaps = new HashMap<>();
                    backMaps.put("divisionId", divisionId);
                    backMaps.put("contractId", contractId);
                    backMaps.put("signerId", String.valueOf(houseResourceBean.getSignerId()));
                    backMaps.put("currStepId", String.valueOf(houseResourceBean.getStepId()));
                    backMaps.put("roleId", String.valueOf(houseResourceBean.getRoleId()));
                    mPresenter.returnContract(backMaps);
                    break;
                case "查看附件":
                    //查看附件列表
                    Intent intent1 = new Intent(mContext, FilesActivity.class);
                    intent1.putExtra("houseResourceBean", houseResourceBean);
                    startActivity(intent1);
                    break;
            }

        });
        // Attachment, cancel-sign and return items depend on flags of the house resource bean, so
        // a type 0 contract never shows them.
        if (houseResourceBean != null && houseResourceBean.isNeedAttachment()) {
            titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_files), R.mipmap.ic_launcher));
        }

        if (houseResourceBean != null && houseResourceBean.isNeedCancelSign()) {
            titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_cancel), R.mipmap.ic_launcher));
        }

        if (houseResourceBean != null && houseResourceBean.isNeedReturnContract()) {
            titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_back), R.mipmap.ic_launcher));
        }
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_info), R.mipmap.ic_launcher));
        // needPos both adds the revoke item here and decides, in secondHouseStep, when download is
        // offered.
        if (needPos)
            titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_revoke), R.mipmap.ic_launcher));
        tvTitle.setText(contractType);
        btn_right.setVisibility(View.GONE);

        // Without mounted external storage the screen closes before any request, since the PDF
        // cache and the saved copy both need it.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToatUtils.getInstance().CenterShort("暂无存储权限，请开启权限后再试。");
            onBackPressed();
            return;
        }

        getStepData();
    }

    /**
     * The loading indicator shown here is hidden in secondHouseStep.
     */
    private void getStepData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("contractId", contractId);
        maps.put("divisionId", divisionId);
        loadingShow("加载中...");
        mPresenter.secondHouseStep(maps);
    }

    private AlertDialog alertDialog;
    @Override
    public void showDialogError(String data) {
        // Any of the three dialog buttons dismisses it and also closes the e-sign edit screens
        // through ActivityColletor; other clicks only hide it.
        alertDialog = dialogShow(data, 0, "确定", v -> {
            int i = v.getId();
            if (i == R.id.iv_cancel || i == R.id.tv_back || i == R.id.tv_submit) {
                alertDialog.dismiss();
                ActivityColletor.finishElecSignEditActivity();

            } else {
                alertDialog.hide();
            }
        });
    }

    @Override
    public void secondHouseStep(List<SHStepBean> list) {
        loadingHide();
        if (list != null && list.size() > 0) {
            timeLineView.setVisibility(View.VISIBLE);
            String[] strings = new String[list.size()];
            float position = 0;
            for (int i = 0; i < list.size(); i++) {
                strings[i] = list.get(i).getStepName();
                // A step counts as current if it is complete or started but not finished; the loop
                // keeps the last such index, and 0 if none.
                if ("1".equals(list.get(i).getCompleteStatus()) || (list.get(i).getBeginTime() != null && list.get(i).getCompleteTime() == null)) {
                    position = i;
                }
            }
            // A half step puts the timeline marker between the current step and the next one; with
            // 4 steps and a last match at index 1, position becomes 1.5.
            if (position < list.size() - 1) {
                position = position + 0.5f;
            }
            // Only a match on the final step (for 4 steps, position 3 with no half added) offers
            // download when needPos is true.
            if (position == list.size() - 1) {
                if (needPos) {
                    titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_download), R.mipmap.ic_launcher));
                }
            }

            // Without needPos, download is offered whatever the step.
            if (!needPos) {
                titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_download), R.mipmap.ic_launcher));
            }
            timeLineView.setPointStrings(strings, position);
            // The cast drops the half step, so 1.5 selects list.get(1), the step the loop matched.
            shStepBean = list.get((int) position);

            // The PDF is loaded only after the steps arrive, so a failed step request also leaves
            // the pages empty.
            initPdfView(filePath);
            btn_image_right.setVisibility(View.VISIBLE);
            btn_image_right.setImageResource(R.mipmap.icon_elec_sign_show_more);
        }
    }

    //根据合同查询是否已经备案
    @Override
    public void queryContractArchive(BaseEntity data) {
        loadingHide();
        // With null data the loading indicator is hidden and nothing else happens.
        if (data != null) {
            // getData is read as a Boolean, where true means already archived and the revoke stops
            // with a toast.
            if ((Boolean) data.getData()) {
                ToatUtils.getInstance().CenterShort("合同已备案，不能撤销合同！");
            } else {
                Map<String, String> maps = new HashMap<>();
                maps.put("contractId", contractId);
                maps.put("divisionId", divisionId);
                // The signer id comes from whichever bean the type selected; the contract bean's
                // is already a string.
                if (type == 0) {
                    maps.put("signerId", contractBean.getSignerId());
                } else if (type == 1) {
                    maps.put("signerId", String.valueOf(houseResourceBean.getSignerId()));
                }
                maps.put("operateType", "S");
                loadingShow("加载中...");
                mPresenter.cancelSHCode(maps);
            }
        }
    }

    @Override
    public void cancelSHCode(RevokeContractBean code) {
        loadingHide();
        // A null result only hides the loading indicator.
        if (code != null) {
            Intent intent = new Intent(mContext, RevokeCheckActivity.class);
            intent.putExtra("type", "revokeSHContract");
            intent.putExtra("authCode", code.getAuthCode());
            startActivity(intent);
        }
    }

    @Override
    public void cancelESignature(BaseEntity<String> data) {
        // On success the screen closes; on failure nothing is shown here.
        if (data.isSuccess()) {
            ToatUtils.getInstance().CenterLong("撤销签署成功！");
            finish();
        }
    }

    @Override
    public void returnContract(BaseEntity<String> data) {
        if (data.isSuccess()) {
            ToatUtils.getInstance().CenterLong("退件成功！");
            finish();
        }
    }

    private void initPdfView(String fileId) {
        // The cache maps the CRC64 of the file id to a content URI, so a cached PDF opens without
        // a network call.
        Uri savedUri = (Uri) CacheProvider
                .as(thisActivity)
                .loadCachedParcelableData(CacheProvider.Crc64Long(fileId));

        // A URI whose file has since been deleted is treated like a cache miss and downloaded
        // again.
        if (savedUri == null || FileUtils.getFileFromUri(savedUri, thisActivity) == null || !FileUtils.getFileFromUri(savedUri, thisActivity).exists()) {
            download(fileId);
        } else {
            initPdfShowView(savedUri);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_signature_pdf_show;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The document is closed only if a PDF was actually opened; nulling it stops a second
        // close.
        if (mPdfiumCore != null && mPdfDocument != null) {
            mPdfiumCore.closeDocument(mPdfDocument);
            mPdfDocument = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_image_right, R.id.rl_title_back})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        // The more button anchors the popup to itself; the back area finishes the activity
        // directly instead of going through onBackPressed.
        switch (view.getId()) {
            case R.id.btn_image_right:
                titlePopup.show(view);
                break;
            case R.id.rl_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void download(String fileId) {
        mPresenter.download(fileId, divisionId);
    }

    @Override
    public void onDownloadSuccess(String fileId, File file) {
        // The URI is cached before display, so the next visit for the same file id skips the
        // download.
        Uri savedUri = FileUtils.getUri(thisActivity, file);
        if (savedUri != null) {
            CacheProvider.as(thisActivity).saveParcelableData2Cache(CacheProvider.Crc64Long(fileId), savedUri);
            initPdfShowView(savedUri);
        } else {
            ToatUtils.getInstance().CenterShort("获取合同失败");
            onBackPressed();
        }
    }

    private void initPdfShowView(Uri uri) {
        try {
            // The descriptor is opened read-only through the content resolver, which handles the
            // URI returned by FileUtils.getUri.
            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
            PdfiumCore pdfiumCore = new PdfiumCore(this);
            PdfDocument pdfDocument = pdfiumCore.newDocument(parcelFileDescriptor);
            mPdfiumCore = pdfiumCore;
            mPdfDocument = pdfDocument;
            // Each page gets a bean holding only its index; the list length is what the adapter
            // reports as its count.
            pdfPageList.clear();
            int count = pdfiumCore.getPageCount(pdfDocument);
            for (int i = 0; i < count; i++) {
                ElecPdfPageBean pdfPageBean = new ElecPdfPageBean();
                pdfPageBean.setPageIndex(i);
                pdfPageList.add(pdfPageBean);
            }
            // The adapter gets the same list instance, plus the core and document kept in the
            // fields for closing.
            MyPdfPagerAdapter myPdfPagerAdapter = new MyPdfPagerAdapter(thisActivity, pdfPageList, pdfiumCore, pdfDocument, filePath);
            mViewPager.setAdapter(myPdfPagerAdapter);
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The title shows a 1-based page over the total, for example index 2 of 5
                    // pages gives "contractType 3/5"; before any selection it shows the bare
                    // contractType.
                    tvTitle.setText(String.format("%s %s/%s", contractType, position + 1, pdfPageList.size()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            //解析失败后，删除本地缓存
            CacheProvider.as(thisActivity).saveParcelableData2Cache(CacheProvider.Crc64Long(filePath), null);
            ToatUtils.getInstance().CenterShort("解析合同异常");
            onBackPressed();
        }
    }

    /**
     * This is static and gets everything through its constructor, so it keeps no reference to the
     * activity beyond the context passed in.
     */
    private static class MyPdfPagerAdapter extends PagerAdapter {

        private Context mContext;
        private ArrayList<ElecPdfPageBean> mList;
        private LayoutInflater layoutInflater;
        private PdfiumCore mPdfiumCore;
        private PdfDocument mPdfDocument;
        private String mFileName;

        private MyPdfPagerAdapter(Context context, ArrayList<ElecPdfPageBean> list, PdfiumCore pdfiumCore, PdfDocument pdfDocument, String fileName) {
            this.layoutInflater = LayoutInflater.from(context);
            this.mContext = context;
            this.mList = list;
            this.mPdfiumCore = pdfiumCore;
            this.mPdfDocument = pdfDocument;
            this.mFileName = fileName;
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            // The page is inflated without a parent and added to the pager by hand, and that same
            // view is returned as the page key.
            View view = layoutInflater.inflate(R.layout.activity_elec_sign_pdf_page_item, null);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.list_item_viewgroup);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.list_pdf_page_view);
            photoView.setZoomable(true);
            // This layout group is hidden, so only the zoomable PhotoView with the rendered page
            // is visible.
            relativeLayout.setVisibility(View.GONE);
            //加载图片
            PreviewUtils.getInstance().loadBitmapFromPdf(mContext, photoView, mPdfiumCore, mPdfDocument, mFileName, position, true);
            collection.addView(view);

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
            // POSITION_NONE makes the pager rebuild every page whenever the adapter is told its
            // data changed.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key returned by instantiateItem is the page view itself, so identity comparison
            // is enough.
            return view == object;
        }
    }
}
