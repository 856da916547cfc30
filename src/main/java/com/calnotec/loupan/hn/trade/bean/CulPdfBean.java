/*
 * Holds two size pairs: the printed PDF's width and height as ints, and the full-screen width and
 * height as floats. It has no logic, and unlike the other beans here it does not implement
 * Serializable.
 */
package com.calnotec.loupan.hn.trade.bean;

public class CulPdfBean {
   private int pdfRatioWidth; //打印的pdf实际大小： 宽
    private int pdfRatioHeight;//打印的pdf实际大小： 高
    /**
     * With float screen sizes, a scale such as parentWidth / pdfRatioWidth is computed in float:
     * 1080f / 600 gives 1.8. Dividing the two int fields by each other would instead truncate the
     * result.
     */
    private float parentWidth; //全屏下 ： 宽
    private float parentHeight;//全屏下 ： 高

    public float getParentHeight() {
        return parentHeight;
    }

    public float getParentWidth() {
        return parentWidth;
    }

    public int getPdfRatioHeight() {
        return pdfRatioHeight;
    }

    public int getPdfRatioWidth() {
        return pdfRatioWidth;
    }

    public void setParentHeight(float parentHeight) {
        this.parentHeight = parentHeight;
    }

    public void setParentWidth(float parentWidth) {
        this.parentWidth = parentWidth;
    }

    public void setPdfRatioHeight(int pdfRatioHeight) {
        this.pdfRatioHeight = pdfRatioHeight;
    }

    public void setPdfRatioWidth(int pdfRatioWidth) {
        this.pdfRatioWidth = pdfRatioWidth;
    }
}
