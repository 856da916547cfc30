/*
 * Lets the user hand-write a name one character at a time on an ElecSignView pad. Each captured
 * character is stored as a bitmap, the bitmaps are composed into a preview image, and the result
 * goes back to the caller. Characters are captured by the pad's elecSignUp callback, or by the
 * confirm button when a stroke is still pending, and the delete view undoes the newest one.
 * signBitmapList, signStepIndex and mBitmap are the state shared by these paths. A MyHandler
 * countdown keeps confirm disabled for five seconds; after that, a confirm on an idle pad writes
 * size and image data into the bean and finishes with RESULT_OK.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.lzy.imagepicker.util.Utils;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.modle.shbean.QueryContractPosBean;
import com.calnotec.loupan.hn.ui.view.ElecSignView;
import com.calnotec.loupan.hn.util.PreviewUtils;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.ToatUtils;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 手写签名
 */
public class SHElecSignatureTwoActivity extends BaseActivity implements ElecSignView.elecSignAuto {
    @Bind(R.id.elecSignView)
    ElecSignView elecSignature;
    @Bind(R.id.sign_name_im)
    ImageView sign_name_im;
    private MyHandler myHandler;

    @Bind(R.id.signature_tip)
    TextView signature_tip;

    @Bind(R.id.btn_confirm)
    Button btn_confirm;

    //键
    private String cacheColorKey;
    /**
     * Starting pen color; initViewsAndEvents replaces it with the value cached under
     * cacheColorKey.
     */
    private int signLineColor = -16777216;


    /**
     * 内部类弱引用Handler
     */
    static class MyHandler extends Handler {
        private final WeakReference<SHElecSignatureTwoActivity> mActivity;

        MyHandler(SHElecSignatureTwoActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) return;
            SHElecSignatureTwoActivity activity = mActivity.get();
            // Message 2 runs the confirm countdown: each message decrements index and posts itself
            // again a second later. Starting from 5, the button reads 4s, 3s, 2s and 1s. At zero
            // it takes the submit background and text and becomes clickable again.
            if (msg.what == 2) {
                // Skips the update once unbind has nulled the button.
                if (activity.btn_confirm != null) {
                    activity.index--;
                    if (activity.index <= 0) {
                        activity.btn_confirm.setBackgroundResource(R.drawable.drawable_about_submit_bg);
                        activity.btn_confirm.setText("提交");
                        activity.btn_confirm.setClickable(true);
                    } else {
                        activity.btn_confirm.setText("确认无误" + activity.index + "s");
                        sendEmptyMessageDelayed(2, 1000);
                    }

                }
            }
        }
    }


    private int index;//签名等待时间

    private QueryContractPosBean queryContractPosBean;//传递过来的信息

    private int clickType;//签约预览的点击


    //圖片显示
    private List<Bitmap> signBitmapList = new ArrayList<>();
    /**
     * Number of captured characters. Every add and undo path changes it together with
     * signBitmapList, and clearSignData resets both.
     */
    private int signStepIndex = 0;//签名步数

    /**
     * Latest composed preview of all characters. It is rebuilt on each capture or undo, sent in
     * the result by confirm, and recycled in onDestroy.
     */
    private Bitmap mBitmap;


    //签名类型，（宽度高度都一样都平方 0） test（1）等）
    private int type = 0;

    //当前配置宽度
    private int dragViewWidth;
    private int dstWidth;
    //签名姓名
    private String signName;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_signature_sh_all;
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
    protected void getBundleExtras(Bundle extras) {
        // Only these four extras are read. A missing type or clickType reads as 0, which makes
        // type 0 the default layout.
        queryContractPosBean = (QueryContractPosBean) extras.getSerializable("QueryContractPosBean");
        signName = extras.getString("signName");
        type = extras.getInt("type");
        clickType = extras.getInt("clickType");
    }



    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        elecSignature.setElecSignAuto(this);
        elecSignature.setPenColor(signLineColor);

        // Used as a percentage scale when sizes are written into the bean. On a 1080 px wide
        // screen it is 2 × dp_20 + 135.
        dragViewWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_20) * 2
                + PreviewUtils.getScreenWidth(mContext) * 100 / 800;

        // Divisor for per-character sizes. On a 1080 px screen it is 108 + 20 = 128, so wider
        // screens give smaller computed cells.
        dstWidth = PreviewUtils.getScreenWidth(mContext) * 80 / 800 + 20;
        // Closes the page when either the bean or the name is missing (an empty name is shown as
        // it is). The return skips the rest of setup.
        if (queryContractPosBean == null || signName == null) {
            ToatUtils.getInstance().CenterShort("缺少签名配置信息");
            onBackPressed();
            return;
        }
        String tip = String.format(getResources().getString(R.string.sh_signature_tip), signName);

        // Colors characters 1 up to signName.length() + 3 of the formatted tip.
        signature_tip.setText(
                ToolUtils.stringColor(mContext,
                        tip, R.color.color_FF5528, 1, signName.length() + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE));

        // The pen color is cached per bean, so each contract keeps its own color. The value read
        // here is written straight back below.
        cacheColorKey = PreviewUtils.getSHSignCacheKey(queryContractPosBean, "SUFFIX_COLOR");

        signLineColor = SharePreferHelper.getInt(cacheColorKey, -16777216);
        elecSignature.setPenColor(signLineColor);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) elecSignature.getLayoutParams();

        // Makes the pad square: screen width minus 76 dp on both sides.
        params.height = params.width = PreviewUtils.getScreenWidth(mContext) - Utils.dp2px(mContext, 76.0F);


        elecSignature.setLayoutParams(params);

        SharePreferHelper.saveInt(cacheColorKey, signLineColor);

        myHandler = new SHElecSignatureTwoActivity.MyHandler(this);

        // Confirm starts disabled, showing 5s to match index = 5. The first countdown message
        // fires one second later.
        btn_confirm.setText("确认无误5s");
        btn_confirm.setBackgroundResource(R.drawable.drawabe_identify_dialog_delay_bg);
        index = 5;
        myHandler.sendEmptyMessageDelayed(2, 1000);
        btn_confirm.setClickable(false);
    }

    /**
     * Hands the caller the bean, carrying whatever size and image data the confirm branch wrote,
     * plus the clickType it was opened with.
     */
    private void toNextPage() {
        Intent intent = new Intent();
        intent.putExtra("QueryContractPosBean", queryContractPosBean);
        intent.putExtra("clickType", clickType);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.btn_confirm, R.id.btn_resign, R.id.rl_delete})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            /*重签*/
            case R.id.btn_resign:
                // Re-sign leaves through onBackPressed, and no result is set on this path.
                onBackPressed();
                break;
            /*撤销*/
            case R.id.rl_delete:
                // Undo removes the newest character. The pre-decrement works because signStepIndex
                // equals the list size: with 3 captured it removes index 2 and leaves 2. An
                // emptied list blanks the preview instead of composing nothing.
                if (signStepIndex > 0) {
                    if (signBitmapList != null && signBitmapList.size() > 0) {

                        signBitmapList.remove(--signStepIndex);

                        if (signBitmapList.size() == 0) {
                            sign_name_im.setImageBitmap(null);
                        } else {
                            if (type == 0) {
                                updateSignTotalView();
                            } else {
                                updateSignTotalViewTest();
                            }
                        }
                    }

                }
                break;
            case R.id.btn_confirm:
                // Holds off elecSignUp capture while confirm works on the pad. It is re-enabled
                // 300 ms after a pending stroke has been captured and the pad cleared.
                isAutoFlag = false;
                // A non-empty stroke string means a character is still on the pad. Confirm then
                // captures it instead of submitting, so submitting needs another tap on an idle
                // pad.
                if (!StringUtil.isNullOrEmpty(elecSignature.getElecSign()) && !isAutoFlag) {
                    Bitmap tempBitmap;
                    if (type == 0) {
                        tempBitmap = PreviewUtils.getElecSignUser(mContext, elecSignature.getElecSign(), cacheColorKey, false);
                    } else {
                        tempBitmap = PreviewUtils.getElecSignUser(mContext, elecSignature.getElecSign(), cacheColorKey);
                    }
                    signBitmapList.add(tempBitmap);
                    signStepIndex++;
                    if (type == 0) {
                        updateSignTotalView();
                    } else {
                        updateSignTotalViewTest();
                    }
                    elecSignature.clear();
                    new Handler().postDelayed(() -> isAutoFlag = true, 300);
                } else {
                    if (type == 0) {
                        // Layout type 0 always reports a fixed 100 × 100 size.
                        queryContractPosBean.setWidth(String.valueOf(100));
                        queryContractPosBean.setHeight(String.valueOf(100));
                    } else {
                        // Per-character size for the other layout. The sizes below are multiplied
                        // by dragViewWidth / 100 using integer division. With 20 characters there
                        // are (20 + 13) / 14 = 2 rows, so the height is 2 × dimen, and the width
                        // is 20 × 12 dp capped at 155 dp.
                        int dimen = getResources().getDimensionPixelOffset(R.dimen.dp_50) * 80 / dstWidth;
                        if (signBitmapList.size() > 14) {
                            int height = dimen * ((signBitmapList.size() + 13) / 14);
                            int width = SystemUtil.dp2px(12.0F) * signBitmapList.size();
                            width = width > SystemUtil.dp2px(155.0F) ? SystemUtil.dp2px(155.0F) : width;
                            queryContractPosBean.setWidth(String.valueOf(width * dragViewWidth / 100));
                            queryContractPosBean.setHeight(String.valueOf(height * dragViewWidth / 100));
                        } else {
                            // Up to 14 characters fit in one row 1.5 × dimen high. The width is 12
                            // dp per character but never less than 1.5 × dimen.
                            queryContractPosBean.setHeight(String.valueOf(dimen * 3 / 2 * dragViewWidth / 100));
                            int width = SystemUtil.dp2px(12.0F) * signBitmapList.size() > dimen * 3 / 2 ?
                                    SystemUtil.dp2px(12.0F) * signBitmapList.size() : dimen * 3 / 2;
                            queryContractPosBean.setWidth(String.valueOf(width * dragViewWidth / 100));
                        }
                    }
                    // Runs after the sizes are written. With no characters, the bean keeps those
                    // sizes, the pad is reset, auto capture is turned back on and the page stays
                    // open.
                    if (signBitmapList == null || signBitmapList.size() == 0) {
                        ToatUtils.getInstance().CenterShort("请签名");
                        clearSignData();
                        isAutoFlag = true;
                    } else {
                        // Type 0 stores the composed image in the bean as a string; the other
                        // layout saves a file and stores its path. If mBitmap is null, neither is
                        // set but the page still finishes.
                        if (mBitmap != null) {
                            if (type == 0) {
                                queryContractPosBean.setSealData(PreviewUtils.convertIconToString(mBitmap));
                            } else {
                                String path = ToolUtils.saveBitmap("elec_sign.png", mBitmap, mContext);
                                queryContractPosBean.setFilePath(path);
                            }
                        }
                        toNextPage();
                    }
                }
                break;
        }
    }

    /**
     * Resets the pad, counter, preview and list together, so signStepIndex keeps matching the list
     * size.
     */
    private void clearSignData() {
        elecSignature.setVisibility(View.VISIBLE);
        elecSignature.clear();
        signStepIndex = 0;
        sign_name_im.setImageBitmap(null);
        signBitmapList.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myHandler != null) myHandler.removeCallbacksAndMessages(null);
        if (mBitmap != null) {
            mBitmap.recycle();
        }
    }

    /**
     * Composes every captured bitmap and sizes the preview at dp_88 per character, so 3 characters
     * give a width of 3 × dp_88.
     */
    private void updateSignTotalView() {
        if (signBitmapList == null) {
            return;
        }
        mBitmap = PreviewUtils.composeSignBitmap(signBitmapList);
        sign_name_im.setImageBitmap(mBitmap);
        RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams) sign_name_im.getLayoutParams();

        imageViewParams.width = signBitmapList.size() * getResources().getDimensionPixelOffset(R.dimen.dp_88);
        sign_name_im.setLayoutParams(imageViewParams);
    }


    private void updateSignTotalViewTest() {
        if (signBitmapList == null) {
            return;
        }
        mBitmap = PreviewUtils.composeSignBitmapTest(signBitmapList);
        sign_name_im.setImageBitmap(mBitmap);

        RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams) sign_name_im.getLayoutParams();

        // Cells are square and shrink as dstWidth grows.
        int signCellWidth = getResources().getDimensionPixelOffset(R.dimen.dp_80) * 80 / dstWidth;
        int signCellHeight = signCellWidth;


        int totalSignViewWidth;
        int totalSignViewHeight;

        // Rows of 14. For 20 characters: 14 cells wide, (20+13)/14 = 2 rows high.
        if (signBitmapList.size() > 14) {
            totalSignViewWidth = signCellWidth * 14;
            totalSignViewHeight = signCellHeight * ((signBitmapList.size() + 13) / 14);
        } else {
            totalSignViewWidth = signCellWidth * signBitmapList.size();
            totalSignViewHeight = signCellHeight;
        }


        imageViewParams.width = totalSignViewWidth;
        imageViewParams.height = totalSignViewHeight;
        sign_name_im.setLayoutParams(imageViewParams);

    }

    /**
     * Gate for elecSignUp captures. It starts true, and only the confirm branch changes it.
     */
    private boolean isAutoFlag = true;

    /**
     * Callback registered through setElecSignAuto during setup. It renders the pad's current
     * getElecSign() with the cached color key and appends the bitmap as one character. It then
     * recomposes the preview for the current type and clears the pad for the next character.
     */
    @Override
    public void elecSignUp(String s) {
        if (isAutoFlag) {
            Bitmap tempBitmap;
            if (type == 0) {
                tempBitmap = PreviewUtils.getElecSignUser(mContext, elecSignature.getElecSign(), cacheColorKey, false);
            } else {
                tempBitmap = PreviewUtils.getElecSignUser(mContext, elecSignature.getElecSign(), cacheColorKey);
            }
            signBitmapList.add(tempBitmap);
            signStepIndex++;
            if (type == 0) {
                updateSignTotalView();
            } else {
                updateSignTotalViewTest();
            }
            elecSignature.clear();
        }
    }
}
