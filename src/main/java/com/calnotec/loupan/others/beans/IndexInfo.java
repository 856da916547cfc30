package com.calnotec.loupan.others.beans;

import com.calnotec.loupan.hn.modle.entity.ConfigsBean;

/**
 * One home module of the configuration (IndexBean.modelConfigs): the same entry as
 * ConfigsBean.ModelConfigs.
 */
public class IndexInfo extends ConfigsBean.ModelConfigs {
}
