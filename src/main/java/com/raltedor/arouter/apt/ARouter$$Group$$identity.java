/*
 * Maps the group name "identity" to ARouter$$Path$$identity, which holds the group's routes; every
 * call of loadGroup returns a new one-entry HashMap.
 */
package com.raltedor.arouter.apt;

import java.util.HashMap;
import java.util.Map;

import app.registry.GroupLoader;
import app.registry.PathLoader;

public class ARouter$$Group$$identity implements GroupLoader {
  @Override
  public Map<String, Class<? extends PathLoader>> loadGroup() {
    Map<String, Class<? extends PathLoader>> identity = new HashMap<>();
  
    identity.put("identity", ARouter$$Path$$identity.class);
    
    return identity;
    
  }
}
