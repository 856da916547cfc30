/*
 * Holds one payment record, from serial number and amount to payer, payee and operation type.
 * Every field, the amount and the date and time included, is a string, so sums, comparisons or
 * sorting need the values parsed first.
 */
package com.calnotec.loupan.hn.modle.entity;

import java.io.Serializable;

/**
 * 缴款信息
 */
public class PaymentEntity implements Serializable {

    private String jylsh;//交易流水号
    private String zfje;//支付金额
    private String zffs;//支付方式
    private String jyrq;//交易日期
    private String jysj;//交易时间
    private String ckr;//存款人
    private String skmc;//收款名称
    private String czlx;//操作类型

    public String getJylsh() {
        return jylsh;
    }

    public String getZfje() {
        return zfje;
    }

    public String getZffs() {
        return zffs;
    }

    public String getJyrq() {
        return jyrq;
    }

    public String getJysj() {
        return jysj;
    }

    public String getCkr() {
        return ckr;
    }

    public String getSkmc() {
        return skmc;
    }

    public String getCzlx() {
        return czlx;
    }
}
