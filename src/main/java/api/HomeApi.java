package api;

import com.calnotec.loupan.hn.common.bean.AreaBean;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.HomeTopVO;
import com.calnotec.loupan.hn.home.bean.BannerBean;
import com.calnotec.loupan.hn.home.bean.BannerItemBean;
import com.calnotec.loupan.hn.home.bean.HomeConfigs;

import call.ApiCall;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calls of the home variant NewHomeFragment. Apart from the city info and the banners, these are
 * the paths of the current home screen's ApiService calls.
 */
public interface HomeApi {

    // 城市信息 (名称、开通状态)
    @GET("hn-user/api/common/area/public/info")
    ApiCall<BaseEntity<AreaBean>> getCityInfo(@Query("code") String code);

    // 首页服务配置
    @FormUrlEncoded
    @POST("hn-web/api/home/serviceConfigs")
    ApiCall<BaseEntity<List<HomeConfigs>>> getHomeInfo(@FieldMap Map<String, Object> params);

    // 资讯列表
    @FormUrlEncoded
    @POST("hn-web/api/article/list")
    ApiCall<BaseEntity<List<ArticleBean>>> getArticles(@FieldMap Map<String, Object> params);

    // 首页轮播图
    @GET("hn-web/api/home/banners")
    ApiCall<BaseEntity<List<BannerItemBean>>> getBanners();

    // 广告
    @FormUrlEncoded
    @POST("hn-web/api/ad/findAd")
    ApiCall<BaseEntity<BannerBean>> findAd(@FieldMap Map<String, Object> params);

    // 首页推荐
    @GET("hn-web/api/home/topList")
    ApiCall<BaseEntity<List<HomeTopVO>>> getRecommendList();
}
