/*
 * Declares a push service that takes all its behavior from JCommonService.
 */
package com.calnotec.loupan.hn.Jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
    public PushService() {
    }
}
