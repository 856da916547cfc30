package app.identity;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.calnotec.loupan.hn.common.base.BaseApplication;
import com.calnotec.loupan.hn.common.bean.AuthCodeResult;
import com.calnotec.loupan.hn.common.bean.BaseEntity;

import api.ApiService;

import app.network.ApiClient;
import app.util.ApiCallback;

import net.ellazo.ApiConfig;

import request.RequestBuilder;

import java.util.Map;

/**
 * The face check (Alibaba Cloud ZOLOZ, ZIMFacade). The server opens a check and hands out its
 * token (certifyId); the SDK scans the face against it and answers with a code, 1000 = passed.
 */
public class FaceVerifier {

    /**
     * responseCode is "true" when the face check passed, "ignore" when the server needs none, else
     * why it failed (the SDK's code, or "false" when no check could be opened). realBizId names the
     * check on the server.
     */
    public interface AuthCallback {
        void onResult(String responseCode, String realBizId);
    }

    public static final int CODE_PASSED = 1000;

    public static volatile FaceVerifier instance;

    public static FaceVerifier getInstance() {
        if (instance == null) {
            synchronized (FaceVerifier.class) {
                if (instance == null) instance = new FaceVerifier();
            }
        }
        return instance;
    }

    public void initSdk() {
        ZIMFacade.install(BaseApplication.getInstance());
    }

    /**
     * Runs the face check for the token the server issued; the callback gets the SDK's answer.
     */
    public void verifyFace(String token, ZIMCallback callback) {
        ZIMFacadeBuilder.create(BaseApplication.getInstance()).verify(token, true, callback);
    }

    /**
     * Opens a check on the server with params (name, ID number, metaInfo ...), runs the face check
     * unless the server answers "ignore", and reports the outcome with the check's bizId.
     */
    public void authenticate(Map<String, Object> params, AuthCallback callback) {
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        RequestBuilder.ApiRequestBuilder.from(apiService.getAuthCode(ApiConfig.toRequestBody(params)))
                .callback(new ApiCallback<BaseEntity<AuthCodeResult>>() {
                    @Override
                    public void onSuccess(BaseEntity<AuthCodeResult> result) {
                        AuthCodeResult authCode = result.getData();
                        if (authCode == null) {
                            callback.onResult("false", null);
                        } else if ("ignore".equals(authCode.getToken())) {
                            callback.onResult("ignore", authCode.getBizId());
                        } else {
                            verifyFace(authCode.getToken(), response -> {
                                callback.onResult(CODE_PASSED == response.code ? "true" : String.valueOf(response.code), authCode.getBizId());
                                return true;
                            });
                        }
                    }

                    @Override
                    public void hideLoading() {
                        // A failed request: the error is shown already, no check was opened.
                        callback.onResult("false", null);
                    }
                })
                .execute();
    }
}
