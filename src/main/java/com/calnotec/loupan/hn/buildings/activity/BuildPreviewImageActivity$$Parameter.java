/*
 * Copies the totalList serializable extra and the index int extra into images and startIndex.
 */
package com.calnotec.loupan.hn.buildings.activity;

import app.registry.ParameterLoader;

/**
 * 参数注入器 - BuildPreviewImageActivity
 */
public class BuildPreviewImageActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object target) {
        BuildPreviewImageActivity substitute = ((BuildPreviewImageActivity) target);
        substitute.images = substitute.getIntent().getSerializableExtra("totalList");
        // With no index extra, startIndex keeps its current value, 0 for a new instance.
        substitute.startIndex = substitute.getIntent().getIntExtra("index", substitute.startIndex);
    }

}
