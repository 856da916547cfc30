/*
 * Maps the group name "trade" to ARouter$$Path$$trade, which lists that group's routes; each
 * loadGroup call builds and returns a new one-entry HashMap.
 */
package com.raltedor.arouter.apt;

import java.util.HashMap;
import java.util.Map;

import app.registry.GroupLoader;
import app.registry.PathLoader;

public class ARouter$$Group$$trade implements GroupLoader {
  @Override
  public Map<String, Class<? extends PathLoader>> loadGroup() {
    Map<String, Class<? extends PathLoader>> trade = new HashMap<>();
  
    trade.put("trade", ARouter$$Path$$trade.class);
    
    return trade;
    
  }
}
