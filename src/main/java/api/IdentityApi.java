package api;

import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.UserInfoEntity;

import call.ApiCall;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Real-name verification calls of the identity screens. Paths have no leading slash; maps go as
 * JSON (fastjson leaves out null values).
 */
public interface IdentityApi {

    // 证件类型列表 ("身份证", "外国人永久居留身份证", ...)
    @GET("hn-user/api/real/private/idTypes")
    ApiCall<BaseEntity<List<String>>> getIdTypes();

    // 所在城市是否受理外国人永久居留身份证
    @GET("hn-user/api/real/private/permanent")
    ApiCall<BaseEntity<Boolean>> isForeignPermanentSupported(@Query("cityCode") String cityCode);

    // 提交实名认证
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-user/api/real/private/submit")
    ApiCall<BaseEntity<UserInfoEntity>> submitRealName(@Body Map<String, Object> params);

    // 实名认证信息 (状态 rzzt, 审核意见 shyj ...)
    @GET("hn-user/api/real/private/info")
    ApiCall<BaseEntity<UserInfoEntity>> getUserInfo();

    // 验签 (verifyTime) → 核验令牌
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-user/api/real/private/verify")
    ApiCall<BaseEntity<String>> verify(@Body Map<String, Object> params);
}
