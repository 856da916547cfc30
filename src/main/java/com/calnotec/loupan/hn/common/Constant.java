/*
 * Shared string keys for the home entries and feature shortcuts. Each value is a short lowercase
 * code, and the trailing comments give each feature's Chinese name.
 */
package com.calnotec.loupan.hn.common;

/**
 * 常量
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class Constant {

    public static final String HOME_NOTE = "home_note";
    public static final String HOME_REMIND = "home_remind";

    public static final String KEY_WDGF      ="wdgf";//我的购房
    public static final String KEY_WDQS      ="wdqs";//我的权属
    public static final String KEY_XXCX      ="xxcx";//信息查询
    public static final String KEY_LSYW      ="lsyw";//零售业务

    public static final String KEY_QBLP       ="qblp";//全部楼盘

    public static final String KEY_LPRC       ="lprc";

    public static final String KEY_GFZG       ="gfzg";//购房资格
}
