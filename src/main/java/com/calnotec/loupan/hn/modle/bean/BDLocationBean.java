package com.calnotec.loupan.hn.modle.bean;

import java.io.Serializable;

/**
 * 定位信息, stored in preferences through Java serialization.
 */
public class BDLocationBean implements Serializable {
}
