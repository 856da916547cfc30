package api;

import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.AuthCodeResult;
import com.calnotec.loupan.hn.common.bean.AuthResult;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.BaseListBean;
import com.calnotec.loupan.hn.common.bean.BuildMarketBean;
import com.calnotec.loupan.hn.common.bean.ConfigBean;
import com.calnotec.loupan.hn.common.bean.HomeTopVO;
import com.calnotec.loupan.hn.common.bean.HouseCommonBean;
import com.calnotec.loupan.hn.common.bean.NewAreaBean;
import com.calnotec.loupan.hn.common.bean.NotifyBean;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.home.bean.BannerBean;
import com.calnotec.loupan.hn.home.bean.BuildEmptyBean;
import com.calnotec.loupan.hn.home.bean.ConditionTabBean;
import com.calnotec.loupan.hn.home.bean.HomeConfigs;
import com.calnotec.loupan.hn.home.bean.WatchesTypeBean;
import com.vallaro.captcha.bean.CaptchaInfo;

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

/**
 * Account, home, city, config, message and article calls of the current screens. Paths have no
 * leading slash; maps go as form fields, RequestBody values as JSON.
 */
public interface ApiService {

    // 滑动验证码
    @GET("hn-user/api/captcha/public/get")
    ApiCall<BaseEntity<CaptchaInfo>> getCaptcha();

    // 校验滑动验证码
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-user/api/captcha/public/check")
    ApiCall<BaseEntity<Boolean>> verifyCaptcha(@Body RequestBody requestBody);

    // 发送短信验证码
    @FormUrlEncoded
    @POST("hn-user/api/sms/public/send")
    ApiCall<BaseEntity<String>> sendSmsByMap(@FieldMap Map<String, Object> params);

    // 发送短信验证码 (JSON)
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-user/api/sms/public/send")
    ApiCall<BaseEntity<String>> sendSmsCode(@Body RequestBody requestBody);

    // 重置密码
    @FormUrlEncoded
    @POST("hn-user/api/user/public/password/reset")
    ApiCall<BaseEntity<String>> resetPassword(@FieldMap Map<String, Object> params);

    // 人脸核身初始化 (找回账号)
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-user/api/user/public/forgot/authCode")
    ApiCall<BaseEntity<AuthCodeResult>> getAuthCode(@Body RequestBody requestBody);

    // 人脸核身结果 (找回账号)
    @GET("hn-user/api/user/public/forgot/authResult")
    ApiCall<BaseEntity<AuthResult>> getAuthResult(@Query("bizId") String bizId);

    // 绑定新手机号
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-user/api/user/public/forgot/bind")
    ApiCall<BaseEntity<String>> bindAccount(@Body RequestBody requestBody);

    // 用户信息
    @GET("hn-user/api/user/private/info")
    ApiCall<BaseEntity<UserEntity>> getUserInfo();

    // 退出登录
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-user/api/login/private/logout")
    ApiCall<BaseEntity<String>> logout(@Body RequestBody requestBody);

    // 上传推送设备号
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-user/api/user/private/device")
    ApiCall<BaseEntity<String>> uploadDevice(@Body RequestBody requestBody);

    // 未登录扫码时提交设备号
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-user/api/user/public/device")
    ApiCall<BaseEntity<String>> submitDeviceNo(@Body RequestBody requestBody);

    // 应用配置
    @GET("hn-user/api/common/config/public/app")
    ApiCall<BaseEntity<ConfigBean>> getConfig();

    // 消息列表
    @FormUrlEncoded
    @POST("hn-user/api/msg/private/list")
    ApiCall<BaseEntity<BaseListBean<NotifyBean>>> getNotifyList(@FieldMap Map<String, Object> params);

    // 城市列表
    @GET("hn-user/api/common/area/public/cities")
    ApiCall<BaseEntity<List<NewAreaBean>>> getCities();

    // 首页服务配置
    @FormUrlEncoded
    @POST("hn-web/api/home/serviceConfigs")
    ApiCall<BaseEntity<List<HomeConfigs>>> getServiceConfigs(@FieldMap Map<String, Object> params);

    // 首页推荐
    @GET("hn-web/api/home/topList")
    ApiCall<BaseEntity<List<HomeTopVO>>> getTopList();

    // 广告 (首页、资讯)
    @FormUrlEncoded
    @POST("hn-web/api/ad/findAd")
    ApiCall<BaseEntity<BannerBean>> getAdBanner(@FieldMap Map<String, String> params);

    // 广告 (楼盘)
    @FormUrlEncoded
    @POST("hn-web/api/ad/findAd")
    ApiCall<BaseEntity<BannerBean>> getAds(@FieldMap Map<String, Object> params);

    // 资讯列表 (首页政策资讯)
    @FormUrlEncoded
    @POST("hn-web/api/article/list")
    ApiCall<BaseEntity<List<ArticleBean>>> getArticles(@FieldMap Map<String, Object> params);

    // 资讯列表 (楼市新闻)
    @FormUrlEncoded
    @POST("hn-web/api/article/list")
    ApiCall<BaseEntity<List<ArticleBean>>> getNewsList(@FieldMap Map<String, Object> params);

    // 资讯列表 (资讯分类)
    @FormUrlEncoded
    @POST("hn-web/api/article/list")
    ApiCall<BaseEntity<List<ArticleBean>>> getArticleList(@FieldMap Map<String, Object> params);

    // 资讯分类
    @GET("hn-web/api/article/types")
    ApiCall<BaseEntity<List<WatchesTypeBean>>> getWatchesTypes(@Query("cate2") int cate2);

    // 我的房屋
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/user/house/list")
    ApiCall<BaseEntity<HouseCommonBean>> getHouseList(@Body RequestBody requestBody);

    // 精选楼盘 (关键字搜索)
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/home/searchTextInput/v1")
    ApiCall<BaseEntity<List<BuildMarketBean>>> getKeywordBuildings(@Body RequestBody requestBody);

    // 楼盘筛选条件
    @GET("hn-web/api/house/conditionTabs")
    ApiCall<BaseEntity<List<ConditionTabBean>>> getConditionTabs();

    // 楼盘列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/house/list")
    ApiCall<BaseEntity<List<BuildMarketBean>>> getBuildingList(@Body RequestBody requestBody);

    // 楼盘列表为空时的提示
    @GET("hn-web/api/house/empty")
    ApiCall<BaseEntity<BuildEmptyBean>> getBuildEmpty();
}
