/*
 * Holds a single unread count as an int, which reads 0 until set.
 */
package com.calnotec.loupan.others.beans;

public class UnReadBean {
    private int unreadNum;

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
