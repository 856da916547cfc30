package com.calnotec.loupan.hn.common.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.MySignBean;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiClient;
import app.network.ParamSigner;
import realname.api.RealNameApi;
import storage.SpUtils;

/**
 * Ends the signing session (contract/cancelSign) the "CancelSignBean" task had started, when its
 * page closes without a submit. Runs on the service's worker thread, so the request is made synchronously; the outcome
 * is only logged, as no page is left to show it.
 */
public class CancelSignService extends IntentService {

    public CancelSignService() {
        super("CancelSignService");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        MySignBean signBean = (MySignBean) intent.getSerializableExtra("CancelSignBean");
        if (signBean == null) {
            return;
        }
        try {
            RealNameApi signService = ApiClient.getInstance().create(RealNameApi.class);
            BaseEntity<String> entity = signService.cancelSign(buildCancelParams(signBean)).toBlocking().first();
            Log.i("CancelSignService", "cancel sign: " + (entity == null ? null : entity.getMsg()));
        } catch (Exception e) {
            Log.e("CancelSignService", "cancel sign failed", e);
        }
    }

    /**
     * The same parameters the sign page sends to cancel its signing.
     */
    public final Map<String, Object> buildCancelParams(MySignBean signBean) {
        // divisionId falls back to "1", as on the sign page.
        String divisionId = SpUtils.getString("sp_division_id");
        if (TextUtils.isEmpty(divisionId)) {
            divisionId = "1";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", signBean.getContractId());
        params.put("divisionId", divisionId);
        params.put("bizId", signBean.getBizId());
        params.put("currSignerId", signBean.getSignerId());
        params.put("currStepId", signBean.getStepId());
        return ParamSigner.sign(params);
    }
}
