/*
 * Drives contract signing at server-fixed positions. onCreate checks the injected signBean, then
 * starts three independent loads: the PDF download, the contract detail and the position list. A
 * successful download sets up a pager whose page fragments report their layouts to onPageReady.
 * Positions and layouts may arrive in either order, so both setPositions and onPageReady end in
 * showPositions. A tap on a box opens a signature or seal screen under request code 0x295,
 * onActivityResult paints the returned image into the box, and submit gathers every filled box for
 * commit.
 */
package com.calnotec.loupan.hn.trade.acts.sign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.MySignBean;
import com.calnotec.loupan.hn.trade.R;
import com.calnotec.loupan.hn.trade.adapter.PDFMenuAdapter;
import com.calnotec.loupan.hn.trade.bean.CommitParams;
import com.calnotec.loupan.hn.trade.bean.ContractDetail;
import com.calnotec.loupan.hn.trade.bean.ContractPosBean;
import com.calnotec.loupan.hn.trade.bean.ContractsParams;
import com.calnotec.loupan.hn.trade.bean.SignetBean;
import com.calnotec.loupan.hn.trade.fragment.PDFSignFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.drag.DragBean;
import app.esign.EsignApi;
import app.image.config.ImageConfig;
import app.network.ParamSigner;
import app.util.ApiCallback;
import app.util.BitmapUtils;
import app.util.ToastUtils;
import contract.download.ContractDetailDownloader;
import loader.ImageLoader;
import net.ellazo.ApiConfig;
import request.ApiRequest;
import router.ArouterInjector;
import router.Router;
import signdialog.SignConfirmDialog;
import storage.SpUtils;
import syririo.SyriRio;
import trade.binding.ActivitySignHouseBinding;

/**
 * Signs a contract whose signature and seal positions are fixed by the server (MySignBean.isNeedPos).
 * The pages show the positions as boxes; the menu lists them by page. Tapping a box asks for a
 * hand-written signature ("sign") or a seal ("seal"), which then fills the box. Confirm submits
 * once every position is filled.
 */
public class SignHouseActivity extends BaseActivity<ActivitySignHouseBinding> {

    /**
     * Injected from the launch intent under "sign"; every request parameter and the PDF name come
     * from it.
     */
    public MySignBean signBean;
    public EsignApi signService;
    public String divisionId;
    /**
     * Built by downloadContract and reused by onPageReady to render each page.
     */
    public String pdfUrl;
    /**
     * Null until loadContract succeeds; a tap on a signature box before then only shows a toast.
     */
    public ContractDetail contractDetail;
    /**
     * Positions in the menu's order; while null, showPositions draws nothing and submit refuses.
     */
    public List<ContractPosBean> positions;
    public PDFMenuAdapter menuAdapter;
    /**
     * Page views by page index, kept when their fragment reports them, so the positions can be
     * drawn whichever of page and positions comes last.
     */
    public final Map<Integer, RelativeLayout> pageLayouts = new HashMap<>();
    /**
     * Box whose tap opened the signature or seal screen; onActivityResult fills it and then clears
     * it, and ignores any result while it is null.
     */
    public DragBean editingItem;

    @Override
    public ActivitySignHouseBinding createBinding() {
        return ActivitySignHouseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.commonToolbar);
        signService = serviceLocator.get(EsignApi.class);
        // Injection fills signBean, so it must run before the check below.
        ArouterInjector.getInstance().inject(this);
        if (signBean == null || TextUtils.isEmpty(signBean.getContractFileId())) {
            ToastUtils.showToast("文件下载失败");
            finish();
            return;
        }
        divisionId = SpUtils.getString("sp_division_id");
        if (TextUtils.isEmpty(divisionId)) {
            divisionId = "1";
        }
        binding.commonToolbar.setTitleContent(signBean.getContractDefineName());
        binding.closeTips.setOnClickListener(v -> binding.tips.setVisibility(View.GONE));
        binding.open.setOnClickListener(this::toggleMenu);
        binding.confirm.setOnClickListener(v -> submit());
        menuAdapter = new PDFMenuAdapter(R.layout.trade_adapter_pdf_menu);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> showPosition(position));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(menuAdapter);
        ImageConfig.initDefault(this);
        // The three loads run concurrently; the screen copes with them finishing in any order.
        downloadContract();
        loadContract();
        loadPositions();
    }

    private void toggleMenu(View v) {
        // The menu's state is read from its visibility, and the open button's selected state
        // mirrors it.
        boolean open = binding.menu.getVisibility() != View.VISIBLE;
        binding.menu.setVisibility(open ? View.VISIBLE : View.GONE);
        binding.open.setSelected(open);
    }

    private void showPosition(int position) {
        // Turns to the position's page and marks only this position selected, then redraws the
        // whole menu list.
        ContractPosBean pos = positions.get(position);
        binding.viewPager.setCurrentItem(pageOf(pos));
        for (ContractPosBean item : positions) {
            item.setSelected(item == pos);
        }
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * posPage is 1-based text, so "3" gives index 2 and an empty value maps to page 0; a
     * non-numeric value throws NumberFormatException.
     */
    public static int pageOf(ContractPosBean pos) {
        return TextUtils.isEmpty(pos.getPosPage()) ? 0 : Integer.parseInt(pos.getPosPage()) - 1;
    }

    /**
     * Base parameters of every contract request. Each call returns a fresh mutable map, so commit
     * can add its own keys. agentSignerId is added only when non-empty.
     */
    public final Map<String, Object> buildParams() {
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
        return params;
    }

    public final void loadContract() {
        // Parameters are signed by ParamSigner before the call; only success is handled, so after
        // a failure contractDetail stays null.
        addRequest(ApiRequest.Builder.request(signService.getContractDetail(ParamSigner.sign(buildParams())))
                .callback(new ApiCallback<BaseEntity<ContractDetail>>() {
                    @Override
                    public void onSuccess(BaseEntity<ContractDetail> entity) {
                        contractDetail = entity.getData();
                    }
                })
                .execute());
    }

    public final void loadPositions() {
        addRequest(ApiRequest.Builder.request(signService.queryContractPos(ParamSigner.sign(buildParams())))
                .callback(new ApiCallback<BaseEntity<List<ContractPosBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<ContractPosBean>> entity) {
                        // A null data list leaves positions null, which keeps the drawer and
                        // submit inactive.
                        if (entity.getData() != null) {
                            setPositions(entity.getData());
                        }
                    }
                })
                .execute());
    }

    /**
     * Puts every position into the drawer as an empty box, sized and placed from the page
     * coordinates (pdfWidth x pdfHeight, origin bottom left) to a page as wide as the screen.
     */
    public final void setPositions(List<ContractPosBean> list) {
        positions = list;
        menuAdapter.setNewData(list);
        Map<Integer, List<DragBean>> pages = new HashMap<>();
        // These end up holding the last position's page size, which the drawer builder below uses
        // as its ratio for all pages.
        int ratioWidth = 0;
        int ratioHeight = 0;
        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        for (ContractPosBean pos : list) {
            ratioWidth = pos.getPdfWidth();
            ratioHeight = pos.getPdfHeight();
            // Scale maps PDF units to screen pixels. For example, a 1080-pixel screen with
            // pdfWidth 540 gives 2, so a box 100 wide becomes 200 pixels. A zero pdfWidth keeps
            // scale 1.
            float scale = ratioWidth == 0 ? 1 : screenWidth / ratioWidth;
            DragBean item = new DragBean();
            item.setId(pos.getPosId());
            item.setName(pos.getPosName());
            item.setText(pos.getPosName());
            // Type 2 marks a seal box and 1 a signature box; onPositionClick branches on this
            // value.
            item.setType("seal".equals(pos.getSignType()) ? 2 : 1);
            // x and y stay in page units, unscaled, unlike width and height below.
            item.setX(pos.getPosx());
            item.setY(pos.getPosy());
            // Width and height arrive as text; a non-numeric value throws NumberFormatException
            // and stops the whole setup.
            item.setWidth((int) (Float.parseFloat(pos.getWidth()) * scale));
            item.setHeight((int) (Float.parseFloat(pos.getHeight()) * scale));
            // Groups boxes by zero-based page index, creating each page's list the first time that
            // page appears.
            List<DragBean> page = pages.get(pageOf(pos));
            if (page == null) {
                page = new ArrayList<>();
                pages.put(pageOf(pos), page);
            }
            page.add(item);
        }
        SyriRio.DrawerBuilder builder = SyriRio.newBuilder(this).setRatioWidth(ratioWidth).setRatioHeight(ratioHeight);
        builder.dataSource = pages;
        builder.dataLoaded = true;
        builder.build();
        // Draws boxes on pages whose layouts were reported before the positions arrived; pages
        // reported later are drawn from onPageReady.
        for (Map.Entry<Integer, RelativeLayout> page : pageLayouts.entrySet()) {
            showPositions(page.getKey(), page.getValue());
        }
    }

    public final void showPositions(int pageIndex, RelativeLayout layout) {
        // Before positions load there is nothing to draw; setPositions repeats this call for every
        // stored layout.
        if (positions == null) {
            return;
        }
        // Boxes answer taps, but the drag filter rejects every view, so none can be moved.
        SyriRio.newBuilder(this)
                .setParentView(layout)
                .setPageIndex(pageIndex)
                .setOnItemClickListener((item, x, y) -> onPositionClick(item))
                .setDragFilter(view -> false)
                .init();
    }

    public final void downloadContract() {
        // This address is given to the image loader both for the download and for rendering each
        // page, while the params below carry the base endpoint, file id and division for the
        // downloader.
        pdfUrl = ApiConfig.getBaseUrl() + "esign-service/api/esign/contract/downFile"
                + "&contractFileId=" + signBean.getContractFileId() + "&divisionId=" + divisionId;
        ContractsParams params = new ContractsParams();
        params.setService(signService);
        params.setUrl(ApiConfig.getBaseUrl() + "esign-service/api/esign/contract/downFile");
        params.setPdfName("pdf_" + signBean.getContractDefineName() + signBean.getContractFileId() + ".pdf");
        params.setContractFileId(signBean.getContractFileId());
        params.setDivisionId(divisionId);
        // The loading indicator stays until setupPager or onDownloadFailed hides it; both
        // callbacks are moved to the UI thread with runOnUiThread.
        showLoading("合同下载中，请稍等...");
        ImageLoader.with()
                .load(pdfUrl)
                .download(new ContractDetailDownloader(params, () -> runOnUiThread(this::onDownloadFailed)))
                .onSuccess(count -> runOnUiThread(() -> setupPager(count)))
                .start();
    }

    private void onDownloadFailed() {
        hideLoading();
        ToastUtils.showToast("文件下载失败！");
    }

    /**
     * pageCount comes from the downloader's success callback and fixes the pager's item count.
     */
    public final void setupPager(int pageCount) {
        hideLoading();
        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return pageCount;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page fragment reports its layout and image view back through onPageReady.
                PDFSignFragment fragment = PDFSignFragment.newInstance(position);
                fragment.setListener(SignHouseActivity.this::onPageReady);
                return fragment;
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The title shows a 1-based counter; for example, position 0 of 5 pages gives "
                // (1/5)".
                binding.commonToolbar.setTitleContent(signBean.getContractDefineName() + String.format(" (%s/%s)", position + 1, pageCount));
            }
        });
    }

    private void onPageReady(RelativeLayout layout, ImageView imageView, int pageIndex) {
        // The layout is stored before rendering, so that setPositions can draw on it if positions
        // arrive later.
        pageLayouts.put(pageIndex, layout);
        // Renders one PDF page into the image view, then draws that page's boxes once the image is
        // in place.
        ImageLoader.with().load(pdfUrl).into(imageView).page(pageIndex)
                .listener((size, dataSource) -> runOnUiThread(() -> showPositions(pageIndex, layout)))
                .render();
    }

    private void onPositionClick(DragBean item) {
        // Remembered so the later result knows which box to fill.
        editingItem = item;
        // Seal boxes open the seal picker. Signature boxes need contractDetail for the signer name
        // and open the drawing screen. Both routes use request code 0x295, which onActivityResult
        // checks.
        if (item.getType() == 2) {
            Router.getInstance().build("/trade/ChoiceSignetActivity")
                    .withString("divisionId", divisionId)
                    .withInt("signerId", signBean.getSignerId())
                    .withInt("currStepId", signBean.getCurrStepId())
                    .withInt("currRoleId", signBean.getCurrRoleId())
                    .withString("currRoleCode", signBean.getCurrRoleCode())
                    .withInt("currSignerId", signBean.getCurrSignerId())
                    .navigateForResult(this, 0x295);
        } else if (contractDetail == null) {
            ToastUtils.showToast("合同详情获取失败！");
        } else {
            Router.getInstance().build("/trade/DrawSignActivity")
                    .withString("divisionId", divisionId)
                    .withString("signName", contractDetail.getName())
                    .withObject("sign", signBean)
                    .navigateForResult(this, 0x295);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the 0x295 request that carry data, with a box still waiting, are
        // handled.
        if (requestCode != 0x295 || data == null || editingItem == null) {
            return;
        }
        String sealData = null;
        // Result code 303 carries a drawn signature under "bitmap", and 771 carries a SignetBean
        // whose data is the seal image. Any other code leaves sealData null.
        if (resultCode == 303) {
            sealData = data.getStringExtra("bitmap");
        } else if (resultCode == 771 && data.getSerializableExtra("signet") != null) {
            sealData = ((SignetBean) data.getSerializableExtra("signet")).getData();
        }
        Bitmap bitmap = BitmapUtils.base64ToBitmap(sealData);
        // A cancelled or undecodable result leaves both the box and editingItem unchanged.
        if (bitmap == null) {
            return;
        }
        editingItem.setBitmap(bitmap);
        editingItem.setData(sealData);
        // Draws the image into the on-page box at the box's scaled size; the tag is also the key
        // compared with posId below.
        SyriRio.getInstance().setSignWithSize(editingItem.getTag(), bitmap, editingItem.getWidth(), editingItem.getHeight());
        // Marks the matching menu entry as filled so that the redraw shows it.
        for (ContractPosBean pos : positions) {
            if (pos.getPosId().equals(editingItem.getTag())) {
                pos.setShow(true);
            }
        }
        menuAdapter.notifyDataSetChanged();
        // Cleared so that a stray later result cannot overwrite this box.
        editingItem = null;
    }

    /**
     * Refuses while any position is still empty; otherwise shows the signatures to confirm.
     */
    public final void submit() {
        // There is nothing to sign when positions never loaded or came back empty.
        if (positions == null || positions.isEmpty()) {
            ToastUtils.showToast("缺少签名配置信息！");
            return;
        }
        List<CommitParams> tags = new ArrayList<>();
        List<Bitmap> bitmaps = new ArrayList<>();
        for (ContractPosBean pos : positions) {
            // Each box's state is read from the drawer, not from the DragBean kept here, so only
            // boxes the drawer reports as signed count.
            DragBean item = SyriRio.getInstance().getPage(pageOf(pos), pos.getPosId());
            if (item == null || !item.isSigned()) {
                ToastUtils.showToast("请完成签名再提交！");
                // Stops at the first unsigned position in list order and turns to its page.
                binding.viewPager.setCurrentItem(pageOf(pos));
                return;
            }
            bitmaps.add(item.getSignBitmap());
            CommitParams tag = new CommitParams();
            tag.setPosId(pos.getPosId());
            tag.setPosPage(pos.getPosPage());
            tag.setPosx(pos.getPosx());
            tag.setPosy(pos.getPosy());
            tag.setWidth(pos.getWidth());
            tag.setHeight(pos.getHeight());
            tag.setMergeType(pos.getMergeType());
            // Each server position is copied back together with the signer id and the box's image
            // data.
            tag.setSignerId(String.valueOf(signBean.getSignerId()));
            tag.setSealData(item.getData());
            tags.add(tag);
        }
        SignConfirmDialog.create()
                .setTitle(signBean.getBizData() == null ? signBean.getContractDefineName() : signBean.getBizData().getTitle())
                .setContent(signBean.getBizData() == null ? null : signBean.getBizData().getContent())
                .setTip("合同签署已完成，确认提交后不能在修改")
                .setItems(bitmaps)
                .setCancelText("返回修改")
                .setTheme(5)
                .setConfirmText("确认无误")
                .setPositiveText("确认提交")
                .setOnConfirm(() -> commit(tags))
                .show(this);
    }

    public final void commit(List<CommitParams> tags) {
        Map<String, Object> params = buildParams();
        // Adds the terminal marker and the filled positions, as a JSON array string, to the base
        // parameters before signing.
        params.put("terminal", "android");
        params.put("tags", new Gson().toJson(tags));
        addRequest(ApiRequest.Builder.request(signService.commitContract(ParamSigner.sign(params)))
                .bindTo(this)
                .callback(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> entity) {
                        ToastUtils.showToast(entity.getMsg());
                        // After showing the server message, waits 1.5 seconds, then opens the
                        // signing list and clears the task, so this screen cannot be returned to.
                        new Handler().postDelayed(() -> Router.getInstance().build("/trade/MySignActivity")
                                .clearTask()
                                .navigate(context), 1500);
                    }
                })
                .execute());
    }
}
