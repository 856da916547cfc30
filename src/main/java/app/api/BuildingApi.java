/*
 * Declares POST endpoints under hn-web/api that Retrofit turns into a working implementation at
 * runtime, so the interface itself holds no logic. Search and share send a caller-built JSON
 * RequestBody with an explicit JSON Content-Type header. Hot search carries the same header but
 * takes no arguments. The other methods are form-encoded, and each map entry becomes one form
 * field. Every method returns an ApiCall wrapping BaseEntity of the decoded payload, so the
 * Retrofit instance needs a call adapter that produces ApiCall and a converter for response
 * bodies.
 */
package app.api;

import com.calnotec.loupan.hn.buildings.bean.BuildDetailBean;
import com.calnotec.loupan.hn.buildings.bean.BuildTypeBean;
import com.calnotec.loupan.hn.buildings.bean.ConsultantsBean;
import com.calnotec.loupan.hn.buildings.bean.HotBuildSearchBean;
import com.calnotec.loupan.hn.buildings.bean.HouseTypeDetailBean;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.BuildMarketBean;
import com.calnotec.loupan.hn.common.bean.WXShareBean;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import call.ApiCall;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 楼盘相关API接口
 */
public interface BuildingApi {
    // 楼盘搜索
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/home/searchTextInput/v1")
    ApiCall<BaseEntity<List<BuildMarketBean>>> searchBuildings(@Body RequestBody requestBody);

    // 热门搜索
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/home/queryHotSearch/v1")
    ApiCall<BaseEntity<List<HotBuildSearchBean>>> getHotSearches();

    // 楼盘详情
    @FormUrlEncoded
    @POST("hn-web/api/house/detail")
    ApiCall<BaseEntity<BuildDetailBean>> getBuildDetail(@FieldMap Map<String, Object> params);

    // 楼盘动态
    @FormUrlEncoded
    @POST("hn-web/api/article/houseDynamic")
    ApiCall<BaseEntity<List<ArticleBean>>> getHouseDynamics(@FieldMap Map<String, Object> params);

    // 户型信息
    @FormUrlEncoded
    @POST("hn-web/api/house/houseTypes")
    ApiCall<BaseEntity<List<HouseTypeDetailBean>>> getHouseTypes(@FieldMap Map<String, Object> params);

    // 户型列表
    @FormUrlEncoded
    @POST("hn-web/api/house/houseIndex")
    ApiCall<BaseEntity<BuildTypeBean>> getHouseIndex(@FieldMap Map<String, Object> params);

    // 楼盘置业顾问
    @FormUrlEncoded
    @POST("hn-web/api/house/consultants")
    ApiCall<BaseEntity<List<ConsultantsBean>>> getConsultants(@FieldMap Map<String, Object> params);

    // 点击记录
    @FormUrlEncoded
    @POST("hn-web/api/user/action/userHit")
    ApiCall<BaseEntity<Boolean>> recordHit(@FieldMap Map<String, Object> params);

    // 用户收藏
    @FormUrlEncoded
    @POST("hn-web/api/user/action/userFavorite")
    ApiCall<BaseEntity<Boolean>> toggleFavorite(@FieldMap Map<String, Object> params);

    /**
     * Share-info request: the caller supplies a ready RequestBody, which Retrofit passes through
     * as is, and the result is decoded into a WXShareBean inside BaseEntity.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/comm/share")
    ApiCall<BaseEntity<WXShareBean>> getShareInfo(@Body RequestBody requestBody);
}
