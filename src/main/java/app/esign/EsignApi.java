/*
 * Declares the Retrofit endpoints of the e-sign service: SMS codes, contract detail, steps,
 * positions and checks, the signing actions, seal positions and file downloads. Relative paths are
 * resolved against the base URL of the Retrofit instance that builds this interface. Each call
 * returns an ApiCall wrapping either a BaseEntity payload or the raw HTTP Response.
 */
package app.esign;

import retrofit2.Response;

import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.MySignBean;
import com.calnotec.loupan.hn.trade.bean.ContractConfirm;
import com.calnotec.loupan.hn.trade.bean.ContractDetail;
import com.calnotec.loupan.hn.trade.bean.ContractPosBean;
import com.calnotec.loupan.hn.trade.bean.ContractStep;
import com.calnotec.loupan.hn.trade.bean.OrgSeats;
import com.calnotec.loupan.hn.trade.bean.RevokeContract;
import com.calnotec.loupan.hn.trade.bean.ScanSignBean;
import com.calnotec.loupan.hn.trade.bean.SignInfo;
import com.calnotec.loupan.hn.trade.bean.StartSign;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import call.ApiCall;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Form endpoints send each FieldMap entry as a url-encoded form field. Retrofit rejects a map that
 * holds a null key or a null value.
 */
public interface EsignApi {


    @GET("esign-service/api/esign/contract/downloadFileByPath")
    @Streaming
    ApiCall<Response<ResponseBody>> downloadFile(@Query("path") String imgfile);


    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("esign-service/giga/plat/api/sms/code")
    ApiCall<BaseEntity<String>> sendSmsCode(@FieldMap Map<String, Object> params);

    /**
     * 下载合同
     */
    @GET
    @Streaming
    ApiCall<Response<ResponseBody>> downloadContractFile(@Url String url,
                                                          @Query("fileId") String fileId,
                                                          @Query("divisionId") String divisionId
    );

    /**
     * Posts the form fields and returns the scan-sign entrance data as a ScanSignBean inside
     * BaseEntity.
     */
    @FormUrlEncoded
    @POST("esign-service/giga/plat/api/entrance")
    ApiCall<BaseEntity<ScanSignBean>> getScanSignEntrance(@FieldMap Map<String, Object> params);

    /**
     * 查询合同归档
     */
    @FormUrlEncoded

    @POST("esign-service/giga/plat/api/contract/queryContractArchive")
    ApiCall<BaseEntity<Boolean>> queryContractArchive(@FieldMap Map<String, Object> params);

    @GET
    @Streaming
    ApiCall<Response<ResponseBody>> downloadSignedFile(@Url String url,
                                                        @Query("fileId") String fileId,
                                                        @Query("divisionId") String divisionId,
                                                        @Query("downSource") String downSource);

    /**
     * 我的签署
     */
    @FormUrlEncoded

    @POST("esign-service/giga/plat/api/mySign")
    ApiCall<BaseEntity<List<MySignBean>>> listMySigns(@FieldMap Map<String, Object> params);

    /**
     * 获取合同详情
     */
    @FormUrlEncoded

    @POST("esign-service/giga/plat/api/contract/detail")
    ApiCall<BaseEntity<ContractDetail>> getContractDetail(@FieldMap Map<String, Object> params);

    /**
     * 获取合同流程
     */
    @FormUrlEncoded

    @POST("esign-service/giga/plat/api/contract/step")
    ApiCall<BaseEntity<List<ContractStep>>> getContractSteps(@FieldMap Map<String, Object> params);

    /**
     * 获取合同签字位置
     */
    @FormUrlEncoded

    @POST("esign-service/giga/plat/api/contract/queryContractPos")
    ApiCall<BaseEntity<List<ContractPosBean>>> queryContractPos(@FieldMap Map<String, Object> params);

    /**
     * This endpoint takes a prebuilt RequestBody instead of form fields, and the header declares
     * the JSON content type for it.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("esign-service/giga/plat/api/contract/lock/extension")
    ApiCall<BaseEntity<String>> extendContractLock(@Body RequestBody requestBody);

    /**
     * 校验合同
     */
    @FormUrlEncoded

    @POST("esign-service/giga/plat/api/contract/check")
    ApiCall<BaseEntity<List<SignInfo>>> checkContract(@FieldMap Map<String, Object> params);



    /**
     * 获取撤销码
     */
    @FormUrlEncoded

    @POST("esign-service/giga/plat/api/contract/cancelCode")
    ApiCall<BaseEntity<RevokeContract>> getCancelCode(@FieldMap Map<String, Object> params);

    /**
     * 开始签字
     */
    @FormUrlEncoded

    @POST("esign-service/giga/plat/api/contract/startSign")
    ApiCall<BaseEntity<StartSign>> startSign(@FieldMap Map<String, Object> params);

    /**
     * 退回合同
     */
    @FormUrlEncoded

    @POST("esign-service/api/esign/w/contract/returnContract")
    ApiCall<BaseEntity<String>> returnContract(@FieldMap Map<String, Object> params);

    /**
     * 提交合同
     */
    @FormUrlEncoded

    @POST("esign-service/giga/plat/api/contract/commit")
    ApiCall<BaseEntity<String>> commitContract(@FieldMap Map<String, Object> params);

    /**
     * 确认合同
     */
    @FormUrlEncoded

    @POST("esign-service/giga/plat/api/contract/confirm")
    ApiCall<BaseEntity<ContractConfirm>> confirmContract(@FieldMap Map<String, Object> params);

    /**
     * 拒签合同
     */
    @FormUrlEncoded

    @POST("esign-service/giga/plat/api/contract/reject")
    ApiCall<BaseEntity<String>> rejectContract(@FieldMap Map<String, Object> params);

    /**
     * 撤签
     */
    @FormUrlEncoded

    @POST("esign-service/api/esign/w/contract/cancelESignature")
    ApiCall<BaseEntity<String>> cancelESignature(@FieldMap Map<String, Object> params);

    /**
     * 获取用印位置
     */
    @FormUrlEncoded

    @POST("esign-service/giga/plat/api/signerQueryService/getOrgSeat")
    ApiCall<BaseEntity<OrgSeats>> getOrgSeats(@FieldMap Map<String, Object> params);
}
