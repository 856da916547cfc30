package listener;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.UserInfoEntity;
import com.calnotec.loupan.hn.identity.activity.IdentityActivity;

import java.util.HashMap;
import java.util.Map;

import app.network.ParamSigner;
import app.util.ApiCallback;
import app.util.ToastUtils;
import request.RequestBuilder;
import storage.SpUtils;

/**
 * The confirm button of the ID card confirm dialog: closes the dialog and submits the checked
 * fields with the addresses of both uploaded photos. Once the server took the application the
 * screen closes with RESULT_OK.
 */
public class IdentitySubmitListener implements View.OnClickListener {

    private final IdentityActivity activity;
    private final Dialog dialog;

    public IdentitySubmitListener(IdentityActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Map<String, Object> params = new HashMap<>();
        params.put("rgsh", "0");
        params.put("zz", activity.address); //住址
        params.put("sjhm", SpUtils.getString("client_phone")); //手机号码
        params.put("xb", activity.sex); //性别
        params.put("zjhm", activity.passportNumber); //证件号码
        params.put("zjlx", "身份证"); //证件类型
        params.put("yxq", activity.startDate + "-" + activity.endDate); //有效期
        params.put("sfzzm", activity.frontImageUrl);
        params.put("qfjg", activity.visaOffice);
        params.put("xm", activity.name); //姓名
        params.put("mz", activity.nation); //民族
        params.put("csrq", activity.birthdate); //出生日期
        params.put("sfzfm", activity.backImageUrl);
        activity.addRequest(RequestBuilder.ApiRequestBuilder.from(activity.submitViewModel.submitRealName(ParamSigner.sign(params)))
                .loadingView(activity).callback(new ApiCallback<BaseEntity<UserInfoEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoEntity> result) {
                        ToastUtils.show("您的认证信息已提交！");
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }).build());
    }
}
