/*
 * Three pop-up choices, each with a fixed display label.
 */
package com.calnotec.loupan.hn.common.bean;

import java.util.ArrayList;
import java.util.List;

public enum BottomPopEnum {
    DRAW("手写"),
    CHOICE("选取"),
    CANCEL("取消");
    private final String name;

    /**
     * Builds a new list on each call in declaration order, so index 0 holds DRAW's label, 1
     * CHOICE's and 2 CANCEL's.
     */
    public static List<String> getValues() {
        List<String> values = new ArrayList<>();
        for (BottomPopEnum item : BottomPopEnum.values()) {
            values.add(item.getName());
        }
        return values;
    }

    BottomPopEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
