package api;

import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.BaseListBean;
import com.calnotec.loupan.hn.common.bean.BuildMarketBean;
import com.calnotec.loupan.hn.common.bean.HouseCommonBean;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.personal.bean.AboutBean;
import com.calnotec.loupan.hn.personal.bean.AuthRecordBean;
import com.calnotec.loupan.hn.personal.bean.AuthRecordDetailBean;
import com.calnotec.loupan.hn.personal.bean.AuthResultBean;
import com.calnotec.loupan.hn.personal.bean.CardTypeBean;
import com.calnotec.loupan.hn.personal.bean.Feedback;
import com.calnotec.loupan.hn.personal.bean.FeedbackReplyBean;
import com.calnotec.loupan.hn.personal.bean.GCApplyListBean;
import com.calnotec.loupan.hn.personal.bean.GCPermissionBean;
import com.calnotec.loupan.hn.personal.bean.HTHouseDetail;
import com.calnotec.loupan.hn.personal.bean.HousePaymentDetailBean;
import com.calnotec.loupan.hn.personal.bean.IntermediaryInfo;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import call.ApiCall;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 个人中心相关API接口: profile, settings, favourites, FAQ, feedback, green channel, my houses and
 * listing authorisation. Maps go as form fields, RequestBody values as JSON.
 */
public interface HouseApiService {

    // ---- 个人信息 ----

    // 用户信息
    @GET("hn-user/api/user/private/info")
    ApiCall<BaseEntity<UserEntity>> getUserInfo();

    // 修改头像 (上传后返回的地址)
    @FormUrlEncoded
    @POST("hn-user/api/user/private/avatar")
    ApiCall<BaseEntity<String>> updateAvatar(@Field("yhtx") String yhtx);

    // 更换手机号: 获取验证码
    @FormUrlEncoded
    @POST("hn-user/api/user/private/phone/code")
    ApiCall<BaseEntity<String>> getSmsCode(@FieldMap Map<String, Object> params);

    // 更换手机号
    @FormUrlEncoded
    @POST("hn-user/api/user/private/phone/change")
    ApiCall<BaseEntity<String>> changePhone(@FieldMap Map<String, Object> params);

    // 注销账号
    @POST("hn-user/api/user/private/cancel")
    ApiCall<BaseEntity<String>> logout();

    // 解绑推送设备
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-user/api/user/public/unbindDevice")
    ApiCall<BaseEntity<String>> unbindDevice(@Body RequestBody requestBody);

    // 关于
    @GET("hn-web/api/comm/about")
    ApiCall<BaseEntity<AboutBean>> getAboutInfo();

    // ---- 关注 ----

    // 关注的楼盘
    @FormUrlEncoded
    @POST("hn-web/api/user/action/favoriteHouses")
    ApiCall<BaseEntity<List<BuildMarketBean>>> getFollowBuilds(@FieldMap Map<String, Object> params);

    // 关注的文章
    @FormUrlEncoded
    @POST("hn-web/api/user/action/favoriteArticles")
    ApiCall<BaseEntity<List<ArticleBean>>> getFollowArticles(@FieldMap Map<String, Object> params);

    // ---- 常见问题、反馈纠错 ----

    // 常见问题
    @FormUrlEncoded
    @POST("hn-web/api/article/questions")
    ApiCall<BaseEntity<List<ArticleBean>>> getArticles(@FieldMap Map<String, Object> params);

    // 反馈列表
    @FormUrlEncoded
    @POST("hn-web/api/feedback/private/list")
    ApiCall<BaseEntity<BaseListBean<Feedback>>> getFeedbackList(@FieldMap Map<String, Object> params);

    // 反馈的留言
    @FormUrlEncoded
    @POST("hn-web/api/feedback/private/replies/{id}")
    ApiCall<BaseEntity<BaseListBean<FeedbackReplyBean>>> getFeedbackReplies(@Path("id") int id, @FieldMap Map<String, Object> params);

    // 添加留言
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/feedback/private/reply")
    ApiCall<BaseEntity<FeedbackReplyBean>> addFeedbackReply(@Body RequestBody requestBody);

    // 提交反馈
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/feedback/private/submit")
    ApiCall<BaseEntity<String>> submitFeedback(@Body RequestBody requestBody);

    // ---- 绿色通道 ----

    // 绿色通道权限
    @GET("hn-user/api/greenChannel/private/permission")
    ApiCall<BaseEntity<GCPermissionBean>> greenChannelStatus();

    // 提交申请
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-user/api/greenChannel/private/apply")
    ApiCall<BaseEntity<Boolean>> submitGreenApply(@Body RequestBody requestBody);

    // 我的申请
    @FormUrlEncoded
    @POST("hn-user/api/greenChannel/private/apply/list")
    ApiCall<BaseEntity<GCApplyListBean>> getGreenApplyList(@FieldMap Map<String, Object> params);

    // 审批记录
    @FormUrlEncoded
    @POST("hn-user/api/greenChannel/private/approve/list")
    ApiCall<BaseEntity<GCApplyListBean>> getGreenApproveList(@FieldMap Map<String, Object> params);

    // 审批
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-user/api/greenChannel/private/audit/{id}")
    ApiCall<BaseEntity<Boolean>> auditGreenApply(@Path("id") String applyId, @Body RequestBody requestBody);

    // 以申请人身份登录
    @GET("hn-user/api/greenChannel/private/user")
    ApiCall<BaseEntity<UserEntity>> getUserById(@Query("id") String id);

    // ---- 我的房屋 ----

    // 合同备案的房屋
    @GET("hn-web/api/user/house/contract")
    ApiCall<BaseEntity<List<HouseInfoBean>>> queryContractHouses();

    // 房屋查询
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/user/house/list")
    ApiCall<BaseEntity<HouseCommonBean>> queryHouses(@Body RequestBody requestBody);

    // 绑定房屋
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/user/house/bind")
    ApiCall<BaseEntity<Boolean>> bindHouses(@Body RequestBody requestBody);

    // 证件类型
    @GET("hn-web/api/user/house/cardTypes")
    ApiCall<BaseEntity<List<CardTypeBean>>> getCardTypes();

    // 房屋详情
    @GET("hn-web/api/user/house/detail")
    ApiCall<BaseEntity<HTHouseDetail>> getDetail(@Query("htbh") String htbh);

    // 缴款记录
    @GET("hn-web/api/user/house/payments")
    ApiCall<BaseEntity<List<HousePaymentDetailBean>>> getPayments(@Query("roomSerialNo") String roomSerialNo, @Query("tenantAppId") String tenantAppId);

    // ---- 房源授权 ----

    // 业主出售: 校验手机验证码
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/sell/owner/check")
    ApiCall<BaseEntity<Boolean>> submitOwnerSell(@Body RequestBody requestBody);

    // 业主出售: 生成授权码
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/sell/owner/auth")
    ApiCall<BaseEntity<AuthResultBean>> authSell(@Body RequestBody requestBody);

    // 查询经纪人
    @GET("hn-web/api/sell/agent/query")
    ApiCall<BaseEntity<IntermediaryInfo>> queryIntermediary(@Query("phone") String phone);

    // 委托经纪人出售: 生成授权码
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/sell/agent/auth")
    ApiCall<BaseEntity<AuthResultBean>> submitSellAuth(@Body RequestBody requestBody);

    // 授权记录
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/sell/auth/list")
    ApiCall<BaseEntity<List<AuthRecordBean>>> getAuthRecordList(@Body RequestBody requestBody);

    // 授权记录详情
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/sell/auth/detail")
    ApiCall<BaseEntity<AuthRecordDetailBean>> getAuthRecordDetail(@Body RequestBody requestBody);

    // 撤销授权
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/sell/auth/revoke")
    ApiCall<BaseEntity<Boolean>> revokeAuthRecord(@Body RequestBody requestBody);
}
