/*
 * Declares the client side of an electronic contract-signing service as Retrofit endpoints, plus
 * one endpoint that turns a token into a login. Every method returns an RxJava 1 Observable, so no
 * request is sent until something subscribes. Each POST sends its map entries as form-encoded
 * fields and gets back a BaseEntity wrapper, typed with a bean where the response carries data.
 * The one GET streams a file body.
 */
package com.calnotec.loupan.hn.modle.http;

import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractDetailBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractPdfBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractTagsBean;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import rx.Observable;

/**
 * Retrofit generates the implementation at runtime. Each path has no leading slash, so it is
 * appended to the base URL of the Retrofit instance that creates this service. With FieldMap, a
 * null key or null value in the map makes Retrofit throw instead of sending the request. The
 * submit method takes Object values, which Retrofit turns into strings. Streaming keeps the
 * download body out of memory, so the caller must read and close the ResponseBody.
 */
public interface ApiGateWayService {


    /***
     * 一 鉴权查询电子合同配置列表
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("esign-server/giga/plat/api/sign/user/contract/getConfig")
    Observable<BaseEntity<List<ElecSignContractTagsBean>>> getElecContractConfig(@FieldMap Map<String, String> map);


    /***
     * 二 获取签章本文请求
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("esign-server/giga/plat/api/sign/sms/code")
    Observable<BaseEntity> sendSignCode(@FieldMap Map<String, String> map);

    /***
     * 三 电子合同基础信息
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("esign-server/giga/plat/api/sign/user/contract/checkSign")
    Observable<BaseEntity<ElecSignContractDetailBean>> checkSign(@FieldMap Map<String, String> map);


    /***
     * 四 电子合同pdf
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("esign-server/giga/plat/api/sign/user/contract/query")
    Observable<BaseEntity<ElecSignContractPdfBean>> elecSignQuery(@FieldMap Map<String, String> map);

    /***
     * 五 获取个人信息确认请求
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("esign-server/giga/plat/api/sign/user/confirm")
    Observable<BaseEntity<ElecSignConfrimStatusBean>> confirmInfo(@FieldMap Map<String, String> map);

    /***
     * 六 下载文件
     * @param fileUrl
     * @return
     */
    @Streaming
    @GET("esign-server/giga/plat/api/contract/download")
    Observable<ResponseBody> download(@Query(value = "filename") String fileUrl);

    /***
     * 七 提交电子签署
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("esign-server/giga/plat/api/sign/user/contract/sign")
    Observable<BaseEntity> sumitElecSign(@FieldMap Map<String, Object> map);

    /***
     * 八 驳回电子合同
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("esign-server/giga/plat/api/sign/user/reject")
    Observable<BaseEntity<ElecSignContractTagsBean>> rejectElecContract(@FieldMap Map<String, String> map);

    /***
     * 九 进入电子签署
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("esign-server/giga/plat/api/sign/entrance")
    Observable<BaseEntity<ElecSignConfrimBean>> entrance(@FieldMap Map<String, String> map);


    /***
     * 十 电子合同合同单签情况查询
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("esign-server/giga/plat/api/sign/query/contract")
    Observable<BaseEntity<ElecSignConfrimBean>> queryElecContract(@FieldMap Map<String, String> map);


    /***
     * 鉴权自动登陆
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("token-server/token/trans2auth")
    Observable<BaseEntity> trans2auth(@FieldMap Map<String, String> map);

}
