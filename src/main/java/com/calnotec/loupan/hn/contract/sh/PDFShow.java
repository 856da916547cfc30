/*
 * Declares a View and Presenter pair for a PDF: download takes a path string, and the View gets
 * either a file name with its File or an error message.
 */
package com.calnotec.loupan.hn.contract.sh;

import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.io.File;

public class PDFShow {
    public interface View extends BaseView {

        void onDownloadSuccess(String fileName, File file);

        void showDialogError(String msg);
    }

    public interface Presenter extends BasePresenter<View> {
        void download(String pdfPath);
    }
}
