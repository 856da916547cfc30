/*
 * Integer view-type ids 1 to 5 that ConditionTabTwoItem.getItemType returns to choose a list
 * layout.
 */
package com.calnotec.loupan.hn.home.bean;

public class MultiLayout {
    public static final int TYPE_LAYOUT_ONE = 1;
    public static final int TYPE_LAYOUT_TWO = 2;
    public static final int TYPE_LAYOUT_THREE = 3;
    public static final int TYPE_LAYOUT_FOUR = 4;
    public static final int TYPE_LAYOUT_FIVE = 5;
}
