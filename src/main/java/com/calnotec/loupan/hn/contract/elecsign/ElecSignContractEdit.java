/*
 * Declares the View and Presenter pair for editing an electronic contract. The Presenter queries
 * the contract PDF bean, downloads a file from a path string, loads tag config and submits. The
 * View has matching callbacks: a downloaded File with its name, the PDF bean, a list of tag beans,
 * a submit message string and an error message.
 */
package com.calnotec.loupan.hn.contract.elecsign;

import com.calnotec.loupan.hn.modle.bean.ElecSignContractPdfBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractTagsBean;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ElecSignContractEdit {
    public interface View extends BaseView {

        void onDownloadSuccess(String fileName, File file);

        void onElecSignQuery(ElecSignContractPdfBean signContractPdfBean);

        void showDialogError(String msg);

        void onElecContractConfig(List<ElecSignContractTagsBean> elecSignContractTagsBeanList);

        void onSumitElecSign(String msg);
    }

    public interface Presenter extends BasePresenter<View> {
        void elecSignQuery(Map<String, String> params);

        void download(String pdfPath);

        void getElecContractConfig(Map<String, String> params);

        /**
         * sumitElecSign is the only request here whose map holds Object values, so it can carry
         * entries that are not strings.
         */
        void sumitElecSign(Map<String, Object> params);
    }
}
