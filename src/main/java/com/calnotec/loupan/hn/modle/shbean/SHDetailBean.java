package com.calnotec.loupan.hn.modle.shbean;

import com.calnotec.loupan.hn.trade.bean.ContractDetail;

/**
 * 二手房合同详情: the same contract detail as ContractDetail.
 */
public class SHDetailBean extends ContractDetail {
}
