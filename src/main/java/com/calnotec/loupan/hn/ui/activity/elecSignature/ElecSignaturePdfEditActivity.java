/*
 * Shows a contract PDF page by page, lets the user place and fill signature and seal areas on it,
 * and submits the result. getBundleExtras supplies the status bean. initViewsAndEvents asks the
 * presenter to query the contract. onElecSignQuery then opens a cached copy of the file or
 * downloads it, and onDownloadSuccess caches the Uri before opening it. The first press of the
 * confirm button loads the signing tags, and onElecContractConfig switches the pager into edit
 * mode with a draggable area per tag. Results from the signing screens, moves and deletions all
 * replace entries in the shared tag list and redraw the pages and menu. A later confirm press
 * checks that every tag is signed and that none overlap, then opens a submit dialog whose button
 * unlocks after a five-second countdown driven by MyHandler.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.calnotec.loupan.hn.adapter.ElecSignAreaAdapter;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.constant.ConstantData;
import com.calnotec.loupan.hn.contract.elecsign.ElecSignContractEdit;
import com.calnotec.loupan.hn.modle.bean.ElecPdfPageBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractPdfBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractTagsBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignEnterpriseBean;
import com.calnotec.loupan.hn.modle.db.CacheProvider;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.elecsign.ElecSignEditPresenter;
import com.calnotec.loupan.hn.ui.view.ActionItem;
import com.calnotec.loupan.hn.ui.view.DragView;
import com.calnotec.loupan.hn.common.views.TimeLineView;
import com.calnotec.loupan.hn.ui.view.TitlePopup;
import com.calnotec.loupan.hn.util.ActivityColletor;
import com.calnotec.loupan.hn.util.FileUtils;
import com.calnotec.loupan.hn.util.PreviewUtils;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import uk.co.senab.photoview.PhotoView;

public class ElecSignaturePdfEditActivity extends MVPBaseActivity<ElecSignContractEdit.View, ElecSignEditPresenter> implements ElecSignContractEdit.View {
    private static final String TAG = "ElecSignatureTestActivity";
    /**
     * Both request codes are handled the same way in onActivityResult: the returned tag replaces
     * the matching entry in the tag list.
     */
    private static final int REQUST_ELEC_SIGNATURE    = 0;
    private static final int REQUST_ELEC_ENTERPRISE_SIGNATURE = 1;

    @Bind(R.id.tv_property_title_name)
    TextView         tv_property_title_name;
    @Bind(R.id.list_pdf_page_sign_note_layout)
    LinearLayout     noteLayout;
    @Bind(R.id.sign_menu_listview)
    ListView         menuListView;
    @Bind(R.id.sign_menu_oper_direction_iv)
    ImageView        menuOperIv;
    @Bind(R.id.sign_menu_content_layout)
    LinearLayout     menuContentView;
    @Bind(R.id.sign_menu_height_layout)
    TextView         menuHeithLine;
    @Bind(R.id.sign_menu_layout)
    LinearLayout     menuLayout;
    @Bind(R.id.pdf_viewpager)
    ViewPagerFixed   mViewPager;
    /**
     * Starts true to match the menu content being shown. Each tap on the menu toggle flips it and
     * swaps the arrow icon.
     */
    private   boolean                    isExpend         = true;
    /**
     * Holds at most one open document at a time. initPdfShowView closes the previous document
     * before opening a new one, and onDestroy closes the last one.
     */
    private   PdfiumCore                 pdfiumCore;
    private   PdfDocument                pdfDocument;
    /**
     * One bean per PDF page, carrying only its zero-based index. The pager adapter keeps this same
     * list instance, so clearing it also empties the adapter's data.
     */
    private   ArrayList<ElecPdfPageBean> pdfPageList      = new ArrayList<>();
    private   MyPdfPagerAdapter          myViewPagerAdapter;
    private   TitlePopup                 titlePopup;
    private   TimeLineView               timeLineView;
    /**
     * False means view mode, with zoomable pages and no signing overlay. It becomes true once
     * onElecContractConfig runs, which also changes what the confirm button does.
     */
    private   boolean                    isEdit           = false;
    /**
     * The signing tags from the server. It is null until the config arrives, and its entries are
     * replaced by id in updateSignTagsDataAndView. The pages, the menu, the checks and the submit
     * payload all read from it.
     */
    private   List<ElecSignContractTagsBean> elecSignConfigTagsBeanList;
    private   List<ElecSignContractTagsBean> menuList;
    private   MySignMenuAdapter              mySignMenuAdapter;
    /**
     * Zero-based index of the visible page, updated in onPageSelected. The menu adapter compares
     * it plus one with each tag's 1-based posPage.
     */
    private   int                            curPagePositon   = 0;
    private   MyHandler                      myHandler;
    /**
     * Read from the extras and dereferenced in initViewsAndEvents. It must therefore be present,
     * and it supplies area, bizId and idCard for every request.
     */
    private   ElecSignConfrimStatusBean      elecSignConfrimStatusBean;
    private   ElecSignContractPdfBean        elecSignContractPdfBean;
    /**
     * Submit button of the most recent confirm dialog. MyHandler writes the countdown text to it
     * and re-enables it.
     */
    private   TextView                       tv_submit;
    @Bind(R.id.elec_sign_middle)
    RelativeLayout elecSigNMiddle;
    @Bind(R.id.elec_sign_lower)
    RelativeLayout elecSignLower;
    @Bind(R.id.elec_sign_upper)
    RelativeLayout elecSignUpper;
    @Bind(R.id.elec_sign_guide)
    FrameLayout    elec_sign_guide;//签字引导蒙板
    @Bind(R.id.upper_download_print)
    FrameLayout    upper_download_print;//下载 打印区域
    @Bind(R.id.btn_image_right)
    ImageView      btn_image_right;//右上角 更多按钮
    @Bind(R.id.upper_head_guide)
    ImageView      upper_head_guide;//移动箭头
    @Bind(R.id.upper_middle_guide)
    ImageView        upper_middle_guide;//双击箭头
    @Bind(R.id.upper_gesture)
    ImageView        upper_gesture;//签照手势
    @Bind(R.id.elec_sign_last)
    ImageView        elec_sign_last;//更多操作图标
    @Bind(R.id.btn_confirm)
    Button           btnConfirm;//按钮确认
    private Boolean                          isFirstGuide     = false;
    /**
     * Seconds left on the submit countdown. confirmSubmitSignDialog resets it to 5 and MyHandler
     * decrements it once per second.
     */
    private int                              index            = 10;
    private String title;
    private AlertDialog            alertDialog;
    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title", "");
        elecSignConfrimStatusBean = (ElecSignConfrimStatusBean) extras.getSerializable("elecSignConfrimStatusBean");
    }
    /**
     * Copies the cached PDF into DCIM/Camera under a name made from a fixed prefix and the current
     * time in milliseconds. The cache key is the Crc64 of the file path, the same key
     * onElecSignQuery and onDownloadSuccess use. If no Uri is cached or its file no longer exists,
     * a failure dialog is shown instead.
     */
    private void saveElecSignPdfFile() {
        Uri uri = (Uri) CacheProvider.as(thisActivity).loadCachedParcelableData(CacheProvider.Crc64Long(elecSignContractPdfBean.getFilePath()));
        if (uri != null && FileUtils.getFileFromUri(uri, thisActivity) != null && FileUtils.getFileFromUri(uri, thisActivity).exists()) {
            File file = FileUtils.getFileFromUri(uri, thisActivity);
            // The destination sits under the external storage root. Any IOException while copying,
            // for example an unwritable folder, ends in the same failure dialog.
            String destPath = Environment.getExternalStorageDirectory() +
                    File.separator + Environment.DIRECTORY_DCIM +
                    File.separator + "Camera" + File.separator;
            try {
                String fileName = "购房合同" + System.currentTimeMillis() + ".pdf";
                FileUtils.copyFile(file.getAbsolutePath(), destPath + fileName);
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
     * Shows a one-button information dialog. The back button is hidden, and each remaining control
     * only dismisses the dialog.
     */
    private void dialogShow(String conContent){
        final AlertDialog dialots = new AlertDialog.Builder(mContext).create();
        View inflate = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        TextView tv_back = (TextView) inflate.findViewById(R.id.tv_back);
        TextView tv_submit = (TextView) inflate.findViewById(R.id.tv_submit);
        ImageView iv_cancel = (ImageView) inflate.findViewById(R.id.iv_cancel);
        tv_content.setText(conContent);
        tv_back.setText("取消");
        tv_back.setVisibility(View.GONE);
        tv_submit.setText("确定");
        // Touches outside do not close the dialog, so one of its buttons must be used.
        dialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialots);
        // The custom layout is put into the window only after the dialog is shown, because showing
        // an AlertDialog installs its own layout, which would replace content set earlier. The
        // transparent background lets the custom layout's shape show through.
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(inflate);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();

            }
        });

    }

    @Override
    protected void initViewsAndEvents() {
        myHandler = new MyHandler(this);
        tv_property_title_name.setText("购房合同");
        noteLayout.setVisibility(View.GONE);
        timeLineView = (TimeLineView) findViewById(R.id.timeline);
        timeLineView.setPointStrings(ConstantData.pointNoteArr, 1.5f);
        titlePopup = new TitlePopup(this, -2, -2);
        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // The action is chosen by its trimmed title, so these cases must match the titles
                // added to the popup just below.
                String itemTitle = item.getmTitle().toString().trim();
                switch (itemTitle) {
                    case "下载文件":
                        saveElecSignPdfFile();
                        break;
                    case "拒签合同":
                        // The refusal screen receives the same status bean that identifies this
                        // contract.
                        Intent intent = new Intent(thisActivity,ElecRefuseSignActivity.class);
                        intent.putExtra("elecSignConfrimStatusBean",elecSignConfrimStatusBean);
                        startActivity(intent);
                        break;
                }
            }
        });
        titlePopup.addAction(new ActionItem(this, "下载文件", R.mipmap.ic_launcher));
        titlePopup.addAction(new ActionItem(this, "拒签合同", R.mipmap.ic_launcher));
        int scWitdh = PreviewUtils.getScreenWidth(thisActivity);//屏幕宽度
        // Keeps a fixed page aspect ratio. For example, a 1080 px wide screen gives 1080 * 1018 /
        // 720 = 1527 px in integer arithmetic.
        int scHeight = (scWitdh * 1018) / 720;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        layoutParams.width = scWitdh;
        layoutParams.height = scHeight;
        mViewPager.setLayoutParams(layoutParams);
        // The menu stays hidden until the tag config arrives. The guide stays hidden until
        // guideControl decides to show it.
        menuLayout.setVisibility(View.GONE);
        elec_sign_guide.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        map.put("area", elecSignConfrimStatusBean.getArea());
        map.put("bizId", elecSignConfrimStatusBean.getBizId());
        map.put("idCard", elecSignConfrimStatusBean.getIdCard());
        mPresenter.elecSignQuery(map);
    }

    @Override
    public void showDialogError(String message) {
        // Every button in this dialog dismisses it and closes the signing activities.
        alertDialog = dialogShow(message, 0, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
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
            }
        });
    }
    /**
     * 通过 PosPage 获取 相对应的List
     *
     * @param signPageIndex
     * @return
     */
    private List<ElecSignContractTagsBean> getElecSignContractTagsBeanByPageIndex(int signPageIndex) {
        if (elecSignConfigTagsBeanList == null) {
            return null;
        }
        List<ElecSignContractTagsBean> signTagList = new ArrayList<>();
        for (ElecSignContractTagsBean tagsBean : elecSignConfigTagsBeanList) {
            if (tagsBean.getPosPage().equals("" + signPageIndex)) {
                signTagList.add(tagsBean);
            }
        }

        return signTagList;
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_signature_pdf_edit;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private void download(String url) {
        // The presenter reports the downloaded file through onDownloadSuccess, with the url as its
        // key.
        mPresenter.download(url);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        if (pdfiumCore != null && pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
            pdfDocument = null;
        }

    }

    @Override
    public void onDownloadSuccess(String key, File file) {
        Uri uri = FileUtils.getUri(thisActivity, file);
        if (uri != null) {
            CacheProvider.as(thisActivity).saveParcelableData2Cache(CacheProvider.Crc64Long(key), uri);
            initPdfShowView(uri);
        } else {
            ToatUtils.getInstance().CenterShort("获取合同失败");
            onBackPressed();
        }
    }

    @Override
    public void onElecSignQuery(ElecSignContractPdfBean data) {
        btn_image_right.setVisibility(View.VISIBLE);
        btn_image_right.setImageResource(R.mipmap.icon_elec_sign_show_more);

        elecSignContractPdfBean = data;
        // Kept in a field so the exception path in initPdfShowView can clear this cache entry.
        pfdInitPath = elecSignContractPdfBean.getFilePath();
        Uri uri = (Uri) CacheProvider.as(thisActivity).loadCachedParcelableData(CacheProvider.Crc64Long(pfdInitPath));
        if (uri != null && FileUtils.getFileFromUri(uri, thisActivity) != null && FileUtils.getFileFromUri(uri, thisActivity).exists()) {
            initPdfShowView(uri);
        } else {
            download(pfdInitPath);
        }
    }

    private void guideControl() {
        // Places the guide overlay pieces with dp margins and sizes. The guide is shown only when
        // the preference "isFirstGuide" is stored as true, and the preference is then reset to
        // false so the guide appears once.
        setDynamicSizeFr(upper_download_print, BaseApplication.mContext, 0, 35, 9, 0,
                Utils.dp2px(mContext, 120), Utils.dp2px(mContext, 121));//下载 打印
        setDynamicSizeRe(upper_head_guide, BaseApplication.mContext, 85.5f, 158.5f, 68.5f, 374.5f,
                -2, -2, 0, 0, false);//竖
        setDynamicSizeRe(elecSigNMiddle, BaseApplication.mContext, 6, 0, 10, 0
                , -1, -1, 0, 0, false);
        // Passing true makes the last icon also align to the parent bottom. The BELOW anchor of 0
        // names no view.
        setDynamicSizeRe(elec_sign_last, BaseApplication.mContext, 125, 462.5f, 32, 58.5f, -2,
                -2, 0, RelativeLayout.ALIGN_PARENT_BOTTOM, true);

        isFirstGuide = SharePreferHelper.getBoolon("isFirstGuide", false);
        if (!isFirstGuide) return;
        elec_sign_guide.setVisibility(View.VISIBLE);
        elecSigNMiddle.setVisibility(View.VISIBLE);
        SharePreferHelper.setIsFirstGuide(false);
    }

    public static void setDynamicSizeRe(View view, Context context, float left, float top, float right, float bottom,
                                        int width, int height, int rules, int rules1, boolean isLoaction) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.leftMargin = Utils.dp2px(context, left);
        layoutParams.rightMargin = Utils.dp2px(context, right);
        layoutParams.topMargin = Utils.dp2px(context, top);
        layoutParams.bottomMargin = Utils.dp2px(context, bottom);
        if (isLoaction) layoutParams.addRule(rules1);
        layoutParams.addRule(RelativeLayout.BELOW, rules);//位于指定控件下方
        view.setLayoutParams(layoutParams);
    }

    public static FrameLayout.LayoutParams setDynamicSizeFr(View view, Context context, float left, float top, float right,
                                                            float bottom, int width, int height) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.leftMargin = Utils.dp2px(context, left);
        layoutParams.rightMargin = Utils.dp2px(context, right);
        layoutParams.topMargin = Utils.dp2px(context, top);
        layoutParams.bottomMargin = Utils.dp2px(context, bottom);
        layoutParams.gravity = Gravity.RIGHT;
        view.setPadding(Utils.dp2px(context, 3), Utils.dp2px(context, 6), Utils.dp2px(context, 3)
                , Utils.dp2px(context, 6));
        view.setLayoutParams(layoutParams);
        return layoutParams;
    }

    @Override
    public void onElecContractConfig(List<ElecSignContractTagsBean> data) {
        btnConfirm.setText("确认提交");
        isEdit = true;
        elecSignConfigTagsBeanList = data;
        mPresenter.clearSignCache(elecSignConfigTagsBeanList);
        // Rebuilds every page, because getItemPosition reports POSITION_NONE, so the pages now
        // show the overlay and the drag areas.
        myViewPagerAdapter.notifyUpdateViewOnly();
        initSignMenuListView();//初始化签名列表
        if (elecSignConfigTagsBeanList != null && !elecSignConfigTagsBeanList.isEmpty()) {
            // Jumps to the first tag's page. posPage is 1-based, so "4" selects item 3, and a
            // non-numeric posPage throws NumberFormatException.
            mViewPager.setCurrentItem(Integer.parseInt(elecSignConfigTagsBeanList.get(0).getPosPage()) - 1, false);
            noteLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onSuccessDialog(String msg) {
        // Success dialog after submission. Every one of its controls dismisses it and closes the
        // signing screens.
        final AlertDialog dialots = new AlertDialog.Builder(mContext).create();
        View inflate = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        TextView tv_back = (TextView) inflate.findViewById(R.id.tv_back);
        TextView tv_submit = (TextView) inflate.findViewById(R.id.tv_submit);
        ImageView iv_cancel = (ImageView) inflate.findViewById(R.id.iv_cancel);
        tv_content.setText(msg);
        tv_back.setVisibility(View.GONE);
        tv_submit.setText("确定");
        dialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(inflate);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
                finishAllSignPage();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
                finishAllSignPage();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
                finishAllSignPage();

            }
        });
    }

    /**
     * 结束页面
     */
    private void finishAllSignPage() {
        ActivityColletor.finishElecSignEditActivity();
    }

    @Override
    public void onSumitElecSign(String msg) {
        onSuccessDialog(msg);
    }

    private String pfdInitPath;
    /**
     * Opens the Uri read-only and loads it into a new PdfiumCore document, then builds one page
     * bean per page and a fresh adapter over them. The page listener updates the "n/total" title,
     * the note bar and the menu highlight. Any exception along the way clears the cache entry so
     * the next visit downloads the file again, then shows a toast and leaves the screen.
     */
    private void initPdfShowView(Uri uri) {
        try {
            ParcelFileDescriptor filePdf = getContentResolver().openFileDescriptor(uri, "r");//r:read;
            // The earlier document is closed before its references are replaced, so reopening does
            // not leave a native document open.
            if (pdfiumCore != null && pdfDocument != null) {
                pdfiumCore.closeDocument(pdfDocument);
                pdfDocument = null;
            }
            pdfiumCore = new PdfiumCore(this);
            pdfDocument = pdfiumCore.newDocument(filePdf);
            pdfPageList.clear();
            int pageCount = pdfiumCore.getPageCount(pdfDocument);
            for (int i = 0; i < pageCount; i++) {
                ElecPdfPageBean pdfPageBean = new ElecPdfPageBean();
                pdfPageBean.setPageIndex(i);
                pdfPageList.add(pdfPageBean);
            }
            myViewPagerAdapter = new MyPdfPagerAdapter(thisActivity, pdfPageList, pdfiumCore, pdfDocument, elecSignContractPdfBean.getFilePath());
            mViewPager.setAdapter(myViewPagerAdapter);
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    curPagePositon = position;
                    // Shows the page as 1-based, so position 2 of 10 pages reads "购房合同 3/10".
                    tv_property_title_name.setText(String.format("购房合同 %s/%s", position + 1, pdfPageList.size()));
                    if (hasSignConfig(position) != null) {
                        noteLayout.setVisibility(View.VISIBLE);
                    } else {
                        noteLayout.setVisibility(View.GONE);
                    }
                    //更新菜单视图
                    updateMenuViewOnly();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The page listener does not run for the initial item 0, so the title, the note bar
            // and the guide for the first page are set here. Nothing happens for a zero-page file.
            if (pdfPageList != null && pdfPageList.size() != 0) {
                //判断当前页是否有签名
                if (hasSignConfig(0) != null) {
                    noteLayout.setVisibility(View.VISIBLE);
                } else {
                    noteLayout.setVisibility(View.GONE);
                }

                //设置 title 页码显示
                tv_property_title_name.setText(String.format("购房合同 %s/%s", 1, pdfPageList.size()));
                //指引赋值
                guideControl();

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Storing null under the key makes the next cache lookup miss, forcing a fresh
            // download.
            CacheProvider.as(thisActivity).saveParcelableData2Cache(CacheProvider.Crc64Long(pfdInitPath), null);
            ToatUtils.getInstance().CenterShort("解析合同异常");
            onBackPressed();
        }
    }

    //sign tag Local area overlay judgment
    // 签名区域 域内检测
    private int isSignAreaOverlapLocal(List<ElecSignContractTagsBean> configTagsBeanList, ElecSignContractTagsBean signContractTagsBean) {
        if (configTagsBeanList == null || signContractTagsBean == null) {
            return -1;
        }
        for (int i = 0; i < configTagsBeanList.size(); i++) {
            ElecSignContractTagsBean tagsBeanTarget = configTagsBeanList.get(i);
            //TODO： 域内检测 相同页面，与PDF中的单位章重叠了，需要提示再次选择。
            if (tagsBeanTarget.getPosPage().equals(signContractTagsBean.getPosPage())
                    && !tagsBeanTarget.getSealType().equals(signContractTagsBean.getSealType())) {
                double distance = Math.sqrt(Math.abs(
                        (tagsBeanTarget.getPosX() - signContractTagsBean.getPosX()) * (tagsBeanTarget.getPosX() - signContractTagsBean.getPosX()) +
                                (tagsBeanTarget.getPosY() - signContractTagsBean.getPosY()) * (tagsBeanTarget.getPosY() - signContractTagsBean.getPosY())
                ));
                //两个圆心之间的距离
                if (distance < (Math.max(tagsBeanTarget.getWidth(), signContractTagsBean.getWidth()) >> 1)) {
                    return Integer.parseInt(signContractTagsBean.getPosPage());
                }
            }
        }
        return -1;
    }

    /**
     * 签名区域 全域检测
     *
     * @param signContractTagsBean
     * @param isEnterpriseSealType
     * @return
     */
    private int overlapAllMove(ElecSignContractTagsBean signContractTagsBean, boolean isEnterpriseSealType) {
        //移动的印章区域检测 PDF中印章区域检测
        int signArrValue = isSignAreaOverlapMove(elecSignConfigTagsBeanList, signContractTagsBean);
        if (signArrValue != -1) {
            ToatUtils.getInstance().CenterShort("检测到第" + signArrValue + "页签名有重叠，请拖动调整签名区！");
        }
        // For enterprise signers the seal-type check runs only when the move check above found no
        // overlap, so a hit from either check is returned.
        if (isEnterpriseSealType && signArrValue == -1) {
            //TODO:印章域内检测
            signArrValue = isSignAreaOverlapLocal(elecSignConfigTagsBeanList, signContractTagsBean);
            if (signArrValue != -1) {
                ToatUtils.getInstance().CenterShort("检测到第" + signArrValue + "页签名有重叠，请拖动调整签名区！");
            }
        }
        return signArrValue;
    }

    /**
     * 签名区域 有移动的时候， PDF中印章区域检测， 2 印章区域 点击时 单位章区域检测
     * Judging whether there is overlap between the sign tag pr and the selected signLegal、signOrg
     */
    private int isSignAreaOverlapMove(List<ElecSignContractTagsBean> configTagsBeanList, ElecSignContractTagsBean signContractTagsBean) {
        if (elecSignContractPdfBean != null && elecSignContractPdfBean.getLstTags() != null) {
            //1.初次进来 原印章区域 检测
            float centerX = signContractTagsBean.getPosX();
            float centerY = signContractTagsBean.getPosY();
            for (int i = 0; i < elecSignContractPdfBean.getLstTags().size(); i++) {
                ElecSignContractTagsBean tagsBeanTarget = elecSignContractPdfBean.getLstTags().get(i);
                //TODO： 域内检测 相同页面
                if (tagsBeanTarget.getPosPage().equals(signContractTagsBean.getPosPage())) {
                    float tagCenterX = tagsBeanTarget.getPosX();
                    float tagCenterY = tagsBeanTarget.getPosY();
                    // Each conditional picks the larger minus the smaller coordinate, giving the
                    // absolute difference before it is squared.
                    double distance = Math.sqrt((centerX > tagCenterX ? centerX - tagCenterX : tagCenterX - centerX) * (centerX > tagCenterX ? centerX - tagCenterX : tagCenterX - centerX)
                            +
                            (centerY > tagCenterY ? centerY - tagCenterY : tagCenterY - centerY) * (centerY > tagCenterY ? centerY - tagCenterY : tagCenterY - centerY)
                    );
                    //两个圆心之间的距离
                    if (distance < 75)
                    {
                        return Integer.parseInt(signContractTagsBean.getPosPage());
                    }
                }
            }
        }
        //2.签名图 检查
        if (configTagsBeanList == null || signContractTagsBean == null) {
            return -1;
        }
        float centerX = signContractTagsBean.getPosX();
        float centerY = signContractTagsBean.getPosY();
        for (int i = 0; i < configTagsBeanList.size(); i++) {
            ElecSignContractTagsBean tagsBeanTarget = configTagsBeanList.get(i);
            //TODO： 域内检测 相同页面
            if (tagsBeanTarget.getPosPage().equals(signContractTagsBean.getPosPage())
                    && !tagsBeanTarget.getId().equals(signContractTagsBean.getId())) {
                float tagCenterX = tagsBeanTarget.getPosX();
                float tagCenterY = tagsBeanTarget.getPosY();
                double distance = Math.sqrt((centerX > tagCenterX ? centerX - tagCenterX : tagCenterX - centerX) * (centerX > tagCenterX ? centerX - tagCenterX : tagCenterX - centerX)
                        +
                        (centerY > tagCenterY ? centerY - tagCenterY : tagCenterY - centerY) * (centerY > tagCenterY ? centerY - tagCenterY : tagCenterY - centerY)
                );
                //两个圆心之间的距离
                if (distance < 75)
                {
                    return Integer.parseInt(signContractTagsBean.getPosPage());
                }
            }
        }

        return -1;
    }

    /****************************
     * start
     * Signature selection detection
     * （自选印章签字检测）
     ***************************/
    /**
     * 签字区域 印章域内检测 ,单位章点击 印章
     * Inspection in the area of signature seal,company
     *
     * @param configTagsBeanList
     * @param signContractTagsBean
     * @return
     */
    private int isSignAreaOverlapLocalMove(List<ElecSignContractTagsBean> configTagsBeanList, ElecSignContractTagsBean signContractTagsBean) {
        if (configTagsBeanList == null || signContractTagsBean == null) {
            return -1;
        }
        for (int i = 0; i < configTagsBeanList.size(); i++) {
            ElecSignContractTagsBean tagsBeanTarget = configTagsBeanList.get(i);
            //TODO： 域内检测 相同页面
            if (tagsBeanTarget.getPosPage().equals(signContractTagsBean.getPosPage()) && !tagsBeanTarget.getId().equals(signContractTagsBean.getId())) {
                double distance = Math.sqrt(Math.abs(
                        (tagsBeanTarget.getPosX() - signContractTagsBean.getPosX()) * (tagsBeanTarget.getPosX() - signContractTagsBean.getPosX()) +
                                (tagsBeanTarget.getPosY() - signContractTagsBean.getPosY()) * (tagsBeanTarget.getPosY() - signContractTagsBean.getPosY())
                ));
                //两个圆心之间的距离
                if (distance < (Math.max(tagsBeanTarget.getWidth(), signContractTagsBean.getWidth()) >> 1)) {
                    return Integer.parseInt(signContractTagsBean.getPosPage());
                }
            }
        }
        return -1;
    }

    /**
     * 取消该印章签字
     */
    private void clearDistPageSignStatus(ElecSignContractTagsBean signContractTagsBean) {
        signContractTagsBean.setSealData(null);//清空签名
        //sava default close seclect color value 默认保存关闭选择颜色
        String signColorKey = PreviewUtils.getSignCacheKey(signContractTagsBean, "SUFFIX_COLOR");//sign color key
        String signBitmapKey = PreviewUtils.getSignCacheKey(signContractTagsBean, "SUFFIX_DATA");//sign bitmap key
        SharePreferHelper.saveString(signBitmapKey, null);
        SharePreferHelper.saveInt(signColorKey, Color.BLACK);
        //更新该区域的签名数据和视图
        updateSignTagsDataAndView(signContractTagsBean);
    }

    /**
     * index is the zero-based pager position, so 0 looks for posPage "1". The method returns the
     * first matching tag, or null if there is none or no config is loaded.
     */
    private ElecSignContractTagsBean hasSignConfig(int index) {
        if (elecSignConfigTagsBeanList != null) {
            for (ElecSignContractTagsBean tagsBean : elecSignConfigTagsBeanList) {
                if (("" + (index + 1)).equals(tagsBean.getPosPage())) {
                    return tagsBean;
                }
            }
        }
        return null;
    }

    /**
     * The TreeSet treats tags with equal posPage as duplicates and keeps the first one added, so
     * each page appears once. Order follows string comparison: pages "2", "10", "2" become ["10",
     * "2"].
     */
    private ArrayList<ElecSignContractTagsBean> removeDuplicateConfigTags(List<ElecSignContractTagsBean> cfTags) {
        Set<ElecSignContractTagsBean> configSet = new TreeSet<ElecSignContractTagsBean>(new Comparator<ElecSignContractTagsBean>() {
            @Override
            public int compare(ElecSignContractTagsBean signContractTagsBean, ElecSignContractTagsBean t1) {
                //PosPage Comparator
                return signContractTagsBean.getPosPage().compareTo(t1.getPosPage());
            }
        });
        configSet.addAll(cfTags);
        return new ArrayList<>(configSet);
    }

    /**
     * 菜单栏初始化
     */
    private void initSignMenuListView() {
        // Builds the page menu from the deduplicated tags. A tap jumps the pager to that page,
        // converting the 1-based posPage to a pager index.
        menuList = removeDuplicateConfigTags(elecSignConfigTagsBeanList);
        mySignMenuAdapter = new MySignMenuAdapter(thisActivity, menuList);
        menuListView.setAdapter(mySignMenuAdapter);
        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JMMIAgent.onItemClick(this, parent, view, position, id);
                ElecSignContractTagsBean curTagsBean = menuList.get(position);
                mViewPager.setCurrentItem(Integer.parseInt(curTagsBean.getPosPage()) - 1, false);
            }
        });
        menuLayout.setVisibility(View.VISIBLE);
        //延迟测量菜单内容高度，同步竖线高度
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int listViewHeight = menuContentView.getMeasuredHeight();
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) menuHeithLine.getLayoutParams();
                linearParams.height = listViewHeight;
                menuHeithLine.setLayoutParams(linearParams);
            }
        }, 100);
    }

    /**
     * 更新 icon_elec_sign_menu_list_item_choose 的状态
     */
    public void updateMenuViewOnly() {
        // Redraws the menu so the row highlight follows the current page and the check marks
        // follow the signing state.
        if (mySignMenuAdapter != null) {
            mySignMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 是否已签字
     *
     * @param curSignPage
     * @return
     */
    private boolean isPageSignOk(String curSignPage) {
        // A page counts as signed only when it has at least one tag and every tag on it has seal
        // data. For example, page "3" with two tags, one of them empty, returns false at that tag,
        // and a page with no tags returns false. The tag list must be non-null here.
        boolean isPageSign = false;
        for (ElecSignContractTagsBean tagsBean : elecSignConfigTagsBeanList) {
            if (tagsBean.getPosPage().equals(curSignPage)) { //遍历找
                if (StringUtil.isNullOrEmpty(tagsBean.getSealData())) {
                    return false;
                }
                isPageSign = true;
            }
        }
        return isPageSign;
    }

    /**
     * Menu rows over the deduplicated page list. Each getView inflates a new row rather than
     * reusing convertView, so every refresh redraws the highlight and check mark from the current
     * state.
     */
    private class MySignMenuAdapter extends BaseAdapter {
        List<ElecSignContractTagsBean> mList = new ArrayList<>();
        private Context mContext;

        public MySignMenuAdapter(Context mContext, List<ElecSignContractTagsBean> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ElecSignContractTagsBean menuItemBean = mList.get(i);
            View listItemView = LayoutInflater.from(mContext).inflate(R.layout.activity_elec_sign_menu_list_item, null);
            //设置 item 的背景 颜色
            if (menuItemBean.getPosPage().equals("" + (curPagePositon + 1))) {
                listItemView.setBackgroundResource(R.color.black);
            } else {
                listItemView.setBackgroundResource(R.drawable.btn_elec_menu_item_selector);
            }
            TextView titleTv = (TextView) listItemView.findViewById(R.id.list_item_value_tv);
            ImageView chooseIv = (ImageView) listItemView.findViewById(R.id.list_item_choose_iv);
            if (isPageSignOk(menuItemBean.getPosPage())) {
                chooseIv.setVisibility(View.VISIBLE);
            } else {
                chooseIv.setVisibility(View.INVISIBLE);
            }
            titleTv.setText("第" + menuItemBean.getPosPage() + "页");
            return listItemView;
        }
    }

    /****************************
     * end
     * Signature selection detection
     * （自选印章签字检测）
     ***************************/

    /**
     * 当前签字区域的提示
     *
     * @param configTagsBean
     */
    private void showCurrentPDF(List<RelativeLayout> rels, ElecSignContractTagsBean configTagsBean) {
        //更新印章区域
        for (int i = 0; i < rels.size(); i++) {
            rels.get(i).setBackgroundResource(R.mipmap.icon_elec_sign_area_bg);
        }
    }


    /**
     * 取消 印章区域的展示
     *
     * @param rels
     */
    private void hideCurrentPDF(List<RelativeLayout> rels) {
        //更新印章区域
        for (int i = 0; i < rels.size(); i++) {
            rels.get(i).setBackgroundResource(R.color.transparent);
        }
    }

    /**
     * 签名完成 数据处理
     */
    private void confirmSubmitSignDialog() {
        // Shows the summary before submission: the project, the building and house, and a
        // three-column grid of the signing areas. The submit button stays disabled until
        // MyHandler's countdown ends. Pressing it sends area, bizId, idCard and the tags to the
        // presenter, whose reply arrives in onSumitElecSign.
        final AlertDialog dialots = new AlertDialog.Builder(mContext).create();
        View inflate = View.inflate(BaseApplication.mContext, R.layout.dialog_show_elec_submit, null);
        TextView tv_project_name = (TextView) inflate.findViewById(R.id.tv_project_name);
        TextView tv_detail_info = (TextView) inflate.findViewById(R.id.tv_detail_info);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        TextView tv_back = (TextView) inflate.findViewById(R.id.tv_back);
        // Kept in the field rather than a local so MyHandler can reach the button across its
        // delayed messages.
        tv_submit = (TextView) inflate.findViewById(R.id.tv_submit);
        ImageView iv_cancel = (ImageView) inflate.findViewById(R.id.iv_cancel);
        TextView tv_sign_area = (TextView) inflate.findViewById(R.id.tv_sign_area);

        RecyclerView signRecyclerView = (RecyclerView) inflate.findViewById(R.id.sign_recyclerView);
        if (elecSignConfigTagsBeanList != null && elecSignConfigTagsBeanList.size() > 0) {
            // The tag count is inserted into the confirm_sign_area string, and the grid is filled
            // only when tags exist.
            tv_sign_area.setText(String.format(getResources().getString(R.string.confirm_sign_area), "" + elecSignConfigTagsBeanList.size()));
            ElecSignAreaAdapter mAdapter = new ElecSignAreaAdapter(elecSignConfigTagsBeanList);
            signRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            signRecyclerView.setAdapter(mAdapter);
        }


        tv_project_name.setText(elecSignConfrimStatusBean.getElecSignConfrimBean().getPrjName());
        tv_detail_info.setText("栋号：" + elecSignConfrimStatusBean.getElecSignConfrimBean().getBuilding() + "  房号：" +
                elecSignConfrimStatusBean.getElecSignConfrimBean().getHouse());
        tv_content.setText("合同签署已完成，确认提交后，不能再修改该合同。");
        tv_back.setText("返回修改");
        tv_submit.setText("提交");


        dialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(inflate);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("area", elecSignConfrimStatusBean.getArea());
                map.put("bizId", elecSignConfrimStatusBean.getBizId());
                map.put("idCard", elecSignConfrimStatusBean.getIdCard());
                JSONArray jsonArray = new JSONArray();
                int startSize = elecSignConfigTagsBeanList.size();
                for (int i = 0; i < startSize; i++) {
                    ElecSignContractTagsBean elecSignContractTagsBean = elecSignConfigTagsBeanList.get(i);
                    // The shift is applied to the stored bean only while it is serialised and then
                    // undone, so a tag at 300 is sent as 292 every time.
                    float posY = elecSignContractTagsBean.getPosY();
                    elecSignContractTagsBean.setPosY(posY - 8.0f);
                    JSONObject json = (JSONObject) JSONObject.toJSON(elecSignContractTagsBean);
                    elecSignContractTagsBean.setPosY(posY);
                    jsonArray.add(json);
                }
                // The tags travel as one JSON string inside the map, built from each bean by
                // fastjson.
                map.put("signTags", jsonArray.toString());
                mPresenter.sumitElecSign(map);
            }
        });
        tv_submit.setText("确认无误5s");
        tv_submit.setBackgroundResource(R.mipmap.iocn_tv_submit_delay_bg);
        tv_submit.setTextColor(getResources().getColor(R.color.white));
        // Any countdown already queued is removed before a new one starts, so reopening the dialog
        // does not run two one-second loops at once.
        index = 5;
        myHandler.removeMessages(2);
        myHandler.sendEmptyMessageDelayed(2, 1000);
        tv_submit.setClickable(false);
    }

    /**
     * 合同未完成的签名页数
     *
     * @return
     */
    private int getNoneSignPage() {
        // Returns the posPage of the first tag in list order with empty seal data, or -1 when all
        // are signed. The tag list must be non-null.
        for (int position = 0; position < elecSignConfigTagsBeanList.size(); position++) {
            ElecSignContractTagsBean signConfigBean = elecSignConfigTagsBeanList.get(position);
            if (StringUtil.isNullOrEmpty(signConfigBean.getSealData())) {
                return Integer.parseInt(signConfigBean.getPosPage());
            }
        }
        return -1;
    }

    @OnClick({R.id.elec_sign_lower, R.id.elec_sign_middle, R.id.elec_sign_upper, R.id.btn_image_right,
            R.id.btn_confirm, R.id.rl_title_back, R.id.list_pdf_page_sign_note_delete_btn, R.id.sign_menu_oper_layout})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.elec_sign_lower://合同下 设置
                elecSignUpper.setVisibility(View.GONE);
                upper_download_print.setVisibility(View.GONE);
                elecSigNMiddle.setVisibility(View.GONE);
                elecSignLower.setVisibility(View.GONE);
                elec_sign_guide.setVisibility(View.GONE);
                break;
            case R.id.elec_sign_middle://合同中 签字
                elecSignUpper.setVisibility(View.VISIBLE);
                upper_download_print.setVisibility(View.VISIBLE);
                elecSigNMiddle.setVisibility(View.GONE);
                elecSignLower.setVisibility(View.GONE);
                break;
            case R.id.elec_sign_upper:
                elecSignUpper.setVisibility(View.GONE);
                upper_download_print.setVisibility(View.GONE);
                elecSigNMiddle.setVisibility(View.GONE);
                elecSignLower.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_image_right:
                titlePopup.show(view);
                break;
            case R.id.btn_confirm:
                // Before edit mode, confirm only asks the presenter for the tag config, whose
                // result switches on edit mode through onElecContractConfig.
                if (!isEdit) {
                    Map<String, String> map = new HashMap<>();
                    map.put("area", elecSignConfrimStatusBean.getArea());
                    map.put("bizId", elecSignConfrimStatusBean.getBizId());
                    map.put("idCard", elecSignConfrimStatusBean.getIdCard());
                    mPresenter.getElecContractConfig(map);
                } else {
                    if (elecSignConfigTagsBeanList == null) {
                        ToatUtils.getInstance().CenterShort("暂无签名页配置信息，请联系客服人员。");
                        return;
                    }
                    // Submission is refused while any tag is still unsigned; the toast names its
                    // page.
                    int noneSignPageIndex = getNoneSignPage();
                    if (noneSignPageIndex != -1) {
                        ToatUtils.getInstance().CenterShort("请完成第" + noneSignPageIndex + "页签名！");
                        return;
                    }
                    //签字完成后，重叠判断
                    boolean isEnterpriseSealType = false;
                    if ("企业".equals(elecSignContractPdfBean.getSignerType())) {
                        isEnterpriseSealType = true;
                    }
                    // Stops at the first tag that overlaps anything. overlapAllMove has already
                    // shown the toast, so the dialog simply does not open.
                    for (int i = 0; i < elecSignConfigTagsBeanList.size(); i++) {
                        ElecSignContractTagsBean signContractTagsBean = elecSignConfigTagsBeanList.get(i);
                        int overlapPage = overlapAllMove(signContractTagsBean, isEnterpriseSealType);
                        if (overlapPage != -1) {
                            return;
                        }
                    }

                    confirmSubmitSignDialog();
                }
                break;
            case R.id.list_pdf_page_sign_note_delete_btn:
                noteLayout.setVisibility(View.GONE);
                break;
            case R.id.sign_menu_oper_layout://列表的 展开和 隐藏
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUST_ELEC_SIGNATURE:
            case REQUST_ELEC_ENTERPRISE_SIGNATURE:
                ElecSignContractTagsBean signContractTagsBean = (ElecSignContractTagsBean) data.getSerializableExtra("elecSignContractTagsBean");
                updateSignTagsDataAndView(signContractTagsBean);
                break;
        }
    }

    /**
     * 更新 配置信息和对应页面的签名信息
     *
     * @param signContractTagsBean
     */
    private void updateSignTagsDataAndView(ElecSignContractTagsBean signContractTagsBean) { //签字按钮控件处理
        int size = elecSignConfigTagsBeanList.size();
        for (int i = 0; i < size; i++) {
            if (elecSignConfigTagsBeanList.get(i).getId().equals(signContractTagsBean.getId())) {
                elecSignConfigTagsBeanList.set(i, signContractTagsBean);
            }
        }
        //更新印章对应Page区域图片
        myViewPagerAdapter.notifyUpdateViewOnly();
        //更新菜单签名完成状态
        updateMenuViewOnly();
    }

    /**
     * Runs the submit countdown on message 2. It holds the activity weakly so a queued message
     * does not keep a finished activity alive, and it does nothing once the activity has been
     * collected. Starting from 5, each tick decrements and reschedules: "4s", "3s", "2s", "1s".
     * The fifth tick reaches 0 and enables "提交", roughly five seconds after the dialog opens.
     */
    static class MyHandler extends Handler {
        private final WeakReference<ElecSignaturePdfEditActivity> mActivity;

        public MyHandler(ElecSignaturePdfEditActivity activity) {
            mActivity = new WeakReference<ElecSignaturePdfEditActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            ElecSignaturePdfEditActivity activity = mActivity.get();
            if (msg.what == 2) {
                if (activity.tv_submit != null) {
                    activity.index--;
                    if (activity.index <= 0) {
                        activity.tv_submit.setBackgroundResource(R.mipmap.iocn_tv_submit_bg);
                        activity.tv_submit.setTextColor(activity.getResources().getColor(R.color.color_2761FF));
                        activity.tv_submit.setText("提交");
                        activity.tv_submit.setClickable(true);
                    } else {
                        activity.tv_submit.setText("确认无误" + activity.index + "s");
                        this.sendEmptyMessageDelayed(2, 1000);
                    }
                }
            }
        }
    }

    /**
     * Renders each PDF page into a PhotoView through PreviewUtils. In edit mode it lays a DragView
     * over the page for every tag on that page. Each tag takes one of three branches: legal seal,
     * organisation seal, or personal signature. Because getItemPosition returns POSITION_NONE,
     * every notifyDataSetChanged rebuilds all page views from the current tag list.
     */
    private class MyPdfPagerAdapter extends PagerAdapter {
        private Context                      mContext;
        private LayoutInflater               layoutInflater;
        private ArrayList<ElecPdfPageBean>   mList            = new ArrayList<>();
        private PdfiumCore                   mPdfiumCore;
        private PdfDocument                  mPdfDocument;
        private String                       mFileName;

        public MyPdfPagerAdapter(Context mContext, ArrayList<ElecPdfPageBean> mList,
                                 PdfiumCore mPdfiumCore, PdfDocument mPdfDocument, String mFileName) {
            layoutInflater = LayoutInflater.from(mContext);
            this.mContext = mContext;
            this.mList = mList;
            this.mPdfiumCore = mPdfiumCore;
            this.mPdfDocument = mPdfDocument;
            this.mFileName = mFileName;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ElecPdfPageBean pdfPageBean = mList.get(position);
            View view = layoutInflater.inflate(R.layout.activity_elec_sign_pdf_page_item, null);
            RelativeLayout rl_bottom = (RelativeLayout) view.findViewById(R.id.list_item_viewgroup);
            PhotoView mPhotoView = (PhotoView) view.findViewById(R.id.list_pdf_page_view);
            // View mode keeps zoom on and hides the overlay layer; edit mode turns zoom off and
            // shows the layer the drag areas are added to.
            boolean isPageSign = !isEdit;
            mPhotoView.setZoomable(isPageSign);
            rl_bottom.setVisibility(isPageSign ? View.GONE : View.VISIBLE);
            // The rendered page height is handed to each DragView created below.
            float pageHeight = PreviewUtils.getInstance().loadBitmapFromPdf(mContext, mPhotoView, mPdfiumCore, mPdfDocument, mFileName, position, isPageSign);
            //数据初始化加载印章
            List<ElecSignContractTagsBean> signConfigTagsBeanList = getElecSignContractTagsBeanByPageIndex(position + 1);
            if (signConfigTagsBeanList == null || signConfigTagsBeanList.size() == 0) {
                container.addView(view);
                return view;
            }
            int childSize = signConfigTagsBeanList.size();
            /**
             * ElecSignConfigTagsBean
             * PosX 中心点的X
             * PosY 中心点的Y
             */
            int ivsize = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_20) * 2;
            for (int i = 0; i < childSize; i++) {
                final ElecSignContractTagsBean signContractTagsBean = signConfigTagsBeanList.get(i);
                DragView dragView = new DragView(mContext, pageHeight);
                dragView.setTag(signContractTagsBean);
                final TextView completedict_text_tv = (TextView) dragView.findViewById(R.id.elec_sign_note_tv);
                final ElecSignEnterpriseBean elecSignLegal = elecSignContractPdfBean.getSignLegal();//法人章
                final ElecSignEnterpriseBean elecSignOrg = elecSignContractPdfBean.getSignOrg();//单位章
                // A tag matching the legal seal's type takes the first branch. Otherwise it is
                // checked against the organisation seal, and anything else is treated as a
                // personal signature.
                if (elecSignLegal != null && signContractTagsBean.getSealType().equals(elecSignLegal.getSealType())) {
                    rl_bottom.addView(dragView);
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) dragView.getLayoutParams();//获得父控件实例化自View
                    // Scales the seal's width and height from an 800-unit base to the screen width
                    // and adds ivsize. For example, a 1080 px screen, a seal width of 160 and
                    // ivsize 80 give 80 + 1080*160/800 = 296 px.
                    param.width = ivsize + (PreviewUtils.getScreenWidth(mContext) * elecSignLegal.getWidth()) / 800;//测控从签名区的宽高
                    param.height = ivsize + (PreviewUtils.getScreenWidth(mContext) * elecSignLegal.getHeight()) / 800;
                    dragView.setLayoutParams(param);
                    dragView.setmHeight(param.height);
                    dragView.setmWidth(param.width);
                    dragView.initTranslation(signContractTagsBean.getPosX(), signContractTagsBean.getPosY());
                    dragView.setVisibility(View.VISIBLE);
                    final TextView elecSignBgLayout = (TextView) dragView.findViewById(R.id.elec_sign_bg_tv);
                    final ImageView elecSignIv = (ImageView) dragView.findViewById(R.id.elec_sign_imageview);
                    // A stored signature is decoded from its Base64 data and shown, with no
                    // background or label. An empty area instead shows the area background and the
                    // seal name.
                    if (signContractTagsBean.getSealData() != null) {
                        Bitmap bmp = PreviewUtils.getBitmapSignByBase64Data(signContractTagsBean.getSealData());
                        elecSignIv.setImageBitmap(bmp);
                        elecSignBgLayout.setBackgroundResource(R.color.transparent);
                        completedict_text_tv.setText(null);
                    } else {
                        elecSignBgLayout.setBackgroundResource(R.mipmap.icon_elec_sign_area_bg);
                        completedict_text_tv.setText(StringUtil.dealIsNullOrEmpty(elecSignLegal.getSealName()));
                        // The label scales with the seal width: 160 gives 18 sp and 80 gives 9 sp.
                        completedict_text_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f * elecSignLegal.getWidth() / 160);
                    }
                    dragView.setOnDragViewClickLinstener(new DragView.DragViewOnClickLinstener() {
                        @Override
                        public void onClick(View v) {//点击事件
                            JMMIAgent.onClick(this, v);
                            // The tag is read back from the clicked view, not captured, so the
                            // signing screen receives whichever bean the view currently carries.
                            ElecSignContractTagsBean signContractTagsBean = (ElecSignContractTagsBean) v.getTag();
                            Intent intent = new Intent(mContext, ElecSignEnterpriseActivity.class);
                            intent.putExtra("elecSignContractTagsBean", signContractTagsBean);
                            intent.putExtra("elecSignEnterpriseBean", elecSignLegal);
                            // The enterprise signing screen returns through onActivityResult with
                            // REQUST_ELEC_ENTERPRISE_SIGNATURE.
                            thisActivity.startActivityForResult(intent, REQUST_ELEC_ENTERPRISE_SIGNATURE);
                        }
                    });
                } else if (elecSignOrg != null && signContractTagsBean.getSealType().equals(elecSignOrg.getSealType())) {
                    rl_bottom.addView(dragView);
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) dragView.getLayoutParams();//获得父控件实例化自View
                    //TODO： 圆章在原始800x800情况下， R.dimen.dp_15 右侧X补偿问题。
                    param.width = ivsize + (PreviewUtils.getScreenWidth(mContext) * elecSignOrg.getWidth()) / 800;//测控从签名区的宽高
                    param.height = ivsize + (PreviewUtils.getScreenWidth(mContext) * elecSignOrg.getHeight()) / 800;
                    dragView.setLayoutParams(param);
                    dragView.setmHeight(param.height);
                    dragView.setmWidth(param.width);
                    dragView.initTranslation(signContractTagsBean.getPosX(), signContractTagsBean.getPosY());
                    dragView.setVisibility(View.VISIBLE);
                    final TextView elecSignBgLayout = (TextView) dragView.findViewById(R.id.elec_sign_bg_tv);
                    final ImageView elecSignIv = (ImageView) dragView.findViewById(R.id.elec_sign_imageview);
                    if (signContractTagsBean.getSealData() != null) {
                        Bitmap bmp = PreviewUtils.getBitmapSignByBase64Data(signContractTagsBean.getSealData());
                        elecSignIv.setImageBitmap(bmp);
                        elecSignBgLayout.setBackgroundResource(R.color.transparent);
                        completedict_text_tv.setText(null);
                    } else {
                        elecSignBgLayout.setBackgroundResource(R.mipmap.icon_elec_sign_area_bg);
                        completedict_text_tv.setText(StringUtil.dealIsNullOrEmpty(elecSignOrg.getSealName()));
                        completedict_text_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f * elecSignOrg.getWidth() / 160);
                    }
                    dragView.setOnDragViewClickLinstener(new DragView.DragViewOnClickLinstener() {
                        @Override
                        public void onClick(View v) {//点击事件
                            JMMIAgent.onClick(this, v);
                            ElecSignContractTagsBean signContractTagsBean = (ElecSignContractTagsBean) v.getTag();
                            Intent intent = new Intent(mContext, ElecSignEnterpriseActivity.class);
                            intent.putExtra("elecSignContractTagsBean", signContractTagsBean);
                            intent.putExtra("elecSignEnterpriseBean", elecSignOrg);
                            thisActivity.startActivityForResult(intent, REQUST_ELEC_ENTERPRISE_SIGNATURE);
                        }
                    });
                } else {
                    rl_bottom.addView(dragView);
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) dragView.getLayoutParams();//获得父控件实例化自View
                    // A personal signature always uses 100 units on the 800 base. On a 1080 px
                    // screen with ivsize 80 that gives 80 + 135 = 215 px each way.
                    param.width = ivsize + (PreviewUtils.getScreenWidth(mContext) * 100) / 800;//测控从签名区的宽高
                    param.height = ivsize + (PreviewUtils.getScreenWidth(mContext) * 100) / 800;
                    dragView.setLayoutParams(param);
                    dragView.setmHeight(param.width);
                    dragView.setmWidth(param.height);
                    dragView.initTranslation(signContractTagsBean.getPosX(), signContractTagsBean.getPosY());
                    dragView.setVisibility(View.VISIBLE);
                    final TextView elecSignBgLayout = (TextView) dragView.findViewById(R.id.elec_sign_bg_tv);
                    final ImageView elecSignIv = (ImageView) dragView.findViewById(R.id.elec_sign_imageview);
                    if (signContractTagsBean.getSealData() != null) {
                        Bitmap bmp = PreviewUtils.getBitmapSignByBase64Data(signContractTagsBean.getSealData());
                        elecSignIv.setImageBitmap(bmp);
                        completedict_text_tv.setText(null);
                        elecSignBgLayout.setBackgroundResource(R.color.transparent);
                    } else {
                        elecSignBgLayout.setBackgroundResource(R.mipmap.icon_elec_sign_area_bg);
                        completedict_text_tv.setText("点 击\n签 名");
                        completedict_text_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.25f);
                    }
                    dragView.setOnDragViewClickLinstener(new DragView.DragViewOnClickLinstener() {
                        @Override
                        public void onClick(View v) {//点击事件
                            JMMIAgent.onClick(this, v);
                            ElecSignContractTagsBean signContractTagsBean = (ElecSignContractTagsBean) v.getTag();
                            // The personal signing screen also receives the signer's name from the
                            // status bean, and its result comes back under REQUST_ELEC_SIGNATURE.
                            Intent intent = new Intent(mContext, ElecSignatureTwoActivity.class);
                            intent.putExtra("elecSignContractTagsBean", signContractTagsBean);
                            intent.putExtra("signName", elecSignConfrimStatusBean.getElecSignConfrimBean().getName());
                            thisActivity.startActivityForResult(intent, REQUST_ELEC_SIGNATURE);
                        }
                    });
                }
                //TODO:滑动监听
                dragView.setOnDragViewOnMoveLinstener(new DragView.DragViewOnMoveLinstener() {
                    @Override
                    public void onMoveFinish(View v, float curX, float curY) {//签字区域移动操作
                        ElecSignContractTagsBean signContractTagsBean = (ElecSignContractTagsBean) v.getTag();
                        signContractTagsBean.setPosX(curX);
                        signContractTagsBean.setPosY(curY);
                        updateSignTagsDataAndView(signContractTagsBean);
                        //移动的签名控件正在设置重叠处理
                        boolean isEnterpriseSealType = false;
                        if ("企业".equals(elecSignContractPdfBean.getSignerType())) {
                            isEnterpriseSealType = true;
                        }
                        overlapAllMove(signContractTagsBean, isEnterpriseSealType);
                    }
                });
                //删除当前印章签字内容
                ImageView delete_iv = (ImageView) dragView.findViewById(R.id.elec_sign_delete_btn);
                // The delete button carries the same bean as its tag, and clearing it resets that
                // tag's signature.
                delete_iv.setTag(signContractTagsBean);
                delete_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JMMIAgent.onClick(this, v);
                        final ElecSignContractTagsBean signContractTagsBean = (ElecSignContractTagsBean) v.getTag();
                        //取消该印章签字
                        clearDistPageSignStatus(signContractTagsBean);
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object given here is the page view returned by instantiateItem, so removing it
            // from the container releases that page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void refreshData(ArrayList<ElecPdfPageBean> mList_) {
            mList = mList_;
            notifyDataSetChanged();
        }

        /**
         * 刷新数据和区域展示
         */
        public void notifyUpdateViewOnly() {
            // Refreshes through the activity's current adapter field, and does nothing while no
            // PDF has been loaded yet.
            if (myViewPagerAdapter != null) {
                myViewPagerAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every item as gone makes the pager destroy and recreate all page views on
            // notifyDataSetChanged. That rebuild is how signature and position changes reach the
            // screen.
            return POSITION_NONE;
        }
    }

}
