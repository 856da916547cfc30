// Stand-in for Alibaba Cloud ZOLOZ face verification (com.alipay.face.api): the outcome of
// ZIMFacade.verify. code 1000 = passed, 1001 = not passed, 1003 = cancelled by the user;
// retMessageSub says why.
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
    public String retMessageSub;
}
