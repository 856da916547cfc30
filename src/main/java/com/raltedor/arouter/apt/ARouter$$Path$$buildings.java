/*
 * Lists the ten activity routes of the "buildings" group, the class that ARouter$$Group$$buildings
 * maps its key to. loadPath fills a new HashMap from path to RouteMeta, each built from type
 * ACTIVITY, the activity class, the same path string and the group name "buildings", and returns
 * it to the caller.
 */
package com.raltedor.arouter.apt;

import com.calnotec.loupan.hn.buildings.activity.BuildAlbumActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildAllHouseTypeActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildConsultantsActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildDetailActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildHouseDetailActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildHouseDynamicsActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildMapActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildPreviewImageActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildSearchActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildSearchResultActivity;

import route.RouteMeta;

import java.util.HashMap;
import java.util.Map;

import app.registry.PathLoader;

public class ARouter$$Path$$buildings implements PathLoader {
  @Override
  public Map<String, RouteMeta> loadPath() {
    // A fresh map is made on each call, so a caller that edits the returned map does not change
    // what a later loadPath call yields.
    Map<String, RouteMeta> buildings = new HashMap<>();
  
    // Paths are "/" plus the group name plus "/" plus the class's simple name: group "buildings"
    // and BuildSearchActivity give "/buildings/BuildSearchActivity", used both as key and as the
    // third argument.
    buildings.put("/buildings/BuildSearchActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, BuildSearchActivity.class, "/buildings/BuildSearchActivity", "buildings"));
    
    buildings.put("/buildings/BuildHouseDetailActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, BuildHouseDetailActivity.class, "/buildings/BuildHouseDetailActivity", "buildings"));
    
    buildings.put("/buildings/BuildAlbumActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, BuildAlbumActivity.class, "/buildings/BuildAlbumActivity", "buildings"));
    
    buildings.put("/buildings/BuildAllHouseTypeActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, BuildAllHouseTypeActivity.class, "/buildings/BuildAllHouseTypeActivity", "buildings"));
    
    buildings.put("/buildings/BuildHouseDynamicsActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, BuildHouseDynamicsActivity.class, "/buildings/BuildHouseDynamicsActivity", "buildings"));
    
    buildings.put("/buildings/BuildMapActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, BuildMapActivity.class, "/buildings/BuildMapActivity", "buildings"));
    
    buildings.put("/buildings/BuildPreviewImageActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, BuildPreviewImageActivity.class, "/buildings/BuildPreviewImageActivity", "buildings"));
    
    buildings.put("/buildings/BuildSearchResultActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, BuildSearchResultActivity.class, "/buildings/BuildSearchResultActivity", "buildings"));
    
    // Put order has no effect on lookups or on which routes exist, since the keys are distinct and
    // HashMap iteration does not follow insertion order.
    buildings.put("/buildings/BuildDetailActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, BuildDetailActivity.class, "/buildings/BuildDetailActivity", "buildings"));
    
    buildings.put("/buildings/BuildConsultantsActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, BuildConsultantsActivity.class, "/buildings/BuildConsultantsActivity", "buildings"));
    
    // Ten entries stay below the default HashMap resize threshold of 12, so the map is never
    // resized while it is filled.
    return buildings;
    
  }
}
