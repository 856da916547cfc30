/*
 * Collects a handwritten signature in pieces and returns it to the caller as seal data. Each
 * finished stroke set from the ElecSignView pad becomes a bitmap appended to signBitmapList,
 * whether it arrives through elecSignUp or a confirm tap; the row of pieces is then redrawn in
 * sign_name_im, and the delete area pops the last piece. When confirm is tapped on an empty pad,
 * all pieces are composed into one image, encoded into the ElecSignContractTagsBean and sent back
 * through setResult. The confirm button stays disabled during a ten-second countdown driven by
 * MyHandler, and the pen color is read from a cache key derived from the bean.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.lzy.imagepicker.util.Utils;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractTagsBean;
import com.calnotec.loupan.hn.ui.view.ElecSignView;
import com.calnotec.loupan.hn.util.PreviewUtils;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.ToatUtils;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ElecSignatureTwoActivity extends BaseActivity implements ElecSignView.elecSignAuto {

    @Bind(R.id.elecSignView)
    ElecSignView elecSignature;
    @Bind(R.id.sign_name_im)
    ImageView sign_name_im;
    @Bind(R.id.rl_delete)
    RelativeLayout rl_delete;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.signature_tip)
    TextView signature_tip;
    @Bind(R.id.btn_confirm)
    Button btn_confirm;

    private ElecSignContractTagsBean elecSignContractTagsBean;

    private String signName;
    private int signLineColor = Color.BLACK;
    private String cacheColorKey;
    /**
     * Signature pieces in writing order. Every add, remove and clear keeps signStepIndex equal to
     * this list's size.
     */
    private List<Bitmap> signBitmapList = new ArrayList<>();
    private int signStepIndex = 0;
    /**
     * True while the pad's own callback may append pieces. Confirm lowers it for 300 ms, so a
     * callback in that window cannot add the same strokes a second time.
     */
    private boolean isAutoFlag = true;

    private MyHandler myHandler;
    /**
     * Seconds left on the confirm countdown; MyHandler decrements it once per second.
     */
    private int index;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_signature_single_three;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // initViewsAndEvents checks both extras and leaves the page if either is missing.
        elecSignContractTagsBean = (ElecSignContractTagsBean) extras.getSerializable("elecSignContractTagsBean");
        signName = extras.getString("signName");
    }

    @Override
    protected void initViewsAndEvents() {
        elecSignature.setElecSignAuto(this);

        // Gives the pad the default black before the early return below; after the checks, the
        // cached color replaces it.
        elecSignature.setPenColor(signLineColor);

        tvTitle.setText("合同签署");
        //判空处理,无法展示弹窗异常
        if (elecSignContractTagsBean == null || StringUtil.isAllNullOrEmpty(signName)) {
            ToatUtils.getInstance().CenterShort("缺少签名配置信息");
            onBackPressed();
            return;
        }
        String format = String.format(getResources().getString(R.string.signature_tip), signName);

        // Highlights the characters from offset 4 up to 6 plus the name length. With a
        // three-character name, that is offsets 4 to 9 of the formatted tip.
        signature_tip.setText(ToolUtils.stringColor(mContext, format, R.color.c_F96A24, 4, 6 + signName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE));

        cacheColorKey = PreviewUtils.getSignCacheKey(elecSignContractTagsBean, "SUFFIX_COLOR");
        // Reads the color cached under this bean-specific key, or black when none is stored; the
        // save below writes it back unchanged.
        signLineColor = SharePreferHelper.getInt(cacheColorKey, Color.BLACK);
        elecSignature.setPenColor(signLineColor);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) elecSignature.getLayoutParams();
        // Makes the pad square and 76 dp narrower than the screen. On a 1080 px wide screen where
        // 76 dp is 228 px, both sides become 852 px.
        layoutParams.width = PreviewUtils.getScreenWidth(mContext) - Utils.dp2px(mContext, 76);
        layoutParams.height = layoutParams.width;
        elecSignature.setLayoutParams(layoutParams);

        SharePreferHelper.saveInt(cacheColorKey, signLineColor);

        myHandler = new MyHandler(this);
        //设置点击的按钮不可以点击
        btn_confirm.setText("提交10s");
        btn_confirm.setBackgroundResource(R.drawable.drawable_dialog_submit_delay);
        index = 10;
        // Starts the countdown. The first message arrives after one second, and MyHandler reposts
        // it until index reaches zero.
        myHandler.sendEmptyMessageDelayed(2,1000);
        // Taps are ignored until MyHandler makes the button clickable again.
        btn_confirm.setClickable(false);
    }

    private void toNextPage() {
        // Returns the bean as the result, which by now may carry the encoded signature, and leaves
        // through onBackPressed.
        Intent intent = new Intent();
        intent.putExtra("elecSignContractTagsBean", elecSignContractTagsBean);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 0, the returned bean is passed straight on to this page's caller.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 0: {
                elecSignContractTagsBean = (ElecSignContractTagsBean) data.getSerializableExtra("elecSignContractTagsBean");
                toNextPage();
            }
            break;
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm, R.id.btn_resign, R.id.rl_delete})
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                //自动点击确定事件加了标识可多次处理
                isAutoFlag = false;
                if (!StringUtil.isNullOrEmpty(elecSignature.getElecSign()) && !isAutoFlag) {
                    Bitmap elecSignUser = PreviewUtils.getElecSignUser(mContext, elecSignature.getElecSign(), cacheColorKey, false);
                    signBitmapList.add(elecSignUser);
                    signStepIndex++;
                    updateSignTotalView();
                    // Clearing after the add lets the next piece start on an empty pad.
                    elecSignature.clear();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isAutoFlag = true;
                        }
                    }, 300);
                } else {
                    // The bean is given a fixed 100 by 100 size before the pieces are checked.
                    elecSignContractTagsBean.setWidth(100);
                    elecSignContractTagsBean.setHeight(100);
                    if (signBitmapList == null || signBitmapList.size() == 0) {
                        ToatUtils.getInstance().CenterShort("请签名");
                        // With no pieces there is nothing to submit, so the pad and preview are
                        // reset and the page stays open.
                        clearSignData();
                        break;
                    }
                    // The submitted image uses composeReportSignBitmap, while the preview uses
                    // composeSignBitmap.
                    Bitmap bitmapTotalSign = PreviewUtils.composeReportSignBitmap(signBitmapList);
                    String convertIconToString = PreviewUtils.convertIconToString(bitmapTotalSign);
                    elecSignContractTagsBean.setSealData(convertIconToString);
                    toNextPage();
                }
                break;
            case R.id.iv_back:
            case R.id.btn_resign:
                onBackPressed();
                break;
            case R.id.rl_delete:
                if (signStepIndex > 0 && signBitmapList != null && signBitmapList.size() > 0) {
                    // The pre-decrement targets the last piece. With three pieces, signStepIndex
                    // goes from 3 to 2 and index 2 is removed.
                    signBitmapList.remove(--signStepIndex);
                    if (signBitmapList.size() == 0) {
                        // With no pieces left, the preview is blanked instead of composing an
                        // empty list.
                        sign_name_im.setImageBitmap(null);
                    } else {
                        updateSignTotalView();
                    }
                }
                break;
        }
    }

    /**
     * Resets the pad, the preview and the piece list together, so signStepIndex and the list stay
     * in step.
     */
    private void clearSignData() {
        elecSignature.setVisibility(View.VISIBLE);
        elecSignature.clear();
        signStepIndex = 0;
        sign_name_im.setImageBitmap(null);
        signBitmapList.clear();
    }

    /**
     * 刷新总签名图片
     */
    private void updateSignTotalView() {
        if (signBitmapList == null) return;
        Bitmap bitmapTotalSign = PreviewUtils.composeSignBitmap(signBitmapList);
        sign_name_im.setImageBitmap(bitmapTotalSign);
        //根据签名宽度进行设置显示
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sign_name_im.getLayoutParams();
        // The preview grows by one dp_88 width per piece, so three pieces make it three dp_88
        // widths wide.
        layoutParams.width = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_88) * signBitmapList.size();
        sign_name_im.setLayoutParams(layoutParams);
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
            // Drops pending countdown messages so none is handled after the page is destroyed.
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void elecSignUp(String elecSignStr) {
        if (isAutoFlag) {
            Bitmap elecSignUser = PreviewUtils.getElecSignUser(mContext, elecSignStr, cacheColorKey, false);
            signBitmapList.add(elecSignUser);
            signStepIndex++;
            updateSignTotalView();
            elecSignature.clear();
        }
    }

    //防止内存泄漏WeakReference
    static class MyHandler extends Handler {
        private final WeakReference<ElecSignatureTwoActivity> mActivity;

        public MyHandler(ElecSignatureTwoActivity activity) {
            mActivity = new WeakReference<ElecSignatureTwoActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has been collected, the countdown ends without a repost.
            if (mActivity.get() == null)
                return;
            ElecSignatureTwoActivity elecSign = mActivity.get();
            // Only message 2 counts down. A null btn_confirm means the views were unbound, so the
            // tick is dropped and not reposted.
            if (msg.what == 2 && elecSign.btn_confirm != null) {
                elecSign.index--;
                // Ten ticks take index from 10 to 0. Ticks one to nine show 提交9s down to 提交1s and
                // repost; the tenth restores the normal style and makes the button clickable.
                if (elecSign.index <= 0) {
                    elecSign.btn_confirm.setBackgroundResource(R.drawable.drawable_about_certification_bg);
                    elecSign.btn_confirm.setText("提交");
                    elecSign.btn_confirm.setClickable(true);
                } else {
                    String s = "提交" + elecSign.index + "s";
                    elecSign.btn_confirm.setText(s);
                    sendEmptyMessageDelayed(2, 1000);
                }
            }
        }
    }

}
