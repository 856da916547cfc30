/*
 * Declares the app's Retrofit endpoints for house listings, news, login, user centre,
 * qualification forms, contracts and electronic signing under giga/plat/api/sign and the
 * /esign-service paths. Retrofit turns each method into an HTTP call wrapped in an RxJava 1
 * Observable, which sends nothing until it is subscribed. Most methods post a form built from a
 * map the caller supplies, and get JSON back inside BaseEntity with a typed payload. Three
 * streamed downloads return the raw ResponseBody instead, and remind takes a complete URL at call
 * time in place of a fixed path.
 */
package com.calnotec.loupan.hn.modle.http;

import com.calnotec.loupan.hn.modle.bean.ContactModel;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractDetailBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractPdfBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractTagsBean;
import com.calnotec.loupan.hn.modle.bean.NewsMarketBean;
import com.calnotec.loupan.hn.modle.entity.AboutEntity;
import com.calnotec.loupan.hn.modle.entity.AreaPriceHouseTypeBean;
import com.calnotec.loupan.hn.modle.entity.BaiKeEnity;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.BuildDetailEntity;
import com.calnotec.loupan.hn.modle.entity.BuildInfoBean;
import com.calnotec.loupan.hn.modle.entity.ChildrenEntity;
import com.calnotec.loupan.hn.modle.entity.ConfigsBean;
import com.calnotec.loupan.hn.modle.entity.ContractDetailEntity;
import com.calnotec.loupan.hn.modle.entity.ContractShowEntity;
import com.calnotec.loupan.hn.modle.entity.CoverEntity;
import com.calnotec.loupan.hn.modle.entity.DetailWebViewEnity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.modle.entity.HomeNote;
import com.calnotec.loupan.hn.modle.entity.HouseDetailsEntity;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.modle.entity.HouseTypeEntity;
import com.calnotec.loupan.hn.modle.entity.InfoNewsHomeEntity;
import com.calnotec.loupan.hn.modle.entity.InfoSysMsgEntity;
import com.calnotec.loupan.hn.modle.entity.InfomationServiceH5Bean;
import com.calnotec.loupan.hn.modle.entity.KpxmEntity;
import com.calnotec.loupan.hn.modle.entity.PaymentEntity;
import com.calnotec.loupan.hn.modle.entity.PoplurEnity;
import com.calnotec.loupan.hn.modle.entity.QuestionEntity;
import com.calnotec.loupan.hn.modle.entity.RenChouEnity;
import com.calnotec.loupan.hn.modle.entity.ReplenishTypeEntity;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.modle.entity.UserStopEntity;
import com.calnotec.loupan.hn.modle.entity.VersionEntity;
import com.calnotec.loupan.hn.modle.entity.ZhuanTiEntity;
import com.calnotec.loupan.hn.modle.shbean.CheckBean;
import com.calnotec.loupan.hn.modle.shbean.HouseResourceBean;
import com.calnotec.loupan.hn.modle.shbean.QueryContractPosBean;
import com.calnotec.loupan.hn.modle.shbean.RevokeContractBean;
import com.calnotec.loupan.hn.modle.shbean.SHBean;
import com.calnotec.loupan.hn.modle.shbean.SHDetailBean;
import com.calnotec.loupan.hn.modle.shbean.SHElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.modle.shbean.SHSealInfoBean;
import com.calnotec.loupan.hn.modle.shbean.SHStepBean;
import com.calnotec.loupan.hn.modle.shbean.SHstartSignBean;
import com.calnotec.loupan.hn.modle.shbean.TagElecSignBean;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Relative paths are appended to the base URL's path. Paths starting with "/" keep only the base
 * URL's scheme, host and port. Both groups therefore resolve from one base URL, but to different
 * roots when that URL has a path segment.
 */
public interface ApiServiceCommon {
    //个人区块链主体认证--手机验证码
    @FormUrlEncoded
    @POST("giga/plat/api/sign/sms/code")
    Observable<BaseEntity> sendSignCode(@FieldMap Map<String, String> params);

    /**
     * A POST with no parameters gets an empty body from Retrofit, so any user context it needs has
     * to travel in headers, cookies or the URL rather than in form fields.
     */
    @POST("api/qualification/familyInfo")
    Observable<BaseEntity<EntitledDetailEntity>> allmessagenew();

    /**
     * Clears the browse list that getBrowsehistory reads from api/user/center/myBrowses. The plain
     * BaseEntity carries no payload, so callers can only check its status.
     */
    @POST("api/user/center/clearBrowses")
    Observable<BaseEntity> delBrowseRecord();

    /**
     * Clears in one call the list that getFollowList reads from myFouces, where guznzhu and
     * quexiaoguznzhu add or remove a single saleid.
     */
    @POST("api/user/center/clearFouces")
    Observable<BaseEntity> clearFollowList();

    /**
     * Returns AboutEntity inside the BaseEntity envelope and sends no fields, like the other
     * no-argument POSTs.
     */
    @POST("api/user/about")
    Observable<BaseEntity<AboutEntity>> geAbout();

    /**
     * Shares UserInfoEntity with userTsrclist and newverifydetail. This method and userTsrclist
     * return a list, while newverifydetail returns a single record.
     */
    @POST("api/qualification/getName")
    Observable<BaseEntity<List<UserInfoEntity>>> userGetname();

    //获取房源列表
    @FormUrlEncoded
    @POST("api/homePage/houseList")
    Observable<BaseEntity<List<HouseEntity>>> houseList(@FieldMap Map<String, String> map);

    //消息模块
    @FormUrlEncoded
    @POST("api/news/newsList")
    Observable<BaseEntity<List<InfoNewsHomeEntity>>> getNewsList(@FieldMap Map<String, String> map);

    //公益书院
    @FormUrlEncoded
    @POST("api/news/baikeList")
    Observable<BaseEntity<List<InfoNewsHomeEntity>>> getGouFangList(@FieldMap Map<String, String> map);

    //百科详情
    @FormUrlEncoded
    @POST("api/news/baikeDetail")
    Observable<BaseEntity<BaiKeEnity>> getDetailBaiKe(@FieldMap Map<String, String> map);

    //主题详情
    @FormUrlEncoded
    @POST("api/news/themeDetail")
    Observable<BaseEntity<ZhuanTiEntity>> getUrl(@FieldMap Map<String, String> map);

    //消息模块
    @FormUrlEncoded
    @POST("api/news/newsDetail")
    Observable<BaseEntity<DetailWebViewEnity>> getDetailWebView(@FieldMap Map<String, String> map);

    //登录模块
    @FormUrlEncoded
    @POST("login/sms")
    Observable<BaseEntity<UserEntity>> logincode(@FieldMap Map<String, String> map);

    //登录模块
    @FormUrlEncoded
    @POST("login/sms/code")
    Observable<BaseEntity> code(@FieldMap Map<String, String> map);


    //登录模块
    @FormUrlEncoded
    @POST("login/regist")
    Observable<BaseEntity<UserEntity>> loginSign(@FieldMap Map<String, String> map);


    //登录模块
    @FormUrlEncoded
    @POST("login/password")
    Observable<BaseEntity<UserEntity>> loginPwd(@FieldMap Map<String, String> map);

    //app版本号
    @FormUrlEncoded
    @POST("api/server/versions")
    Observable<BaseEntity<VersionEntity>> getVersions(@FieldMap Map<String, String> map);

    //缴费明细
    @FormUrlEncoded
    @POST("api/contract/paymentinfo")
    Observable<BaseEntity<PaymentEntity>> paymentinfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/contract/detail")
    Observable<BaseEntity<ContractDetailEntity>> getContractDetail(@FieldMap Map<String, String> map);

    /**
     * Returns the contract list with no filter fields sent, whereas getContractDetail and
     * paymentinfo under the same api/contract root both take a form map.
     */
    @POST("api/contract/list")
    Observable<BaseEntity<List<ContractShowEntity>>> getContractList();

    //获取app配置文件
    @POST("api/server/configs")
    Observable<BaseEntity<ConfigsBean>> getConfigs();

    //获取地区
    @POST("api/server/areas")
    Observable<BaseEntity<List<ContactModel>>> getAreas();

    //房源详情页
    @FormUrlEncoded
    @POST("api/homePage/houseDetail")
    Observable<BaseEntity<HouseDetailsEntity>> newhousedetail(@FieldMap Map<String, String> map);

    //房源户型
    @FormUrlEncoded
    @POST("api/news/houseTypeList")
    Observable<BaseEntity<List<HouseTypeEntity>>> getHouseTypelist(@FieldMap Map<String, String> map);

    //获取微网码信息
    @FormUrlEncoded
    @POST("api/order/qrcode/search")
    Observable<BaseEntity<KpxmEntity>> getWwmCode(@Field("rcewm") String rcewm);

    //再次向服务器提交结果
    @FormUrlEncoded
    @POST("api/order/qrcode/commit")
    Observable<BaseEntity> recommitRwm(@Field("rcewm") String rcewm);

    //实名
    @FormUrlEncoded
    @POST("api/authenticate/commit")
    Observable<BaseEntity> newverify(@FieldMap Map<String, String> map);

    /**
     * Sits under api/authenticate with newverify (commit) and newverifydetail (detail). It returns
     * only the envelope, so its outcome is read from BaseEntity's status fields.
     */
    @FormUrlEncoded
    @POST("api/authenticate/verifyToken")
    Observable<BaseEntity> verifyToken(@FieldMap Map<String, String> map);

    //拉取实名信息
    @POST("api/authenticate/detail")
    Observable<BaseEntity<UserInfoEntity>> newverifydetail();

    // 关注房源  (取消关注--同一接口,取消关注前面加u)
    @FormUrlEncoded
    @POST("api/user/center/fouces")
    Observable<BaseEntity> guznzhu(@Field("saleid") String saleid);

    // 取消关注
    @FormUrlEncoded
    @POST("api/user/center/unfouces")
    Observable<BaseEntity> quexiaoguznzhu(@Field("saleid") String saleid);

    //楼盘封面
    @FormUrlEncoded
    @POST("api/homePage/cover")
    Observable<BaseEntity<CoverEntity>> cover(@Field("yhbh") String yhbh);

    //楼栋详情
    @FormUrlEncoded
    @POST("api/homePage/buildingDetail")
    Observable<BaseEntity<List<BuildDetailEntity>>> builddetail(@Field("ldbh") String ldbh);

    //楼栋信息
    @FormUrlEncoded
    @POST("api/homePage/buildingInfo")
    Observable<BaseEntity<List<BuildInfoBean>>> buildinfo(@Field("saleid") String saleid);

    //我的关注
    @FormUrlEncoded
    @POST("api/user/center/myFouces")
    Observable<BaseEntity<List<HouseEntity>>> getFollowList(@FieldMap Map<String, String> map);

    /**
     * Posts the phone-number change itself. codeChange below hits revisePhonenum/code, the same
     * pattern as login/sms and login/sms/code, where the code endpoint sits one segment below the
     * action.
     */
    @FormUrlEncoded
    @POST("api/user/revisePhonenum")
    Observable<BaseEntity> queding(@FieldMap Map<String, String> map);

    //修改验证码
    @FormUrlEncoded
    @POST("api/user/revisePhonenum/code")
    Observable<BaseEntity> codeChange(@FieldMap Map<String, String> map);

    //获取预约信息
    @FormUrlEncoded
    @POST("api/order/orderList")
    Observable<BaseEntity<List<HouseEntity>>> renchoulist(@FieldMap Map<String, String> map);

    //获取预约历史信息
    @FormUrlEncoded
    @POST("api/order/orderHistory")
    Observable<BaseEntity<RenChouEnity>> getRenChouLisr(@FieldMap Map<String, String> map);

    /**
     * Starts the run of relative giga/plat/api/sign paths: confirm, entrance, contract query,
     * getConfig, query/contract, reject and contract sign. They share that root with sendSignCode,
     * cancelCode and checkSign further on.
     */
    @FormUrlEncoded
    @POST("giga/plat/api/sign/user/confirm")
    Observable<BaseEntity<ElecSignConfrimStatusBean>> confirmInfo(@FieldMap Map<String, String> map);

    //新房签章
    @FormUrlEncoded
    @POST("giga/plat/api/sign/entrance")
    Observable<BaseEntity<ElecSignConfrimBean>> entrance(@FieldMap Map<String, String> map);

    //二手房取消签约
    @FormUrlEncoded
    @POST("/esign-service/giga/plat/api/contract/cancelCode")
    Observable<BaseEntity<RevokeContractBean>> cancelSHCode(@FieldMap Map<String, String> map);

    /**
     * Uses an absolute /esign-service path and returns its payload as a bare String rather than a
     * bean.
     */
    @FormUrlEncoded
    @POST("/esign-service/api/esign/w/contract/returnContract")
    Observable<BaseEntity<String>> returnContract(@FieldMap Map<String, String> map);


    //电子合同签章图片-获取文件列表
    @FormUrlEncoded
    @POST("giga/plat/api/sign/user/contract/query")
    Observable<BaseEntity<ElecSignContractPdfBean>> elecSignQuery(@FieldMap Map<String, String> map);

    //区块链获取签署标记
    @FormUrlEncoded
    @POST("giga/plat/api/sign/user/contract/getConfig")
    Observable<BaseEntity<List<ElecSignContractTagsBean>>> getElecContractConfig(@FieldMap Map<String, String> map);

    //区块链获取签署标记(个人二手房历史)
    @FormUrlEncoded
    @POST("giga/plat/api/sign/query/contract")
    Observable<BaseEntity<ElecSignConfrimBean>> queryElecContract(@FieldMap Map<String, String> map);

    /**
     * Reject answers with a single ElecSignContractTagsBean, while getElecContractConfig above
     * returns a list of the same type. sumitElecSign after the downloads takes Map<String,
     * Object>, whose values Retrofit's default string conversion turns into form text with
     * toString().
     */
    @FormUrlEncoded
    @POST("giga/plat/api/sign/user/reject")
    Observable<BaseEntity<ElecSignContractTagsBean>> rejectElecContract(@FieldMap Map<String, String> map);

    @GET("giga/plat/api/contract/download")
    @Streaming
    Observable<ResponseBody> download(@Query("filename") String filename);

    /**
     * Unlike secondHouseDownload and the other /esign-service calls, this path has no leading
     * slash, so it is appended to the base URL's path. The two forms reach the same place only
     * when the base URL has no path segment.
     */
    @GET("esign-service/api/esign/contract/downloadFileByPath")
    @Streaming
    Observable<ResponseBody> downloadFileByPath(@Query("path") String path);

    //电子合同签章接口
    @FormUrlEncoded
    @POST("giga/plat/api/sign/user/contract/sign")
    Observable<BaseEntity> sumitElecSign(@FieldMap Map<String, Object> map);



    //取消预约
    @FormUrlEncoded
    @POST("api/order/orderHouse")
    Observable<BaseEntity> renchou(@FieldMap Map<String, String> map);

    //修改信息
    @FormUrlEncoded
    @POST("api/user/center/correct")
    Observable<BaseEntity> correct(@FieldMap Map<String, String> map);

    //联系我们
    @FormUrlEncoded
    @POST("api/user/center/contactMe")
    Observable<BaseEntity> userLxw(@FieldMap Map<String, String> map);

    //问题列表
    @POST("api/user/questionList")
    Observable<BaseEntity<List<QuestionEntity>>> getQuestionList();

    //获取热门搜索
    @POST("api/search/hot")
    Observable<BaseEntity<List<PoplurEnity>>> getPopularData();

    //搜索下拉条件
    @POST("api/search/downList")
    Observable<BaseEntity<AreaPriceHouseTypeBean>> downList();

    /**
     * Account deletion is a GET with no query parameters, so nothing in the URL names the user.
     * The reply payload is a plain String.
     */
    @GET("api/user/delUser")
    Observable<BaseEntity<String>> delUser();

    /**
     * Returns system messages as a list of InfoSysMsgEntity. The map's keys are not fixed here, so
     * whatever the caller puts in it is sent as form fields.
     */
    @FormUrlEncoded
    @POST("api/user/center/sysMessage")
    Observable<BaseEntity<List<InfoSysMsgEntity>>> getSysMsgList(@FieldMap Map<String, String> map);

    //页面提醒
    @GET
    Observable<BaseEntity<List<HomeNote>>> remind(@Url String url);

    //密码修改接口
    @FormUrlEncoded
    @POST("login/password/update")
    Observable<BaseEntity> updatePwd(@FieldMap Map<String, String> map);

    //征收配置详情列表——从基本资质表单过来跳转
    @POST("api/qualification/getSpecial")
    Observable<BaseEntity<ReplenishTypeEntity>> pdspecial();

    //个人的显示
    @POST("api/user/showInfo")
    Observable<BaseEntity<UserEntity>> myshow();

    //提交更改信息
    @POST("api/qualification/recommit")
    Observable<BaseEntity> recommit();

    //公告栏，下载地图
    @GET("api/comm/groupTitle")
    Observable<BaseEntity<NewsMarketBean>> groupTitle();

    //重新提交了征收配置详情
    @POST("api/qualification/submit")
    Observable<BaseEntity> submitgfsq();

    //提交第一次征收配置详情数据
    @FormUrlEncoded
    @POST("api/qualification/saveHost")
    Observable<BaseEntity> savehost(@FieldMap Map<String, String> map);

    //提交第一次征收配置受伤信息
    @FormUrlEncoded
    @POST("api/qualification/saveSpouse")
    Observable<BaseEntity> saveponew(@FieldMap Map<String, String> map);

    //征收配置二次删除这个接口
    @POST("api/qualification/delSpouse")
    Observable<BaseEntity> delpo();

    /**
     * Saves only the host record at saveHostOnly, whereas savehost posts to saveHost, saveponew to
     * saveSpouse, and delpo removes the spouse record without sending any id.
     */
    @FormUrlEncoded
    @POST("api/qualification/saveHostOnly")
    Observable<BaseEntity> savemynew(@FieldMap Map<String, String> map);

    //征收配置详情单独列表
    @POST("api/qualification/specialList")
    Observable<BaseEntity<List<UserInfoEntity>>> userTsrclist();

    /**
     * Works with userTsrclist (specialList) and deltsrc (delSpecial). Save posts a map the caller
     * builds, while delete sends only a yhbh field.
     */
    @FormUrlEncoded
    @POST("api/qualification/saveSpecial")
    Observable<BaseEntity> savetsrc(@FieldMap Map<String, String> map);

    //征收配置删除第一次征收配置受伤信息
    @FormUrlEncoded
    @POST("api/qualification/delSpecial")
    Observable<BaseEntity> deltsrc(@Field("yhbh") String yhbh);

    //获取到父类的征收配置列表
    @POST("api/qualification/children")
    Observable<BaseEntity<List<ChildrenEntity>>> listznxx();

    //征收配置保存子女信息
    @FormUrlEncoded
    @POST("api/qualification/saveChild")
    Observable<BaseEntity> saveznnew(@FieldMap Map<String, String> map);

    //征收配置删除子女信息
    @FormUrlEncoded
    @POST("api/qualification/delChild")
    Observable<BaseEntity> delznxx(@Field("yhbh") String yhbh);

    //征收配置保存征收交通优惠补偿安置信息
    @FormUrlEncoded
    @POST("api/qualification/saveLevy")
    Observable<BaseEntity> userZsjt(@FieldMap Map<String, String> map);

    //征收配置删除征收交通优惠补偿安置信息
    @POST("api/qualification/delLevy")
    Observable<BaseEntity> delzsjt();

    //征收配置保存实用证书信息
    @FormUrlEncoded
    @POST("api/qualification/saveInsure")
    Observable<BaseEntity> userSzsb(@FieldMap Map<String, String> map);

    /**
     * Takes no id, unlike delChild and delSpecial, which send yhbh, so the request itself names no
     * particular record. delzsjt and delpo follow the same no-argument pattern.
     */
    @POST("api/qualification/delInsure")
    Observable<BaseEntity> delszssb();

    //获取app的网上链接
    @POST("api/server/links")
    Observable<BaseEntity<List<InfomationServiceH5Bean>>> links();

    //三画家四种状态
    @FormUrlEncoded
    @POST("api/qualification/step")
    Observable<BaseEntity<UserStopEntity>> userStep(@FieldMap Map<String, String> map);

    //获取浏览记录
    @FormUrlEncoded
    @POST("api/user/center/myBrowses")
    Observable<BaseEntity<List<HouseEntity>>> getBrowsehistory(@FieldMap Map<String, String> map);

    //下载word tempName
    @FormUrlEncoded
    @POST("/esign-service/giga/plat/api/contract/queryContractArchive")
    Observable<BaseEntity> queryContractArchive(@FieldMap Map<String, String> map);

    //取消二手房合同签署
    @FormUrlEncoded
    @POST("/esign-service/api/esign/w/contract/cancelESignature")
    Observable<BaseEntity<String>> cancelESignature(@FieldMap Map<String, String> map);

    //横琴二手房
    //二手房发起合同签署
    @FormUrlEncoded
    @POST("/esign-service/giga/plat/api/contract/startSign")
    Observable<BaseEntity<SHstartSignBean>> secondHouseStartSign(@FieldMap Map<String, String> map);

    //取消签约
    @FormUrlEncoded
    @POST("giga/plat/api/sign/user/contract/cancel/authCode")
    Observable<BaseEntity> cancelCode(@FieldMap Map<String, String> map);

    //取消签约接口
    @FormUrlEncoded
    @POST("/esign-service/giga/plat/api/contract/cancelSign")
    Observable<BaseEntity> secondHouseCancelSign(@FieldMap Map<String, String> map);

    //对比签约房源信息 volume
    @FormUrlEncoded
    @POST("/esign-service/giga/plat/api/bizInfo")
    Observable<BaseEntity<List<HouseResourceBean>>> secondHouseBizInfo(@FieldMap Map<String, String> map);

    //提交手机验证码
    @FormUrlEncoded
    @POST("/esign-service/giga/plat/api/sms/code")
    Observable<BaseEntity> secondHouseCode(@FieldMap Map<String, String> map);

    //二手房提交合同
    @FormUrlEncoded
    @POST("/esign-service/giga/plat/api/contract/commit")
    Observable<BaseEntity> secondHouseCommit(@FieldMap Map<String, Object> map);

    //认证状态检查
    @FormUrlEncoded
    @POST("/esign-service/giga/plat/api/contract/check")
    Observable<BaseEntity<List<CheckBean>>> secondHouseCheck(@FieldMap Map<String, String> map);

    //二手房签署进度详情
    @FormUrlEncoded
    @POST("/esign-service/giga/plat/api/contract/confirm")
    Observable<BaseEntity<SHElecSignConfrimStatusBean>> secondHouseConfirm(@FieldMap Map<String, String> map);

    //发起合同人脸识别签署
    @FormUrlEncoded
    @POST("/esign-service/giga/plat/api/entrance")
    Observable<BaseEntity<SHBean>> secondHouseEntrance(@FieldMap Map<String, String> map);

    //二手房获取标记位置
    @FormUrlEncoded
    @POST("/esign-service/giga/plat/api/signerQueryService/getOrgSeat")
    Observable<BaseEntity<SHSealInfoBean>> secondHouseQueryGetOrgSeat(@FieldMap Map<String, String> map);

    //二手房拒绝合同签署
    @FormUrlEncoded
    @POST("/esign-service/giga/plat/api/contract/reject")
    Observable<BaseEntity> secondHouseReject(@FieldMap Map<String, String> map);

    /**
     * Returns a list of QueryContractPosBean. Like every secondHouse method, it uses an absolute
     * /esign-service path, so it ignores any path in the base URL.
     */
    @FormUrlEncoded
    @POST("/esign-service/giga/plat/api/contract/queryContractPos")
    Observable<BaseEntity<List<QueryContractPosBean>>> secondHouseQueryContractPos(@FieldMap Map<String, String> map);

    //再次送达和确认送达接口
    @FormUrlEncoded
    @POST("/esign-service/giga/plat/api/contract/step")
    Observable<BaseEntity<List<SHStepBean>>> secondHouseStep(@FieldMap Map<String, String> map);

    //详情页查询个人所属的用印类型 审核日志那边需要
    @FormUrlEncoded
    @POST("/esign-service/giga/plat/api/contract/detail")
    Observable<BaseEntity<SHDetailBean>> secondHouseDetail(@FieldMap Map<String, String> map);

    //手签配置表
    @FormUrlEncoded
    @POST("/esign-service/giga/plat/api/contract/signed/tagList")
    Observable<BaseEntity<List<TagElecSignBean>>> secondHouseTagList(@FieldMap Map<String, String> map);

    //二手房是否签署过合同
    @FormUrlEncoded
    @POST("giga/plat/api/sign/user/contract/checkSign")
    Observable<BaseEntity<ElecSignContractDetailBean>> checkSign(@FieldMap Map<String, String> map);



    /**
     * Annotation order does not matter to Retrofit. Both values go out as query parameters, and a
     * null argument is left out of the URL rather than sent as text. The body is streamed, as with
     * download.
     */
    @Streaming
    @GET("/esign-service/api/esign/contract/downFile")
    Observable<ResponseBody> secondHouseDownload(@Query("fileId") String fileId, @Query("divisionId") String divisionId);

}
