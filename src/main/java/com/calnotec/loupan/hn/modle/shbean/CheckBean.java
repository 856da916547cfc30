package com.calnotec.loupan.hn.modle.shbean;

import com.calnotec.loupan.hn.trade.bean.SignInfo;

/**
 * 合同验签结果: the same signature record as SignInfo.
 */
public class CheckBean extends SignInfo {
}
