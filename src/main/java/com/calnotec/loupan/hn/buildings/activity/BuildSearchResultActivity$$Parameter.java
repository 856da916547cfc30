/*
 * Fills BuildSearchResultActivity.keyword from the "keyword" string extra of its intent;
 * loadParameter casts its argument, so it must receive that activity.
 */
package com.calnotec.loupan.hn.buildings.activity;

import app.registry.ParameterLoader;

public class BuildSearchResultActivity$$Parameter implements ParameterLoader {
    @Override
    public void loadParameter(Object instance) {
        BuildSearchResultActivity buildSearchResultActivity = (BuildSearchResultActivity) instance;
        buildSearchResultActivity.keyword = buildSearchResultActivity.getIntent().getStringExtra("keyword");
    }
}
