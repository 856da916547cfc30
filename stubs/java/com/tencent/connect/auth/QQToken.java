// Stand-in for the Tencent QQ open SDK (com.tencent.connect): the QQ app id the SDK acts for.
package com.tencent.connect.auth;

public class QQToken {

    private final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
