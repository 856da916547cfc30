/*
 * Registers the single "common" route: loadPath returns a new HashMap mapping
 * "/common/WebViewActivity" to a RouteMeta of type ACTIVITY for WebViewActivity in group "common".
 */
package com.raltedor.arouter.apt;

import com.calnotec.loupan.hn.common.activity.WebViewActivity;

import route.RouteMeta;

import java.util.HashMap;
import java.util.Map;

import app.registry.PathLoader;

public class ARouter$$Path$$common implements PathLoader {
  @Override
  public Map<String, RouteMeta> loadPath() {
    Map<String, RouteMeta> common = new HashMap<>();
  
    common.put("/common/WebViewActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, WebViewActivity.class, "/common/WebViewActivity", "common"));
    
    return common;
    
  }
}
