/*
 * Shows one vote's details and drives its submission. onCreate uses voteState, businessId and
 * recordCode from injection to choose which controls to show, then loads the detail, which
 * initView renders. Submitting checks that voting has started and that each item meets its minimum
 * selection count. It then requests an auth code, asks for confirmation and runs face
 * verification, which is skipped when the token is "ignore". Next it queries the auth result by
 * bizId, and only status 1 posts the vote. A successful post sets voteState to 2 and reloads the
 * detail read-only, replacing voteDetail, the state every step shares.
 */
package com.calnotec.loupan.others.detail;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMResponse;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.AuthCodeResult;
import com.calnotec.loupan.hn.common.bean.AuthResult;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.others.R;
import com.calnotec.loupan.others.adapter.VoteDetailOtherAdapter;
import com.calnotec.loupan.others.beans.SxmxListDTO;
import com.calnotec.loupan.others.beans.TpsxVoListDTO;
import com.calnotec.loupan.others.beans.VoteDetail;
import com.calnotec.loupan.others.beans.VoteParams;

import others.layout.VoteDetailOtherBinding;

import app.util.ApiCallback;
import app.util.JsonRequestUtils;
import app.util.ToastUtils;
import app.toast.TextViewUtils;
import app.identity.FaceVerifier;
import app.network.ParamSigner;
import api.ImageUploadApi;
import router.ArouterInjector;
import router.Router;
import request.RequestBuilder;
import dialog.DialogBuilder;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Description：业主other投票详情
 */
public class VoteOtherDetailActivity extends BaseActivity<VoteDetailOtherBinding> {
    /**
     * A value of 1 shows the feedback and submit controls; 2 shows the date and note and makes the
     * list read-only, and is also set after a successful submit. Any other value leaves the
     * layout's default visibility.
     */
    public int voteState;
    public String businessId;
    public String recordCode;

    /**
     * Filled from the auth-code response. bizId goes to the auth status query and is sent as
     * realBizId with the vote; verifyToken starts face verification, or bypasses it when it is
     * "ignore".
     */
    public String bizId;
    public String verifyToken;

    public ImageUploadApi voteService;
    /**
     * Null until loadVoteDetail gets its first response with data; onSubmitClick returns silently
     * while it is null, which keeps buildVoteParams from running without it.
     */
    public VoteDetail voteDetail;
    /**
     * Feedback text captured at submit time and sent as appBz.
     */
    public String appRemark;

    @Override
    public VoteDetailOtherBinding createBinding() {
        return VoteDetailOtherBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the intent-backed fields read just below, so it has to come before the voteState
        // check and loadVoteDetail.
        ArouterInjector.getInstance().inject(this);
        initToolbar(binding.toolbar);
        binding.toolbar.setTitleContent("详情");
        // The detail, auth-code, auth-status and submit requests all go through this one service.
        voteService = serviceLocator.get(ImageUploadApi.class);
        if (voteState == 1) {
            setButtonVisibility(View.VISIBLE, View.GONE);
        } else if (voteState == 2) {
            setButtonVisibility(View.GONE, View.VISIBLE);
        }
        binding.about.setOnClickListener(this::openVoteAbout);
        binding.submit.setOnClickListener(this::onSubmitClick);
        loadVoteDetail();
    }

    /**
     * Opens the about screen with the same ywzh and wxbh values this screen was opened with.
     */
    private void openVoteAbout(View view) {
        Router.getInstance()
                .build("/others/VoteAboutActivity")
                .withString("ywzh", businessId)
                .withString("wxbh", recordCode)
                .navigation(this);
    }

    /**
     * Validates locally before any network call. With no detail yet the tap is ignored; a vote
     * that has not started, a missing item list or an item below its minimum each show a toast and
     * stop.
     */
    private void onSubmitClick(View view) {
        if (voteDetail == null) {
            return;
        }
        if (!voteDetail.isStartVote()) {
            ToastUtils.showToast("投票还未开始，请在开始时间后再进行投票！");
            return;
        }
        appRemark = TextViewUtils.getText(binding.feedback);
        if (voteDetail.getTpsxVoList() == null) {
            ToastUtils.showToast("投票数据错误！");
            return;
        }
        // Items are checked in list order and the first failure stops submission. Example: an item
        // with getMinrs() 2 and one selected entry gives checkedCount 1 < 2, so the toast names
        // that item.
        for (TpsxVoListDTO tpsxVoListDTO : voteDetail.getTpsxVoList()) {
            int checkedCount = 0;
            for (SxmxListDTO sxmxListDTO : tpsxVoListDTO.getSxmxList()) {
                if (sxmxListDTO.isSelect()) {
                    checkedCount++;
                }
            }
            if (checkedCount < tpsxVoListDTO.getMinrs()) {
                String message = String.format(Locale.CHINESE, "事项：“%s“最少选择%d项", tpsxVoListDTO.getSxmc(), tpsxVoListDTO.getMinrs());
                ToastUtils.showToast(message);
                return;
            }
        }
        // The face SDK is initialised here so that faceVerify can use it once the user confirms
        // the dialog.
        FaceVerifier.getInstance().initSdk();
        requestAuthCode();
    }

    /**
     * Asks the server for a bizId and token for the face check. A non-empty token opens a
     * non-cancellable confirmation dialog whose positive button calls faceVerify; an empty token
     * shows an error toast; a response without data does nothing.
     */
    public void requestAuthCode() {
        addRequest(RequestBuilder.ApiRequestBuilder.request(voteService.getAuthCode(JsonRequestUtils.toJsonBody(buildFaceMetaParams())))
                .bindTo(this)
                .callback(new ApiCallback<BaseEntity<AuthCodeResult>>() {
                    @Override
                    public void onSuccess(BaseEntity<AuthCodeResult> data) {
                        if (data.getData() != null) {
                            bizId = data.getData().getBizId();
                            verifyToken = data.getData().getToken();
                            if (!TextUtils.isEmpty(verifyToken)) {
                                DialogBuilder.create()
                                        .setCancelable(false)
                                        .setTitle("确定提交")
                                        .setMessage("提交后投票将无法更改，请确认您的选择")
                                        .setPositiveText("确定")
                                        .setNegativeText("取消")
                                        .setPositiveListener(this::onConfirm)
                                        .setCanceledOnTouchOutside(false)
                                        .setFullWidth(true)
                                        .show(context);
                            } else {
                                ToastUtils.showToast("验证凭证有误，请重新操作");
                            }
                        }
                    }

                    private void onConfirm() {
                        faceVerify();
                    }
                })
                .build());
    }

    /**
     * Builds the signed body for the auth-code request: device meta info from the face SDK,
     * bizType "vote" and, once the detail is loaded, a JSON string of its wxbh, ywzh, xmmc and
     * xmbh as outJson.
     */
    public final Map<String, Object> buildFaceMetaParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("metaInfo", ZIMFacade.getMetaInfos(context));
        params.put("bizType", "vote");
        if (voteDetail != null) {
            VoteParams voteParams = new VoteParams();
            voteParams.setWxbh(voteDetail.getWxbh());
            voteParams.setYwzh(voteDetail.getYwzh());
            voteParams.setXmmc(voteDetail.getXmmc());
            voteParams.setXmbh(voteDetail.getXmbh());
            params.put("outJson", JSON.toJSONString(voteParams));
        }
        return ParamSigner.sign(params);
    }

    /**
     * A token of "ignore" skips the face check and posts the vote at once; any other token goes to
     * the face SDK, which reports back through handleFaceResult.
     */
    public final void faceVerify() {
        if ("ignore".equals(verifyToken)) {
            submitVote();
            return;
        }
        FaceVerifier.getInstance().verifyFace(verifyToken, this::handleFaceResult);
    }

    /**
     * Code 1000 leads to the server-side status check, not a direct submit; 1003 is a user cancel;
     * any other code shows the SDK's sub message. The method returns true in every case.
     */
    private boolean handleFaceResult(ZIMResponse response) {
        // 返回代码为1000，则为认证通过，其他=认证失败或其他
        int resultCode = response.code;
        if (1000 == resultCode) {
            // 传入bizId，进行人脸认证结果查询
            checkAuthStatus();
            Log.d("AliyunFace", "认证成功。");
        } else if (1003 == resultCode) {
            ToastUtils.showToast("您已取消认证");
        } else {
            // 认证失败
            ToastUtils.showToast(response.retMessageSub);
            Log.e("AliyunFace", "认证失败。");
        }
        return true;
    }

    /**
     * On success it hides the submit controls, switches to state 2 and reloads, so initView
     * rebuilds the list read-only.
     */
    public final void submitVote() {
        addRequest(RequestBuilder.ApiRequestBuilder.request(voteService.submitVote(JsonRequestUtils.toJsonBody(buildVoteParams())))
                .bindTo(this)
                .callback(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> data) {
                        ToastUtils.showToast("投票成功！");
                        setButtonVisibility(View.GONE, View.VISIBLE);
                        voteState = 2;
                        loadVoteDetail();
                    }
                })
                .build());
    }

    /**
     * Sends the current item list with each entry's select flag, the remark and the bizId from the
     * auth step, with ywlx fixed at 1. The ywzh and wxbh keys use the intent values, not the ones
     * in voteDetail.
     */
    public final Map<String, Object> buildVoteParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("ywzh", businessId);
        params.put("wxbh", recordCode);
        params.put("ywlx", 1);
        params.put("tpsxVoList", voteDetail.getTpsxVoList());
        params.put("appBz", appRemark);
        params.put("realBizId", bizId);
        return ParamSigner.sign(params);
    }

    /**
     * The first argument drives the feedback box and submit button, the second the date layout and
     * note; every caller passes opposite values, so only one group is visible.
     */
    public final void setButtonVisibility(int submitVisibility, int dateVisibility) {
        binding.feedback.setVisibility(submitVisibility);
        binding.submit.setVisibility(submitVisibility);
        binding.dateLayout.setVisibility(dateVisibility);
        binding.note.setVisibility(dateVisibility);
    }

    /**
     * Each response with data replaces voteDetail and rebuilds the whole view, including a new
     * adapter.
     */
    public final void loadVoteDetail() {
        addRequest(RequestBuilder.ApiRequestBuilder
                .request(voteService.getVoteDetail(businessId))
                .bindTo(this)
                .callback(new ApiCallback<BaseEntity<VoteDetail>>() {
                    @Override
                    public void onSuccess(BaseEntity<VoteDetail> data) {
                        // A response without data leaves the previous voteDetail and view
                        // unchanged.
                        if (data.getData() == null) {
                            return;
                        }
                        voteDetail = data.getData();
                        initView();
                    }
                })
                .build());
    }

    /**
     * Requires voteDetail to be non-null. The submit background only signals whether voting has
     * started; the button stays clickable, and onSubmitClick repeats the check.
     */
    public final void initView() {
        if (voteDetail.isStartVote()) {
            binding.submit.setBackgroundResource(R.drawable.drawable_watches_room_number_selected_bg);
        } else {
            binding.submit.setBackgroundResource(R.drawable.dtf_nfc_anim_gray_bg);
        }
        TextViewUtils.setTextOrDefault(binding.note, voteDetail.getAppBz());
        TextViewUtils.setTextOrDefault(binding.date, voteDetail.getUserVoteTime());
        TextViewUtils.setTextOrDefault(binding.name, voteDetail.getXmmc());
        TextViewUtils.setTextOrDefault(binding.start, "投票发起人：" + voteDetail.getTpfqr());
        TextViewUtils.setTextOrDefault(binding.startTime, voteDetail.getTpfqrq());
        String content = "投票说明：" + voteDetail.getTpsm();
        SpannableString spanStr = new SpannableString(content);
        // Characters 0 to 5 cover the five-character prefix 投票说明：, so only that label is bold and
        // black.
        spanStr.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.BLACK),
                0,
                5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.startContent.setText(spanStr);
        // The info block is hidden when getWxnr() is null or empty.
        binding.voteInfoLayout.setVisibility(TextUtils.isEmpty(voteDetail.getWxnr()) ? View.GONE : View.VISIBLE);
        TextViewUtils.setTextOrDefault(binding.info, voteDetail.getWxnr());
        TextViewUtils.setTextOrDefault(binding.voteStartTime, voteDetail.getTpksrq());
        TextViewUtils.setTextOrDefault(binding.voteEndTime, voteDetail.getTpjsrq());

        VoteDetailOtherAdapter adapter = new VoteDetailOtherAdapter(voteDetail.getTpsxVoList());
        // The list is read-only in state 2, which includes the reload after a successful vote.
        adapter.setReadOnly(voteState == 2);
        binding.voteRecyclerView.setAdapter(adapter);
    }

    /**
     * Asks the server whether the face check for bizId passed. Status 1 posts the vote; otherwise
     * the server message is shown, or a fallback toast if that message is empty. A response
     * without data does nothing.
     */
    public final void checkAuthStatus() {
        addRequest(RequestBuilder.ApiRequestBuilder.request(voteService.getAuthStatus(bizId))
                .callback(new ApiCallback<BaseEntity<AuthResult>>() {
                    @Override
                    public void onSuccess(BaseEntity<AuthResult> data) {
                        if (data.getData() == null) {
                            return;
                        }
                        if (1 == data.getData().getVerifyStatus()) {
                            submitVote();
                        } else if (!TextUtils.isEmpty(data.getData().getMsg())) {
                            ToastUtils.showToast(data.getData().getMsg());
                        } else {
                            ToastUtils.showToast("系统维护中");
                        }
                    }
                })
                .build());
    }

}
