/*
 * Declares Retrofit endpoints for owners' votes (business types, paged vote list, detail, face
 * verification start and result, submission) and for the maintenance fund (the user's houses,
 * payment receipts, usage details). Each returns an ApiCall of BaseEntity, so the ApiCall adapter
 * wraps the Retrofit Call and the converter reads the BaseEntity itself. FieldMap maps go as form
 * fields and RequestBody values as the raw body. fetchDetails sends both a map and a body: its map
 * as URL query parameters and its body as JSON. The one static method is a plain helper that needs
 * no Retrofit proxy.
 */
package api;

import com.calnotec.loupan.hn.common.bean.AuthCodeResult;
import com.calnotec.loupan.hn.common.bean.AuthResult;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.BaseListBean;
import com.calnotec.loupan.others.beans.DZPJFileBean;
import com.calnotec.loupan.others.beans.JsonTmpList;
import com.calnotec.loupan.others.beans.OwnersVoteBean;
import com.calnotec.loupan.others.beans.PMCDetailBean;
import com.calnotec.loupan.others.beans.PMCHouseInfo;
import com.calnotec.loupan.others.beans.VoteDetail;

import call.ApiCall;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import toolkit.ToolkitManager;
import version.VersionUtil;

/**
 * Owners' votes and the maintenance fund of the signed-in user. Paths have no leading slash; maps
 * go as form fields, RequestBody values as JSON.
 */
public interface ImageUploadApi {

    /**
     * The installed app's version name, as the about page shows it.
     */
    static String getVersionName() {
        // The application comes from ToolkitManager, so callers need no Context of their own; the
        // result is whatever VersionUtil returns for it.
        return VersionUtil.getVersionName(ToolkitManager.getApplication());
    }

    // 业主表决: 表决业务类型
    @GET("hn-web/api/vote/private/types")
    ApiCall<BaseEntity<List<OwnersVoteBean>>> getVoteList();

    // 表决项目 (timeType 1 进行中, 2 已结束)
    @FormUrlEncoded
    @POST("hn-web/api/vote/private/list")
    ApiCall<BaseEntity<BaseListBean>> fetchVotes(@FieldMap Map<String, Object> params);

    // 表决详情
    @GET("hn-web/api/vote/private/detail")
    ApiCall<BaseEntity<VoteDetail>> getVoteDetail(@Query("ywzh") String ywzh);

    // 表决前的人脸核身
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/vote/private/authCode")
    ApiCall<BaseEntity<AuthCodeResult>> getAuthCode(@Body RequestBody requestBody);

    // 人脸核身结果
    @GET("hn-web/api/vote/private/authResult")
    ApiCall<BaseEntity<AuthResult>> getAuthStatus(@Query("bizId") String bizId);

    // 提交表决
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/vote/private/submit")
    ApiCall<BaseEntity<String>> submitVote(@Body RequestBody requestBody);

    // 物业维修资金: 我的房屋
    @GET("hn-web/api/fund/private/houses")
    ApiCall<BaseEntity<List<PMCHouseInfo>>> getRequest();

    // 维修资金缴款电子票据
    @GET("hn-web/api/fund/private/receipts")
    ApiCall<BaseEntity<List<DZPJFileBean>>> getVoucherFiles(@Query("qybh") String qybh);

    // 小区物业维修资金使用明细
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/fund/private/estate/list")
    ApiCall<BaseEntity<JsonTmpList<PMCDetailBean>>> fetchDetails(@QueryMap Map<String, Object> params, @Body RequestBody requestBody);
}
