package com.calnotec.loupan.hn.modle.shbean;

import com.calnotec.loupan.hn.common.bean.MySignBean;

/**
 * 二手房签约业务: the same signing record as MySignBean.
 */
public class HouseResourceBean extends MySignBean {
}
