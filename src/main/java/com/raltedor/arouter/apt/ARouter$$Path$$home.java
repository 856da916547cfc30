/*
 * Lists the four activity routes of the "home" group for ARouter$$Group$$home. Each loadPath call
 * returns a new HashMap from path to RouteMeta, where every RouteMeta is built from type ACTIVITY,
 * the activity class, the same path and the group name "home".
 */
package com.raltedor.arouter.apt;

import com.calnotec.loupan.hn.home.activity.ChangeCityActivity;
import com.calnotec.loupan.hn.home.activity.HouseNewsActivity;
import com.calnotec.loupan.hn.home.activity.MainActivity;
import com.calnotec.loupan.hn.home.activity.ScanActivity;

import route.RouteMeta;

import java.util.HashMap;
import java.util.Map;

import app.registry.PathLoader;

public class ARouter$$Path$$home implements PathLoader {
  @Override
  public Map<String, RouteMeta> loadPath() {
    Map<String, RouteMeta> home = new HashMap<>();
  
    home.put("/home/ScanActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, ScanActivity.class, "/home/ScanActivity", "home"));
    
    home.put("/home/ChangeCityActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, ChangeCityActivity.class, "/home/ChangeCityActivity", "home"));
    
    // MainActivity is registered the same way as the other routes here, under
    // "/home/MainActivity", with no entry marked out from the rest.
    home.put("/home/MainActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, MainActivity.class, "/home/MainActivity", "home"));
    
    home.put("/home/HouseNewsActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, HouseNewsActivity.class, "/home/HouseNewsActivity", "home"));
    
    return home;
    
  }
}
