/*
 * Declares the View and Presenter pair for editing a second-hand electronic contract. Every
 * Presenter request except download takes a parameter map and has a View callback of the same
 * name. The callbacks carry tags, contract positions, seal info, start-sign data, commit and
 * return results. download instead reports through onDownloadSuccess, with showDialogError for
 * error messages.
 */
package com.calnotec.loupan.hn.contract.sh;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.shbean.QueryContractPosBean;
import com.calnotec.loupan.hn.modle.shbean.SHSealInfoBean;
import com.calnotec.loupan.hn.modle.shbean.SHstartSignBean;
import com.calnotec.loupan.hn.modle.shbean.TagElecSignBean;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.io.File;
import java.util.List;
import java.util.Map;

public class SHElecSignContractEdit {
    public interface View extends BaseView {

        void onDownloadSuccess(String fileName, File file);

        void showDialogError(String msg);

        void secondHouseCommit(String msg);

        void secondHouseTagList(List<TagElecSignBean> tagElecSignBeans);

        void secondHouseQueryContractPos(List<QueryContractPosBean> queryContractPosBeans);

        void secondHouseQuerySealsByOrgId(SHSealInfoBean shSealInfoBean);

        void secondHouseStartSign(SHstartSignBean shstartSignBean);

        /**
         * returnContract and cancelESignature take BaseEntity<String>, with a type argument,
         * unlike the untyped BaseEntity in the show contracts.
         */
        void returnContract(BaseEntity<String> shstartSignBean);

        /**
         * secondHouseCancelSign takes no data, so an implementation learns only that the cancel
         * call returned.
         */
        void secondHouseCancelSign();

        void cancelESignature(BaseEntity<String> shstartSignBean);

    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * download takes a second string besides the path, unlike the one-argument download in
         * PDFShow and the elecsign contracts.
         */
        void download(String pdfPath, String msg);

        /**
         * secondHouseCommit is the only request here whose map holds Object values. All the others
         * take string maps.
         */
        void secondHouseCommit(Map<String, Object> params);

        void secondHouseTagList(Map<String, String> params);

        void secondHouseQueryContractPos(Map<String, String> params);

        void secondHouseQuerySealsByOrgId(Map<String, String> params);

        void secondHouseStartSign(Map<String, String> params);

        void returnContract(Map<String, String> params);

        void secondHouseCancelSign(Map<String, String> params);

        void cancelESignature(Map<String, String> params);
    }
}
