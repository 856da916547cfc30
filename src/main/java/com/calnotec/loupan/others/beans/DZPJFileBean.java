/*
 * Single-field holder that carries one string of file content, which stays null until the setter
 * is called.
 */
package com.calnotec.loupan.others.beans;

public class DZPJFileBean {
    private String filecontent;


    public String getFilecontent() {
        return filecontent;
    }

    public void setFilecontent(String filecontent) {
        this.filecontent = filecontent;
    }
}
