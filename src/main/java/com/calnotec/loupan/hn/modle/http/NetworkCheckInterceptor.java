package com.calnotec.loupan.hn.modle.http;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.base.BaseApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络检查: a call made while no network is connected fails at once.
 */
public class NetworkCheckInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!NetUtils.isNetworkAvailable(BaseApplication.mContext)) {
            throw new IOException("网络不可用，请检查网络设置");
        }
        return chain.proceed(chain.request());
    }
}
