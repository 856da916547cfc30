/*
 * Copies the albumData serializable and the type string from the launching intent's extras into
 * the matching public fields of a BuildAlbumActivity.
 */
package com.calnotec.loupan.hn.buildings.activity;

import app.registry.ParameterLoader;

public class BuildAlbumActivity$$Parameter implements ParameterLoader {
  @Override
  public void loadParameter(Object target) {
    BuildAlbumActivity substitute = (BuildAlbumActivity)target;
    substitute.albumData = substitute.getIntent().getSerializableExtra("albumData");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
