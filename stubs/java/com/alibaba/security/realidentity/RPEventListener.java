// Stand-in for Alibaba Cloud real-person verification (com.alibaba.security.realidentity): gets the
// outcome of RPVerify.startByNative: the result, its code ("1" passed; "3xxx" not the person;
// "-1" cancelled by the user ...) and a message.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {

    public abstract void onFinish(RPResult auditResult, String code, String msg);
}
