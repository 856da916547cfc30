/*
 * Collects a handwritten signature as one drawn bitmap per character of signName, then returns it
 * encoded in the contract tag bean. getBundleExtras reads the bean and the name, and
 * initViewsAndEvents checks both, restores the cached pen color and sizes a square drawing pad.
 * Each confirm press stores the pad's drawing at signStepIndex in signBitmapList and advances. At
 * the last character the list is checked and a preview dialog opens. Submitting writes the
 * composed image into the bean's seal data and finishes with RESULT_OK, while re-sign resets the
 * index, the list and the preview.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractTagsBean;
import com.calnotec.loupan.hn.ui.view.ElecSignView;
import com.calnotec.loupan.hn.util.PreviewUtils;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.ToatUtils;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class ElecSignatureActivity extends BaseActivity {

    /*
      手写签名
     */
    @Bind(R.id.elecSignView)
    ElecSignView elecSignature;
    @Bind(R.id.btn_confirm)
    Button btn_confirm;
    @Bind(R.id.btn_resign)
    Button btn_resign;
    @Bind(R.id.sign_name_im)
    ImageView sign_name_im;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.signature_tip)
    TextView signature_tip;
    @Bind(R.id.sign_region)
    LinearLayout sign_region;
    @Bind(R.id.sign_word_tip)
    TextView sign_word_tip;
    @Bind(R.id.sign_im_region)
    LinearLayout sign_im_region;
    @Bind(R.id.rl_confirm)
    RelativeLayout rl_confirm;

    /**
     * Arrives in the extras and goes back to the caller in the result intent, carrying the seal
     * data set on submit.
     */
    private ElecSignContractTagsBean elecSignContractTagsBean;
    private int signLineColor = Color.BLACK;
    /**
     * Preference key built from the bean; it is also passed to PreviewUtils.getElecSignUser when
     * each stroke bitmap is made.
     */
    private String cacheColorKey;

    //签名数组
    private List<Bitmap> signBitmapList = new ArrayList<>();
    //当前签名字的序号
    private int signStepIndex = 0;
    /**
     * Its length fixes how many bitmaps must be collected. Every use assumes it is non-null and
     * non-empty, which initViewsAndEvents checks before anything else uses it.
     */
    private String signName;

    @Override
    protected void getBundleExtras(Bundle extras) {
        elecSignContractTagsBean = (ElecSignContractTagsBean) extras.getSerializable("elecSignContractTagsBean");
        signName = extras.getString("signName");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_signature_single_two;
    }

    @Override
    protected void initViewsAndEvents() {
        //设置画笔颜色
        elecSignature.setPenColor(signLineColor);

        tvTitle.setText("合同签署");

        // Leaves when either the bean or signName is missing.
        if (elecSignContractTagsBean == null || StringUtil.isAllNullOrEmpty(signName)) {
            ToatUtils.getInstance().CenterShort("缺少签名配置信息");
            onBackPressed();
            return;
        }

        String line = getResources().getString(R.string.signature_tip);
        line = String.format(line, signName);
        // Colors the part of the formatted tip from index 4 to 6 plus the name length, end
        // exclusive. For a two-letter name that is characters 4 to 8.
        signature_tip.setText(ToolUtils.stringColor(mContext, line, R.color.c_F96A24, 4, 6 + signName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE));
        sign_word_tip.setText("未输入文字");
        cacheColorKey = PreviewUtils.getSignCacheKey(elecSignContractTagsBean, "SUFFIX_COLOR");
        // A color saved earlier under this same key wins over the black default. Writing it back
        // below leaves the key set even on the first visit.
        signLineColor = SharePreferHelper.getInt(cacheColorKey, Color.BLACK);
        elecSignature.setPenColor(signLineColor);
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) elecSignature.getLayoutParams();
        // Pad width is the screen width less 76dp, and the height equals the width. On a 1080px
        // screen at density 3, 76dp is 228px, giving an 852 by 852 square.
        layout.width = PreviewUtils.getScreenWidth(mContext) - Utils.dp2px(mContext, 76);
        layout.height = layout.width;
        elecSignature.setLayoutParams(layout);

        SharePreferHelper.saveInt(cacheColorKey, signLineColor);
    }

    private void toNextPage() {
        Intent intent = new Intent();
        intent.putExtra("elecSignContractTagsBean", elecSignContractTagsBean);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored. For request 0, the returned bean replaces the
        // current one and is passed straight back to this screen's caller.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 0) {
            elecSignContractTagsBean = (ElecSignContractTagsBean) data.getSerializableExtra("elecSignContractTagsBean");
            toNextPage();
        }
    }


    @OnClick({R.id.btn_resign, R.id.btn_confirm, R.id.iv_back})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_resign:
                clearSignData();
                break;
            case R.id.btn_confirm:
                // An empty pad is accepted only when every character is already stored and the
                // index sits on the last one. This lets the user reopen the preview dialog without
                // redrawing.
                if (StringUtil.isNullOrEmpty(elecSignature.getElecSign())) {
                    if (signStepIndex == signName.length() - 1 && signBitmapList.size() == signName.length()) {
                        dialogSubmit();
                        return;
                    }
                    ToatUtils.getInstance().CenterShort("请输入手写签名！");
                    return;
                }

                // Writing by index lets a redraw at the current step overwrite its bitmap instead
                // of appending, which keeps one slot per step.
                if (signStepIndex < signName.length()) {
                    Bitmap signBitmap = PreviewUtils.getElecSignUser(mContext, elecSignature.getElecSign(), cacheColorKey, false);
                    if (signStepIndex < signBitmapList.size()) {
                        signBitmapList.set(signStepIndex, signBitmap);
                    } else {
                        signBitmapList.add(signBitmap);
                    }
                    updateSignTotalView("已输入文字");
                }

                //全部签完了
                if (signStepIndex == signName.length() - 1) {
                    // For the name "AB", the first confirm stores index 0 and the index moves to
                    // 1. The second confirm stores index 1, the size 2 matches the length, and the
                    // dialog opens. The index stays on the last step, so later confirms replace
                    // that last bitmap.
                    if (signBitmapList.size() != signName.length()) {
                        ToatUtils.getInstance().CenterShort("签名长度不一致，请点击重签按钮重新签名");
                        return;
                    }
                    for (int i = 0; i < signBitmapList.size(); i++) {
                        Bitmap b = signBitmapList.get(i);
                        if (b == null || b.isRecycled()) {
                            ToatUtils.getInstance().CenterShort("签名数据丢失，请点击重签按钮重新签名");
                            return;
                        }
                    }
                    dialogSubmit();
                    elecSignature.clear();
                } else if (signStepIndex > signName.length() - 1) {
                    ToatUtils.getInstance().CenterShort("签名长度不一致,请点击重签按钮重新签名");
                } else {
                    signStepIndex++;
                }
                elecSignature.clear();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Resets all signing progress to the first step and shows the pad again, which dialogSubmit
     * had hidden.
     */
    private void clearSignData() {
        elecSignature.setVisibility(View.VISIBLE);
        elecSignature.clear();
        signStepIndex = 0;
        sign_name_im.setImageBitmap(null);
        sign_word_tip.setText("未输入文字");
        signBitmapList.clear();
    }

    /**
     * The preview image is rebuilt from the whole list each time, and its width grows by one dp_88
     * per stored bitmap. Three bitmaps make it three times dp_88 pixels wide.
     */
    private void updateSignTotalView(String signTip) {
        sign_word_tip.setText(signTip);
        if (signBitmapList == null) return;
        Bitmap logo = PreviewUtils.composeSignBitmap(signBitmapList);
        sign_name_im.setImageBitmap(logo);
        LinearLayout.LayoutParams imlp = (LinearLayout.LayoutParams) sign_name_im.getLayoutParams();
        imlp.width = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_88) * signBitmapList.size();
        sign_name_im.setLayoutParams(imlp);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hides the pad so only the dialog's preview is in view. Closing the dialog by cancel or back
     * leaves the pad hidden until re-sign makes it visible again.
     */
    public void dialogSubmit() {
        elecSignature.setVisibility(View.GONE);
        final AlertDialog dialots = new AlertDialog.Builder(mContext).create();
        View v = View.inflate(BaseApplication.mContext, R.layout.dialog_elec_sign, null);
        TextView tv_info = v.findViewById(R.id.elec_sign_infomation);
        ImageView im_confirm_sign_name = v.findViewById(R.id.im_confirm_sign_name);
        setDynamicSize(im_confirm_sign_name, mContext, 0, 23, 0, 25, ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(mContext, 48));
        ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
        im_confirm_sign_name.setImageBitmap(PreviewUtils.composeSignBitmap(signBitmapList));
        String line = getResources().getString(R.string.confirm_sign_name);
        line = String.format(line, signName);
        // Here the colored span runs from index 9 to 11 plus the name length, so a two-letter name
        // colors characters 9 to 13.
        tv_info.setText(ToolUtils.stringColor(mContext, line, R.color.c_F96A24, 9, 11 + signName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE));
        TextView tv_back = v.findViewById(R.id.tv_back);
        TextView tv_submit = v.findViewById(R.id.tv_submit);
        dialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialots);

        Window window = dialots.getWindow();
        // The custom view is set as the window's whole content after the show call, and the
        // transparent background leaves only that view's own drawing visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(v);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                dialots.dismiss();
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                dialots.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                dialots.dismiss();
                // The bean's size is fixed at 100 by 100 before the guard, so it changes even when
                // the list turns out empty.
                elecSignContractTagsBean.setWidth(100);
                elecSignContractTagsBean.setHeight(100);
                if (signBitmapList == null || signBitmapList.size() == 0) {
                    ToatUtils.getInstance().CenterShort("签名数据丢失，请点击重签按钮重新签名");
                    clearSignData();
                    return;
                }
                // The report bitmap is composed from the list and converted to a string for the
                // bean. toNextPage then returns the bean with RESULT_OK.
                elecSignContractTagsBean.setSealData(PreviewUtils.convertIconToString(PreviewUtils.composeReportSignBitmap(signBitmapList)));
                toNextPage();
            }
        });

    }


    /**
     * Sets RelativeLayout params on five views. sign_region becomes an llw square, the tip and the
     * image row are centered below their anchors, and the two buttons sit at opposite sides,
     * vertically centered.
     */
    private void setViewSize() {
        int llw = Utils.getScreenWidth(this) - Utils.dp2px(mContext, 76);
        setDynamicSizeRe(signature_tip, mContext, 0, 24, 0, 14.5f, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, R.id.head_layout, true, false, false);
        setDynamicSizeRe(sign_region, mContext, 0, 0, 0, 39, llw, llw, 0, false, false, false);
        setDynamicSizeRe(sign_im_region, mContext, 0, 11, 0, 0, llw, Utils.dp2px(mContext, 44), R.id.sign_word_tip, true, false, false);
        setDynamicSizeRe(btn_resign, mContext, 0, 0, 0, 0, RelativeLayout.LayoutParams.WRAP_CONTENT, Utils.dp2px(mContext, 35), 0, false, true, false);
        setDynamicSizeRe(btn_confirm, mContext, 0, 0, 0, 0, RelativeLayout.LayoutParams.WRAP_CONTENT, Utils.dp2px(mContext, 35), 0, false, false, true);
    }

    /**
     * Only the four margins go through dp2px. Width and height are used as given, so callers pass
     * pixels, MATCH_PARENT or WRAP_CONTENT. The view is centered horizontally in a LinearLayout
     * parent.
     */
    public void setDynamicSize(View imageView, Context mContext, float dpLeftMargin, float dpTopMargin, float dpRightMargin, float dpBottomMargin, int dpWidth, int dpHeight) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpWidth, dpHeight);
        layoutParams.leftMargin = Utils.dp2px(mContext, dpLeftMargin);
        layoutParams.rightMargin = Utils.dp2px(mContext, dpRightMargin);
        layoutParams.topMargin = Utils.dp2px(mContext, dpTopMargin);
        layoutParams.bottomMargin = Utils.dp2px(mContext, dpBottomMargin);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Each flag adds its rules independently. With moveDown the view is centered horizontally
     * below alignId. Setting both side flags pins the view to both edges.
     */
    public static void setDynamicSizeRe(View imageView, Context mContext, float dpLeftMargin, float dpTopMargin, float dpRightMargin, float dpBottomMargin, int dpWidth, int dpHeight, int alignId, boolean moveDown, boolean moveToLeft, boolean moveToRight) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dpWidth, dpHeight);
        layoutParams.leftMargin = Utils.dp2px(mContext, dpLeftMargin);
        layoutParams.rightMargin = Utils.dp2px(mContext, dpRightMargin);
        layoutParams.topMargin = Utils.dp2px(mContext, dpTopMargin);
        layoutParams.bottomMargin = Utils.dp2px(mContext, dpBottomMargin);
        if (moveDown) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.BELOW, alignId);
        }
        if (moveToLeft) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }
        if (moveToRight) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }
        imageView.setLayoutParams(layoutParams);


    }


}
