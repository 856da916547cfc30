/*
 * Maps the group name "article" to ARouter$$Path$$article, which holds the group's routes; every
 * loadGroup call returns a new one-entry HashMap.
 */
package com.raltedor.arouter.apt;

import java.util.HashMap;
import java.util.Map;

import app.registry.GroupLoader;
import app.registry.PathLoader;

public class ARouter$$Group$$article implements GroupLoader {
  @Override
  public Map<String, Class<? extends PathLoader>> loadGroup() {
    Map<String, Class<? extends PathLoader>> article = new HashMap<>();
  
    article.put("article", ARouter$$Path$$article.class);
    
    return article;
    
  }
}
