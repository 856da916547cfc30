/*
 * Lists sign-related actions and filters, each paired with the Chinese label that getName returns.
 */
package com.calnotec.loupan.hn.common.bean;

public enum SignPopEnum {

    DOWN_PDF("下载文件"),
    VIEW_SIGN("查看签署信息"),
    VIEW_FILE("查看附件"),
    CANCEL_CODE("撤销授权码"),
    CANCEL_SIGN("撤销签名"),
    RETURN_CONTRACT("退件"),
    REFUSE_SIGN("退出签署"),
    UN_SIGN("未签署"),
    SIGNED("已签署"),
    ALL("全部");

    /**
     * This label is separate from the built-in name() method, which still returns the constant's
     * identifier.
     */
    private final String name;

    SignPopEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
