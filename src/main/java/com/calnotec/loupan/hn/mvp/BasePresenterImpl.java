/*
 * Gives presenters a shared base: it builds the common API service on construction, tracks the
 * view between attachView and detachView, normalises request parameters and uploads images.
 * attachView must run before uploadFile or detachView, because attachView creates the subscription
 * list that both of them use. An upload checks the file, compresses it to a temporary JPEG and
 * sends it with the stored access token, and detachView cancels any upload still running.
 */
package com.calnotec.loupan.hn.mvp;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.http.ApiServiceCommon;
import com.calnotec.loupan.hn.modle.http.HttpMethods;
import com.calnotec.loupan.hn.util.FileUtils;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.SystemUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 基础的presenter
 */

public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    protected V mView;//view
    protected ApiServiceCommon apiService;//服务
    protected List<Subscription> subscriptions;

    public BasePresenterImpl() {
        apiService = HttpMethods.createApiServiceCommon();
    }

    @Override
    public void attachView(V view) {
        this.mView = view;
        // A fresh list is made on every attach, so subscriptions from an earlier attach are no
        // longer tracked.
        subscriptions = new ArrayList<>();
    }

    @Override
    public void detachView() {
        // Unsubscribing stops pending upload callbacks from reaching the view; the list is not
        // emptied and keeps the cancelled entries until the next attach replaces it.
        this.mView = null;
        for (Subscription sub : subscriptions) {
            if (sub != null) {
                sub.unsubscribe();
            }
        }
    }

    /**
     * @description 处理接口参数
     */
    public Map<String, String> dealParams(Map<String, String> params) {
        // Edits the given map in place and returns it; a null map yields a new empty one.
        if (params == null) {
            params = new HashMap<>();
        }
        for (String key : params.keySet()) {
            if (params.get(key) == null) {
                params.put(key, "");
            }
            if (!StringUtil.isNullOrEmpty(params.get(key))) {
                if ("zjhm".equals(key)) {
                    // For key zjhm the value is upper-cased and its newlines removed before spaces
                    // are stripped, so "ab12 x\n" becomes "AB12X"; every other non-empty value
                    // only loses spaces, so " a b " becomes "ab".
                    params.put(key, params.get(key).toUpperCase().replaceAll("\n", ""));
                }
                params.put(key, params.get(key).replaceAll(" ", ""));
            }

        }
        return params;
    }

    /**
     * 判断文件是否为有效图片
     */
    private boolean isImageFile(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        /**
         * 最关键在此，把options.inJustDecodeBounds = true;
         * 这里再decodeFile()，返回的bitmap为空
         * ，但此时调用options.outHeight时，已经包含了图片的高了
         */
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options); // 此时返回的bitmap为null
        // BitmapFactory leaves outWidth at -1 when the file cannot be decoded as an image, so any
        // other value means the image header was readable.
        return options.outWidth != -1;
    }


    /**
     * 上传文件
     */

    public void uploadFile(File originFile, OnUploadFileListner onUploadFileListner) {
        if (originFile == null || !originFile.exists()) {
            if (onUploadFileListner != null) {
                onUploadFileListner.onError("上传文件不存在");
            }
            return;
        }
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), SharePreferHelper.getAccessToken());
        Map<String, RequestBody> params = new HashMap<>();
        params.put("Authorization", token);
        if (!isImageFile(originFile.getPath())) {
            if (onUploadFileListner != null) {
                onUploadFileListner.onError("上传文件不是图片");
            }
            return;
        }
        Log.e("uploadFile", "oriFile getPath = " + originFile.getPath() + " , getAbsolutePath = " + originFile.getAbsolutePath() + ", length = " + originFile.length());
        // The compressed copy goes to an image folder on external storage under a
        // millisecond-timestamp name, and that copy is sent instead of the original file.
        File updateFile = new File(SystemUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis()+".jpg");
        FileUtils.compressBitmap(originFile.getPath(), updateFile, false);
        Log.e("uploadFile", "updateFile getPath = " + updateFile.getPath() + " , getAbsolutePath = " + updateFile.getAbsolutePath() + ", length = " + updateFile.length());
        // The part key embeds a quoted filename clause, so the form-data part is named file and
        // carries the compressed file's name.
        params.put("file\"; filename=\"" + updateFile.getName(), RequestBody.create(MediaType.parse("image/png"), updateFile));

        // The request runs on an IO thread and the results come back on the main thread; the
        // temporary file is deleted on completion or error, and onNext hands the entity's data to
        // the listener as the server path.
        Subscription subscription = HttpMethods.createFileServieCommon().uploadFile(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onCompleted() {
                        updateFile.delete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        updateFile.delete();
                        if (onUploadFileListner != null) {
                            Log.e("uploadFile", "onError  msg = " + e.getMessage());
                            onUploadFileListner.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (onUploadFileListner != null) {
                            Log.e("uploadFile", "onSuccess  service Path = " + entity.getData());
                            onUploadFileListner.onSuccess(entity.getData());
                        }
                    }

                });
        // Tracked so that detachView can cancel the upload if the view goes away before it
        // finishes.
        subscriptions.add(subscription);
    }

    public interface OnUploadFileListner {

        void onSuccess(String servicePath);

        void onError(String msg);
    }

}
