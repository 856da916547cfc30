// Stand-in for Alibaba Cloud ZOLOZ face verification (com.alipay.face.api): gets the outcome of
// ZIMFacade.verify; the return value tells the SDK whether the app has handled it.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
