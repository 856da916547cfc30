/*
 * Shows one e-signature contract as a PDF paged horizontally, with a timeline of its signing steps
 * and a toolbar menu of contract actions. onCreate starts two independent requests: the step list,
 * which fills the timeline and only then builds the menu, and the file download, whose reported
 * page count builds the pager. Menu actions first show a confirmation dialog and then call
 * EsignApi with parameter maps that all carry contractId and divisionId and are passed through
 * ParamSigner.sign. Every one of these methods reads signBean, so it must be set before any of
 * them runs.
 */
package com.calnotec.loupan.hn.trade.acts.pdf_show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.ActionItem;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.MySignBean;
import com.calnotec.loupan.hn.common.bean.SignPopEnum;
import com.calnotec.loupan.hn.trade.R;
import com.calnotec.loupan.hn.trade.adapter.PDFShowAdapter;
import com.calnotec.loupan.hn.trade.bean.ContractStep;
import com.calnotec.loupan.hn.trade.bean.ContractsParams;
import com.calnotec.loupan.hn.trade.bean.RevokeContract;

import call.ApiCall;

import app.util.ApiCallback;
import util.FileOpener;
import app.util.ToastUtils;

import router.ArouterInjector;
import router.Router;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import popup.ActionPopup;

import dialog.DialogBuilder;

import app.esign.EsignApi;
import net.ellazo.ApiConfig;

import trade.binding.ActivitySignPdfShowBinding;

import combine.ApiCombiner;

import app.network.ParamSigner;

import app.config.AppPaths;

import app.image.config.ImageConfig;

import loader.ImageLoader;

import listener.PageRenderListener;

import request.RequestBuilder;

import contract.download.ContractDetailDownloader;

import storage.SpUtils;

public class SignPDFShowActivity extends BaseActivity<ActivitySignPdfShowBinding> {

    /**
     * Created in onCreate before any request is issued; every network call and the downloader's
     * parameters go through it.
     */
    public EsignApi contractApi;

    public MySignBean signBean;
    /**
     * Read from shared preferences, falling back to "1" when empty; every request map and the
     * download URL include it.
     */
    public String divisionId;

    /**
     * Set by downloadContract and reused by each page selection to render that page from the same
     * source.
     */
    public String downloadUrl;
    public ActionPopup actionPopup;
    /**
     * Stays null until downloadContract passes its file-id check, which is what openDownloadedPdf
     * tests before opening anything.
     */
    public String pdfName;

    @Override
    public ActivitySignPdfShowBinding createBinding() {
        return ActivitySignPdfShowBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.commonToolbar);
        binding.commonToolbar.setRightImageResource(R.mipmap.icon_elec_sign_show_more);

        contractApi = serviceLocator.create(EsignApi.class);

        // Injection fills signBean, so it has to run before the null check below and before any
        // request builder reads the bean.
        ArouterInjector.getInstance().inject(this);

        divisionId = SpUtils.getString("sp_division_id");
        if(TextUtils.isEmpty(divisionId)) {
            divisionId = "1";
        }
        // The popup is created here but receives its actions only later, in buildActionItems, once
        // the step list has loaded.
        actionPopup = new ActionPopup(this, -2, -2);
        // Three unlabeled points show until setSteps replaces them with the real step names.
        binding.timeLine.setPointStrings(new String[]{"", "", ""}, 1.0F);

        ImageConfig.initDefault(this);

        // Without a contract bean nothing else can be built, so the screen stays with the empty
        // toolbar and timeline.
        if (signBean == null) {
            return;
        }

        bindRightButton();

        loadContractSteps();

        downloadContract();
    }

    public final void bindRightButton() {
        binding.commonToolbar.setRightImageButtonClick(v -> {
            if (actionPopup != null) {
                actionPopup.show(v);
            }
        });
    }

    /**
     * Chooses the menu entries from the bean's flags; the download entry is always present, and
     * viewing signatures is left out only for the one contract define name compared here. It is
     * called only from setSteps, so the menu stays empty if the step request fails or returns no
     * steps.
     */
    public final void buildActionItems() {
        actionPopup.addAction(new ActionItem(SignPopEnum.DOWN_PDF));

        if (!"委托记录".equals(signBean.getContractDefineName())) {
            actionPopup.addAction(new ActionItem(SignPopEnum.VIEW_SIGN));
        }

        if (signBean.isNeedAttachment()) {
            actionPopup.addAction(new ActionItem(SignPopEnum.VIEW_FILE));
        }

        if (signBean.isNeedPos()) {
            actionPopup.addAction(new ActionItem(SignPopEnum.CANCEL_CODE));
        }

        if (signBean.isNeedCancelSign()) {
            actionPopup.addAction(new ActionItem(SignPopEnum.CANCEL_SIGN));
        }

        if (signBean.isNeedReturnContract()) {
            actionPopup.addAction(new ActionItem(SignPopEnum.RETURN_CONTRACT));
        }

        // Each destructive action (revoke code, cancel signature, return contract) runs only from
        // the confirm button of its dialog; the view actions navigate directly with data from
        // signBean.
        actionPopup.setOnItemClickListener((item, position) -> {
            switch (item.getTitle()) {
                case DOWN_PDF:
                    DialogBuilder.create().setCancelable(false).setTitle("分享提示").setContent("《" + signBean.getContractDefineName() + "》已生成，您可快速分享").setConfirmText("分享").setShowIcon(true).setIcon(R.mipmap.icon_logo).setOutsideCancelable(false).setShowCancel(false).setOnConfirm(this::openDownloadedPdf).show(context);
                    break;
                case VIEW_SIGN:
                    Router.getInstance().build("/trade/SignInformationActivity").withSerializable("bizData", signBean.getBizData()).withString("outContractId", signBean.getOutContractId()).withString("contractId", signBean.getContractId()).navigation(context);
                    break;
                case VIEW_FILE:
                    Router.getInstance().build("/trade/SignFilesActivity").withSerializable("bizData", signBean.getBizData()).navigation(context);
                    break;
                case CANCEL_CODE:
                    DialogBuilder.create().setCancelable(false).setTitle("操作提示").setContent("是否确定撤销授权码？").setConfirmText("确定").setShowIcon(false).setShowCancel(true).setOnConfirm(this::revoke).show(context);
                    break;
                case CANCEL_SIGN:
                    DialogBuilder.create().setCancelable(false).setTitle("操作提示").setContent("是否确定撤销签名？").setConfirmText("确定").setShowIcon(false).setShowCancel(true).setOnConfirm(this::cancelSign).show(context);
                    break;
                case RETURN_CONTRACT:
                    DialogBuilder.create().setCancelable(false).setTitle("操作提示").setContent("是否确定退件？").setConfirmText("确定").setShowIcon(false).setShowCancel(true).setOnConfirm(this::returnContract).show(context);
                    break;
            }
        });
    }

    /**
     * Builds the timeline labels from the step names and picks the highlighted index by matching
     * signBean's current step id to each step's define id; when several match, the last one wins,
     * and with no match the first step is highlighted.
     */
    public final void setSteps(List<ContractStep> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        String[] strings = new String[list.size()];
        int n = 0;
        boolean isSign = false;
        for (int i = 0; i < list.size(); i++) {
            strings[i] = list.get(i).getStepName();
            if (signBean.getCurrStepId() == list.get(i).getStepDefineId()) {
                isSign = "1".equals(list.get(i).getCompleteStatus());
                n = i;
            }
        }
        // An unfinished current step highlights the step before it
        if (n > 0) {
            // Example: three steps with the current id at index 2 and completeStatus not "1" give
            // n = 1; a completed step keeps n = 2; a match at index 0 always stays 0.
            if (!isSign) {
                n = n - 1;
            }
        }

        binding.timeLine.setPointStrings(strings, n);
        buildActionItems();
    }

    /**
     * The adapter holds just the page indices 0 to count-1; the images themselves are loaded
     * lazily as pages are selected.
     */
    public final void setupPages(int count) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(i);
        }

        PDFShowAdapter adapter = new PDFShowAdapter(R.layout.trade_adapter_pdf_show, list);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(adapter);
        // ViewPager2's first child is its internal RecyclerView, which the adapter needs in order
        // to find the bound view of a page.
        RecyclerView recyclerView = (RecyclerView) binding.viewPager.getChildAt(0);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Example: position 1 of 5 pages gives a title like "Name (2/5)".
                String title = String.format("%s (%s/%s)", signBean.getContractDefineName(), position + 1, count);
                binding.commonToolbar.setTitleContent(title);

                // The lookup yields nothing usable when the page's view is not bound yet, so the
                // instanceof check skips rendering in that case.
                View view = adapter.getViewByPosition(recyclerView, position, R.id.pdfImage);
                if (view instanceof ImageView) {
                    ImageLoader.newRequest().load(downloadUrl).into((ImageView) view).page(position).listener(new PageRenderListener() {
                    }).show();
                }
            }
        });
    }

    /**
     * Runs the archive query and the cancel-code request through ApiCombiner, with checkCanRevoke
     * deciding the follow-up; the revoke screen opens only when the final result reports success
     * and carries data.
     */
    public void revoke() {
        addRequest(ApiCombiner.INSTANCE.create(contractApi.queryContractArchive(buildDownloadParams()), contractApi.getCancelCode(buildRevokeParams())).bind(this).then(this::checkCanRevoke).callback(new ApiCallback<BaseEntity<RevokeContract>>() {
            @Override
            public void onSuccess(BaseEntity<RevokeContract> data) {
                if (data.isSuccess() && data.getData() != null) {
                    Router.getInstance().build("/trade/RevokeActivity").withSerializable("revoke", data.getData()).navigation(context);
                }
            }
        }).start());
    }

    /**
     * On success the contract has left this signer, so the screen closes after the toast.
     */
    public final void returnContract() {
        addRequest(RequestBuilder.ApiRequestBuilder.create(contractApi.returnContract(buildReturnParams())).bind(this).callback(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(BaseEntity<String> data) {
                ToastUtils.showToast("退件成功！");
                finish();
            }
        }).start());
    }

    /**
     * Same flow as returnContract, but it cancels the electronic signature and uses
     * buildCancelSignParams.
     */
    public final void cancelSign() {
        addRequest(RequestBuilder.ApiRequestBuilder.create(contractApi.cancelESignature(buildCancelSignParams())).bind(this).callback(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(BaseEntity<String> data) {
                ToastUtils.showToast("撤销签名成功！");
                finish();
            }
        }).start());
    }

    public static void showFiledCannotRevoke() {
        ToastUtils.showToast("合同已备案，不能撤销合同！");
    }

    // An archived contract cannot be revoked; otherwise request the cancel code
    private ApiCall checkCanRevoke(BaseEntity<Boolean> data) {
        // When the archive query reports true, a toast is shown on the UI thread and null is
        // returned instead of a follow-up call.
        if (data.getData()) {
            runOnUiThread(SignPDFShowActivity::showFiledCannotRevoke);
            return null;
        }
        return contractApi.getCancelCode(buildRevokeParams());
    }

    /**
     * The request is not bound to the activity as the action requests are; a null step list is
     * ignored here and an empty one in setSteps.
     */
    public final void loadContractSteps() {
        addRequest(RequestBuilder.ApiRequestBuilder.create(contractApi.getContractSteps(buildDownloadParams())).callback(new ApiCallback<BaseEntity<List<ContractStep>>>() {
            @Override
            public void onSuccess(BaseEntity<List<ContractStep>> data) {
                if (data.getData() != null) {
                    setSteps(data.getData());
                }
            }
        }).start());
    }

    /**
     * An empty contract file id stops here with a failure toast, leaving downloadUrl and pdfName
     * null and the pager empty.
     */
    public final void downloadContract() {
        if (TextUtils.isEmpty(signBean.getContractFileId())) {
            ToastUtils.showToast("下载合同失败！");
            return;
        }
        downloadUrl = ApiConfig.getBaseUrl() + "esign-service/api/esign/contract/downFile&contractFileId=" + signBean.getContractFileId() + "&divisionId=" + divisionId;
        // Example: define name "A" and file id "9" give "pdf_A9.pdf"; openDownloadedPdf later
        // looks for this same name.
        pdfName = "pdf_" + signBean.getContractDefineName() + signBean.getContractFileId() + ".pdf";

        ContractsParams contractsParams = new ContractsParams();
        contractsParams.setService(contractApi);
        contractsParams.setUrl(ApiConfig.getBaseUrl() + "esign-service/api/esign/contract/downFile");
        contractsParams.setPdfName(pdfName);
        contractsParams.setContractFileId(signBean.getContractFileId());
        contractsParams.setDivisionId(divisionId);

        initLoading();
        showLoading("合同下载中，请稍等...");
        // The loading dialog is dismissed either in onPagesLoaded or through the downloader's
        // failure callback, which posts showDownloadFailed to the UI thread.
        ImageLoader.newRequest()
                .load(downloadUrl)
                .downloader(new ContractDetailDownloader(contractsParams, () -> runOnUiThread(() -> showDownloadFailed())))
                .onPageCount(this::onPagesLoaded)
                .start();
    }

    private void onPagesLoaded(int pageCount) {
        // hideLoading and setupPages touch views, so they are posted to the UI thread.
        runOnUiThread(() -> {
            hideLoading();
            setupPages(pageCount);
        });
    }

    public final Map<String, Object> buildDownloadParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", signBean.getContractId());
        params.put("divisionId", divisionId);
        return ParamSigner.sign(params);
    }

    /**
     * operateType is always "S"; agentSignerId is sent only when the bean holds a non-empty value.
     */
    public final Map<String, Object> buildRevokeParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", signBean.getContractId());
        params.put("divisionId", divisionId);
        params.put("signerId", signBean.getSignerId());
        params.put("operateType", "S");
        if (!TextUtils.isEmpty(signBean.getAgentSignerId())) {
            params.put("agentSignerId", signBean.getAgentSignerId());
        }
        return ParamSigner.sign(params);
    }

    public final Map<String, Object> buildReturnParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", signBean.getContractId());
        params.put("divisionId", divisionId);
        params.put("signerId", signBean.getSignerId());
        // currStepId here comes from getStepId, not from the getCurrStepId used to place the
        // timeline highlight.
        params.put("currStepId", signBean.getStepId());
        params.put("roleId", signBean.getRoleId());
        return ParamSigner.sign(params);
    }

    public final Map<String, Object> buildCancelSignParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", signBean.getContractId());
        params.put("divisionId", divisionId);
        params.put("bizId", signBean.getBizId());
        params.put("currSignerId", signBean.getSignerId());
        params.put("currStepId", signBean.getStepId());
        return ParamSigner.sign(params);
    }

    public final void openDownloadedPdf() {
        if (pdfName == null) {
            return;
        }
        // Looks for the file under pdfName in AppPaths.pdfDir and hands it to FileOpener for
        // sharing.
        File file = new File(AppPaths.pdfDir, pdfName);
        FileOpener.open(context, file);
    }

    /**
     * Called from the download failure path via runOnUiThread, because it dismisses the loading
     * dialog and shows a toast.
     */
    private void showDownloadFailed() {
        hideLoading();
        ToastUtils.showToast("文件下载失败！");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared ImageLoader instance that served both the download and the page
        // rendering.
        ImageLoader.getInstance().release();
    }
}
