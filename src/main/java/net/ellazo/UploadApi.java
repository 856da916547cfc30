/*
 * Retrofit declaration of a multipart POST to hn-user/api/file/upload; each map key names a part
 * and its RequestBody is that part's content.
 */
package net.ellazo;

import com.calnotec.loupan.hn.common.bean.BaseEntity;

import call.ApiCall;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import java.util.Map;

import okhttp3.RequestBody;

public interface UploadApi {
    @Multipart
    @POST("hn-user/api/file/upload")
    ApiCall<BaseEntity<String>> uploadFile(@PartMap Map<String, RequestBody> params);
}
