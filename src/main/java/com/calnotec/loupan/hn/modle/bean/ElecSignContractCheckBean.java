package com.calnotec.loupan.hn.modle.bean;

import com.calnotec.loupan.hn.trade.bean.SignInfo;

/**
 * 合同验签结果: the same signature record as SignInfo.
 */
public class ElecSignContractCheckBean extends SignInfo {
}
