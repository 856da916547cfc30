/*
 * Reads the Serializable "pmcHouseInfo" extra from a PMCDetailActivity's launch intent and casts
 * it into houseInfo; a missing extra leaves the field null.
 */
package com.calnotec.loupan.others;

import com.calnotec.loupan.others.beans.PMCHouseInfo;

import app.registry.ParameterLoader;

public class PMCDetailActivity$$Parameter implements ParameterLoader {
  @Override
  public void loadParameter(Object target) {
    PMCDetailActivity $parameter = (PMCDetailActivity) target;
    $parameter.houseInfo = (PMCHouseInfo) $parameter.getIntent().getSerializableExtra("pmcHouseInfo");
  }
}
