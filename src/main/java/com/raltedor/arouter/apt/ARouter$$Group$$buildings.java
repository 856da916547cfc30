/*
 * Maps the group name "buildings" to ARouter$$Path$$buildings, which holds that group's routes;
 * each call of loadGroup returns a new one-entry HashMap.
 */
package com.raltedor.arouter.apt;

import java.util.HashMap;
import java.util.Map;

import app.registry.GroupLoader;
import app.registry.PathLoader;

public class ARouter$$Group$$buildings implements GroupLoader {
  @Override
  public Map<String, Class<? extends PathLoader>> loadGroup() {
    Map<String, Class<? extends PathLoader>> buildings = new HashMap<>();
  
    buildings.put("buildings", ARouter$$Path$$buildings.class);
    
    return buildings;
    
  }
}
