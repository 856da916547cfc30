// Stand-in for the JPush SDK (cn.jpush): the service the app subclasses for JPush's process. With
// no push service here it binds nothing and does no work.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
