/*
 * Declares the View and Presenter pair for showing a second-hand contract. Each Presenter request
 * has a View callback of the same name, except that download reports through onDownloadSuccess and
 * cancelSHCode ends in a RevokeContractBean. The Presenter downloads by path and file name.
 * Archive query, return, steps and both cancels each take a map of string parameters.
 */
package com.calnotec.loupan.hn.contract.sh;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.shbean.RevokeContractBean;
import com.calnotec.loupan.hn.modle.shbean.SHStepBean;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.io.File;
import java.util.List;
import java.util.Map;

public class SHElecSignContractShow {
    public interface View extends BaseView {

        void onDownloadSuccess(String fileName, File file);

        /**
         * Takes a BaseEntity with no type argument, while returnContract and cancelESignature
         * below take BaseEntity<String>.
         */
        void queryContractArchive(BaseEntity baseEntity);

        void returnContract(BaseEntity<String> shstartSignBean);

        void showDialogError(String msg);

        void secondHouseStep(List<SHStepBean> shStepBeans);

        void cancelESignature(BaseEntity<String> shstartSignBean);

        void cancelSHCode(RevokeContractBean revokeContractBean);
    }

    public interface Presenter extends BasePresenter<View> {
        /**
         * Passes the file name alongside the path, matching the two-string download in
         * SHElecSignContractEdit.
         */
        void download(String pdfPath, String mFileName);

        void queryContractArchive(Map<String, String> params);

        void returnContract(Map<String, String> params);

        void secondHouseStep(Map<String, String> params);

        void cancelESignature(Map<String, String> params);

        void cancelSHCode(Map<String, String> params);
    }
}
