/*
 * Lists the three activity routes of the "article" group for ARouter$$Group$$article. Each
 * loadPath call fills a new HashMap whose keys are paths of the form "/article/" plus the class's
 * simple name, and whose values are RouteMeta built from type ACTIVITY, the activity class, that
 * path and "article".
 */
package com.raltedor.arouter.apt;

import com.calnotec.loupan.article.activity.ArticleDetailActivity;
import com.calnotec.loupan.article.activity.ArticleSearchActivity;
import com.calnotec.loupan.article.activity.ArticleSearchResultActivity;

import route.RouteMeta;

import java.util.HashMap;
import java.util.Map;

import app.registry.PathLoader;

public class ARouter$$Path$$article implements PathLoader {
  @Override
  public Map<String, RouteMeta> loadPath() {
    Map<String, RouteMeta> article = new HashMap<>();
  
    // The key repeats the third argument exactly, as in every entry here; changing one without the
    // other would leave the map key and the stored path in disagreement.
    article.put("/article/ArticleSearchResultActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, ArticleSearchResultActivity.class, "/article/ArticleSearchResultActivity", "article"));
    
    article.put("/article/ArticleDetailActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, ArticleDetailActivity.class, "/article/ArticleDetailActivity", "article"));
    
    article.put("/article/ArticleSearchActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, ArticleSearchActivity.class, "/article/ArticleSearchActivity", "article"));
    
    return article;
    
  }
}
