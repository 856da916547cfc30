/*
 * Shows a second-hand-house contract PDF page by page and, after signing starts, overlays
 * draggable sign areas on each page for the user to fill in and submit. The PDF is opened from a
 * cached Uri or downloaded through the presenter; its page count fills pdfPageList, and
 * MyPdfPagerAdapter renders each page with Pdfium. The first press on confirm starts signing,
 * which triggers three lookups (positions, seals, tags); each lookup sets a flag and calls
 * setupdate, and only the last one to arrive switches the screen into edit mode. Sign results,
 * drags and deletes all pass through updateSignTagsDataAndView, which replaces the matching entry
 * by posId and rebuilds every page and the menu. A later confirm checks completeness and overlap,
 * then opens a submit dialog whose button unlocks after a five-second countdown.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.calnotec.loupan.hn.ui.view.ActionItem;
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

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * @description:二手房电子签名
 */
public class SHElecSignaturePdfEditActivity extends MVPBaseActivity<SHElecSignContractEdit.View, SHElecSignEditPresenter> implements SHElecSignContractEdit.View {
    /**
     * onActivityResult routes both request codes to the same update path; the two codes only tell
     * apart which screen was launched.
     */
    private static final int REQUST_ELEC_SIGNATURE = 0;//个人电子签名request code
    private static final int REQUST_ELEC_ENTERPRISE_SIGNATURE = 1;//企业电子签名request code

    @Bind(R.id.tv_property_title_name)
    TextView tv_property_title_name;//合同名
    @Bind(R.id.list_pdf_page_sign_note_layout)
    LinearLayout noteLayout;//签名提示说明
    @Bind(R.id.sign_menu_listview)
    ListView menuListView;//合同目录
    @Bind(R.id.sign_menu_oper_direction_iv)
    ImageView menuOperIv;//合同目录展开、收缩图标
    /**
     * Starts true, so the first tap on the menu bar collapses the menu content and shows the
     * expand icon.
     */
    private boolean isExpend = true;

    @Bind(R.id.sign_menu_content_layout)
    LinearLayout menuContentView;//合同目录内容
    @Bind(R.id.sign_menu_height_layout)
    TextView menuHeithLine;//合同目录头部用来设置高度的view

    @Bind(R.id.sign_menu_layout)
    LinearLayout menuLayout;//合同目录顶级布局

    @Bind(R.id.pdf_viewpager)
    ViewPagerFixed mViewPager;//pdf阅读器
    private MyPdfPagerAdapter myViewPagerAdapter;//pdf适配器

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
    /**
     * Extra pixels added to each sign area's width and height. initViewsAndEvents sets it to twice
     * the dp_20 pixel offset.
     */
    private int marginSize;//签名区域边距
    private SHElecSignConfrimStatusBean shElecSignConfrimStatusBean;//合同对象
    private TitlePopup titlePopup;//顶部右边更多下拉列表
    /**
     * pfdInitPath holds the contract file id that initData uses as the cache key; initPdfShowView
     * clears that cache entry when parsing fails.
     */
    private String divisionId/*所属板块id*/, pfdInitPath, contractType/*合同type*/;
    private MyHandler myHandler;//手柄
    private TextView tv_submit;
    private HouseResourceBean houseResourceBean;//房屋合同对象
    //------------------核心改造用数据
    private ArrayList<ElecPdfPageBean> pdfPageList = new ArrayList<>();//pdf分页数据集合，核心数据，用来设置pdf分页绘制Bitmap使用
    /**
     * Once set by setupdate this flag never goes back to false. In edit mode pages stop zooming
     * and show their sign areas, and confirm runs the submit checks instead of starting signing.
     */
    private boolean isEdit = false;//是否执行更新操作标志
    /**
     * Zero-based pager index. The menu compares it plus one against the one-based posPage text.
     */
    private int curPagePositon = 0;//pdf当前页码
    private List<QueryContractPosBean> menuList;//合同目录列表数据，重组数据有序排列
    private MySignMenuAdapter mySignMenuAdapter;//签名目录适配器
    /**
     * Each entry's posPage is a one-based page number held as text. updateSignTagsDataAndView
     * replaces entries in place by posId; nothing here removes them.
     */
    private List<QueryContractPosBean> queryContractPosBeanList;//接口返回的签名坐标列表

    private SHSealInfoBean shSealInfoBean;//公章和法人章数据
    private List<TagElecSignBean> tagElecSignBeanList;//其它签字标志信息列表
    //-----------------end
    private boolean isContractPosFlag, isSealsByOrgIdFlag, isTagListFlag;//各接口数据是否已返回


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both beans read here are later dereferenced without null checks, so the launching screen
        // must supply both extras.
        shElecSignConfrimStatusBean = (SHElecSignConfrimStatusBean) extras.getSerializable("secondHouseElecSignConfrimStatusBean");
        divisionId = extras.getString("divisionId");
        contractType = extras.getString("contractType");
        houseResourceBean = (HouseResourceBean) extras.getSerializable("houseResourceBean");
    }

    /**
     * 保存pdf文件到DCIM/Camera目录
     */
    private void saveElecSignPdfFile() {
        // The cache key is the CRC64 of the contract file id, the same key initData and
        // onDownloadSuccess use, so this finds the copy the viewer opened.
        Uri uri = (Uri) CacheProvider.as(thisActivity).loadCachedParcelableData(CacheProvider.Crc64Long(shElecSignConfrimStatusBean.getContractFileId()));
        // The copy proceeds only when the Uri resolves to a file that exists; otherwise the same
        // failure dialog is shown as for a copy error.
        if (uri != null && FileUtils.getFileFromUri(uri, thisActivity) != null && FileUtils.getFileFromUri(uri, thisActivity).exists()) {
            File file = FileUtils.getFileFromUri(uri, thisActivity);
            String root = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
            try {
                // The name is the contract type followed by the current time in milliseconds, so
                // repeated saves do not overwrite each other; type X saved at time 12345 becomes
                // X12345.pdf.
                String newFileName = contractType + System.currentTimeMillis() + ".pdf";
                FileUtils.copyFile(file.getAbsolutePath(), root + newFileName);
                dialogShow("文件" + newFileName + "已保存到：DCIM/Camera目录中，可使用文件管理器查看");
            } catch (IOException e) {
                e.printStackTrace();
                dialogShow("PDF文件保存失败");
            }
        } else {
            dialogShow("PDF文件保存失败");
        }
    }

    /**
     * 弹框显示提示信息
     *
     * @param logMessage 提示信息
     */
    private void dialogShow(String logMessage) {
        // Builds an info dialog from dialog_show with only the confirm button visible. The back
        // button is hidden but still wired, and every button simply dismisses.
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        View view = View.inflate(mContext, R.layout.dialog_show, null);
        TextView source_desc = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
        TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        source_desc.setText(logMessage);
        tv_back.setText("取消");
        tv_back.setVisibility(View.GONE);
        tv_submit.setText("确定");
        // Touches outside cannot close the dialog, so the user has to press one of its buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(alertDialog);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        tv_back.setOnClickListener(v -> alertDialog.dismiss());
        iv_cancel.setOnClickListener(v -> alertDialog.dismiss());
        tv_submit.setOnClickListener(v -> alertDialog.dismiss());
    }

    @Override
    protected void onDestroy() {
        // Pending countdown messages are dropped so the handler never updates tv_submit after the
        // activity is gone.
        super.onDestroy();
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        // The Pdfium document stays open for the adapter's whole life and is closed here; the
        // adapter exists only if parsing succeeded.
        if (myViewPagerAdapter != null) {
            myViewPagerAdapter.mPdfiumCore.closeDocument(myViewPagerAdapter.mPdfDocument);
        }
        // A cancel-sign request goes to the presenter on every destroy, whether signing was
        // started, submitted or never begun.
        CancelSign();
    }

    @Override
    protected void initViewsAndEvents() {
        // The handler has to exist before any submit dialog opens, since confirmSubmitSignDialog
        // runs its countdown through it.
        myHandler = new MyHandler(this);
        tv_property_title_name.setText(contractType);
        noteLayout.setVisibility(View.GONE);//默认隐藏签名提示
        //Timeline标题格式化
        ((TimeLineView) findViewById(R.id.timeline)).setPointStrings(ConstantData.pointNoteArr, 1.5f);
        marginSize = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_20) * 2;//边距2倍*2
        titlePopup = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Actions are matched by their visible title, so the string resources added below must
        // equal these literals or the case never fires; "拒签合同" is added by setupdate as a literal.
        titlePopup.setItemOnClickListener((actionItem, pos) -> {
            String title = actionItem.getmTitle().toString().trim();
            switch (title) {
                case "下载文件":
                    saveElecSignPdfFile();
                    break;
                case "拒签合同":
                    Intent intent = new Intent(thisActivity, SHElecRefuseSignActivity.class);
                    intent.putExtra("elecSignConfrimStatusBean", shElecSignConfrimStatusBean);
                    startActivity(intent);
                    break;
                case "撤销签名":
                    Map<String, String> canelSignMap = new HashMap<>();
                    // Cancel and return requests read ids from houseResourceBean, while submit and
                    // CancelSign read them from the status bean's detail.
                    canelSignMap.put("contractId", houseResourceBean.getContractId());
                    canelSignMap.put("bizId", houseResourceBean.getBizId());
                    canelSignMap.put("divisionId", divisionId);
                    canelSignMap.put("currSignerId", String.valueOf(houseResourceBean.getSignerId()));
                    canelSignMap.put("currStepId", String.valueOf(houseResourceBean.getStepId()));
                    mPresenter.cancelESignature(canelSignMap);
                    break;
                case "退件":
                    Map<String, String> returnMap = new HashMap<>();
                    returnMap.put("divisionId", divisionId);
                    returnMap.put("contractId", houseResourceBean.getContractId());
                    returnMap.put("signerId", String.valueOf(houseResourceBean.getSignerId()));
                    returnMap.put("currStepId", String.valueOf(houseResourceBean.getStepId()));
                    returnMap.put("roleId", String.valueOf(houseResourceBean.getRoleId()));
                    mPresenter.returnContract(returnMap);
                    break;
                case "查看附件":
                    Intent filesintent = new Intent(mContext, FilesActivity.class);
                    filesintent.putExtra("houseResourceBean", houseResourceBean);
                    startActivity(filesintent);
                    break;
                default:
                    break;
            }
        });
        // Download is offered only when the contract needs no sign positions. The more button is
        // hidden in that case, and setupdate makes it visible again once signing starts.
        if (!shElecSignConfrimStatusBean.isNeedPos()) {
            titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_download), R.mipmap.ic_launcher));
            btn_image_right.setVisibility(View.GONE);
        }
        if (houseResourceBean.isNeedAttachment()) {
            titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_files), R.mipmap.ic_launcher));
        }
        if (houseResourceBean.isNeedCancelSign()) {
            titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_cancel), R.mipmap.ic_launcher));
        }
        if (houseResourceBean.isNeedReturnContract()) {
            titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.contract_back), R.mipmap.ic_launcher));
        }

        // The pager keeps a 720:1018 width-to-height ratio of the page images; on a 1080 px wide
        // screen the height is 1080*1018/720 = 1527 px after integer division.
        int width = PreviewUtils.getScreenWidth(thisActivity);
        int height = width * 1018 / 720;//根据接口反馈图片是实际长宽计算
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mViewPager.setLayoutParams(layoutParams);
        // The menu and the guide overlay start hidden; initSignMenuListView and guideControl
        // reveal them later.
        menuLayout.setVisibility(View.GONE);
        elec_sign_guide.setVisibility(View.GONE);
        initData();
    }

    /**
     * Opens the cached copy when its Uri still resolves to an existing file, otherwise downloads
     * it. Either way initPdfShowView runs, on the download path from onDownloadSuccess.
     */
    private void initData() {//设置顶部标题栏右边操作按钮图标
        btn_image_right.setImageResource(R.mipmap.icon_elec_sign_show_more);
        pfdInitPath = shElecSignConfrimStatusBean.getContractFileId();
        Uri uri = (Uri) CacheProvider.as(thisActivity).loadCachedParcelableData(CacheProvider.Crc64Long(pfdInitPath));
        if (uri != null && FileUtils.getFileFromUri(uri, thisActivity) != null && FileUtils.getFileFromUri(uri, thisActivity).exists()) {
            initPdfShowView(uri);
        } else {
            download(pfdInitPath);
        }
    }

    private AlertDialog alertDialog;

    @Override
    public void showDialogError(String message) {
        // Every button dismisses the dialog and closes the signing activities. alertDialog is a field
        // so the lambda can reach it.
        alertDialog = dialogShow(message, 0, "确定", v -> {
            switch (v.getId()) {
                case R.id.iv_cancel:
                case R.id.tv_back:
                case R.id.tv_submit:
                    alertDialog.dismiss();
                    ActivityColletor.finishElecSignEditActivity();
                    break;
                default:
                    // Views other than the three buttons only hide the dialog, without closing any
                    // activity.
                    alertDialog.hide();
                    break;
            }
        });
    }

    @Override
    public void secondHouseStartSign(SHstartSignBean bean) {
        // The three lookups are sent together and may finish in any order; a null bean sends none
        // of them, so edit mode never starts.
        if (bean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("contractId", bean.getContractId());
            map.put("divisionId", bean.getDivisionId());
            map.put("roleId", bean.getRoleId());
            map.put("stepDefineId", bean.getStepId());
            mPresenter.secondHouseQueryContractPos(map);
            Map<String, String> map1 = new HashMap<>();
            map1.put("orgSignerId", bean.getSignerId());
            map1.put("divisionId", bean.getDivisionId());
            mPresenter.secondHouseQuerySealsByOrgId(map1);
            Map<String, String> map2 = new HashMap<>();
            // The tag lookup takes divisionId from shared preferences, not from the start-sign
            // response like the other two.
            map2.put("divisionId", SharePreferHelper.getdivisionId());
            map2.put("contractId", bean.getContractId());
            mPresenter.secondHouseTagList(map2);
        }
    }

    @Override
    public void secondHouseCancelSign() {
        ToatUtils.getInstance().CenterShort("取消签署成功！");
    }

    @Override
    public void secondHouseCommit(String message) {
        // The server message is not shown; success always opens the same dialog, which closes the
        // sign screens.
        onSuccessDialog("签署成功！");
    }

    /**
     * 二手房电子签名获取公章、法人章
     */
    @Override
    public void secondHouseQuerySealsByOrgId(SHSealInfoBean bean) {
        // The flag is set before setupdate, so if this is the last of the three responses it
        // triggers the switch to edit mode.
        isSealsByOrgIdFlag = true;
        shSealInfoBean = bean;
        setupdate();
    }

    /**
     * 二手房电子签名获取其他标签
     */
    @Override
    public void secondHouseTagList(List<TagElecSignBean> list) {
        isTagListFlag = true;
        tagElecSignBeanList = list;
        setupdate();
    }

    @Override
    public void cancelESignature(BaseEntity<String> info) {
        // On failure nothing is shown and the activity stays open.
        if (info.isSuccess()) {
            ToatUtils.getInstance().CenterLong("撤销签署成功！");
            finish();
        }
    }

    @Override
    public void returnContract(BaseEntity<String> info) {
        if (info.isSuccess()) {
            ToatUtils.getInstance().CenterLong("退件成功！");
            finish();
        }

    }

    /**
     * 按pageIndex筛选constract数据
     *
     * @param pageIndex 页码
     */
    private List<QueryContractPosBean> getQueryContractPosBeanByPageIndex(int pageIndex) {
        // Returns null before positions are loaded and an empty list for a page with no areas.
        // pageIndex is one-based and compared as text, so 3 matches posPage "3" but not "03".
        if (queryContractPosBeanList == null) {
            return null;
        }
        List<QueryContractPosBean> positionList = new ArrayList<>();
        for (QueryContractPosBean posBean : queryContractPosBeanList) {
            if (posBean.getPosPage().equals("" + pageIndex)) {
                positionList.add(posBean);
            }
        }
        return positionList;
    }

    /**
     * 文件下载
     */
    private void download(String fileId) {
        mPresenter.download(fileId, divisionId);
    }

    /**
     * 文件下载
     */
    @Override
    public void onDownloadSuccess(String fileId, File file) {
        // The Uri is cached under the CRC64 of the file id, so the next launch for the same
        // contract skips the download.
        Uri fileUri = FileUtils.getUri(thisActivity, file);
        if (fileUri != null) {
            CacheProvider.as(thisActivity).saveParcelableData2Cache(CacheProvider.Crc64Long(fileId), fileUri);
            initPdfShowView(fileUri);
        } else {
            ToatUtils.getInstance().CenterShort("获取合同失败");
            // Without a Uri the screen cannot render anything, so it leaves through onBackPressed.
            onBackPressed();
        }
    }

    /**
     * 获取合同位置信息
     */
    @Override
    public void secondHouseQueryContractPos(List<QueryContractPosBean> list) {
        isContractPosFlag = true;
        queryContractPosBeanList = list;
        setupdate();
    }

    /**
     * 接口获取到数据更新
     */
    private void setupdate() {
        // Runs its body at most once: isEdit blocks later calls, and all three flags must be set,
        // so one or two responses alone change nothing.
        if (!isEdit && isTagListFlag && isSealsByOrgIdFlag && isContractPosFlag) {
            // The refuse action is added only here, so the more menu lists it only after signing
            // starts.
            titlePopup.addAction(new ActionItem(this, "拒签合同", R.mipmap.ic_launcher));
            btn_image_right.setVisibility(View.VISIBLE);
            btnConfirm.setText("确认提交");
            isEdit = true;
            // The presenter clears the locally cached sign data for these positions before the
            // pages are rebuilt.
            mPresenter.clearSignCache(queryContractPosBeanList);
            // The adapter is null if the PDF is still downloading; its pages will then be built in
            // edit mode as soon as the adapter is set.
            if (myViewPagerAdapter != null) {
                myViewPagerAdapter.notifyUpdateViewOnly();
            }
            initSignMenuListView();
            if (queryContractPosBeanList != null && !queryContractPosBeanList.isEmpty()) {
                // posPage is one-based, so a first entry on page 3 selects pager item 2; the first
                // entry in list order is used, not the lowest page.
                mViewPager.setCurrentItem(Integer.parseInt(queryContractPosBeanList.get(0).getPosPage()) - 1, false);
                noteLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
       引导区域布局参数使用动态方式重新计算
    */
    private void guideControl() {
        // Margins are given in dp and converted to pixels by setDynamicSizeRe; only elec_sign_last
        // also gets a bottom-alignment rule.
        setDynamicSizeFr(upper_download_print);//引导区域重要设置
        setDynamicSizeRe(upper_head_guide, mContext, 85.5f, 158.5f, 68.5f, 374.5f, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0, 0, false);
        setDynamicSizeRe(elecSigNMiddle, mContext, 6f, 0f, 10f, 0f, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, 0, 0, false);
        setDynamicSizeRe(elec_sign_last, mContext, 125f, 462.5f, 32f, 58.5f, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0, RelativeLayout.ALIGN_PARENT_BOTTOM, true);

        // The guide is shown only when the isFirstGuide preference is true, and is then cleared so
        // it appears a single time; a missing preference counts as false.
        if (!SharePreferHelper.getBoolon("isFirstGuide", false)) {
            return;
        }
        elec_sign_guide.setVisibility(View.VISIBLE);
        elecSigNMiddle.setVisibility(View.VISIBLE);
        SharePreferHelper.setIsFirstGuide(false);
    }


    /**
     * Replaces the view's layout params with new RelativeLayout params of the given size and dp
     * margins. The optional rule is added before BELOW, and an anchor id of 0, as every caller
     * here passes, leaves BELOW without an anchor.
     */
    public static void setDynamicSizeRe(View view, Context context, float leftMarginDp, float topMarginDp,
                                        float rightMarginDp, float bottomMarginDp, int width, int height, int id, int rule, boolean isAddRule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.leftMargin = Utils.dp2px(context, leftMarginDp);
        params.rightMargin = Utils.dp2px(context, rightMarginDp);
        params.topMargin = Utils.dp2px(context, topMarginDp);
        params.bottomMargin = Utils.dp2px(context, bottomMarginDp);
        if (isAddRule) {
            params.addRule(rule);//前提是在设置BELOW之前
        }
        params.addRule(RelativeLayout.BELOW, id);
        view.setLayoutParams(params);
    }

    /**
     * Places the view at the end side of its FrameLayout parent at 120 by 121 dp, with a 35 dp top
     * margin, a 9 dp end margin, 3 dp horizontal padding and 6 dp vertical padding.
     */
    private void setDynamicSizeFr(View view) {
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(Utils.dp2px(mContext, 120), Utils.dp2px(mContext, 121));
        ((FrameLayout.LayoutParams) layoutParams).leftMargin = Utils.dp2px(mContext, 0);
        ((FrameLayout.LayoutParams) layoutParams).rightMargin = Utils.dp2px(mContext, 9);
        ((FrameLayout.LayoutParams) layoutParams).topMargin = Utils.dp2px(mContext, 35);
        ((FrameLayout.LayoutParams) layoutParams).bottomMargin = Utils.dp2px(mContext, 0);
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.END;
        view.setPadding(Utils.dp2px(mContext, 3), Utils.dp2px(mContext, 6), Utils.dp2px(mContext, 3), Utils.dp2px(mContext, 6));
        view.setLayoutParams(layoutParams);
    }

    /**
     * Every button dismisses and then closes the sign activities through ActivityColletor, so
     * after a successful submit the user cannot stay on this screen.
     */
    private void onSuccessDialog(String logMessage) {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        View view = View.inflate(mContext, R.layout.dialog_show, null);
        TextView source_desc = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
        TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        source_desc.setText(logMessage);
        tv_back.setVisibility(View.GONE);
        tv_submit.setText("确定");
        alertDialog.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(alertDialog);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        tv_back.setOnClickListener(v -> {
            alertDialog.dismiss();
            finishAllSignPage();
        });
        iv_cancel.setOnClickListener(v -> {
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

    /**
     * 方法 初始化pdf阅读器
     */
    private void initPdfShowView(Uri uri) {
        // These are declared outside try so the catch block can release whatever was opened before
        // the failure.
        ParcelFileDescriptor fd = null;
        PdfiumCore pdfiumCore = null;
        PdfDocument pdfDocument = null;
        try {
            fd = getContentResolver().openFileDescriptor(uri, "r");
            pdfiumCore = new PdfiumCore(this);
            // Once the document exists, the catch releases it through closeDocument rather than
            // closing fd directly.
            pdfDocument = pdfiumCore.newDocument(fd);
            pdfPageList.clear();//重新加载清空数据
            int pageCount = pdfiumCore.getPageCount(pdfDocument);//获取pdf页数
            for (int i = 0; i < pageCount; i++) {
                ElecPdfPageBean elecPdfPageBean = new ElecPdfPageBean();
                elecPdfPageBean.setPageIndex(i);
                pdfPageList.add(elecPdfPageBean);
            }
            // The adapter keeps the document and renders pages from it on demand; onDestroy closes
            // it.
            myViewPagerAdapter = new MyPdfPagerAdapter(thisActivity, pdfPageList, pdfiumCore, pdfDocument, shElecSignConfrimStatusBean.getContractFileId());
            mViewPager.setAdapter(myViewPagerAdapter);//设置适配器
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//拖动中
                }

                @Override
                public void onPageSelected(int position) {//拖动后
                    // The menu adapter reads curPagePositon to highlight the current page's rows,
                    // so it is updated before updateMenuViewOnly.
                    curPagePositon = position;
                    // The title shows a one-based page out of the total; contract type T on item 0
                    // of 5 reads "T 1/5".
                    tv_property_title_name.setText(String.format("%s %s/%s", contractType, position + 1, pdfPageList.size()));
                    boolean isConfig = hasSignConfig(position) != null;
                    noteLayout.setVisibility(isConfig ? View.VISIBLE : View.GONE);
                    updateMenuViewOnly();
                }

                @Override
                public void onPageScrollStateChanged(int state) {//拖到的状态
                }
            });
            // pdfPageList is never null here, so this only returns early for a zero-page document,
            // skipping the title and guide setup.
            if (pdfPageList == null || pdfPageList.size() == 0) {
                return;
            }
            noteLayout.setVisibility(hasSignConfig(0) != null ? View.VISIBLE : View.GONE);
            tv_property_title_name.setText(String.format("%s %s/%s", contractType, 1, pdfPageList.size()));
            guideControl();
        } catch (Exception e) {
            e.printStackTrace();
            // The document is closed only if the adapter did not take it; if the adapter holds it,
            // onDestroy closes it. If no document was created, the bare descriptor is closed
            // instead.
            if (pdfDocument != null && (myViewPagerAdapter == null || myViewPagerAdapter.mPdfDocument != pdfDocument)) {
                pdfiumCore.closeDocument(pdfDocument);
            } else if (pdfDocument == null && fd != null) {
                try {
                    fd.close();
                } catch (IOException ignored) {
                }
            }
            // Clearing the cached Uri makes the next launch download the file again instead of
            // reparsing the same file.
            CacheProvider.as(thisActivity).saveParcelableData2Cache(CacheProvider.Crc64Long(pfdInitPath), null);
            ToatUtils.getInstance().CenterShort("解析合同异常");
            // After a parse failure the user is sent back rather than left on an empty pager.
            onBackPressed();
        }
    }

    /**
     * 印章区域本地是否重叠：
     * a、不同印章类型是否重叠,通过印章坐标距离,距离小于较大宽度的一半视为重叠
     * b、不同页面不做检测
     */
    private int isSignAreaOverlapLocal(List<QueryContractPosBean> queryContractPosBeanList, QueryContractPosBean bean) {
        // Returns the one-based page of bean when a position on the same page with a different
        // seal type lies closer than half the larger of the two widths, otherwise -1. Widths 100
        // and 120 give a threshold of 60. Bean never matches itself because its seal type is
        // equal. Widths must parse as integers.
        int overlapPageIndex = -1;
        if (queryContractPosBeanList != null && bean != null) {
            for (int i = 0; i < queryContractPosBeanList.size(); i++) {
                QueryContractPosBean posBean = queryContractPosBeanList.get(i);
                if (posBean.getPosPage().equals(bean.getPosPage()) && !posBean.getSealType().equals(bean.getSealType())) {
                    //计算两点距离
                    double distance = Math.sqrt(Math.abs((posBean.getPosx() - bean.getPosx()) * (posBean.getPosx() - bean.getPosx()) + (posBean.getPosy() - bean.getPosy()) * (posBean.getPosy() - bean.getPosy())));
                    int wh_somall = Math.max(Integer.parseInt(posBean.getWidth()), Integer.parseInt(bean.getWidth()));
                    if (distance < (wh_somall >> 1)) {
                        overlapPageIndex = Integer.parseInt(bean.getPosPage());
                        break;
                    }
                }
            }
        }
        return overlapPageIndex;
    }

    /**
     * 重叠所有检测
     */
    private int overlapAllMove(QueryContractPosBean bean, boolean b) {
        // The 75-unit proximity check always runs, while the seal-type check runs only when b is
        // true. Each overlap found shows its own toast, and the first check's page is returned
        // when both report one.
        int overResult_1 = isSignAreaOverlapMove(queryContractPosBeanList, bean);
        if (overResult_1 != -1) {
            ToatUtils.getInstance().CenterShort("检测到第" + overResult_1 + "页签名有重叠，请拖动调整签名区！");
        }
        if (b) {
            int overResult_2 = isSignAreaOverlapLocal(queryContractPosBeanList, bean);
            if (overResult_2 != -1) {
                ToatUtils.getInstance().CenterShort("检测到第" + overResult_2 + "页签名有重叠，请拖动调整签名区！");
            }
            return overResult_1 != -1 ? overResult_1 : overResult_2;
        }
        return overResult_1;
    }

    /**
     * 移动过程中印章位置重叠检测：
     * 与同页其它签字标志或同页其它签名区坐标距离小于75视为重叠
     */
    private int isSignAreaOverlapMove(List<QueryContractPosBean> beanList, QueryContractPosBean bean) {
        // Tags on the same page are checked first, then other positions on the same page. Any
        // centre closer than 75 returns bean's page; (100,100) and (160,140) are sqrt(3600+1600),
        // about 72, apart, so they overlap.
        if (tagElecSignBeanList != null && tagElecSignBeanList.size() > 0) {
            float x = bean.getPosx();
            float y = bean.getPosy();
            for (int i = 0; i < tagElecSignBeanList.size(); i++) {
                TagElecSignBean tagsBeans = tagElecSignBeanList.get(i);
                if (tagsBeans.getPosPage().equals(bean.getPosPage())) {
                    float tagsX = tagsBeans.getPosx();
                    float tagsY = tagsBeans.getPosy();
                    float dx, dy;
                    if (x > tagsX) {
                        dx = x - tagsX;
                    } else {
                        dx = tagsX - x;
                    }
                    if (y > tagsY) {
                        dy = y - tagsY;
                    } else {
                        dy = tagsY - y;
                    }
                    if (Math.sqrt(dx * dx + dy * dy) < 75) {
                        //重叠：取当前页
                        return Integer.parseInt(bean.getPosPage());
                    }
                }
            }
        }
        if (beanList != null && bean != null) {
            float x = bean.getPosx();
            float y = bean.getPosy();
            for (int i = 0; i < beanList.size(); i++) {
                QueryContractPosBean tagsBean = beanList.get(i);
                if (tagsBean.getPosPage().equals(bean.getPosPage())) {
                    // Skipping an entry with the same posId keeps an area from overlapping with
                    // itself.
                    if (!tagsBean.getPosId().equals(bean.getPosId())) {
                        float tagsX = tagsBean.getPosx();
                        float tagsY = tagsBean.getPosy();
                        float dx, dy;
                        if (x > tagsX) {
                            dx = x - tagsX;
                        } else {
                            dx = tagsX - x;
                        }
                        if (y > tagsY) {
                            dy = y - tagsY;
                        } else {
                            dy = tagsY - y;
                        }
                        if (Math.sqrt(dx * dx + dy * dy) < 75) {
                            //重叠：取当前页
                            return Integer.parseInt(bean.getPosPage());
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Removes the drawn signature from the bean and its cached data, resets its cached colour to
     * black, then pushes the cleared bean through updateSignTagsDataAndView so its page shows the
     * empty placeholder again.
     */
    private void clearDistPageSignStatus(QueryContractPosBean queryContractPosBean) {
        queryContractPosBean.setSealData(null);
        String colorKey = PreviewUtils.getSHSignCacheKey(queryContractPosBean, "SUFFIX_COLOR");
        String dataKey = PreviewUtils.getSHSignCacheKey(queryContractPosBean, "SUFFIX_DATA");
        SharePreferHelper.saveString(dataKey, null);
        SharePreferHelper.saveInt(colorKey, Color.BLACK);
        updateSignTagsDataAndView(queryContractPosBean);
    }

    /**
     * 根据页码pageIndex查找签名配置信息，
     * 有配置则返回该页第一个配置，无配置返回null
     *
     * @param pageIndex 页码（从0开始）
     */
    private QueryContractPosBean hasSignConfig(int pageIndex) {
        // pageIndex is zero-based and converted to the one-based posPage text, so pager item 0
        // matches posPage "1"; the first matching entry in list order is returned.
        if (queryContractPosBeanList != null) {
            for (QueryContractPosBean queryContractPosBean : queryContractPosBeanList) {
                if (("" + (pageIndex + 1)).equals(queryContractPosBean.getPosPage())) {
                    return queryContractPosBean;
                }
            }
        }
        return null;
    }

    /**
     * 多个签名配置标志压缩列表数据，规则如下：
     * 1、去重；2、排序；
     * 3、最后返回一个符合条件的标志list列表
     *
     * @param queryContractPosBeanList 原始坐标信息
     * @return ArrayList 重组后的
     */
    private ArrayList<QueryContractPosBean> removeDuplicateConfigTags(List<QueryContractPosBean> queryContractPosBeanList) {
        //按照pageindex排序
        Set<QueryContractPosBean> tagSet = new TreeSet<>((o1, o2) -> Integer.compare(Integer.parseInt(o1.getPosPage()), Integer.parseInt(o2.getPosPage())));
        // The TreeSet compares only page numbers, so a later position on a page already present
        // counts as a duplicate and is dropped. Pages 3, 1, 3 give one entry each for pages 1 and
        // 3, in that order; a null input gives an empty list.
        if (queryContractPosBeanList != null) {
            tagSet.addAll(queryContractPosBeanList);
        }
        return new ArrayList<>(tagSet);
    }

    /**
     * 初始化合同目录列表
     */
    private void initSignMenuListView() {
        // The menu holds one row per page that has sign positions, ordered by page number.
        menuList = removeDuplicateConfigTags(queryContractPosBeanList);
        mySignMenuAdapter = new MySignMenuAdapter(thisActivity, menuList);
        menuListView.setAdapter(mySignMenuAdapter);
        menuListView.setOnItemClickListener((parent, view, position, id) -> {
            QueryContractPosBean posBean = menuList.get(position);
            // The one-based page number minus one gives the pager item.
            mViewPager.setCurrentItem(Integer.parseInt(posBean.getPosPage()) - 1, false);
        });
        menuLayout.setVisibility(View.VISIBLE);
        //根据当前对象布局编译情况调整全局高度
        new Handler().postDelayed(() -> {
            // The 100 ms delay gives the just-shown menu a layout pass before its measured height
            // is read and copied onto menuHeithLine.
            int h = menuContentView.getMeasuredHeight();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) menuHeithLine.getLayoutParams();
            params.height = h;
            menuHeithLine.setLayoutParams(params);
        }, 100);
    }

    /**
     * 刷新sign目录
     */
    public void updateMenuViewOnly() {
        if (mySignMenuAdapter != null) {
            mySignMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断该页签名是否已完成
     */
    private boolean isPageSignOk(String pageIndex) {
        // A page counts as signed only when it has at least one position and none of its positions
        // lack seal data; a page with no positions returns false.
        boolean localCheck = false;
        for (QueryContractPosBean postBean : queryContractPosBeanList) {
            if (postBean.getPosPage().equals(pageIndex)) {
                if (StringUtil.isNullOrEmpty(postBean.getSealData())) {
                    return false;
                }
                localCheck = true;
            }
        }
        return localCheck;
    }

    /**
     * 签名提交数据弹窗
     */
    @SuppressLint("SetTextI18n")
    private void confirmSubmitSignDialog() {
        // Shows a summary of every sign area with the project details. The submit button stays
        // disabled during a five-second countdown driven by MyHandler.
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        View view = View.inflate(mContext, R.layout.dialog_show_elec_submit, null);
        TextView tv_project_name = (TextView) view.findViewById(R.id.tv_project_name);
        TextView detailTV = (TextView) view.findViewById(R.id.tv_detail_info);
        TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
        // tv_submit is stored in the field rather than a local because MyHandler updates it on
        // each tick.
        tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        TextView tv_sign_area = (TextView) view.findViewById(R.id.tv_sign_area);
        RecyclerView signRecyclerView = (RecyclerView) view.findViewById(R.id.sign_recyclerView);
        if (queryContractPosBeanList != null && queryContractPosBeanList.size() > 0) {
            tv_sign_area.setText(String.format(getResources().getString(R.string.confirm_sign_area), "" + queryContractPosBeanList.size()));
            SHElecSignAreaAdapter adapter = new SHElecSignAreaAdapter(queryContractPosBeanList);
            signRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            signRecyclerView.setAdapter(adapter);
        }
        tv_project_name.setText(StringUtil.dealIsNullOrEmpty(shElecSignConfrimStatusBean.getSecondHouseDetailBean().getProjectName()));
        detailTV.setText(StringUtil.dealIsNullOrEmpty(shElecSignConfrimStatusBean.getSecondHouseDetailBean().getContent()));
        tv_back.setText("返回修改");
        tv_submit.setText("提交");
        alertDialog.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(alertDialog);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        //返回
        tv_back.setOnClickListener(v -> alertDialog.dismiss());
        //取消
        iv_cancel.setOnClickListener(v -> alertDialog.dismiss());
        //提交
        tv_submit.setOnClickListener(v -> {
            alertDialog.dismiss();
            Map<String, Object> postMap = new HashMap<>();
            postMap.put("bizId", shElecSignConfrimStatusBean.getBizId());
            postMap.put("contractId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getContractId());
            postMap.put("stepId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getStepId());
            postMap.put("roleId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getRoleId());
            postMap.put("signerId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getSignerId());
            postMap.put("terminal", SystemUtil.getSystemModel());
            postMap.put("divisionId", divisionId);
            JSONArray array = new JSONArray();
            int size = queryContractPosBeanList.size();
            for (int i = 0; i < size; i++) {
                QueryContractPosBean posBean = queryContractPosBeanList.get(i);
                //组装签名相关信息
                posBean.setSignerId(Integer.parseInt(shElecSignConfrimStatusBean.getSecondHouseDetailBean().getSignerId()));
                //本地-8，服务器+8校准位置，变为服务器位置
                posBean.setPosy(posBean.getPosy() - 8);
                // fastjson turns each bean into a JSONObject of its properties, and the array is
                // posted under "tags".
                array.add((JSONObject) JSONObject.toJSON(posBean));
            }
            postMap.put("tags", array);
            mPresenter.secondHouseCommit(postMap);
        });
        tv_submit.setText("确认无误5s");
        tv_submit.setBackgroundResource(R.mipmap.iocn_tv_submit_delay_bg);
        tv_submit.setTextColor(getResources().getColor(R.color.white));
        // The countdown starts at 5 and each message a second later decrements it, so the button
        // becomes clickable on the fifth tick.
        index = 5;
        // Removing pending messages first keeps a reopened dialog from running two countdowns at
        // once.
        myHandler.removeMessages(2);
        myHandler.sendEmptyMessageDelayed(2, 1000);
        tv_submit.setClickable(false);
    }

    /**
     * Countdown counter shared with MyHandler; confirmSubmitSignDialog replaces this initial 10
     * with 5 each time it opens.
     */
    private int index = 10;

    /**
     * 手柄：提交按钮倒计时
     */
    static class MyHandler extends Handler {
        /**
         * A weak reference lets the activity be collected while delayed messages are still queued.
         */
        private final WeakReference<SHElecSignaturePdfEditActivity> mActivity;

        MyHandler(SHElecSignaturePdfEditActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            SHElecSignaturePdfEditActivity activity = mActivity.get();
            switch (msg.what) {
                case 2:
                    // tv_submit stays null until the submit dialog has been built once.
                    if (activity.tv_submit == null) {
                        return;
                    }
                    activity.index--;
                    // At zero the button gets its normal look and becomes clickable; otherwise the
                    // label shows the remaining seconds and the next tick is scheduled. Starting
                    // from 5, ticks show 4, 3, 2 and 1, and the fifth tick enables it.
                    if (activity.index <= 0) {
                        activity.tv_submit.setBackgroundResource(R.mipmap.iocn_tv_submit_bg);
                        activity.tv_submit.setTextColor(activity.getResources().getColor(R.color.color_2761FF));
                        activity.tv_submit.setText("提交");
                        activity.tv_submit.setClickable(true);
                    } else {
                        activity.tv_submit.setText("确认无误" + activity.index + "s");
                        sendEmptyMessageDelayed(2, 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 第一个未签名的页码，全部已签名返回-1
     */
    private int getNoneSignPage() {
        // Returns the page of the first position in list order that lacks seal data, which is not
        // necessarily the lowest such page; it requires queryContractPosBeanList to be non-null.
        for (int i = 0; i < queryContractPosBeanList.size(); i++) {
            QueryContractPosBean posBean = queryContractPosBeanList.get(i);
            if (StringUtil.isNullOrEmpty(posBean.getSealData())) {
                return Integer.parseInt(posBean.getPosPage());
            }
        }
        return -1;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_signature_pdf_edit;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick({R.id.btn_confirm, R.id.iv_property_title_back, R.id.list_pdf_page_sign_note_delete_btn, R.id.sign_menu_oper_layout, R.id.btn_image_right, R.id.elec_sign_upper, R.id.elec_sign_middle, R.id.elec_sign_lower})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            // The guide layers step through in turn: tapping the middle shows the upper layer and
            // the download hint, tapping the upper shows the lower, and tapping the lower hides
            // the whole guide.
            case R.id.elec_sign_upper:
                elecSignUpper.setVisibility(View.GONE);
                upper_download_print.setVisibility(View.GONE);
                elecSigNMiddle.setVisibility(View.GONE);
                elecSignLower.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_image_right:
                titlePopup.show(view);
                break;
            case R.id.elec_sign_middle:
                elecSignUpper.setVisibility(View.VISIBLE);
                upper_download_print.setVisibility(View.VISIBLE);
                elecSigNMiddle.setVisibility(View.GONE);
                elecSignLower.setVisibility(View.GONE);
                break;
            case R.id.elec_sign_lower:
                elecSignUpper.setVisibility(View.GONE);
                upper_download_print.setVisibility(View.GONE);
                elecSigNMiddle.setVisibility(View.GONE);
                elecSignLower.setVisibility(View.GONE);
                elec_sign_guide.setVisibility(View.GONE);
                break;
            case R.id.btn_confirm://签名阶段，此按钮表现为签名按钮，签名后就转化为签名提交按钮。
                // The first press starts signing and returns; the button reaches the checks below
                // only after setupdate has set isEdit.
                if (!isEdit) {
                    Map<String, String> map = new HashMap<>();
                    map.put("contractId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getContractId());
                    map.put("divisionId", divisionId);
                    map.put("roleId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getRoleId());
                    map.put("signerId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getSignerId());
                    map.put("stepId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getStepId());
                    mPresenter.secondHouseStartSign(map);
                    return;
                }
                // The position callback may have delivered null, and the checks below iterate the
                // list, so submission stops here.
                if (queryContractPosBeanList == null) {
                    ToatUtils.getInstance().CenterShort("暂无签名页配置信息，请联系客服人员。");
                    return;
                }
                //复验签名是否完整
                int missPageIndex = getNoneSignPage();
                if (missPageIndex != -1) {
                    ToatUtils.getInstance().CenterShort("请完成第" + missPageIndex + "页签名！");
                    return;
                }
                //复验签名是否重叠
                int overResult_1;
                // The seal-type check runs only for type "2" areas when public seals exist,
                // matching the check made while dragging. The loop stops at the first overlap,
                // whose toast has already been shown.
                for (int i = 0; i < queryContractPosBeanList.size(); i++) {
                    QueryContractPosBean bean = queryContractPosBeanList.get(i);
                    if (("2".equals(queryContractPosBeanList.get(i).getSignType()) && shSealInfoBean != null && shSealInfoBean.getPublicSeats() != null && !shSealInfoBean.getPublicSeats().isEmpty())) {
                        overResult_1 = overlapAllMove(bean, true);
                    } else {
                        overResult_1 = overlapAllMove(bean, false);
                    }
                    if (-1 != overResult_1) {//重叠快速失败机制，跳出提交动作
                        return;
                    }
                }
                confirmSubmitSignDialog();
                break;
            case R.id.iv_property_title_back:
                onBackPressed();
                break;
            case R.id.list_pdf_page_sign_note_delete_btn:
                noteLayout.setVisibility(View.GONE);
                break;
            case R.id.sign_menu_oper_layout://展开、收起目录
                isExpend = !isExpend;
                if (isExpend) {
                    menuOperIv.setImageResource(R.mipmap.icon_elec_nenu_close);
                    menuContentView.setVisibility(View.VISIBLE);
                } else {
                    menuOperIv.setImageResource(R.mipmap.icon_elec_nenu_expend);
                    menuContentView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the cancel request from the status bean's detail; onDestroy calls it.
     */
    private void CancelSign() {
        Map<String, String> map = new HashMap<>();
        map.put("bizId", shElecSignConfrimStatusBean.getBizId());
        map.put("contractId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getContractId());
        map.put("stepId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getStepId());
        map.put("signerId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getSignerId());
        map.put("divisionId", divisionId);
        map.put("roleId", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getRoleId());
        mPresenter.secondHouseCancelSign(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sign screen returns without data, so nothing changes.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUST_ELEC_SIGNATURE://个人签名
            case REQUST_ELEC_ENTERPRISE_SIGNATURE://公章、法人章签名
                // The returned bean carries the new seal data and replaces the entry with the same
                // posId.
                QueryContractPosBean dataBean = (QueryContractPosBean) data.getSerializableExtra("QueryContractPosBean");
                updateSignTagsDataAndView(dataBean);
                break;
        }
    }

    /**
     * 更新签名数据并刷新页面和目录
     */
    private void updateSignTagsDataAndView(QueryContractPosBean bean) {
        // Replaces every entry whose posId equals bean's, then rebuilds all pager pages and the
        // menu. It needs both the position list and the pager adapter to exist; an unknown posId
        // changes nothing but still refreshes.
        int total = queryContractPosBeanList.size();
        for (int i = 0; i < total; i++) {
            QueryContractPosBean postBean = queryContractPosBeanList.get(i);
            if (postBean.getPosId().equals(bean.getPosId())) {//移除改为更新机制
                queryContractPosBeanList.set(i, bean);
            }
        }
        myViewPagerAdapter.notifyUpdateViewOnly();
        updateMenuViewOnly();
    }

    /**
     * 方法 特别注意：印章数据源加载封装
     *
     * @param dragView             拖动对象
     * @param queryContractPosBean 绑定数据源bean
     * @param itemTv               this is Tag用来设置显示内容
     */
    private void setPublicAndLegal(DragView dragView, QueryContractPosBean queryContractPosBean, TextView itemTv, String sealText, List<SHSealInfoBean.publicSeatBean> list) {
        //初始化尺寸
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragView.getLayoutParams();
        // With no seal yet the area takes a 100-unit default size; otherwise it uses the bean's
        // width and height, each scaled from an 800-unit page width to the screen and padded by
        // marginSize. A 1080 px screen with a marginSize of 120 gives 1080*100/800+120 = 255 px.
        int width, height;
        if (TextUtils.isEmpty(queryContractPosBean.getSealData())) {
            width = PreviewUtils.getScreenWidth(mContext) * 100 / 800 + marginSize;
            height = PreviewUtils.getScreenWidth(mContext) * 100 / 800 + marginSize;
        } else {
            width = PreviewUtils.getScreenWidth(mContext) * Integer.parseInt(queryContractPosBean.getWidth()) / 800 + marginSize;
            height = PreviewUtils.getScreenWidth(mContext) * Integer.parseInt(queryContractPosBean.getHeight()) / 800 + marginSize;
        }
        params.width = width;
        params.height = height;
        dragView.setLayoutParams(params);
        dragView.setmHeight(params.height);
        dragView.setmWidth(params.width);
        dragView.initTranslation(queryContractPosBean.getPosx(), queryContractPosBean.getPosy());//重要：初始化位置
        //数据加载
        dragView.setVisibility(View.VISIBLE);
        TextView bg_tv = (TextView) dragView.findViewById(R.id.elec_sign_bg_tv);
        ImageView signImageView = (ImageView) dragView.findViewById(R.id.elec_sign_imageview);
        if (queryContractPosBean.getSealData() != null) {
            signImageView.setImageBitmap(PreviewUtils.getBitmapSignByBase64Data(queryContractPosBean.getSealData()));
            bg_tv.setBackgroundResource(R.color.transparent);
            itemTv.setText(null);
        } else {
            bg_tv.setBackgroundResource(R.mipmap.icon_elec_sign_area_bg);
            itemTv.setText(sealText);
            itemTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.25f);
        }
        // A click opens the company seal screen with this area's bean and the matching seal list,
        // and the result comes back under REQUST_ELEC_ENTERPRISE_SIGNATURE.
        dragView.setOnDragViewClickLinstener(view -> {
            QueryContractPosBean posBean = (QueryContractPosBean) view.getTag();
            Intent intent = new Intent(mContext, SHElecSignEnterpriseAllActivity.class);
            intent.putExtra("QueryContractPosBean", posBean);
            intent.putExtra("seats", (Serializable) list);
            thisActivity.startActivityForResult(intent, REQUST_ELEC_ENTERPRISE_SIGNATURE);
        });
    }

    /**
     * MyPdfPagerAdapter：pdf分页适配器，每页叠加可拖动的签名区域
     */
    private class MyPdfPagerAdapter extends PagerAdapter {
        private Context mContext;
        private PdfDocument mPdfDocument;
        private PdfiumCore mPdfiumCore;
        private ArrayList<ElecPdfPageBean> mList;
        private String mFileName;
        private LayoutInflater layoutInflater;

        private MyPdfPagerAdapter(Context context, ArrayList<ElecPdfPageBean> list, PdfiumCore mPdfiumCore, PdfDocument mPdfDocument, String fileName) {
            layoutInflater = LayoutInflater.from(context);
            this.mContext = context;
            this.mList = list;
            this.mPdfiumCore = mPdfiumCore;
            this.mPdfDocument = mPdfDocument;
            this.mFileName = fileName;
        }

        @SuppressLint("ResourceAsColor")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh page view is inflated for every item; because getItemPosition returns
            // POSITION_NONE, each notify rebuilds all of them.
            View view = layoutInflater.inflate(R.layout.activity_elec_sign_pdf_page_item, null);
            RelativeLayout viewGroup = (RelativeLayout) view.findViewById(R.id.list_item_viewgroup);
            PhotoView pdfPageView = (PhotoView) view.findViewById(R.id.list_pdf_page_view);
            // Outside edit mode the page can zoom and the sign-area layer is hidden.
            pdfPageView.setZoomable(!isEdit);//编辑状态下不允许图片缩放
            viewGroup.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            // The ratio returned by the page render is handed to each DragView so its position
            // matches the rendered page scale.
            float suitRatio = PreviewUtils.getInstance().loadBitmapFromPdf(mContext, pdfPageView, mPdfiumCore, mPdfDocument, mFileName, position, !isEdit);
            // posPage is one-based, hence position + 1.
            List<QueryContractPosBean> list = getQueryContractPosBeanByPageIndex(position + 1);
            // Before setupdate the list is null, so pages show only the PDF image.
            if (list == null || list.size() == 0) {
                container.addView(view);
                return view;
            }
            //设置note内容data和 迭代添加note签名标签View
            for (int i = 0; i < list.size(); i++) {
                QueryContractPosBean queryContractPosBean = list.get(i);
                DragView dragView = new DragView(mContext, suitRatio);//初始化宽、高
                dragView.setTag(queryContractPosBean);
                TextView itemTv = (TextView) dragView.findViewById(R.id.elec_sign_note_tv);
                // Types "2" and "3" become company and legal-person seal areas only when the
                // matching seals were returned; otherwise they fall back to the personal signature
                // area below.
                if ("2".equals(queryContractPosBean.getSignType()) && shSealInfoBean != null && shSealInfoBean.getPublicSeats() != null && !shSealInfoBean.getPublicSeats().isEmpty()) {
                    viewGroup.addView(dragView);
                    setPublicAndLegal(dragView, queryContractPosBean, itemTv, "公章", shSealInfoBean.getPublicSeats());
                } else if ("3".equals(queryContractPosBean.getSignType()) && shSealInfoBean != null && shSealInfoBean.getLegalSeats() != null && !shSealInfoBean.getLegalSeats().isEmpty()) {
                    viewGroup.addView(dragView);
                    setPublicAndLegal(dragView, queryContractPosBean, itemTv, "法人章", shSealInfoBean.getLegalSeats());
                } else {
                    //初始化尺寸
                    viewGroup.addView(dragView);//先添加，getLayoutParams才有值
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragView.getLayoutParams();
                    params.width = PreviewUtils.getScreenWidth(mContext) * 100 / 800 + marginSize;//固定初始大小
                    params.height = PreviewUtils.getScreenWidth(mContext) * 100 / 800 + marginSize;
                    dragView.setLayoutParams(params);
                    dragView.setmHeight(params.width);
                    dragView.setmWidth(params.height);
                    dragView.initTranslation(queryContractPosBean.getPosx(), queryContractPosBean.getPosy());//重要：初始化位置
                    //数据加载
                    dragView.setVisibility(View.VISIBLE);
                    TextView bg_tv = (TextView) dragView.findViewById(R.id.elec_sign_bg_tv);
                    ImageView signImageView = (ImageView) dragView.findViewById(R.id.elec_sign_imageview);
                    if (queryContractPosBean.getSealData() != null) {
                        signImageView.setImageBitmap(PreviewUtils.getBitmapSignByBase64Data(queryContractPosBean.getSealData()));
                        itemTv.setText(null);
                        bg_tv.setBackgroundResource(R.color.transparent);
                    } else {
                        bg_tv.setBackgroundResource(R.mipmap.icon_elec_sign_area_bg);
                        itemTv.setText("点 击\n签 名");
                        itemTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.25f);
                    }
                    // Reading the bean from the view's tag ties the click to this area's own bean
                    // rather than to a loop variable.
                    dragView.setOnDragViewClickLinstener(view1 -> {
                        QueryContractPosBean bean = (QueryContractPosBean) view1.getTag();//错开ViewGroup错乱影响
                        Intent intent = new Intent(mContext, SHElecSignatureTwoActivity.class);
                        intent.putExtra("QueryContractPosBean", bean);
                        intent.putExtra("signName", shElecSignConfrimStatusBean.getSecondHouseDetailBean().getName());//默认显示接口返回的姓名
                        thisActivity.startActivityForResult(intent, REQUST_ELEC_SIGNATURE);
                    });
                }
                // Dragging writes the new coordinates into the tagged bean, refreshes every page,
                // then runs the overlap checks, which show a toast when the new spot is too close.
                dragView.setOnDragViewOnMoveLinstener((view1, x, y) -> {
                    QueryContractPosBean posBean = (QueryContractPosBean) view1.getTag();//唯一通道，为了保障Body一致性和整个接口前后数据一致
                    posBean.setPosx(x);
                    posBean.setPosy(y);
                    updateSignTagsDataAndView(posBean);
                    //位置变化后检测是否和其他签名重叠
                    overlapAllMove(posBean, "2".equals(posBean.getSignType()) && shSealInfoBean != null && shSealInfoBean.getPublicSeats() != null && !shSealInfoBean.getPublicSeats().isEmpty());
                });
                ImageView deleteBtn = (ImageView) dragView.findViewById(R.id.elec_sign_delete_btn);
                // The delete button carries the same bean, so clearing affects only this area.
                deleteBtn.setTag(queryContractPosBean);
                deleteBtn.setOnClickListener(view12 -> {
                    QueryContractPosBean posBean = (QueryContractPosBean) view12.getTag();//唯一通道，为了保障Body一致性和整个接口前后数据一致
                    clearDistPageSignStatus(posBean);
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // The count equals the PDF page count filled in initPdfShowView.
            return mList.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        private void notifyUpdateViewOnly() {//刷新签名区域
            notifyDataSetChanged();
        }

        @Override//返回POSITION_NONE，刷新时重建所有页面
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Lists one row per page from menuList, highlighting the current page and ticking pages whose
     * positions all have seal data.
     */
    private class MySignMenuAdapter extends BaseAdapter {
        private Context mContext;
        List<QueryContractPosBean> mList;

        private MySignMenuAdapter(Context context, List<QueryContractPosBean> list) {
            mContext = context;
            mList = list;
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
            QueryContractPosBean postBean = mList.get(position);
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_elec_sign_menu_list_item, null);
            // curPagePositon is zero-based and posPage one-based, so the page 2 row is highlighted
            // while pager item 1 is shown.
            if (postBean.getPosPage().equals("" + (curPagePositon + 1))) {
                view.setBackgroundResource(R.color.black);
            } else {
                view.setBackgroundResource(R.drawable.btn_elec_menu_item_selector);
            }
            TextView itemNameTv = (TextView) view.findViewById(R.id.list_item_value_tv);
            ImageView chooseImageView = (ImageView) view.findViewById(R.id.list_item_choose_iv);
            if (isPageSignOk(postBean.getPosPage())) {
                chooseImageView.setVisibility(View.VISIBLE);
            } else {
                chooseImageView.setVisibility(View.INVISIBLE);
            }
            itemNameTv.setText("第" + postBean.getPosPage() + "页");
            return view;
        }
    }

}
