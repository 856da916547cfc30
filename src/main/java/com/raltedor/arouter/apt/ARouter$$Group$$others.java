/*
 * Maps the group name "others" to ARouter$$Path$$others, which lists its routes; every call of
 * loadGroup builds and returns a new one-entry HashMap.
 */
package com.raltedor.arouter.apt;

import java.util.HashMap;
import java.util.Map;

import app.registry.GroupLoader;
import app.registry.PathLoader;

public class ARouter$$Group$$others implements GroupLoader {
  @Override
  public Map<String, Class<? extends PathLoader>> loadGroup() {
    Map<String, Class<? extends PathLoader>> others = new HashMap<>();
  
    others.put("others", ARouter$$Path$$others.class);
    
    return others;
    
  }
}
