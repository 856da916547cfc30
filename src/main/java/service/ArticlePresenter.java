package service;

import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.WXShareBean;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import call.ApiCall;

import java.util.List;
import java.util.Map;

import model.ArticleDetailData;

import okhttp3.RequestBody;

/**
 * 资讯相关API接口
 */
public interface ArticlePresenter {
    // 资讯详情（正文、点赞数、收藏数）
    @GET("hn-web/api/article/detail/{articleId}")
    ApiCall<BaseEntity<ArticleBean>> detailUrl(@Path("articleId") int articleId);

    // 资讯详情关联（楼盘、推荐资讯、看房链接）
    @FormUrlEncoded
    @POST("hn-web/api/article/detailInfo/{articleId}")
    ApiCall<BaseEntity<ArticleDetailData>> signedDetail(@Path("articleId") int articleId, @FieldMap Map<String, Object> params);

    // 用户收藏
    @FormUrlEncoded
    @POST("hn-web/api/user/action/userFavorite")
    ApiCall<BaseEntity<Boolean>> signedFavorite(@FieldMap Map<String, Object> params);

    // 点赞
    @FormUrlEncoded
    @POST("hn-web/api/user/action/userHit")
    ApiCall<BaseEntity<Boolean>> signedHit(@FieldMap Map<String, Object> params);

    // 分享信息
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("hn-web/api/comm/share")
    ApiCall<BaseEntity<WXShareBean>> signedShare(@Body RequestBody requestBody);

    // 资讯搜索
    @FormUrlEncoded
    @POST("hn-web/api/article/search")
    ApiCall<BaseEntity<List<ArticleBean>>> search(@FieldMap Map<String, Object> params);
}
