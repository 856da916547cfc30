/*
 * Shows a summary of the house, applicant, authorization period and expected price received from
 * OwnerSellActivity, and on submit sends a signed sale-authorization request. onCreate fills the
 * fields by injection before it renders the summary, and buildAuthParams reads the same fields
 * when submitting. A response carrying data sets RESULT_OK for the caller, opens the result screen
 * with that data, and finishes this screen.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.personal.bean.AuthResultBean;
import com.calnotec.loupan.hn.personal.bean.AuthTimeBean;

import app.network.ParamSigner;

import app.util.ApiCallback;
import app.util.AppPrefs;

import router.ArouterInjector;
import router.Router;

import api.HouseApiService;

import net.ellazo.ApiConfig;

import personal.binding.OwnerSellCodeBinding;

import request.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class OwnerSellCodeActivity extends BaseActivity<OwnerSellCodeBinding> {

    /**
     * houseInfoBean
     */
    public HouseInfoBean houseInfo;

    /**
     * Expected price exactly as typed on the previous screen, shown with a "万" suffix.
     */
    public double price;

    public AuthTimeBean authTime;
    public HouseApiService apiService;

    private void onSubmitClick(View view) {
        submitAuth();
    }

    /**
     * Reads houseInfo and authTime directly, so both must have been injected; for a two-month
     * choice authDays is 60. The map is passed through ParamSigner.sign, and the returned map
     * becomes the request body.
     */
    public final Map<String, Object> buildAuthParams() {
        Map<String, Object> param = new HashMap<>();
        param.put("fyid", houseInfo.getFyid());
        param.put("gpj", price);
        param.put("sqmlx", 1);
        param.put("wtlx", 1);
        param.put("authDays", authTime.getTimeInt());
        return ParamSigner.sign(param);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        apiService = serviceLocator.get(HouseApiService.class);
        ArouterInjector.getInstance().inject(this);
        // The house address and room number are shown only when houseInfo came with the intent.
        if (houseInfo != null) {
            binding.container.kvlBuild.setContent(houseInfo.getFwAddress());
            binding.container.kvlRoomNumber.setContent(houseInfo.getSh());
        }
        binding.container.kvlAuthType.setContent("出售授权-房东直出");
        UserEntity entity = AppPrefs.getUserEntity();
        // The applicant is shown as name followed by phone in parentheses, both taken from the
        // stored UserEntity.
        String owner = entity.getYhxm() + "(" + entity.getSjhm() + ")";
        binding.container.kvlApplyPerson.setContent(owner);
        binding.container.kvlCodeValidity.setContent(authTime.getTimeStr());
        // The double is concatenated directly, so a price of 12.5 shows "￥12.5万" and 0 shows
        // "￥0.0万".
        binding.container.kvlExpectedPrice.setContent("￥" + price + "万");
        binding.container.tvSubmit.setOnClickListener(this::onSubmitClick);
    }

    public final void submitAuth() {
        addRequest(RequestBuilder.ApiRequestBuilder.request(apiService.authSell(ApiConfig.toRequestBody(buildAuthParams())))
                .bindLifecycle(this).subscribe(new ApiCallback<BaseEntity<AuthResultBean>>() {

                    @Override
                    public void onSuccess(BaseEntity<AuthResultBean> response) {
                        // When the response has no data, nothing happens and the screen stays open
                        // for another try.
                        if (response.getData() != null) {
                            // Set before finish so that OwnerSellActivity receives RESULT_OK for
                            // request 661 and closes too.
                            setResult(RESULT_OK);
                            Router.getInstance().withPath("/personal/AuthCodeResultActivity")
                                    .withObject("authResultBean", response.getData()).build()
                                    .navigate(context);
                            finish();
                        }
                    }
                }).build()
        );
    }

    @Override
    public OwnerSellCodeBinding createBinding() {
        return OwnerSellCodeBinding.inflate(getLayoutInflater());
    }
}
