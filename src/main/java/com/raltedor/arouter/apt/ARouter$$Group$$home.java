/*
 * Maps the group name "home" to ARouter$$Path$$home, which lists the group's routes; every
 * loadGroup call builds and returns a new one-entry HashMap.
 */
package com.raltedor.arouter.apt;

import java.util.HashMap;
import java.util.Map;

import app.registry.GroupLoader;
import app.registry.PathLoader;

public class ARouter$$Group$$home implements GroupLoader {
  @Override
  public Map<String, Class<? extends PathLoader>> loadGroup() {
    Map<String, Class<? extends PathLoader>> home = new HashMap<>();
  
    home.put("home", ARouter$$Path$$home.class);
    
    return home;
    
  }
}
