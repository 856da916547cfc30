/*
 * Declares the View and Presenter pair for showing an electronic contract. The Presenter downloads
 * a PDF from a path string, queries the contract PDF bean and cancels by a map of parameters. The
 * View takes the downloaded File with its name, the PDF bean, an error message, or the cancel
 * result.
 */
package com.calnotec.loupan.hn.contract.elecsign;

import com.calnotec.loupan.hn.modle.bean.ElecSignContractPdfBean;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.io.File;
import java.util.Map;

public class ElecSignContractShow {
    public interface View extends BaseView {


        void onDownloadSuccess(String fileName, File file);

        void onElecSignQuery(ElecSignContractPdfBean signContractPdfBean);

        void showDialogError(String msg);

        /**
         * The View's cancelCode takes a BaseEntity with no type argument, while the Presenter
         * method of the same name takes the request map.
         */
        void cancelCode(BaseEntity baseEntity);
    }

    public interface Presenter extends BasePresenter<View> {
        void download(String pdfPath);

        void elecSignQuery(Map<String, String> params);

        void cancelCode(Map<String, String> params);
    }
}
