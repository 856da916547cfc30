/*
 * Declares Retrofit endpoints that return RxJava Observables, each wrapping its payload in
 * BaseEntity. Paths are relative to the base URL of whatever Retrofit instance builds this
 * interface.
 */
package realname.api;

import com.calnotec.loupan.hn.common.bean.AuthCodeResult;
import com.calnotec.loupan.hn.common.bean.AuthResult;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.VersionEntity;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface RealNameApi {
    @GET("hn-user/api/real/private/jr/check/result")
    Observable<BaseEntity<AuthResult>> getAuthCheckResult(@Query("bizId") String bizId);

    /**
     * The body is sent as given; the header only declares JSON, so the caller must encode the
     * RequestBody as JSON.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST("hn-user/api/real/private/jr/verifyToken")
    Observable<BaseEntity<AuthCodeResult>> verifyToken(@Body RequestBody body);

    /**
     * Both arguments are appended to the URL as query parameters.
     */
    @GET("cszf-general/api/app/version/public")
    Observable<BaseEntity<VersionEntity>> getAppVersion(@Query("appCode") String appCode, @Query("type") int type);


    @POST("esign-service/giga/plat/api/contract/cancelSign")
    @FormUrlEncoded
    Observable<BaseEntity<String>> cancelSign(@FieldMap Map<String, Object> params);

    @GET("hn-user/api/common/config/public/oaid")
    Observable<BaseEntity<String>> getOaid();
}
