/*
 * Maps the group name "common" to ARouter$$Path$$common, the class listing that group's route;
 * each loadGroup call returns a new single-entry HashMap.
 */
package com.raltedor.arouter.apt;

import java.util.HashMap;
import java.util.Map;

import app.registry.GroupLoader;
import app.registry.PathLoader;

public class ARouter$$Group$$common implements GroupLoader {
  @Override
  public Map<String, Class<? extends PathLoader>> loadGroup() {
    Map<String, Class<? extends PathLoader>> common = new HashMap<>();
  
    common.put("common", ARouter$$Path$$common.class);
    
    return common;
    
  }
}
