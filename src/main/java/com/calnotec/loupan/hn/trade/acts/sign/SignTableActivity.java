/*
 * Downloads a contract PDF, shows its pages in a ViewPager2, and lets the signer place hand-drawn
 * signatures or seals on each page through a SyriRio overlay before committing them to the e-sign
 * service. onCreate checks signBean, builds the view, toolbar menu and listeners, then starts the
 * PDF download and the contract-detail request side by side. When the download succeeds, each page
 * fragment reports its layout, the page is rendered, an overlay is attached, and the page sizes
 * are kept in pageBeans. The first confirm press opens a signing session, and success starts a
 * 10-second lock-extension timer. Page taps then lead to the drawing or seal screen, whose result
 * returns through onActivityResult at the last tap point. The next press collects the overlay
 * items, confirms them in a dialog and uploads them. Leaving without a successful upload starts
 * CancelSignService.
 */
package com.calnotec.loupan.hn.trade.acts.sign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.identity.ChoiceDialog;
import app.config.AppPaths;
import confirm.ConfirmDialog;
import net.ellazo.ApiConfig;
import trade.binding.ActivitySignTableBinding;
import contract.download.ContractDetailDownloader;
import app.esign.EsignApi;
import app.image.config.ImageConfig;
import listener.RenderListener;
import request.ApiRequest;
import app.network.ParamSigner;
import syririo.SyriRio;
import loader.ImageLoader;
import popup.ActionPopupWindow;
import app.model.DataSource;
import app.model.PageSize;
import router.ArouterInjector;
import router.Router;
import signdialog.SignConfirmDialog;
import app.drag.DragBean;
import signutil.SignDataHelper;
import signutil.SignListUtils;
import signutil.SignPageUtils;
import signutil.SignTagUtils;
import storage.SpUtils;
import app.util.ApiCallback;
import app.util.BitmapUtils;
import util.ShareUtils;
import app.util.ToastUtils;

import com.raltedor.pdf.drawer.view.DragView;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.ActionItem;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.BottomPopEnum;
import com.calnotec.loupan.hn.common.bean.MySignBean;
import com.calnotec.loupan.hn.common.bean.SignPopEnum;
import com.calnotec.loupan.hn.common.service.CancelSignService;
import com.calnotec.loupan.hn.trade.R;
import com.calnotec.loupan.hn.trade.bean.ContractDetail;
import com.calnotec.loupan.hn.trade.bean.ContractsParams;
import com.calnotec.loupan.hn.trade.bean.CulPdfBean;
import com.calnotec.loupan.hn.trade.bean.SignetBean;
import com.calnotec.loupan.hn.trade.bean.StartSign;
import com.calnotec.loupan.hn.trade.fragment.PDFSignFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SignTableActivity extends BaseActivity<ActivitySignTableBinding> {

    /**
     * Filled from the "sign" intent extra by ArouterInjector. onCreate finishes when it is null
     * or lacks a contract name or file id, so later code reads it without null checks.
     */
    public MySignBean signBean;

    /**
     * The toolbar's more-actions menu. initView creates it, setupPopActions fills it, and
     * onMoreClick shows it anchored to the tapped view.
     */
    public ActionPopupWindow popWindow;
    /**
     * Built in downloadContract and used as the load key for both the download and every page
     * render, so all ImageLoader calls refer to the same document.
     */
    public String pdfUrl;
    /**
     * File name the downloader is given and sharePdf later opens in AppPaths.pdfDir. For contract
     * name "Lease" and file id "42" it is "pdf_Lease42.pdf".
     */
    public String pdfName;
    /**
     * Written both by the fragment callback in setupPager and by onPageSelected.
     * onSignBitmapResult and addSealSign use it to look up the item being edited.
     */
    public int pageIndex;
    /**
     * The layout most recently reported by a page fragment. Overlays attach to it, updatePageBean
     * reads its size, and clampSignX reads its width. Each newly created fragment replaces it.
     */
    public RelativeLayout pageLayout;
    public ImageView pageImage;
    /**
     * The last tap position on a page, recorded by onSignMoved only after the session starts.
     * createSignItem places new items here, and clampSignX tests against touchX.
     */
    public float touchX, touchY;
    /**
     * Read from the "sp_division_id" preference in initView, with "1" used when it is empty. It is
     * sent in every request map and navigation.
     */
    public String divisionId;
    /**
     * Set by the first confirm press and cleared only if startSign fails. Page taps open the
     * method chooser only after this is set.
     */
    public boolean signStarted;
    /**
     * True after an existing item is tapped and false after a method is picked from the chooser.
     * It decides whether a returned signature or seal updates that item or adds a new one.
     */
    public boolean editingExisting;
    /**
     * The id of the tapped item being edited. It is set to null after a result is applied.
     */
    public String editingSignId;
    /**
     * Stays true from the first press until startSign succeeds or fails. Until then, confirm
     * presses show the locked toast and page taps are ignored.
     */
    public boolean submitting;
    /**
     * Set only when commitContract succeeds. onDestroy skips starting CancelSignService when this
     * is true.
     */
    public boolean submitted = false;
    public EsignApi signService;
    /**
     * A single Timer that startLockTimerTask schedules on. onDestroy cancels it and sets it to
     * null.
     */
    public Timer lockTimer = new Timer();
    /**
     * Becomes true the first time any page finishes rendering. Before that, onSubmitClick only
     * shows the locked toast.
     */
    public boolean pdfLoaded;
    /**
     * Labels for the method chooser. onSignMethodChosen treats position 0 as drawing and position
     * 1 as choosing a seal.
     */
    public List<String> signMethods;
    /**
     * Set by loadContract when its response succeeds. submitSignature and openDrawSign show a
     * toast and stop while it is null, and buildSubmitParams reads its signer id.
     */
    public ContractDetail contractDetail;
    /**
     * Keyed by page index. Each entry holds the overlay parent's size and the scaled page size.
     * Both SignDataHelper.collect and SignTagUtils.buildTags receive this map.
     */
    public final Map<Integer, CulPdfBean> pageBeans = new HashMap<>();

    /**
     * Given to SyriRio as the release listener. Dropping an item triggers no extra work here.
     */
    public static void onSignReleased(DragBean item, float x, float y) {
    }

    /**
     * Drag filter passed to SyriRio. It returns true for every view, so every overlay item can be
     * dragged or clicked.
     */
    public static boolean allowSignClick(DragView dragView) {
        return true;
    }

    private void onMoreClick(View v) {
        if (popWindow != null) {
            popWindow.show(v);
        }
    }

    private void onSubmitClick(View v) {
        // A press is refused until a page has rendered, and also while a startSign request is in
        // flight.
        if (!pdfLoaded || submitting) {
            ToastUtils.showToast("文件已被锁定，请稍后再重试！");
            return;
        }
        // The first press opens the session and greys out the button. It is enabled again once a
        // signature or seal comes back, or if starting the session fails.
        if (!signStarted) {
            signStarted = true;
            submitting = true;
            startSign();
            setSubmitButtonState(false);
            return;
        }
        // On later presses, the placed items are gathered per page. A null or empty map means
        // nothing has been placed yet, so nothing is sent.
        Map<Integer, List<DragBean>> map = SignDataHelper.collect(pageBeans);
        if (map == null || map.isEmpty()) {
            ToastUtils.showToast("请完成签名再提交！");
            return;
        }
        submitSignature(map);
    }

    private void hideTip(View v) {
        binding.tips.setVisibility(View.GONE);
    }

    @Override
    public ActivitySignTableBinding createBinding() {
        return ActivitySignTableBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.commonToolbar);
        signService = serviceCreator.create(EsignApi.class);
        ArouterInjector.getInstance().inject(this);
        // signBean must carry both a contract name and a contract file id. Otherwise the screen
        // closes before any request or view setup.
        if (signBean == null || TextUtils.isEmpty(signBean.getContractDefineName()) || TextUtils.isEmpty(signBean.getContractFileId())) {
            ToastUtils.showToast("文件下载失败");
            finish();
            return;
        }
        // initView must run first: it creates popWindow, which setupPopActions fills, and sets
        // divisionId, which the download URL and every request map include.
        initView();
        bindListeners();
        setupPopActions();
        // The download and the detail request run concurrently, so contractDetail may still be
        // null when the user acts. That is why the later null checks exist.
        downloadContract();
        loadContract();
    }

    public final void bindListeners() {
        binding.commonToolbar.setRightImageButtonClick(this::onMoreClick);
        binding.confirm.setOnClickListener(this::onSubmitClick);
        binding.closeTips.setOnClickListener(this::hideTip);
    }

    /**
     * Shows a confirmation dialog that lists the collected items through SignListUtils.toList.
     * Only its confirm action leads to the upload.
     */
    public final void submitSignature(Map<Integer, List<DragBean>> map) {
        if (contractDetail == null) {
            ToastUtils.showToast("合同详情获取失败！");
            return;
        }
        List signShowBeans = SignListUtils.toList(map);
        SignConfirmDialog.create()
                .setTitle(signBean.getBizData().getTitle())
                .setContent(signBean.getBizData().getContent())
                .setTip("合同签署已完成，确认提交后不能在修改")
                .setItems(signShowBeans)
                .setCancelText("返回修改")
                .setTheme(5)
                .setConfirmText("确认无误")
                .setPositiveText("确认提交")
                .setOnConfirm(() -> submitSignatures(map))
                .show(this);
    }

    private void submitSignatures(Map<Integer, List<DragBean>> map) {
        uploadSignatures(map);
    }

    /**
     * Passing false marks entry into signing mode: a toast, the tips banner, the new button label,
     * and a greyed, unclickable button. Passing true restores the clickable, highlighted style
     * after a signature or seal arrives.
     */
    public final void setSubmitButtonState(boolean state) {
        if (!state) {
            ToastUtils.showToast("已进入签署界面...");
            binding.tips.setVisibility(View.VISIBLE);
            binding.confirm.setText("确定提交");
        }
        binding.confirm.setClickable(state);
        binding.confirm.setBackgroundResource(state ? R.drawable.drawable_sign_bg : R.drawable.md_cancel_btn_bg);
        binding.confirm.setTextColor(state ? getResources().getColor(R.color.white) : getResources().getColor(R.color.md_blue));
    }

    /**
     * Requests the contract detail with the start parameter map. A response that is not successful
     * shows a toast and closes the screen.
     */
    public final void loadContract() {
        addRequest(ApiRequest.Builder.request(signService.getContractDetail(buildStartParams()))
                .callback(new ApiCallback<BaseEntity<ContractDetail>>() {
                    @Override
                    public void onSuccess(BaseEntity<ContractDetail> entity) {
                        if (entity.isSuccess()) {
                            contractDetail = entity.getData();
                        } else {
                            ToastUtils.showToast("缺少签名配置信息！");
                            finish();
                        }
                    }
                })
                .execute());
    }

    /**
     * Opens the signing session with the same parameter map that the lock extension later resends.
     */
    public final void startSign() {
        addRequest(ApiRequest.Builder.request(signService.startSign(buildSignParams()))
                .callback(new ApiCallback<BaseEntity<StartSign>>() {
                    @Override
                    public void onSuccess(BaseEntity<StartSign> entity) {
                        // Success clears submitting and starts the periodic lock call. A failure
                        // clears both flags so the next press can start the session again.
                        if (entity.isSuccess()) {
                            submitting = false;
                            startLockTimerTask();
                        } else {
                            onStartSignFailed();
                        }
                    }

                    @Override
                    public void onErrorCode(String code) {
                        onStartSignFailed();
                    }

                    // Runs when the request's loading state ends, whatever the outcome. It keeps
                    // the button's greyed style.
                    @Override
                    public void hideLoading() {
                        binding.confirm.setBackgroundResource(R.drawable.md_cancel_btn_bg);
                        binding.confirm.setTextColor(getResources().getColor(R.color.md_blue));
                    }
                })
                .execute());
    }

    /**
     * Resets both session flags and makes the button clickable again, so the next press goes back
     * through the first-press branch.
     */
    private void onStartSignFailed() {
        submitting = false;
        signStarted = false;
        binding.confirm.setClickable(true);
    }

    public final void unlockContract() {
        // Called from the lock timer's background thread every 10 seconds. It sends the same map
        // as startSign, passed through ApiConfig.toBody.
        addRequest(ApiRequest.Builder.request(signService.extendContractLock(ApiConfig.toBody(buildSignParams())))
                .callback(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onErrorCode(String code) {
                        // Only error code "52001" closes the screen. Other errors and every
                        // success leave the timer running.
                        if ("52001".equals(code)) {
                            finish();
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<String> entity) {

                    }
                })
                .execute());
    }

    public final void initView() {
        // Only the popup is created here. Its items are added in setupPopActions, which onCreate
        // calls right after.
        popWindow = new ActionPopupWindow(this, -2, -2);
        binding.commonToolbar.setRightImageResource(R.mipmap.icon_elec_sign_show_more);
        signMethods = BottomPopEnum.getValues();
        binding.confirm.setText("签 署");
        ImageConfig.initDefault(this);
        SyriRio.newBuilder(this).build();
        // Falls back to "1" when the stored division id is empty or missing.
        divisionId = SpUtils.getString("sp_division_id");
        if (TextUtils.isEmpty(divisionId)) {
            divisionId = "1";
        }
    }

    /**
     * The download-and-share action is always present. The attachment, cancel and return actions
     * appear only when the matching flags on signBean are set.
     */
    public final void setupPopActions() {
        popWindow.addItem(new ActionItem(SignPopEnum.DOWN_PDF));
        if (signBean.isNeedAttachment()) {
            popWindow.addItem(new ActionItem(SignPopEnum.VIEW_FILE));
        }
        if (signBean.isNeedCancelSign()) {
            popWindow.addItem(new ActionItem(SignPopEnum.CANCEL_SIGN));
        }
        if (signBean.isNeedReturnContract()) {
            popWindow.addItem(new ActionItem(SignPopEnum.RETURN_CONTRACT));
        }
        popWindow.setOnItemClickListener((item, pos) -> onPopActionSelected(item, pos));
    }

    private void onPopActionSelected(ActionItem item, int pos) {
        // Every action except viewing attachments asks for confirmation in a dialog first. The
        // confirm handler then shares, cancels or returns.
        switch (item.getTitle()) {
            case DOWN_PDF:
                ConfirmDialog.builder()
                        .setCancelable(false)
                        .setTitle("分享提示")
                        .setContent("《" + signBean.getContractDefineName() + "》已生成，您可快速分享")
                        .setPositiveText("分享")
                        .setShowIcon(true)
                        .setIcon(R.mipmap.icon_logo)
                        .setShowCancel(false)
                        .setShowNegative(false)
                        .setOnConfirm(this::sharePdf)
                        .show(context);
                break;
            case VIEW_FILE:
                Router.getInstance().build("/trade/SignFilesActivity")
                        .withObject("bizData", signBean.getBizData())
                        .navigate(context);
                break;
            case CANCEL_SIGN:
                ConfirmDialog.builder()
                        .setCancelable(false)
                        .setTitle("操作提示")
                        .setContent("是否确定撤销签名？")
                        .setPositiveText("确定")
                        .setShowIcon(false)
                        .setShowNegative(true)
                        .setOnConfirm(this::cancelSign)
                        .show(context);
                break;
            case RETURN_CONTRACT:
                ConfirmDialog.builder()
                        .setCancelable(false)
                        .setTitle("操作提示")
                        .setContent("是否确定退件？")
                        .setPositiveText("确定")
                        .setShowIcon(false)
                        .setShowNegative(true)
                        .setOnConfirm(this::refundContract)
                        .show(context);
                break;
        }
    }

    public final void sharePdf() {
        // Opens the file by the same name the downloader was given in downloadContract.
        File file = new File(AppPaths.pdfDir, pdfName);
        ShareUtils.share(context, file);
    }

    /**
     * Sends the return request bound to this activity. Success shows a toast and closes the
     * screen.
     */
    public final void refundContract() {
        addRequest(ApiRequest.Builder.request(signService.returnContract(buildRefundParams()))
                .bindTo(this)
                .callback(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> entity) {
                        ToastUtils.showToast("退件成功！");
                        finish();
                    }
                })
                .execute());

    }

    /**
     * Sends the step id under the key "currStepId", together with the contract, division, signer
     * and role ids. ParamSigner.sign produces the map that is sent.
     */
    public final Map<String, Object> buildRefundParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", signBean.getContractId());
        params.put("divisionId", divisionId);
        params.put("signerId", signBean.getSignerId());
        params.put("currStepId", signBean.getStepId());
        params.put("roleId", signBean.getRoleId());
        return ParamSigner.sign(params);
    }

    /**
     * Cancels the e-signature. Success shows a toast and closes the screen.
     */
    public final void cancelSign() {
        addRequest(ApiRequest.Builder.request(signService.cancelESignature(buildCancelParams()))
                .bindTo(this)
                .callback(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> entity) {
                        ToastUtils.showToast("撤销签名成功！");
                        finish();
                    }
                })
                .execute());
    }

    /**
     * Like the return map, but it carries bizId and sends the signer id as "currSignerId" instead
     * of a role id.
     */
    public final Map<String, Object> buildCancelParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", signBean.getContractId());
        params.put("divisionId", divisionId);
        params.put("bizId", signBean.getBizId());
        params.put("currSignerId", signBean.getSignerId());
        params.put("currStepId", signBean.getStepId());
        return ParamSigner.sign(params);
    }

    public final void downloadContract() {
        if (TextUtils.isEmpty(signBean.getContractFileId())) {
            ToastUtils.showToast("下载合同失败！");
            return;
        }
        // pdfUrl serves only as the load key. The downloader itself gets the base endpoint and the
        // ids separately through ContractsParams.
        pdfUrl = ApiConfig.getBaseUrl() + "esign-service/api/esign/contract/downFile" +
                "&contractFileId=" + signBean.getContractFileId() + "&divisionId=" + divisionId;
        pdfName = "pdf_" + signBean.getContractDefineName() + signBean.getContractFileId() + ".pdf";
        ContractsParams params = new ContractsParams();
        params.setService(signService);
        params.setUrl(ApiConfig.getBaseUrl() + "esign-service/api/esign/contract/downFile");
        params.setPdfName(pdfName);
        params.setContractFileId(signBean.getContractFileId());
        params.setDivisionId(divisionId);
        // The loading dialog stays up until the downloader reports success or failure. Both
        // callbacks hide it.
        showLoading();
        setLoadingMessage("合同下载中，请稍等...");
        ImageLoader.with()
                .load(pdfUrl)
                .download(new ContractDetailDownloader(params, this::postDownloadFailed))
                .onSuccess(this::onDownloadSuccess)
                .start();
    }

    /**
     * Hands the failure over to the UI thread, whichever thread the downloader calls it from.
     */
    private void postDownloadFailed() {
        runOnUiThread(this::onDownloadFailed);
    }

    private void onDownloadFailed() {
        hideLoading();
        ToastUtils.showToast("文件下载失败！");
    }

    /**
     * Receives the page count from the downloader and builds the pager on the UI thread.
     */
    private void onDownloadSuccess(int pageCount) {
        runOnUiThread(() -> {
            hideLoading();
            showPages(pageCount);
        });
    }

    private void showPages(int pageCount) {
        setupPager(pageCount);
    }

    public final void setupPager(int pageCount) {
        // Pages are indexed 0 to pageCount - 1. A count of 0 gives an empty pager.
        List<Integer> allPages = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            allPages.add(i);
        }
        // OFFSCREEN_PAGE_LIMIT_DEFAULT (-1) means pages beyond the visible one are kept
        // only by RecyclerView's own caching.
        binding.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return allPages.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                PDFSignFragment fragment = PDFSignFragment.newInstance(position);
                // When a fragment's page view is ready, it reports its layout, image view and
                // index. The activity makes them current before rendering into them.
                fragment.setListener((layout, imageView, pageIndex) -> {
                    SignTableActivity.this.pageIndex = pageIndex;
                    SignTableActivity.this.pageLayout = layout;
                    SignTableActivity.this.pageImage = imageView;
                    renderPdfPage(pageIndex);
                });
                return fragment;
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
                // Builds a title such as "Lease (1/5)" for position 0 of a five-page contract.
                String text = String.format("%s (%s/%s)", signBean.getContractDefineName(), position + 1, pageCount);
                binding.commonToolbar.setTitleContent(text);
            }
        });
    }

    /**
     * Renders one page into the pageImage current at call time. The callback marks the PDF as
     * loaded and attaches the overlay on the UI thread.
     */
    public final void renderPdfPage(int pageIndex) {
        ImageLoader.with()
                .load(pdfUrl)
                .into(pageImage)
                .page(pageIndex)
                .listener(new RenderListener() {
                    @Override
                    public void onResourceReady(PageSize size, DataSource dataSource) {
                        if (!pdfLoaded) {
                            pdfLoaded = true;
                        }
                        // Takes the rendered height and then the width. ints[0] becomes
                        // showSignView's width argument and ints[1] its height argument.
                        int[] ints = SignPageUtils.scale(size.getHeight(), size.getWidth());
                        runOnUiThread(() -> {
                            showSignView(pageIndex, ints[0], ints[1]);
                        });
                    }
                })
                .render();
    }

    /**
     * Returns early while no fragment has reported a layout. Otherwise it records the page sizes
     * and builds the SyriRio overlay, which is editable and wired to this activity's click, tap,
     * release and overlap handlers.
     */
    public final void showSignView(int pageIndex, int width, int height) {
        if (pageLayout == null) {
            return;
        }
        postPageUpdate(pageIndex, width, height);
        SyriRio.newBuilder(this)
                .setParentView(pageLayout)
                .setPageIndex(pageIndex)
                .setRatioHeight(height)
                .setRatioWidth(width)
                .setEditable(true)
                .setDragFilter(SignTableActivity::allowSignClick)
                .setOnItemClickListener(this::onSignItemClick)
                .setOnItemReleaseListener(SignTableActivity::onSignReleased)
                .setOnPageTapListener(this::onSignMoved)
                .setOnOverlapListener(SignTableActivity::warnOverlap)
                .init();
    }

    public final void postPageUpdate(int pageIndex, int width, int height) {
        // Deferred through pageLayout.post, so the layout's width and height are read when the
        // posted task runs rather than right away.
        pageLayout.post(() -> updatePageBean(pageIndex, width, height));
    }

    private void updatePageBean(int pageIndex, int width, int height) {
        // The first call for a page stores both sizes. Later calls refresh only the parent size
        // and keep the page size from the first render.
        CulPdfBean bean = pageBeans.get(pageIndex);
        if (bean == null) {
            bean = new CulPdfBean();
            if (pageLayout != null) {
                bean.setParentWidth(pageLayout.getWidth());
                bean.setParentHeight(pageLayout.getHeight());
            }
            // width carries the scaled page height and height the width (see renderPdfPage), so
            // they are stored crosswise.
            bean.setPdfRatioHeight(width);
            bean.setPdfRatioWidth(height);
            pageBeans.put(pageIndex, bean);
        } else if (pageLayout != null) {
            bean.setParentWidth(pageLayout.getWidth());
            bean.setParentHeight(pageLayout.getHeight());
            pageBeans.put(pageIndex, bean);
        }
    }

    /**
     * Type 1 marks a hand-drawn item, the type onSignBitmapResult creates. Any other type reopens
     * the seal chooser for that item.
     */
    private void onSignItemClick(DragBean item, float x, float y) {
        editingSignId = item.getId();
        editingExisting = true;
        if (item.getType() == 1) {
            openDrawSign();
        } else {
            openSignetChoice();
        }
    }

    /**
     * Taps are ignored while startSign is in flight and before the session starts. Once it is
     * open, the tap point is saved for placing the next item.
     */
    private void onSignMoved(View view, float x, float y) {
        if (submitting) {
            return;
        }
        if (signStarted) {
            touchX = x;
            touchY = y;
            chooseSignMethod();
        }
    }

    public final void chooseSignMethod() {
        ChoiceDialog.getInstance()
                .setTitle("签署方式")
                .setItems(signMethods)
                .setListener((pos, text) -> onSignMethodChosen(pos, text))
                .show(context);
    }

    /**
     * A chooser pick always creates a new item. Positions other than 0 and 1 do nothing.
     */
    private void onSignMethodChosen(int pos, CharSequence text) {
        editingExisting = false;
        switch (pos) {
            case 0:
                openDrawSign();
                break;
            case 1:
                openSignetChoice();
                break;
        }
    }

    public final void openSignetChoice() {
        // Both editors use request code 0x295. onActivityResult tells their results apart by
        // result code: 303 for a drawing and 771 for a seal.
        Router.getInstance().build("/trade/ChoiceSignetActivity")
                .withString("divisionId", divisionId)
                .withInt("signerId", signBean.getSignerId())
                .withInt("currStepId", signBean.getCurrStepId())
                .withInt("currRoleId", signBean.getCurrRoleId())
                .withString("currRoleCode", signBean.getCurrRoleCode())
                .withInt("currSignerId", signBean.getCurrSignerId())
                .navigateForResult(this, 0x295);
    }

    public final void openDrawSign() {
        if (contractDetail == null) {
            ToastUtils.showToast("合同详情获取失败！");
            return;
        }
        Router.getInstance().build("/trade/DrawSignActivity")
                .withString("divisionId", divisionId)
                .withString("signName", contractDetail.getName())
                .withObject("sign", signBean)
                .navigateForResult(this, 0x295);
    }

    /**
     * data is the base64 image from the drawing screen. If it cannot be decoded, nothing changes
     * and editingSignId is kept.
     */
    public final void onSignBitmapResult(String data, int outWidth, int outHeight) {
        Bitmap bitmap = BitmapUtils.base64ToBitmap(data);
        if (bitmap == null) {
            return;
        }
        String id;
        if (!editingExisting) {
            // A new item gets its id from SyriRio.getFilePath(). Editing keeps the tapped item's
            // id.
            id = SyriRio.getInstance().getFilePath();
            DragBean item = createSignItem(1, id, "手绘签名", data, bitmap);
            item.setDisplayWidth(outWidth);
            item.setDisplayHeight(outHeight);
            clampSignX(outWidth, item);
            SyriRio.getInstance().addPage(item);
        } else {
            id = editingSignId;
            // The item is looked up on the current pageIndex, so an edit applies to an item on the
            // page being shown.
            DragBean dragBean = SyriRio.getInstance().getPage(pageIndex, id);
            dragBean.setBitmap(bitmap);
            dragBean.setData(data);
            dragBean.setDisplayWidth(outWidth);
            dragBean.setDisplayHeight(outHeight);
            clampSignX(outWidth, dragBean);
        }
        // Updates the overlay view for that id with the new bitmap at the returned display size.
        SyriRio.getInstance().setSignWithSize(id, bitmap, outWidth, outHeight);
        editingSignId = null;
    }

    public final void addSeal(SignetBean signetBean) {
        addSealSign(signetBean, SyriRio.getInstance().getFilePath());
    }

    /**
     * When both nominal sizes are present, the bitmap is scaled to them and re-encoded, so the
     * item's data matches the scaled image. For width "40.5", the bitmap is 40 pixels wide and
     * shown 72 wide, since 40.5 × 1.8 = 72.9 is cut to 72.
     */
    public final void addSealSign(SignetBean signetBean, String signId) {
        Bitmap bitmap = BitmapUtils.base64ToBitmap(signetBean.getData());
        if (bitmap != null) {
            if (!TextUtils.isEmpty(signetBean.getWidth()) && !TextUtils.isEmpty(signetBean.getHeight())) {
                bitmap = BitmapUtils.scaleBitmap(bitmap, (int) Float.parseFloat(signetBean.getWidth()), (int) Float.parseFloat(signetBean.getHeight()));
            }
            signetBean.setData(BitmapUtils.bitmapToBase64(bitmap));
        }
        int displayWidth = 0;
        int displayHeight = 0;
        DragBean item = createSignItem(2, signId, signetBean.getSealName(), signetBean.getData(), bitmap);
        // Seal sizes are shown at 1.8 times their nominal size
        if (!TextUtils.isEmpty(signetBean.getWidth())) {
            displayWidth = (int) (Float.parseFloat(signetBean.getWidth()) * 1.8);
            item.setWidth((int) Float.parseFloat(signetBean.getWidth()));
        }
        if (!TextUtils.isEmpty(signetBean.getHeight())) {
            displayHeight = (int) (Float.parseFloat(signetBean.getHeight()) * 1.8);
            item.setHeight((int) Float.parseFloat(signetBean.getHeight()));
        }
        if (displayWidth != 0) {
            item.setDisplayWidth(displayWidth);
        }
        if (displayHeight != 0) {
            item.setDisplayHeight(displayHeight);
        }
        // With no nominal width, displayWidth stays 0, so only the 80-pixel margin is tested.
        clampSignX(displayWidth, item);
        // When editing, the freshly built item is not added. Only the existing item found by
        // editingSignId is updated below.
        if (!editingExisting) {
            SyriRio.getInstance().addPage(item);
        }
        // If decoding fails, no view is updated and editingSignId is left set.
        if (bitmap != null) {
            if (displayWidth != 0 && displayHeight != 0) {
                SyriRio.getInstance().setSignWithSize(signId, bitmap, displayWidth, displayHeight);
            } else {
                SyriRio.getInstance().setSign(signId, bitmap);
            }
            if (editingExisting) {
                DragBean dragBean = SyriRio.getInstance().getPage(pageIndex, editingSignId);
                dragBean.setBitmap(bitmap);
                dragBean.setData(signetBean.getData());
                if (displayWidth != 0) {
                    dragBean.setDisplayWidth(displayWidth);
                }
                if (displayHeight != 0) {
                    dragBean.setDisplayHeight(displayHeight);
                }
            }
            editingSignId = null;
        }
    }

    // Moves the signature left when it would run past the page's right edge
    public final void clampSignX(int signWidth, DragBean item) {
        // Example: page width 1000, touchX 800, width 200 gives 1080, which is over 1000, so x
        // becomes 720. Only x is changed, and the test always uses the last tap point.
        int pageWidth = pageLayout.getWidth();
        if (touchX + 80 + signWidth > pageWidth) {
            item.setX(pageWidth - signWidth - 80);
        }
    }

    /**
     * The item starts at the last tap point. Its view id is the text after the last underscore
     * when the id contains "drag_view_", so "drag_view_12" gives "12". Other ids are used whole.
     */
    public final DragBean createSignItem(int type, String id, String name, String data, Bitmap bitmap) {
        DragBean item = new DragBean();
        item.setId(id);
        item.setType(type);
        item.setName(name);
        item.setX(touchX);
        item.setY(touchY);
        item.setData(data);
        item.setBitmap(bitmap);
        if (id.contains("drag_view_")) {
            int i = id.lastIndexOf("_");
            if (i != -1) {
                id = id.substring(i + 1);
            }
        }
        item.setViewId(id);
        return item;
    }

    // Calls the lock endpoint every 10 seconds while signing
    public final void startLockTimerTask() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.e("lockExtension", "调用签署合同自动解除锁定接口");
                unlockContract();
            }
        };
        // The first run comes 10 seconds after scheduling, and later runs follow every 10 seconds.
        lockTimer.schedule(timerTask, 10 * 1000, 10 * 1000);
    }

    /**
     * Always asks for automatic unlocking. The agent signer id is added only when it is not empty.
     */
    public final Map<String, Object> buildSignParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", signBean.getContractId());
        params.put("divisionId", divisionId);
        params.put("signerId", signBean.getSignerId());
        params.put("roleId", signBean.getRoleId());
        params.put("stepId", signBean.getStepId());
        params.put("autoUnlock", "true");
        if (!TextUtils.isEmpty(signBean.getAgentSignerId())) {
            params.put("agentSignerId", signBean.getAgentSignerId());
        }
        return ParamSigner.sign(params);
    }

    /**
     * Differs from the sign map by adding bizId and leaving out autoUnlock.
     */
    public final Map<String, Object> buildStartParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", signBean.getContractId());
        params.put("divisionId", divisionId);
        params.put("bizId", signBean.getBizId());
        params.put("signerId", signBean.getSignerId());
        params.put("roleId", signBean.getRoleId());
        params.put("stepId", signBean.getStepId());
        if (!TextUtils.isEmpty(signBean.getAgentSignerId())) {
            params.put("agentSignerId", signBean.getAgentSignerId());
        }
        return ParamSigner.sign(params);
    }

    /**
     * Success sets submitted before navigating, so onDestroy does not start the cancel service.
     * The 1.5-second delay gives the server message time to show before MySignActivity opens with
     * the task cleared.
     */
    public final void uploadSignatures(Map<Integer, List<DragBean>> map) {
        addRequest(ApiRequest.Builder.request(signService.commitContract(buildSubmitParams(map)))
                .bindTo(this)
                .callback(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> entity) {
                        submitted = true;
                        ToastUtils.showToast(entity.getMsg());
                        new Handler().postDelayed(() -> {
                            goToMySign();
                        }, 1500);
                    }

                    private void goToMySign() {
                        Router.getInstance().build("/trade/MySignActivity")
                                .clearTask()
                                .navigate(context);
                    }
                })
                .execute());
    }

    /**
     * The tags combine the placed items, the contract detail's signer id and the per-page sizes.
     * This needs contractDetail, which submitSignature checks first.
     */
    public final Map<String, Object> buildSubmitParams(Map<Integer, List<DragBean>> map) {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", signBean.getContractId());
        params.put("divisionId", divisionId);
        params.put("signerId", signBean.getSignerId());
        params.put("roleId", signBean.getRoleId());
        params.put("stepId", signBean.getStepId());
        params.put("bizId", signBean.getBizId());
        params.put("terminal", "android");

        params.put("tags", SignTagUtils.buildTags(map, contractDetail.getSignerId(), pageBeans));

        if (!TextUtils.isEmpty(signBean.getAgentSignerId())) {
            params.put("agentSignerId", signBean.getAgentSignerId());
        }
        return ParamSigner.sign(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, other result codes or null data change nothing.
        if (requestCode == 0x295) {
            switch (resultCode) {
                case 303:
                    if (data != null) {
                        onSignBitmapResult(data.getStringExtra("bitmap"), data.getIntExtra("outWidth", 0), data.getIntExtra("outHeight", 0));
                        setSubmitButtonState(true);
                    }
                    break;
                case 771:
                    if (data != null) {
                        SignetBean signetBean = (SignetBean) data.getSerializableExtra("signet");
                        if (signetBean == null) {
                            return;
                        }
                        // A seal chosen from the chooser gets a new id from SyriRio. A tapped seal
                        // keeps its own id.
                        if (!editingExisting) {
                            addSeal(signetBean);
                        } else {
                            addSealSign(signetBean, editingSignId);
                        }
                        setSubmitButtonState(true);
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Leaving before a successful upload hands signBean to CancelSignService.
        if (!submitted) {
            Intent intent = new Intent(context, CancelSignService.class);
            intent.putExtra("CancelSignBean", signBean);
            startService(intent);
        }
        ImageLoader.cache().clear();
        // Cancelling stops further lock-extension calls. The null check covers a second destroy
        // pass after the timer is cleared.
        if (lockTimer != null) {
            lockTimer.cancel();
            lockTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Overlap listener for SyriRio. It names both overlapping items in a toast.
     */
    public static void warnOverlap(DragBean bean1, DragBean bean2) {
        ToastUtils.showToast("检测到当前页：" + bean1.getName() + " 和 " + bean2.getName() + "签名存在重叠，请拖动调整签名区！");
    }
}
