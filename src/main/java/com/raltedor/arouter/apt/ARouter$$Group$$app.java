/*
 * Maps the group name "app" to ARouter$$Path$$app, whose loadPath lists that group's routes; each
 * loadGroup call returns a new one-entry HashMap.
 */
package com.raltedor.arouter.apt;

import java.util.HashMap;
import java.util.Map;

import app.registry.GroupLoader;
import app.registry.PathLoader;

public class ARouter$$Group$$app implements GroupLoader {
  @Override
  public Map<String, Class<? extends PathLoader>> loadGroup() {
    Map<String, Class<? extends PathLoader>> app = new HashMap<>();
  
    app.put("app", ARouter$$Path$$app.class);
    
    return app;
    
  }
}
