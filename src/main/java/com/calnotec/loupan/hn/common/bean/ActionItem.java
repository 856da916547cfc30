/*
 * Holds one pop-up list entry: a SignPopEnum title plus a selection flag. The flag is false after
 * the one-argument constructor and can be changed through setChoice.
 */
package com.calnotec.loupan.hn.common.bean;

public class ActionItem {

    /**
     * 标题
     */
    private SignPopEnum title;

    /**
     * 该Item是否选中
     */
    private boolean isChoice;


    public ActionItem(SignPopEnum title){
        this.title = title;
    }

    public SignPopEnum getTitle() {
        return title;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }

    public void setTitle(SignPopEnum title) {
        this.title = title;
    }

    public ActionItem(SignPopEnum title, boolean isChoice) {
        this.title = title;
        this.isChoice = isChoice;
    }
}
