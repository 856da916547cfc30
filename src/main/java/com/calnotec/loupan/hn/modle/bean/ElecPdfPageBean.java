package com.calnotec.loupan.hn.modle.bean;

import java.io.Serializable;

/**
 * 合同PDF的一页: its 0-based index in the document.
 */
public class ElecPdfPageBean implements Serializable {

    private int pageIndex;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
