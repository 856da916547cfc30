// Stand-in for the Tencent QQ open SDK (com.tencent.connect): the base of the SDK's API agents
// (the app's app.auth.NativeAuthAgent), holding the QQToken they act for.
package com.tencent.connect.common;

import com.tencent.connect.auth.QQToken;

public class BaseApi {

    protected final QQToken mToken;

    public BaseApi(QQToken token) {
        this.mToken = token;
    }
}
