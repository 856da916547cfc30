// Stand-in for the Baidu location SDK (com.baidu.location): the listener that receives each
// location result from LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
