package com.calnotec.loupan.hn.modle.entity;

/**
 * 接口返回的外层数据: the same envelope as the current common.bean.BaseEntity, under the name the
 * old screens use.
 */
public class BaseEntity<T> extends com.calnotec.loupan.hn.common.bean.BaseEntity<T> {
}
