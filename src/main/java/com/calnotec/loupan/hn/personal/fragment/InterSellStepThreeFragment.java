/*
 * Third step of the agent sale authorization: a summary of the house, agent, validity and expected
 * price, with a button that submits the authorization. The earlier steps pass their data in
 * through the setters, and those calls must come before the view is created. authTime is read
 * without a null check both on screen and in buildAuthParams, and houseInfo is also read without
 * one in buildAuthParams. On submit, buildAuthParams builds a map, ParamSigner signs it, and it is
 * sent as the request body. A response that carries data opens the auth code result screen.
 */
package com.calnotec.loupan.hn.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network.ParamSigner;
import app.util.ApiCallback;

import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.personal.bean.AuthResultBean;
import com.calnotec.loupan.hn.personal.bean.AuthTimeBean;
import com.calnotec.loupan.hn.personal.bean.IntermediaryInfo;

import router.Router;

import api.HouseApiService;

import net.ellazo.ApiConfig;

import personal.binding.IntermediaryStepThreeBinding;

import request.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

/***
 * 授权第三步-信息确认
 */
public class InterSellStepThreeFragment extends BaseFragment<IntermediaryStepThreeBinding> {

    /**
     * Supplies the address and room number on screen and the fyid value in the request.
     */
    public HouseInfoBean houseInfo;
    /**
     * The found agent and store; when this or its parts are null, the matching rows and request
     * keys are left out.
     */
    public IntermediaryInfo intermediaryInfo;
    /**
     * Required: its text is shown as the code validity and its number is sent as authDays.
     */
    public AuthTimeBean authTime;
    /**
     * Expected price as entered in step two; 0.0 when that field was left empty.
     */
    public double price;
    /**
     * Created in onViewCreated; submitAuth depends on it.
     */
    public HouseApiService authApi;

    public void setHouseInfo(HouseInfoBean houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setIntermediaryInfo(IntermediaryInfo intermediaryInfo) {
        this.intermediaryInfo = intermediaryInfo;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setAuthTime(AuthTimeBean authTime) {
        this.authTime = authTime;
    }

    @Override
    public IntermediaryStepThreeBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return IntermediaryStepThreeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        authApi = serviceLocator.create(HouseApiService.class);
        if (null != houseInfo){
            // Without houseInfo these two rows keep their layout defaults.
            binding.container.kvlBuild.setContent(houseInfo.getFwAddress());
            binding.container.kvlRoomNumber.setContent(houseInfo.getSh());
        }
        binding.container.kvlAuthType.setContent("出售授权-中介委托");
        if (null != intermediaryInfo && null != intermediaryInfo.getAgentEmployeeBase()){
            // The applicant is shown as name(phone), for example "Li(13800000000)".
            String label = intermediaryInfo.getAgentEmployeeBase().getRymc()+"("+intermediaryInfo.getAgentEmployeeBase().getLxdh()+")";
            binding.container.kvlApplyPerson.setContent(label);
        }
        binding.container.kvlCodeValidity.setContent(authTime.getTimeStr());
        // Java's double-to-text conversion is used, so 120.0 shows as "￥120.0万" and 85.5 as
        // "￥85.5万".
        binding.container.kvlExpectedPrice.setContent("￥"+ price +"万");
        binding.container.tvSubmit.setOnClickListener(this::onSubmitClick);
    }

    /***
     * 授权提交
     */
    private void onSubmitClick(View v) {
        submitAuth();
    }

    public final void submitAuth() {
        // The parameter map is built and signed at click time, so it holds whatever the setters
        // last stored.
        addRequest(RequestBuilder.ApiRequestBuilder.create(authApi.submitSellAuth(ApiConfig.toRequestBody(buildAuthParams())))
                .bindLifecycle(this)
                .callback(new ApiCallback<BaseEntity<AuthResultBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<AuthResultBean> data) {
                        // A response without data leaves the user on this screen, and nothing else
                        // is shown.
                        if (null != data.getData()){
                            Router.getInstance().build("/personal/AuthCodeResultActivity")
                                    .withObject("authResultBean",data.getData())
                                    .prepare()
                                    .navigate(requireContext());
                        }
                    }
                }).build());
    }

    /***
     * 授权参数
     * @return 参数
     */
    public final Map<String, Object> buildAuthParams() {
        // Keys are added only for values that exist, so a missing agent or store leaves those keys
        // out instead of sending nulls.
        Map<String,Object> map = new HashMap<>();
        map.put("fyid",houseInfo.getFyid());
        map.put("gpj",price);
        // sqmlx and wtlx are fixed at 1 for this flow.
        map.put("sqmlx",1);
        map.put("wtlx",1);
        // authDays is the day count chosen in step two: 30, 60 or 90.
        map.put("authDays",authTime.getTimeInt());
        if (null != intermediaryInfo && null != intermediaryInfo.getAgentEmployeeBase()){
            map.put("bwtdlrbh",intermediaryInfo.getAgentEmployeeBase().getCyrybh());
            map.put("bwtdlrlxdh",intermediaryInfo.getAgentEmployeeBase().getLxdh());
            map.put("bwtdlrmc",intermediaryInfo.getAgentEmployeeBase().getRymc());
            map.put("bwtdlrzjhm",intermediaryInfo.getAgentEmployeeBase().getZjhm());
            map.put("bwtdlrzjlx",intermediaryInfo.getAgentEmployeeBase().getZjlx());
        }
        if (null != intermediaryInfo && null != intermediaryInfo.getInstitutionsInfo()){
            map.put("bwtmdbh",intermediaryInfo.getInstitutionsInfo().getBodyId());
            map.put("bwtmdmc",intermediaryInfo.getInstitutionsInfo().getInstitutionsName());
            map.put("bwtppmc",intermediaryInfo.getInstitutionsInfo().getBrandName());
        }
        // The result of ParamSigner.sign, not the raw map, is what submitAuth sends.
        return ParamSigner.sign(map);
    }
}
