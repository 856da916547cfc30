/*
 * Maps the group name "personal" to ARouter$$Path$$personal, which holds the group's routes; each
 * loadGroup call returns a new one-entry HashMap of that pair.
 */
package com.raltedor.arouter.apt;

import java.util.HashMap;
import java.util.Map;

import app.registry.GroupLoader;
import app.registry.PathLoader;

public class ARouter$$Group$$personal implements GroupLoader {
  @Override
  public Map<String, Class<? extends PathLoader>> loadGroup() {
    Map<String, Class<? extends PathLoader>> personal = new HashMap<>();
  
    personal.put("personal", ARouter$$Path$$personal.class);
    
    return personal;
    
  }
}
