/*
 * Shows a contract PDF page by page, lets the signer place handwritten signatures or company seals
 * on the pages, and submits the placed areas through the presenter. Opening the screen either
 * reuses a cached file URI or asks the presenter to download the file, then opens it with
 * PdfiumCore and fills a ViewPager whose pages are rendered by MyPdfPagerAdapter. The first press
 * of the confirm button asks to start signing. When the presenter answers, isEdit turns on and
 * every page is rebuilt with a drag container holding one DragView per entry of
 * queryContractPosBeanList. That list is the shared state: result screens add entries, drags and
 * deletes change it, and the final submit turns the signed entries into JSON tags after a
 * countdown run by MyHandler.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.util.Utils;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.SHElecSignAreaAdapter;
import com.calnotec.loupan.hn.constant.ConstantData;
import com.calnotec.loupan.hn.contract.sh.SHElecSignContractEdit;
import com.calnotec.loupan.hn.modle.bean.ElecPdfPageBean;
import com.calnotec.loupan.hn.modle.db.CacheProvider;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.shbean.HouseResourceBean;
import com.calnotec.loupan.hn.modle.shbean.QueryContractPosBean;
import com.calnotec.loupan.hn.modle.shbean.SHElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.modle.shbean.SHSealInfoBean;
import com.calnotec.loupan.hn.modle.shbean.SHstartSignBean;
import com.calnotec.loupan.hn.modle.shbean.TagElecSignBean;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.sh.SHElecSignEditPresenter;
import com.calnotec.loupan.hn.ui.dialog.ShareBiz;
import com.calnotec.loupan.hn.ui.view.ActionItem;
import com.calnotec.loupan.hn.ui.view.DragParent;
import com.calnotec.loupan.hn.ui.view.DragView;
import com.calnotec.loupan.hn.common.views.TimeLineView;
import com.calnotec.loupan.hn.ui.view.TitlePopup;
import com.calnotec.loupan.hn.util.ActivityColletor;
import com.calnotec.loupan.hn.util.FileUtils;
import com.calnotec.loupan.hn.util.PreviewUtils;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * Acts as the view side of the sign-edit contract. The presenter reports the results of network
 * calls back through the overridden callbacks below.
 */
public class SHElecSignaturePdfEditAllActivity extends MVPBaseActivity<SHElecSignContractEdit.View, SHElecSignEditPresenter> implements SHElecSignContractEdit.View {


    /**
     * Request codes for startActivityForResult. onActivityResult handles a handwritten result and
     * a seal result in different ways according to these values.
     */
    private static final int REQUST_ELEC_SIGNATURE = 0;
    private static final int REQUST_ELEC_ENTERPRISE_SIGNATURE = 1;

    @Bind(R.id.pdf_viewpager)
    ViewPagerFixed mViewPager;
    @Bind(R.id.tv_property_title_name)
    TextView tv_property_title_name;
    @Bind(R.id.list_pdf_page_sign_note_layout)
    LinearLayout noteLayout;
    @Bind(R.id.sign_menu_content_layout)
    LinearLayout menuContentView;
    @Bind(R.id.sign_menu_layout)
    LinearLayout menuLayout;
    @Bind(R.id.sign_menu_oper_direction_iv)
    ImageView menuOperIv;
    @Bind(R.id.sign_menu_listview)
    ListView menuListView;
    @Bind(R.id.sign_menu_height_layout)
    TextView menuHeithLine;
    @Bind(R.id.elec_sign_lower)
    RelativeLayout elecSignLower;
    @Bind(R.id.elec_sign_middle)
    RelativeLayout elecSigNMiddle;
    @Bind(R.id.elec_sign_upper)
    RelativeLayout elecSignUpper;
    @Bind(R.id.elec_sign_guide)
    FrameLayout elec_sign_guide;
    @Bind(R.id.upper_download_print)
    FrameLayout upper_download_print;
    @Bind(R.id.btn_image_right)
    ImageView btn_image_right;
    @Bind(R.id.upper_head_guide)
    ImageView upper_head_guide;
    @Bind(R.id.elec_sign_last)
    ImageView elec_sign_last;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    private HouseResourceBean houseResourceBean;
    private SHElecSignConfrimStatusBean shElecSignConfrimStatusBean;
    private String contractType, divisionId;
    /**
     * Whether the sign menu content is shown. It starts true and is flipped by each tap on the
     * menu toggle.
     */
    private boolean isExpend = true;
    private ArrayList<ElecPdfPageBean> pdfPageList = new ArrayList<>();
    /**
     * Taken from the value the page renderer returns while pages are built in edit mode. At
     * submit, positions are divided by it only when it lies strictly between 0 and 1.
     */
    private float pdfScale;
    private AlertDialog alertDialog;
    /**
     * False while the contract is only being viewed. It is set true once signing starts; after
     * that, pages are built non-zoomable with the drag container, and the confirm button submits
     * instead of starting.
     */
    private boolean isEdit = false;
    /**
     * Kept as a field so MyHandler can run the countdown on the submit button of the most recent
     * confirm dialog. It stays null until that dialog is first built.
     */
    private TextView tv_submit;
    /**
     * Zero-based pager position, while posPage values are one-based strings. The menu adapter adds
     * one before comparing the two.
     */
    private int curPagePositon = 0;
    /**
     * Working list of sign areas. Entries are added from result screens, replaced by matching
     * posId and removed on delete. Page rebuilding, the menu and the submit all read it.
     */
    private List<QueryContractPosBean> queryContractPosBeanList;
    private List<QueryContractPosBean> menuList;
    private TitlePopup titlePopup;
    private MySignMenuAdapter mySignMenuAdapter;
    private String pfdInitPath;
    private ParcelFileDescriptor pdfFileDescriptor;
    private PdfiumCore pdfiumCore;
    private PdfDocument pdfDocument;
    /**
     * Set in initPos and used at submit to turn handwritten sizes into percentages.
     */
    private int dragViewWidth;
    private int marginSize;
    private MyPdfPagerAdapter myViewPagerAdapter;
    private MyHandler myHandler;
    /**
     * Remote tags used only as obstacles in the distance-based overlap check. The field stays null
     * until the presenter delivers them.
     */
    private List<TagElecSignBean> tagElecSignBeanList;
    /**
     * Seals returned by the presenter. When the list is empty, choosing a seal falls back to a
     * handwritten signature.
     */
    private List<SHSealInfoBean.publicSeatBean> seats;
    /**
     * Static so that the static MyHandler can put the page number of the latest overlap into its
     * toast text.
     */
    private static int result;
    /**
     * Seconds left on the submit countdown. It is reset to 5 each time the confirm dialog opens.
     */
    private int index = 10;

    /**
     * Runs before initViewsAndEvents, which reads these values. The status bean and
     * houseResourceBean extras are required, because later code calls methods on them without null
     * checks.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        shElecSignConfrimStatusBean = (SHElecSignConfrimStatusBean) extras.getSerializable("secondHouseElecSignConfrimStatusBean");
        divisionId = extras.getString("divisionId");
        contractType = extras.getString("contractType");
        houseResourceBean = (HouseResourceBean) extras.getSerializable("houseResourceBean");
    }


    private void saveElecSignPdfFile() {
        // Looks up the cached URI by the CRC64 of the contract file id, the same key that initData
        // and onDownloadSuccess use. The file is copied only if that URI still resolves to a file
        // that exists; otherwise the failure dialog is shown.
        Uri uri = (Uri) CacheProvider.as(thisActivity).loadCachedParcelableData(CacheProvider.Crc64Long(shElecSignConfrimStatusBean.getContractFileId()));
        // 判断文件是否存在，如果存在，执行改名和复制操作
        if (uri != null && FileUtils.getFileFromUri(uri, thisActivity) != null && FileUtils.getFileFromUri(uri, thisActivity).exists()) {
            File oldFile = FileUtils.getFileFromUri(uri, thisActivity);  // 原文件路径
            // The destination is the Camera folder under DCIM on external storage.
            String dstDirectoryPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;  // 目标文件夹路径
            try {
                // The name is the contract type followed by the current milliseconds, so each
                // saved copy gets a new name.
                String fileName = contractType + System.currentTimeMillis() + ".pdf";
                FileUtils.copyFile(oldFile.getAbsolutePath(), dstDirectoryPath + fileName);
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
     * Builds a notice with a single confirm button. The back button is hidden and touching outside
     * does nothing, so the dialog closes only through confirm or the close icon.
     */
    private void dialogShow(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        //弹框的自定义布局view
        View view = View.inflate(mContext, R.layout.dialog_show, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_back = view.findViewById(R.id.tv_back);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);

        tv_content.setText(msg);
        tv_back.setText("取消");
        tv_back.setVisibility(View.GONE);
        tv_submit.setText("确定");

        alertDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown first and its window content is replaced afterwards, because
        // AlertDialog installs its own layout when first shown and would replace a view set before
        // that.
        JMMIAgent.showDialog(alertDialog);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //加载布局
        alertDialog.getWindow().setContentView(view);
        //返回事件
        tv_back.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        //取消事件
        ivCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        tv_submit.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs in this order. Pending handler messages are dropped so no countdown step or
        // toast runs afterwards, then the PDF is closed, then the cancel-sign request is sent on
        // every destroy, whatever state signing had reached.
        super.onDestroy();
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        closePdf();
        CancelSign();
    }

    private void closePdf() {
        // The document is closed before the descriptor it reads from. Both fields are then nulled,
        // so a second call does nothing.
        if (pdfiumCore != null && pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
        }
        pdfDocument = null;
        if (pdfFileDescriptor != null) {
            try {
                pdfFileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            pdfFileDescriptor = null;
        }
    }

    private void initPos() {
        // marginSize is twice the dp_20 dimension in pixels. dragViewWidth is the screen width
        // times 100/800 plus that margin: a 1080 px screen with a 60 px dp_20 gives 135 + 120 =
        // 255.
        marginSize = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_20) * 2;
        dragViewWidth = PreviewUtils.getScreenWidth(mContext) * 100 / 800 + marginSize;
    }

    @Override
    protected void initViewsAndEvents() {
        initPos();
        seats = new ArrayList<>();
        // The handler is created here, before any path that posts countdown or overlap messages to
        // it.
        myHandler = new MyHandler(this);
        queryContractPosBeanList = new ArrayList<>();
        tv_property_title_name.setText(contractType);
        noteLayout.setVisibility(View.GONE);
        TimeLineView view = findViewById(R.id.timeline);
        view.setPointStrings(ConstantData.pointNoteArr, 1.5f);
        btnConfirm.setText("签署");
        // The listener switches on the trimmed item title, so each case string must equal the text
        // of one of the resources added below, or of the refuse entry added later.
        titlePopup = new TitlePopup(this, -2, -2);
        titlePopup.setItemOnClickListener((item, position) -> {
            String title = item.getmTitle().toString().trim();
            switch (title) {
                case "下载文件":
                    saveElecSignPdfFile();
                    break;
                case "查看附件":
                    Intent filesIntent = new Intent(mContext, FilesActivity.class);
                    filesIntent.putExtra("houseResourceBean", houseResourceBean);
                    startActivity(filesIntent);
                    break;
                case "撤销签名":
                    // Cancel and return requests send the house resource's ids, with the signer,
                    // step and role ids converted to strings.
                    Map<String, String> params1 = new HashMap<>();
                    params1.put("contractId", houseResourceBean.getContractId());
                    params1.put("bizId", houseResourceBean.getBizId());
                    params1.put("divisionId", divisionId);
                    params1.put("currSignerId", String.valueOf(houseResourceBean.getSignerId()));
                    params1.put("currStepId", String.valueOf(houseResourceBean.getStepId()));
                    mPresenter.cancelESignature(params1);
                    break;
                case "退件":
                    Map<String, String> params2 = new HashMap<>();
                    params2.put("divisionId", divisionId);
                    params2.put("contractId", houseResourceBean.getContractId());
                    params2.put("signerId", String.valueOf(houseResourceBean.getSignerId()));
                    params2.put("currStepId", String.valueOf(houseResourceBean.getStepId()));
                    params2.put("roleId", String.valueOf(houseResourceBean.getRoleId()));
                    mPresenter.returnContract(params2);
                    break;
                case "拒签合同":
                    Intent refuseIntent = new Intent(thisActivity, SHElecRefuseSignActivity.class);
                    refuseIntent.putExtra("elecSignConfrimStatusBean", shElecSignConfrimStatusBean);
                    startActivity(refuseIntent);
                    break;
            }
        });
        // The download entry is always added. Attachments, cancel and return are added only when
        // houseResourceBean allows each one, so the menu content differs from contract to
        // contract.
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_download), R.mipmap.ic_launcher));
        if (houseResourceBean.isNeedAttachment()) {
            titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_files), R.mipmap.ic_launcher));
        }
        if (houseResourceBean.isNeedCancelSign()) {
            titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_cancel), R.mipmap.ic_launcher));
        }
        if (houseResourceBean.isNeedReturnContract()) {
            titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_back), R.mipmap.ic_launcher));
        }

        // The pager gets the full screen width and a height in the fixed 1018:720 ratio with
        // integer division: 1080 px wide gives 1080*1018/720 = 1527 px.
        int pdfWidth = PreviewUtils.getScreenWidth(thisActivity);
        int pdfHeight = pdfWidth * 1018 / 720;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        params.width = pdfWidth;
        params.height = pdfHeight;
        mViewPager.setLayoutParams(params);
        // The page menu and the guide overlay stay hidden until later code shows them.
        menuLayout.setVisibility(View.GONE);

        elec_sign_guide.setVisibility(View.GONE);
        initData();
    }

    private void initData() {
        // Shows the more-options button, then either opens the cached PDF directly or asks the
        // presenter to download it. onDownloadSuccess leads back to initPdfShowView, so both paths
        // end in the same place.
        btn_image_right.setVisibility(View.VISIBLE);
        btn_image_right.setImageResource(R.mipmap.icon_elec_sign_show_more);
        pfdInitPath = shElecSignConfrimStatusBean.getContractFileId();
        // The cached URI counts only if it still resolves to an existing file, so a deleted file
        // leads to a new download.
        Uri uri = (Uri) CacheProvider.as(thisActivity).loadCachedParcelableData(CacheProvider.Crc64Long(pfdInitPath));
        //已有缓存文件则直接显示，否则下载
        if (uri != null && FileUtils.getFileFromUri(uri, thisActivity) != null && FileUtils.getFileFromUri(uri, thisActivity).exists()) {
            initPdfShowView(uri);
        } else {
            download(pfdInitPath);
        }
    }

    @Override
    public void showDialogError(String errorCode) {
        // Uses the base class dialog overload, not the one-argument dialogShow declared here. Any
        // of the three buttons closes the dialog and finishes the sign-edit activities, while
        // other ids only hide it.
        alertDialog = dialogShow(errorCode, 0, "确定", (v -> {
            switch (v.getId()) {
                case R.id.iv_cancel:
                case R.id.tv_back:
                case R.id.tv_submit:
                    alertDialog.dismiss();
                    ActivityColletor.finishElecSignEditActivity();
                    break;
                default:
                    alertDialog.hide();
                    break;

            }
        }));
    }


    @Override
    public void secondHouseStartSign(SHstartSignBean shstartSignBean) {
        // Presenter answer to the start request made by the first confirm press. A non-null bean
        // switches to edit mode with whatever the working list holds at that moment.
        if (shstartSignBean != null) {
            initQueryContractPos(queryContractPosBeanList);
        }
    }

    @Override
    public void secondHouseCancelSign() {
        ToatUtils.getInstance().CenterShort("取消签署成功！");
    }

    @Override
    public void secondHouseCommit(String string) {
        onSuccessDialog("签署成功！");
    }

    @Override
    public void secondHouseQuerySealsByOrgId(SHSealInfoBean BaseEntity) {
        // Appends legal seals first and public seals after them. Every call appends, so the list
        // grows with each query.
        if (BaseEntity != null) {
            if (BaseEntity.getLegalSeats() != null && BaseEntity.getLegalSeats().size() > 0) {
                seats.addAll(BaseEntity.getLegalSeats());
            }
            if (BaseEntity.getPublicSeats() != null && BaseEntity.getPublicSeats().size() > 0) {
                seats.addAll(BaseEntity.getPublicSeats());
            }
        }
    }

    @Override
    public void secondHouseTagList(List<TagElecSignBean> tagElecSignBeanList) {
        // Stores the remote tags that isSignAreaOverlapMove measures against.
        this.tagElecSignBeanList = tagElecSignBeanList;
    }

    @Override
    public void cancelESignature(BaseEntity<String> baseEntity) {
        // The screen closes only on success. A failed result leaves it open with no message from
        // this method.
        if (baseEntity.isSuccess()) {
            ToatUtils.getInstance().CenterLong("撤销签署成功！");
            finish();
        }
    }

    @Override
    public void returnContract(BaseEntity<String> baseEntity) {
        // Same rule as the cancel callback: the screen finishes only when the presenter reports
        // success.
        if (baseEntity.isSuccess()) {
            ToatUtils.getInstance().CenterLong("退件成功！");
            finish();
        }
    }

    private void download(String fileId) {
        mPresenter.download(fileId, divisionId);
    }

    @Override
    public void onDownloadSuccess(String fileId, File file) {
        // Caches the file's URI under the CRC64 of the file id so the next visit skips the
        // download, then opens it. Without a URI the screen is left.
        Uri uri = FileUtils.getUri(thisActivity, file);
        if (uri != null) {
            CacheProvider.as(thisActivity).saveParcelableData2Cache(CacheProvider.Crc64Long(fileId), uri);
            initPdfShowView(uri);
        } else {
            ToatUtils.getInstance().CenterShort("获取合同失败");
            onBackPressed();
        }
    }

    @Override
    public void secondHouseQueryContractPos(List<QueryContractPosBean> queryContractPosBeanList) {
        // Replaces the working list with the server's sign areas and enters edit mode with it.
        this.queryContractPosBeanList = queryContractPosBeanList;
        initQueryContractPos(this.queryContractPosBeanList);
    }

    private void initQueryContractPos(List<QueryContractPosBean> queryContractPosBeanList) {
        // Enters edit mode. The confirm button becomes submit, a refuse entry is added when the
        // contract needs positions, the presenter clears cached sign data for the list, and the
        // pager rebuilds every page.
        btnConfirm.setText("确认提交");
        // Must be set before the pager refresh below, because instantiateItem reads isEdit to
        // choose between the zoomable layout and the drag layout.
        isEdit = true;
        if (shElecSignConfrimStatusBean.isNeedPos()) {
            titlePopup.addAction(new ActionItem(this, "拒签合同", R.mipmap.ic_launcher));
        }
        mPresenter.clearSignCache(queryContractPosBeanList);
        myViewPagerAdapter.notifyUpdateViewOnly();
    }

    private void guideControl() {
        //下载文件按钮
        setDynamicSizeFr(upper_download_print);
        //上方时间背景和引导
        setDynamicSizeRe(upper_head_guide, mContext, 85.5f, 158.5f, 68.5f, 374.5f, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0, 0, false);
        //blockView设置
        setDynamicSizeRe(elecSigNMiddle, mContext, 6f, 0f, 10f, 0f, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, 0, 0, false);
        //最后保存文件引导
        setDynamicSizeRe(elec_sign_last, mContext, 125f, 462.5f, 32f, 58.5f, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0, 12, true);
        // The overlay positions are always applied in dp, but the guide appears only while the
        // isFirstGuide preference is true. The preference is then set false, so the guide shows
        // once.
        if (!SharePreferHelper.getBoolon("isFirstGuide", false)) {
            return;
        } else {
            elec_sign_guide.setVisibility(View.VISIBLE);
            elecSigNMiddle.setVisibility(View.VISIBLE);
            SharePreferHelper.setIsFirstGuide(false);
        }
    }


    public static void setDynamicSizeRe(View view, Context context, float marginLeftDp, float marginTopDp, float marginRightDp, float marginBottomDp,
                                        int width, int height,
                                        int rightOr, int rulLay, boolean setrul) {
        // Builds fresh params, which replaces any rules the view had. Margins are converted from
        // dp, rulLay is added only when setrul is true, and BELOW with the id rightOr is always
        // added.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.leftMargin = Utils.dp2px(context, marginLeftDp); // left
        layoutParams.rightMargin = Utils.dp2px(context, marginRightDp); // right
        layoutParams.topMargin = Utils.dp2px(context, marginTopDp); // top
        layoutParams.bottomMargin = Utils.dp2px(context, marginBottomDp); // bottom
        if (setrul) {
            layoutParams.addRule(rulLay);
        }
        layoutParams.addRule(RelativeLayout.BELOW, rightOr);
        view.setLayoutParams(layoutParams);
    }


    private void setDynamicSizeFr(View view) {
        // A fixed 120 by 121 dp box aligned to the end edge, 35 dp from the top and 9 dp from the
        // end, with 3 dp and 6 dp padding. The view must sit in a FrameLayout, since FrameLayout
        // params are set on it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Utils.dp2px(mContext, 120f), Utils.dp2px(mContext, 121f)); // Set width and height in pixels
        layoutParams.leftMargin = Utils.dp2px(mContext, 0f); // Set left margin in pixels
        layoutParams.rightMargin = Utils.dp2px(mContext, 9f); // Set right margin in pixels
        layoutParams.topMargin = Utils.dp2px(mContext, 35f); // Set top margin in pixels
        layoutParams.bottomMargin = Utils.dp2px(mContext, 0f); // Set bottom margin in pixels
        layoutParams.gravity = Gravity.END; // Set gravity to align the view to the right side
        view.setPadding(Utils.dp2px(mContext, 3), Utils.dp2px(mContext, 6), Utils.dp2px(mContext, 3), Utils.dp2px(mContext, 6));
        view.setLayoutParams(layoutParams);
    }

    private void onSuccessDialog(String msg) {
        // Unlike dialogShow, every way of closing this dialog also finishes the sign pages through
        // ActivityColletor.
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        //弹框的自定义布局view
        View view = View.inflate(mContext, R.layout.dialog_show, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_back = view.findViewById(R.id.tv_back);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);

        tv_content.setText(msg);
        tv_back.setVisibility(View.GONE);
        tv_submit.setText("确定");

        alertDialog.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(alertDialog);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //加载布局
        alertDialog.getWindow().setContentView(view);
        //返回事件
        tv_back.setOnClickListener(v -> {
            alertDialog.dismiss();
            finishAllSignPage();
        });
        //取消事件
        ivCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
            finishAllSignPage();
        });
        tv_submit.setOnClickListener(v -> {
            alertDialog.dismiss();
            finishAllSignPage();
        });
    }

    private void finishAllSignPage() {
        ActivityColletor.finishElecSignEditActivity();
    }


    private void initPdfShowView(Uri uri) {
        ParcelFileDescriptor fileDescriptor;
        // Opens the URI read-only and keeps the descriptor, core and document in fields so
        // closePdf can release them. It then builds one ElecPdfPageBean per page with its
        // zero-based index, and the adapter renders pages from those shared objects.
        try {
            fileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
            pdfFileDescriptor = fileDescriptor;
            PdfiumCore mPdfiumCore = new PdfiumCore(this);
            pdfiumCore = mPdfiumCore;
            PdfDocument mPdfDocument = mPdfiumCore.newDocument(fileDescriptor);
            pdfDocument = mPdfDocument;
            // Cleared first so that reopening a file does not append a second set of pages.
            pdfPageList.clear();
            int pageCount = mPdfiumCore.getPageCount(mPdfDocument);
            for (int i = 0; i < pageCount; i++) {
                ElecPdfPageBean pdfPageBean = new ElecPdfPageBean();
                pdfPageBean.setPageIndex(i);
                pdfPageList.add(pdfPageBean);
            }
            myViewPagerAdapter = new MyPdfPagerAdapter(thisActivity, pdfPageList, mPdfiumCore, mPdfDocument, shElecSignConfrimStatusBean.getContractFileId());
            mViewPager.setAdapter(myViewPagerAdapter);
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    curPagePositon = position;
                    // The title shows the one-based page number: position 0 of a 3-page file gives
                    // the contract type followed by 1/3.
                    tv_property_title_name.setText(String.format("%s %s/%s", contractType, position + 1, pdfPageList.size()));
                    // hasSignConfig takes the zero-based position and looks for the posPage one
                    // higher; the note bar is shown only for pages that have an area.
                    QueryContractPosBean signConfigConfig = hasSignConfig(position);
                    if (signConfigConfig != null) {
                        noteLayout.setVisibility(View.VISIBLE);
                    } else {
                        noteLayout.setVisibility(View.GONE);
                    }
                    // The refresh moves the menu highlight, because the menu adapter compares rows
                    // with curPagePositon.
                    updateMenuViewOnly();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // An empty document stops here, so the title counter and guide setup are skipped.
            if (pdfPageList == null || pdfPageList.size() == 0) {
                return;
            }
            // The listener is not called for the initial page, so the note bar and title for page
            // one are set here.
            if (hasSignConfig(0) != null) {
                noteLayout.setVisibility(View.VISIBLE);
            } else {
                noteLayout.setVisibility(View.GONE);
            }
            tv_property_title_name.setText(String.format("%s %s/%s", contractType, 1, pdfPageList.size()));
            guideControl();
        } catch (Exception e) {
            e.printStackTrace();
            //如果解析异常，则清空缓存，返回上一页
            CacheProvider.as(thisActivity).saveParcelableData2Cache(CacheProvider.Crc64Long(pfdInitPath), null);
            ToatUtils.getInstance().CenterShort("解析合同异常");
            onBackPressed();
        }
    }

    /**
     * 查询本页是否有重叠签名
     *
     * @return 有重叠返回item的页码，否则返回-1
     */
    private int isSignAreaOverlapLocal(List<QueryContractPosBean> itemsList, QueryContractPosBean item) {
        int distance = -1;

        if (itemsList == null || item == null) {
            return distance;
        }

        // Compares item with each entry on the same page by straight-line distance. They overlap
        // when that distance is under half the larger width, because the shift binds tighter than
        // the comparison. Widths 100 and 120 give a limit of 60, and points (0,0) and (30,40) are
        // 50 apart, so item's page number is returned.
        for (int i = 0; i < itemsList.size(); i++) {
            if (itemsList.get(i).getPosPage().equals(item.getPosPage())) {
                //求两个点的距离
                distance = (int) Math.sqrt(Math.abs((itemsList.get(i).getPosx() - item.getPosx()) * (itemsList.get(i).getPosx() - item.getPosx()) + (itemsList.get(i).getPosy() - item.getPosy()) * (itemsList.get(i).getPosy() - item.getPosy())));

                //距离小于较大宽度的一半视为重叠
                boolean isOverlap = distance < Math.max(Integer.parseInt(itemsList.get(i).getWidth()), Integer.parseInt(item.getWidth())) >> 1;

                //拿本地数据判断是否重叠
                if (isOverlap) {
                    return Integer.parseInt(item.getPosPage());
                }
            }
        }
        return -1;
    }

    private int overlapAllMove(QueryContractPosBean posBean, boolean isAll) {
        //拿远程数据判断是否重叠
        result = isSignAreaOverlapMove(queryContractPosBeanList, posBean);
        if (result != -1) {
            myHandler.sendEmptyMessage(100);
        }
        if (isAll) {
            //拿本地数据判断是否重叠
            result = isSignAreaOverlapLocal(queryContractPosBeanList, posBean);
            if (result != -1) {
                myHandler.sendEmptyMessage(101);
            }
        }
        return result;
    }


    /**
     * 查询本页是否有重叠签名，远程标签和本地列表都要判断
     *
     * @return 有重叠返回item的页码，否则返回-1
     */
    private int isSignAreaOverlapMove(List<QueryContractPosBean> itemsList, QueryContractPosBean item) {
        // Remote tags are checked first, on the same page and without any id filter. Two points
        // overlap when they are under 75 units apart: (100,100) and (140,130) are 50 apart. The
        // first hit returns item's page as an int.
        if (tagElecSignBeanList != null && tagElecSignBeanList.size() > 0) {
            float moveXURL = item.getPosx();
            float moveYURL = item.getPosy();
            for (int i = 0; i < tagElecSignBeanList.size(); i++) {
                TagElecSignBean tagBeanRL = tagElecSignBeanList.get(i);
                if (tagBeanRL.getPosPage().equals(item.getPosPage())) {
                    float xValue = tagBeanRL.getPosx();
                    float yValue = tagBeanRL.getPosy();
                    float xRLValue = moveXURL > xValue ? moveXURL - xValue : xValue - moveXURL;
                    float yRLValue = moveYURL > yValue ? moveYURL - yValue : yValue - moveYURL;
                    //求两个点的距离
                    int distanceRL = (int) Math.sqrt((xRLValue * xRLValue + yRLValue * yRLValue));
                    //判断签名区域是否重叠
                    boolean isOverlap = distanceRL < 75;
                    //拿远程RL数据判断是否重叠
                    if (isOverlap) {
                        return Integer.parseInt(item.getPosPage());
                    }
                }
            }
        }

        if (itemsList == null || item == null) {
            return -1;
        }

        float moveX = item.getPosx();
        float moveY = item.getPosy();
        // Local entries are compared only when they share item's page and have a different posId,
        // so an area never collides with itself.
        for (int i = 0; i < itemsList.size(); i++) {
            QueryContractPosBean bean = itemsList.get(i);
            if (bean.getPosPage().equals(item.getPosPage())) {
                if (!bean.getPosId().equals(item.getPosId())) {
                    float xValue = bean.getPosx();
                    float yValue = bean.getPosy();
                    float xValue2 = moveX > xValue ? moveX - xValue : xValue - moveX;
                    float yValue2 = moveY > yValue ? moveY - yValue : yValue - moveY;
                    //求两个点的距离
                    int distance = (int) Math.sqrt((xValue2 * xValue2 + yValue2 * yValue2));
                    //判断签名区域是否重叠
                    boolean isOverlap = distance < 75;
                    //拿本地数据判断是否重叠
                    if (isOverlap) {
                        return Integer.parseInt(item.getPosPage());
                    }
                }
            }
        }
        return -1;
    }

    private List<QueryContractPosBean> getQueryContractPosBeanByPageIndex(int pageIndex) {
        // pageIndex must be one-based to match posPage. The method returns null only when there is
        // no working list; otherwise it returns a new list, possibly empty.
        if (queryContractPosBeanList == null) {
            return null;
        }

        List<QueryContractPosBean> list = new ArrayList<>();
        for (QueryContractPosBean item : queryContractPosBeanList) {
            if (item.getPosPage().equals(String.valueOf(pageIndex))) {
                list.add(item);
            }
        }

        return list;
    }

    public byte[] File2byte(File tradeFile) {
        // Reads the whole file into memory in 1 KB chunks. It returns null when the file is
        // missing or a read fails.
        byte[] buffer = null;
        try {
            FileInputStream fis = new FileInputStream(tradeFile);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    private void updateDragView(@NonNull DragParent parent, @NonNull final QueryContractPosBean page, float pdfOriginalWidth) {
        // Adds one DragView for page to the page container and wires three actions to it. A tap
        // reopens the matching sign screen, a move writes the new coordinates into the entry, and
        // the delete button removes both the view and the entry.
        DragView dragView = new DragView(mContext, pdfOriginalWidth);
        ImageView elec_sign_imageview = dragView.findViewById(R.id.elec_sign_imageview);
        TextView elec_sign_note_tv = dragView.findViewById(R.id.elec_sign_note_tv);
        TextView elec_sign_bg_tv = dragView.findViewById(R.id.elec_sign_bg_tv);
        ImageView elec_sign_delete_btn = dragView.findViewById(R.id.elec_sign_delete_btn);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        int signWidth = 0;
        int signHeight = 0;
        //手写签名直接使用宽高
        if (page.getPaintOrPicture() == 1) {
            signWidth = (Integer.parseInt(page.getWidth()));
            signHeight = (Integer.parseInt(page.getHeight()));
        } else {
            //印章按屏幕宽度换算宽高，并加上边距
            signWidth = (PreviewUtils.getScreenWidth(mContext) * Integer.parseInt(page.getWidth()) / 800) + marginSize;
            signHeight = (PreviewUtils.getScreenWidth(mContext) * Integer.parseInt(page.getHeight()) / 800) + marginSize;
        }
        params.width = (signWidth);
        params.height = (signHeight);
        dragView.setLayoutParams(params);
        dragView.setmHeight(params.height);
        dragView.setmWidth(params.width);
        //隐藏模拟的签名文字和背景色
        elec_sign_note_tv.setText(null);
        elec_sign_bg_tv.setBackgroundResource(R.color.transparent);
        // Places the view at the stored coordinates. The tag set just below lets the listeners
        // read the entry back from the view.
        dragView.initTranslation(page.getPosx(), page.getPosy());
        if (page.getSealData() != null) {
            elec_sign_imageview.setImageBitmap(PreviewUtils.getBitmapSignByBase64Data(page.getSealData()));
        }
        dragView.setVisibility(View.VISIBLE);
        parent.addView(dragView);
        dragView.setTag(page);
        // Handwritten areas reopen the sign screen with clickType 2, so the result updates the
        // entry instead of appending it. Seals reopen the seal screen with the seal list.
        dragView.setOnDragViewClickLinstener((v) -> {
            QueryContractPosBean postionTag = (QueryContractPosBean) v.getTag();
            if (postionTag.getPaintOrPicture() == 1) {
                setSignJump(postionTag, 2);
            } else {
                Intent intentz = new Intent(mContext, SHElecSignEnterpriseAllActivity.class);
                intentz.putExtra("QueryContractPosBean", postionTag);
                intentz.putExtra("seats", (Serializable) seats);
                startActivityForResult(intentz, REQUST_ELEC_ENTERPRISE_SIGNATURE);
            }

        });
        // The entry object is updated in place and then re-stored by posId, so the next rebuild
        // draws it at the new position.
        dragView.setOnDragViewOnMoveLinstener((v, x, y) -> {
            QueryContractPosBean postionTag = (QueryContractPosBean) v.getTag();
            postionTag.setPosx(x);
            postionTag.setPosy(y);
            updateSignTagsDataAndView(postionTag);
        });
        elec_sign_delete_btn.setTag(page);
        elec_sign_delete_btn.setOnClickListener((v) -> {
            parent.removeView(dragView);
            clearDistPageSignStatus((QueryContractPosBean) v.getTag());
        });
        // An area without seal data is deleted as soon as it is added, through the same path as a
        // tap on delete, so its entry leaves the list.
        if (TextUtils.isEmpty(page.getSealData())) {
            elec_sign_delete_btn.performClick();
        }
    }

    /**
     * 签名区域跳转
     */
    private void setSignJump(QueryContractPosBean queryContractPosBean, int clickType) {
        // onActivityResult reads clickType back from the result intent. A value of 1 appends the
        // entry as a new area, while 2 or a missing value only updates an existing entry by posId.
        Intent intent = new Intent(mContext, SHElecSignatureTwoActivity.class);
        intent.putExtra("QueryContractPosBean", queryContractPosBean);
        intent.putExtra("signName", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getName());
        intent.putExtra("type", 1);
        intent.putExtra("clickType", clickType);
        thisActivity.startActivityForResult(intent, REQUST_ELEC_SIGNATURE);
    }


    /**
     * 清理某页的签名信息，并更新PDF文件视图
     */
    private void clearDistPageSignStatus(QueryContractPosBean item) {

        // Clears the entry's seal data and its saved preferences, setting the data to null and the
        // colour back to black. The entry is then removed from the list and the pages are
        // refreshed; the refresh finds no entry with that posId, so it only redraws.
        item.setSealData(null);
        String keyColor = PreviewUtils.getSHSignCacheKey(item, "SUFFIX_COLOR");
        String keyData = PreviewUtils.getSHSignCacheKey(item, "SUFFIX_DATA");
        SharePreferHelper.saveString(keyData, null);
        SharePreferHelper.saveInt(keyColor, Color.BLACK);

        queryContractPosBeanList.remove(item);
        updateSignTagsDataAndView(item);
    }

    /**
     * 查找第pageNum页（从0开始）的签名配置
     */
    private QueryContractPosBean hasSignConfig(int pageNum) {
        // Returns the first entry whose posPage equals pageNum + 1, so position 0 matches page
        // "1". It returns null when there is no such entry or no list.
        if (queryContractPosBeanList != null) {
            for (QueryContractPosBean item : queryContractPosBeanList) {
                if (("" + (pageNum + 1)).equals(item.getPosPage())) {
                    return item;
                }
            }
        }

        return null;
    }


    /**
     * 按页码去重
     */
    private ArrayList<QueryContractPosBean> removeDuplicateConfigTags(List<QueryContractPosBean> param) {
        // The TreeSet treats entries with equal posPage strings as duplicates and keeps the first
        // one added. Its order is string order, so page "10" sorts before page "2".
        Set<QueryContractPosBean> treeSet = new TreeSet<>(new Comparator<QueryContractPosBean>() {
            @Override
            public int compare(QueryContractPosBean o1, QueryContractPosBean o2) {
                return o1.getPosPage().compareTo(o2.getPosPage());
            }
        });
        treeSet.addAll(param);
        return new ArrayList<>(treeSet);
    }

    private void initSignMenuListView() {
        // The menu shows one row per page that has sign areas, and tapping a row moves the pager
        // to posPage - 1 without animation.
        menuList = removeDuplicateConfigTags(queryContractPosBeanList);

        mySignMenuAdapter = new MySignMenuAdapter(thisActivity, menuList);
        menuListView.setAdapter(mySignMenuAdapter);
        menuListView.setOnItemClickListener((parent, view, position, id) -> {
            QueryContractPosBean menuItem = menuList.get(position);
            mViewPager.setCurrentItem(Integer.parseInt(menuItem.getPosPage()) - 1, false);
        });
        menuLayout.setVisibility(View.VISIBLE);
        // The divider height is copied from the content after 100 ms, once the content has been
        // measured in a layout pass.
        new Handler().postDelayed(() -> {
            int h = menuContentView.getMeasuredHeight();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) menuHeithLine.getLayoutParams();
            layoutParams.height = h;
            menuHeithLine.setLayoutParams(layoutParams);
        }, 100);
    }

    public void updateMenuViewOnly() {
        // Does nothing until the menu adapter has been created.
        if (mySignMenuAdapter != null) {
            mySignMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断本页是否签名完成
     */
    private boolean isPageSignOk(String pageNum) {
        // True only when the page has at least one entry and every entry on it has seal data. The
        // first unsigned entry breaks out of the loop with false.
        boolean exists = false;

        boolean haveSign = false;
        for (QueryContractPosBean page : queryContractPosBeanList) {
            if (page.getPosPage().equals(pageNum)) {
                exists = true;

                if (StringUtil.isNullOrEmpty(page.getSealData())) {
                    haveSign = false;
                    break;
                } else {
                    haveSign = true;
                }
            }
        }

        return exists && haveSign;
    }

    /**
     * 确认提交签订并签名dialog
     */
    @SuppressLint("SetTextI18n")
    private void confirmSubmitSignDialog() {
        // Shows the project, its details and a three-column grid of the sign areas. The submit
        // button then builds the commit request from the signed entries.
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();

        //弹框的自定义布局view
        View view = View.inflate(mContext, R.layout.dialog_show_elec_submit, null);
        TextView tv_project_name = view.findViewById(R.id.tv_project_name);
        TextView tv_detail_info = view.findViewById(R.id.tv_detail_info);
        TextView tv_back = view.findViewById(R.id.tv_back);
        // Stored in the field so MyHandler can run the countdown on this button.
        tv_submit = view.findViewById(R.id.tv_submit);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        TextView tv_sign_area = view.findViewById(R.id.tv_sign_area);
        RecyclerView sign_recyclerView = view.findViewById(R.id.sign_recyclerView);
        // The count includes every entry in the list, signed or not.
        if (queryContractPosBeanList != null && queryContractPosBeanList.size() > 0) {
            String size = queryContractPosBeanList.size() + "";
            String text = String.format(getResources().getString(R.string.confirm_sign_area), size);
            tv_sign_area.setText(text);
            SHElecSignAreaAdapter signAreaAdapter = new SHElecSignAreaAdapter(queryContractPosBeanList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            sign_recyclerView.setLayoutManager(gridLayoutManager);
            sign_recyclerView.setAdapter(signAreaAdapter);
        }

        tv_project_name.setText(StringUtil.dealIsNullOrEmpty(shElecSignConfrimStatusBean.getSecondHouseDetailBean().getProjectName()));
        tv_detail_info.setText(StringUtil.dealIsNullOrEmpty(shElecSignConfrimStatusBean.getSecondHouseDetailBean().getContent()));
        tv_back.setText("返回修改");
        tv_submit.setText("提交");
        alertDialog.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(alertDialog);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //加载布局
        alertDialog.getWindow().setContentView(view);
        //返回修改事件
        tv_back.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        //取消事件
        ivCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        tv_submit.setOnClickListener(v -> {
            alertDialog.dismiss();

            Map<String, Object> params = new HashMap<>();
            params.put("bizId", shElecSignConfrimStatusBean.getBizId());
            params.put("contractId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getContractId());
            params.put("stepId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getStepId());
            params.put("roleId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getRoleId());
            params.put("signerId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getSignerId());
            params.put("terminal", SystemUtil.getSystemModel());
            params.put("divisionId", divisionId);

            // 签署区域的JSONArray列表
            JSONArray tags = new JSONArray();
            // 遍历queryContractPosBeanList中的每个QueryContractPosBean对象
            int length = queryContractPosBeanList.size();
            // Only entries with seal data are sent, and each one is changed in place. Handwritten
            // width and height become a percentage of dragViewWidth - 20: 200 with dragViewWidth
            // 255 gives 20000/235 = 85. Positions are divided by pdfScale when it lies strictly
            // between 0 and 1, so posx 300 at 0.75 becomes 400.
            for (int i = 0; i < length; i++) {
                QueryContractPosBean item = queryContractPosBeanList.get(i);
                if (!TextUtils.isEmpty(item.getSealData())) {
                    if (item.getPaintOrPicture() == 1) {
                        item.setWidth(String.valueOf((Integer.parseInt(item.getWidth()) * 100) / (dragViewWidth - 20)));
                        item.setHeight(String.valueOf((Integer.parseInt(item.getHeight()) * 100) / (dragViewWidth - 20)));
                    }
                    if (pdfScale>0&&pdfScale<1) {
                        item.setPosx(item.getPosx() / pdfScale);
                        item.setPosy(item.getPosy() / pdfScale);
                    }
                    Log.e("rizhi","  item.setPosx=="+item.getPosx()+"   item.getPosy()==="+item.getPosy()+"   pdfScale==="+pdfScale);
                    //签名数据
                    item.setSignerId(Integer.parseInt(shElecSignConfrimStatusBean.getSecondHouseDetailBean().getSignerId()));
                    // fastjson converts the bean into a JSON object through its getters, after the
                    // signer id has been set from the detail bean.
                    tags.add((JSONObject) JSONObject.toJSON(item));
                }
            }
            params.put("tags", tags);
            mPresenter.secondHouseCommit(params);
        });
        // The button starts disabled and shows 5s. The handler lowers index once a second and
        // re-enables the button when index reaches 0, about five seconds after the dialog opens.
        tv_submit.setText("确认无误5s");
        tv_submit.setBackgroundResource(R.mipmap.iocn_tv_submit_delay_bg);
        tv_submit.setTextColor(getResources().getColor(R.color.white));
        index = 5;
        // 1秒后开始倒计时
        myHandler.removeMessages(2);
        myHandler.sendEmptyMessageDelayed(2, 1000);
        tv_submit.setClickable(false);
    }

    private int getNoneSignPage() {
        // Returns -1 as soon as any entry has seal data, and 0 otherwise, including for an empty
        // list. The confirm handler submits only on -1.
        int total = queryContractPosBeanList.size();
        for (int i = 0; i < total; i++) {
            QueryContractPosBean item = queryContractPosBeanList.get(i);
            if (!StringUtil.isNullOrEmpty(item.getSealData())) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * One handler for every bound click, told apart by view id. The generated binder calls it
     * through debouncing listeners.
     */
    @OnClick({R.id.list_pdf_page_sign_note_delete_btn, R.id.btn_image_right, R.id.iv_property_title_back,
            R.id.elec_sign_upper, R.id.elec_sign_lower, R.id.elec_sign_middle, R.id.sign_menu_oper_layout,
            R.id.btn_confirm})
    public void onClick(View v) {
        // Reports the click to the analytics agent before the click is handled.
        JMMIAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_property_title_back:
                onBackPressed();
                break;
            case R.id.btn_image_right:
                titlePopup.show(v);
                break;
            // With status fixed at false, tapping the upper guide hides it, the download hint and
            // the middle block, and shows the lower guide.
            case R.id.elec_sign_upper:
                boolean status = false;
                elecSignUpper.setVisibility(status ? View.VISIBLE : View.GONE);
                upper_download_print.setVisibility(status ? View.VISIBLE : View.GONE);
                elecSigNMiddle.setVisibility(status ? View.VISIBLE : View.GONE);
                elecSignLower.setVisibility(status ? View.GONE : View.VISIBLE);
                break;
            // The lower guide ends the tour by hiding every piece along with the guide frame.
            case R.id.elec_sign_lower:
                elecSignUpper.setVisibility(View.GONE);
                upper_download_print.setVisibility(View.GONE);
                elecSigNMiddle.setVisibility(View.GONE);
                elecSignLower.setVisibility(View.GONE);
                elec_sign_guide.setVisibility(View.GONE);
                break;
            // The middle block, shown first by guideControl, leads to the upper guide and the
            // download hint.
            case R.id.elec_sign_middle:
                elecSignUpper.setVisibility(View.VISIBLE);
                upper_download_print.setVisibility(View.VISIBLE);
                elecSigNMiddle.setVisibility(View.GONE);
                elecSignLower.setVisibility(View.GONE);
                break;
            case R.id.list_pdf_page_sign_note_delete_btn:
                noteLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_confirm:
                // On the first press the app asks to start signing and loads the seals; edit mode
                // begins in secondHouseStartSign when the answer arrives. Later presses check the
                // list and open the confirm dialog.
                if (!isEdit) {
                    Map<String, String> params = new HashMap<>();
                    params.put("divisionId", divisionId);
                    params.put("roleId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getRoleId());
                    params.put("signerId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getSignerId());
                    params.put("contractId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getContractId());
                    params.put("stepId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getStepId());
                    mPresenter.secondHouseStartSign(params);

                    Map<String, String> params1 = new HashMap<>();
                    params1.put("divisionId", divisionId);
                    params1.put("orgSignerId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getSignerId());
                    mPresenter.secondHouseQuerySealsByOrgId(params1);
                } else {
                    if (queryContractPosBeanList == null) {
                        ToatUtils.getInstance().CenterShort("暂无签名页配置信息，请联系客服人员。");
                        return;
                    }
                    if (getNoneSignPage() != -1) {
                        ToatUtils.getInstance().CenterShort("请完成签名再提交！");
                        return;
                    }
                    confirmSubmitSignDialog();
                }
                break;
            case R.id.sign_menu_oper_layout:
                // Each tap flips the menu between expanded and collapsed and swaps the arrow icon
                // to match.
                isExpend = !isExpend;
                if (isExpend) {
                    menuOperIv.setImageResource(R.mipmap.icon_elec_nenu_close);
                    menuContentView.setVisibility(View.VISIBLE);
                } else {
                    menuOperIv.setImageResource(R.mipmap.icon_elec_nenu_expend);
                    menuContentView.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void CancelSign() {
        // Sends the cancel request with the status bean's ids; onDestroy calls this method.
        Map<String, String> params = new HashMap<>();
        params.put("bizId", shElecSignConfrimStatusBean.getBizId());
        params.put("contractId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getContractId());
        params.put("stepId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getStepId());
        params.put("signerId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getSignerId());
        params.put("divisionId", divisionId);
        params.put("roleId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getRoleId());
        mPresenter.secondHouseCancelSign(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled sign screen, changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUST_ELEC_SIGNATURE:
                if (data != null) {
                    QueryContractPosBean posTag = (QueryContractPosBean) data.getSerializableExtra("QueryContractPosBean");

                    // A handwritten result carries an image file path. The file is decoded and
                    // stored as string seal data before the entry goes back into the list.
                    if (posTag != null && !TextUtils.isEmpty(posTag.getFilePath())) {
                        Bitmap bitmap = BitmapFactory.decodeFile(posTag.getFilePath());
                        String sealData = PreviewUtils.convertIconToString(bitmap);
                        posTag.setSealData(sealData);
                        if (posTag != null && !TextUtils.isEmpty(posTag.getSealData())) {
                            int clickType = data.getIntExtra("clickType", 0);
                            // A clickType of 1 comes from a newly placed area and appends it. A
                            // value of 2 comes from tapping an existing area, which
                            // updateSignTagsDataAndView replaces by posId.
                            if (clickType == 1) {
                                queryContractPosBeanList.add(posTag);
                            }
                            updateSignTagsDataAndView(posTag);
                        }
                    }
                }

                break;
            case REQUST_ELEC_ENTERPRISE_SIGNATURE:
                if (data != null) {
                    QueryContractPosBean posTag = (QueryContractPosBean) data.getSerializableExtra("QueryContractPosBean");
                    // A seal result is appended only when no entry has the same posId, then merged
                    // by posId, so reopening an existing seal updates it instead of adding a copy.
                    if (posTag != null && !TextUtils.isEmpty(posTag.getSealData())) {
                        boolean isOverlap = false;
                        for (QueryContractPosBean bean : queryContractPosBeanList) {
                            if (posTag.getPosId().equals(bean.getPosId())) {
                                isOverlap = true;
                                break;
                            }
                        }
                        if (!isOverlap) {
                            queryContractPosBeanList.add(posTag);
                        }
                        updateSignTagsDataAndView(posTag);
                    }
                }
                break;
        }
    }

    private void updateSignTagsDataAndView(QueryContractPosBean item) {
        //更改缓存列表里相同条目，以达到更新本地列表数据
        for (int i = 0; i < (queryContractPosBeanList).size(); i++) {
            if ((queryContractPosBeanList).get(i).getPosId().equals(item.getPosId())) {
                (queryContractPosBeanList).set(i, item);
            }
        }
        //更新PDF视图
        myViewPagerAdapter.notifyUpdateViewOnly();
        updateMenuViewOnly();
    }

    /**
     * 创建新签名位置的初始数据
     */
    private QueryContractPosBean setInitQueryData(int position) {
        // Creates a new area on a one-based page. posId and tagId share one short id, and the
        // later matching by posId depends on it.
        QueryContractPosBean queryContractPosBean = new QueryContractPosBean();
        queryContractPosBean.setPosPage(String.valueOf(position));
        String currentTime = getCurrentTime();
        queryContractPosBean.setPosId(currentTime);
        queryContractPosBean.setTagId(currentTime);
        return queryContractPosBean;
    }

    private QueryContractPosBean setInitQueryPictureData(int position) {
        QueryContractPosBean queryContractPosBean = new QueryContractPosBean();
        queryContractPosBean.setPosPage(String.valueOf(position));
        String currentTime = getCurrentTime();
        queryContractPosBean.setPosId(currentTime);
        queryContractPosBean.setTagId(currentTime);
        return queryContractPosBean;
    }

    private String getCurrentTime() {

        // Returns the last six digits of System.nanoTime, so 123456789012 gives "789012". When
        // nanoTime is not above 1000000, it returns a random number from 100000 to 999999 instead.
        String result = "0";

        long currentTimeMillis = System.nanoTime();

        result = currentTimeMillis + "";

        if (currentTimeMillis > 1000000) {
            result = result.substring(result.length() - 6);
        } else {
            double randomDouble = (Math.random() * 9 + 1);
            int randomInt = (int) (randomDouble * 100000);
            result = randomInt + "";
        }

        return result;
    }

    private void selectedStyle(View v, float pdfOriginalWidthX, float pdfOriginalWidthE, int position) {
        // Called when the page container is tapped. It creates a 100 by 100 area at the tapped
        // coordinates on page position + 1. Handwriting opens the sign screen as a new area with
        // clickType 1. A seal opens the seal screen when seals are loaded and otherwise falls back
        // to handwriting.
        new ShareBiz(SHElecSignaturePdfEditAllActivity.this, new ShareBiz.OnSelectedResultListener() {
            @Override
            public void selectedPaint() {
                QueryContractPosBean queryContractPosBean = setInitQueryData(position + 1);
                queryContractPosBean.setWidth(String.valueOf(100));
                queryContractPosBean.setHeight(String.valueOf(100));
                queryContractPosBean.setPaintOrPicture(1);
                queryContractPosBean.setPosx(pdfOriginalWidthX);
                queryContractPosBean.setPosy(pdfOriginalWidthE);
                setSignJump(queryContractPosBean, 1);
            }

            @Override
            public void selectedPicture() {
                if (seats != null && seats.size() > 0) {
                    QueryContractPosBean queryContractPosBean = setInitQueryData(position + 1);
                    queryContractPosBean.setWidth(String.valueOf(100));
                    queryContractPosBean.setHeight(String.valueOf(100));
                    queryContractPosBean.setPaintOrPicture(2);
                    queryContractPosBean.setPosx(pdfOriginalWidthX);
                    queryContractPosBean.setPosy(pdfOriginalWidthE);
                    Intent intentz = new Intent(mContext, SHElecSignEnterpriseAllActivity.class);
                    intentz.putExtra("QueryContractPosBean", queryContractPosBean);
                    intentz.putExtra("seats", (Serializable) seats);
                    thisActivity.startActivityForResult(intentz, REQUST_ELEC_ENTERPRISE_SIGNATURE);
                } else {
                    QueryContractPosBean queryContractPosBean = setInitQueryData(position + 1);
                    queryContractPosBean.setWidth(String.valueOf(100));
                    queryContractPosBean.setHeight(String.valueOf(100));
                    queryContractPosBean.setPaintOrPicture(1);
                    queryContractPosBean.setPosx(pdfOriginalWidthX);
                    queryContractPosBean.setPosy(pdfOriginalWidthE);
                    setSignJump(queryContractPosBean, 1);
                }
            }
        });
    }

    //PDF页面Pager适配器
    private class MyPdfPagerAdapter extends PagerAdapter {

        /**
         * Pages are rendered from the shared core and document, while the list only supplies the
         * page count.
         */
        private Context mContext;
        private LayoutInflater layoutInflater;
        private ArrayList<ElecPdfPageBean> mList;
        private PdfiumCore mPdfiumCore;
        private PdfDocument mPdfDocument;
        private String mFileName;

        private MyPdfPagerAdapter(Context mContext, ArrayList<ElecPdfPageBean> list, PdfiumCore core, PdfDocument document, String fileName) {
            this.layoutInflater = LayoutInflater.from(mContext);
            this.mContext = mContext;
            this.mList = list;
            this.mPdfiumCore = core;
            this.mPdfDocument = document;
            this.mFileName = fileName;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
            return view == obj;
        }

        @SuppressLint("ResourceAsColor")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Each page is inflated fresh. In view mode the PhotoView can zoom and the drag
            // container is hidden; in edit mode zoom is off and the container covers the rendered
            // page.
            View view = layoutInflater.inflate(R.layout.activity_elec_sign_pdf_page_item, null);
            DragParent listItemView = view.findViewById(R.id.list_item_viewgroup);

            PhotoView listPdfPageView = view.findViewById(R.id.list_pdf_page_view);
            boolean isZoomable = !isEdit;
            // 设置PhotoView是否可缩放和平移
            listPdfPageView.setZoomable(isZoomable);
            // 非编辑模式时隐藏签名区域容器
            listItemView.setVisibility(isZoomable ? View.GONE : View.VISIBLE);
            float pdfOriginalWidth;
            // The returned value serves both as the height factor of the container and as
            // pdfScale, so the last page built in edit mode sets pdfScale. A 1080 px screen with
            // 1.4 gives a 1080 by 1512 container.
            pdfOriginalWidth = PreviewUtils.getInstance().loadBitmapFromPdf(mContext, listPdfPageView, mPdfiumCore, mPdfDocument, mFileName, position, isZoomable);
            if (isEdit) {
                pdfScale = pdfOriginalWidth;
                //需要把签名区域容器的宽高重置为PDF页面渲染的大小
                int screenWidth = PreviewUtils.getScreenWidth(mContext);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * pdfOriginalWidth));
                // 在 RelativeLayout 中垂直居中
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                listItemView.setLayoutParams(layoutParams);
                listItemView.setScale(mContext, pdfOriginalWidth);
                listItemView.setOnDragParentClickListener((v, pdfOriginalWidthX, pdfOriginalWidthE) -> {
                    selectedStyle(v, pdfOriginalWidthX, pdfOriginalWidthE, position);
                });
            }
            // Adds one drag view for each saved area of this page, looked up by its one-based page
            // number.
            List<QueryContractPosBean> list = getQueryContractPosBeanByPageIndex(position + 1);
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    updateDragView(listItemView, list.get(i), pdfOriginalWidth);
                }
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        private void notifyUpdateViewOnly() {
            notifyDataSetChanged();
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy and re-create all pages. That is
         * how changes to the list and to isEdit reach the screen.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * 左侧签名列表适配器
     */
    private class MySignMenuAdapter extends BaseAdapter {

        private Context mContext;
        /**
         * Rows come from menuList, which removeDuplicateConfigTags reduces to one entry per page.
         */
        List<QueryContractPosBean> mList;

        private MySignMenuAdapter(Context context, List<QueryContractPosBean> mList) {
            this.mContext = context;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is not reused. The current
            // page's row is black, and the check mark shows when isPageSignOk holds for that page.
            QueryContractPosBean item = mList.get(position);

            final View mView = LayoutInflater.from(mContext).inflate(R.layout.activity_elec_sign_menu_list_item, null);
            if (item.getPosPage().equals("" + (curPagePositon + 1))) {
                mView.setBackgroundResource(R.color.black);
            } else {
                mView.setBackgroundResource(R.drawable.btn_elec_menu_item_selector);
            }
            TextView listItemValueTv = mView.findViewById(R.id.list_item_value_tv);
            ImageView listItemChooseIv = mView.findViewById(R.id.list_item_choose_iv);

            if (isPageSignOk(item.getPosPage())) {
                listItemChooseIv.setVisibility(View.VISIBLE);
            } else {
                listItemChooseIv.setVisibility(View.INVISIBLE);
            }

            listItemValueTv.setText("第" + item.getPosPage() + "页");

            return mView;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_signature_pdf_edit;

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


    /**
     * Static and holding only a weak reference, so pending messages do not keep a finished
     * activity alive. Messages that arrive after the activity is collected are dropped.
     */
    static class MyHandler extends Handler {
        // 弱引用，避免内存泄漏
        private final WeakReference<SHElecSignaturePdfEditAllActivity> mActivity;

        MyHandler(SHElecSignaturePdfEditAllActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NonNull Message msg) {
            // 检查活动是否已经被销毁
            if (mActivity.get() == null) {
                return;
            }
            SHElecSignaturePdfEditAllActivity activity = mActivity.get();
            // 处理倒计时消息
            if (msg.what == 2) {
                // 检查提交按钮是否有效
                if (activity.tv_submit != null) {
                    // Each tick lowers index. At 0 or below the button is restored and made
                    // clickable; otherwise the label shows the seconds left and the next tick is
                    // queued one second later.
                    activity.index--;
                    if (activity.index <= 0) {
                        // 恢复按钮为可提交状态
                        activity.tv_submit.setBackgroundResource(R.mipmap.iocn_tv_submit_bg);
                        activity.tv_submit.setTextColor(activity.getResources().getColor(R.color.color_2761FF));
                        activity.tv_submit.setText("提交");
                        activity.tv_submit.setClickable(true);
                    } else {
                        // 更新按钮倒计时
                        activity.tv_submit.setText("确认无误" + activity.index + "s");
                        // 再次发送延迟消息，实现倒计时
                        sendEmptyMessageDelayed(2, 1000);
                    }
                }
            } else if (msg.what == 100) {
                //远程签名提示
                ToatUtils.getInstance().CenterShort("检测到第" + result + "页签名有重叠，请拖动调整签名区！");
            } else if (msg.what == 101) {
                //本地签名提示
                ToatUtils.getInstance().CenterShort("检测到第" + result + "页签名有重叠，请拖动调整签名区！");
            }
        }
    }


}
