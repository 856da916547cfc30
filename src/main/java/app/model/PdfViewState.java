/*
 * Mutable, serializable bean grouping a PDF view's state: current page, password, bitmap config,
 * antialiasing flag, pdfium document and core, three handler objects, data source and a map of
 * views. Every field is public, and each getter and setter reads or writes that field directly, so
 * both routes see the same value. Apart from dataSource, fields keep Java defaults (0, false or
 * null) until set.
 */
package app.model;

import android.graphics.Bitmap;
import android.view.View;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.Serializable;
import java.util.Map;

import task.DownloadTask;
import bitmap.BitmapPool;
import app.listener.PdfListener;

public class PdfViewState implements Serializable {

    public int currentPage;
    public String password;
    public Bitmap.Config bitmapConfig;
    public PdfListener scrollHandle;
    public DownloadTask linkHandler;
    public BitmapPool pageListener;
    public boolean antialiasing;
    /**
     * Kept beside pdfiumCore because pdfium's page and close operations take the document as an
     * argument to the core.
     */
    public PdfDocument pdfDocument;
    public PdfiumCore pdfiumCore;
    /**
     * Reports NETWORK until setDataSource is called.
     */
    public DataSource dataSource = DataSource.NETWORK;
    /**
     * setPageViews stores the caller's map reference and getPageViews returns that same map, so
     * changes made through either are shared.
     */
    public Map<Integer, View> pageViews;

    public Map<Integer, View> getPageViews() {
        return pageViews;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public DownloadTask getLinkHandler() {
        return linkHandler;
    }

    public BitmapPool getPageListener() {
        return pageListener;
    }

    public String getPassword() {
        return password;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public PdfListener getScrollHandle() {
        return scrollHandle;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public PdfDocument getPdfDocument() {
        return pdfDocument;
    }

    public PdfiumCore getPdfiumCore() {
        return pdfiumCore;
    }

    public boolean isAntialiasing() {
        return antialiasing;
    }

    public void setPageViews(Map<Integer, View> pageViews) {
        this.pageViews = pageViews;
    }

    public void setLoadingView(View loadingView) {

    }

    public void setBitmapConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
    }

    public void setLinkHandler(DownloadTask linkHandler) {
        this.linkHandler = linkHandler;
    }

    public void setPageListener(BitmapPool pageListener) {
        this.pageListener = pageListener;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setScrollHandle(PdfListener scrollHandle) {
        this.scrollHandle = scrollHandle;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPdfDocument(PdfDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    public void setPdfiumCore(PdfiumCore pdfiumCore) {
        this.pdfiumCore = pdfiumCore;
    }

    public void setAntialiasing(boolean antialiasing) {
        this.antialiasing = antialiasing;
    }
}
