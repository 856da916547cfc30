/*
 * Declares one multipart upload endpoint. Each map entry becomes a form-data part named by its
 * key, and the reply carries a String payload in BaseEntity.
 */
package com.calnotec.loupan.hn.modle.http;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface FileServie {
    @Multipart
    @POST("api/file/upload")
    Observable<BaseEntity<String>> uploadFile(@PartMap Map<String, RequestBody> params);
}
