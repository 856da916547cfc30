package repository;

import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.others.beans.VoteAbout;
import com.calnotec.loupan.others.beans.VoteDetail;

import call.ApiCall;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * A vote and its related documents.
 */
public interface VoteRepository {

    // 表决相关资料
    @GET("hn-web/api/vote/private/files/{ywzh}")
    ApiCall<BaseEntity<List<VoteAbout>>> getVoteList(@Path("ywzh") String ywzh, @QueryMap Map<String, Object> params);

    // 表决详情
    @GET("hn-web/api/vote/private/detail")
    ApiCall<BaseEntity<VoteDetail>> getVoteDetail(@Query("ywzh") String ywzh);
}
