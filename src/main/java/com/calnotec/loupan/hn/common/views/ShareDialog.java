/*
 * Bottom-sheet share menu with two horizontal rows: share targets (QQ, QQ zone, WeChat friend,
 * WeChat moments) and actions (refresh, copy link). Clicks are routed by matching the tapped
 * item's display name. The WeChat targets start WXShareIntentService with shareBean. The QQ
 * targets build a parameter Bundle from shareBean for the Tencent SDK. The actions either copy
 * shareBean's link or call shareCallback.onRefresh. shareBean, shareCallback and qqListener are
 * read at click time, so they must be set before the user taps.
 */
package com.calnotec.loupan.hn.common.views;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnotec.loupan.hn.common.R;
import com.calnotec.loupan.hn.common.adapter.ShareAdapter;
import com.calnotec.loupan.hn.common.base.BaseApplication;
import com.calnotec.loupan.hn.common.bean.ShareBean;
import com.calnotec.loupan.hn.common.bean.WXShareBean;
import com.calnotec.loupan.hn.common.service.WXShareIntentService;

import app.ocr.callback.ShareListener;
import app.ocr.callback.ShareListener2;

import com.tencent.tauth.Tencent;
import com.tencent.tauth.IUiListener;

import app.util.FileProviderUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BottomSheetDialogFragment {

    /**
     * May be null: the QQ targets then do nothing, copy link shows a failure toast, and the WeChat
     * targets still start the service with a null extra.
     */
    public WXShareBean shareBean;
    public ShareListener shareCallback;

    /**
     * There is no setter; when it is null, each QQ share gets a new ShareListener2.
     */
    public IUiListener qqListener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share_choice, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        RecyclerView rvTop = view.findViewById(R.id.rv_top);
        RecyclerView rvBtm = view.findViewById(R.id.rv_btm);

        // Both item lists are rebuilt every time the view is created.
        List<ShareBean> shareBeans = buildShareItems();
        List<ShareBean> shareBottomBeans = buildActionItems();

        ShareAdapter adapter = new ShareAdapter(shareBeans);
        ShareAdapter adapter2 = new ShareAdapter(shareBottomBeans);

        // The typed ShareAdapter is passed on, so the handler reads ShareBean items without a
        // cast.
        adapter.setOnItemClickListener((adapter1, view1, position) -> onShareItemClick(adapter,
                adapter1, view1, position));
        rvTop.setLayoutManager(new LinearLayoutManager(requireContext(),
                LinearLayoutManager.HORIZONTAL, false));
        rvTop.setAdapter(adapter);


        adapter2.setOnItemClickListener((adapter1, view1, position) -> onActionItemClick(adapter2,
                adapter1, view1, position));
        rvBtm.setLayoutManager(new LinearLayoutManager(requireContext(),
                LinearLayoutManager.HORIZONTAL, false));
        rvBtm.setAdapter(adapter2);

        tvCancel.setOnClickListener(this::onCancelClicked);
    }

    /**
     * The names set here are the keys that onShareItemClick switches on, so a label change must be
     * made in both places. The list order gives the display order.
     */
    @NonNull
    public static List<ShareBean> buildShareItems() {
        List<ShareBean> shareBeans = new ArrayList<>();
        ShareBean shareBean1 = new ShareBean();
        shareBean1.setName("QQ");
        shareBean1.setImageRes(R.mipmap.icon_share_qq);
        shareBeans.add(shareBean1);
        ShareBean shareBean2 = new ShareBean();
        shareBean2.setName("QQ空间");
        shareBean2.setImageRes(R.mipmap.icon_share_qq_zone);
        shareBeans.add(shareBean2);
        ShareBean shareBean3 = new ShareBean();
        shareBean3.setName("微信好友");
        shareBean3.setImageRes(R.mipmap.icon_share_wx_friend);
        shareBeans.add(shareBean3);
        ShareBean shareBean4 = new ShareBean();
        shareBean4.setName("朋友圈");
        shareBean4.setImageRes(R.mipmap.icon_share_wx_circle);
        shareBeans.add(shareBean4);
        return shareBeans;
    }

    /**
     * The refresh label must match the case in onActionItemClick; any other label falls through to
     * copying the link.
     */
    @NonNull
    public static List<ShareBean> buildActionItems() {
        List<ShareBean> shareBeans = new ArrayList<>();
        ShareBean shareBean1 = new ShareBean();
        shareBean1.setName("刷新");
        shareBean1.setImageRes(R.mipmap.icon_share_refresh);
        shareBeans.add(shareBean1);
        ShareBean shareBean2 = new ShareBean();
        shareBean2.setName("复制链接");
        shareBean2.setImageRes(R.mipmap.icon_share_copy);
        shareBeans.add(shareBean2);
        return shareBeans;
    }

    private void onShareItemClick(ShareAdapter adapter, BaseQuickAdapter<?, ?> adapter1, View view,
                                  int position) {
        ShareBean item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        switch (item.getName()) {
            case "微信好友":
                Intent serviceIntent = new Intent(requireContext(), WXShareIntentService.class);
                serviceIntent.putExtra("WXShareBean", shareBean);
                // The extra 0 or 1 is the only difference between the friend and moments branches.
                serviceIntent.putExtra("WX_SHARE_METHOD", 0);
                requireContext().startService(serviceIntent);
                break;
            case "朋友圈":
                Intent serviceIntent2 = new Intent(requireContext(), WXShareIntentService.class);
                serviceIntent2.putExtra("WXShareBean", shareBean);
                serviceIntent2.putExtra("WX_SHARE_METHOD", 1);
                requireContext().startService(serviceIntent2);
                break;
            case "QQ":
                if (shareBean == null) {
                    break;
                }
                Tencent.setIsPermissionGranted(true);
                // A new Tencent instance is created on each tap, using the FileProvider authority
                // from FileProviderUtils.
                Tencent mTencent =
                        Tencent.createInstance("YOUR_QQ_APP_ID", requireActivity().getApplicationContext(),
                                FileProviderUtils.getProviderAuthority(requireContext()));
                Bundle mParams = new Bundle();
                mParams.putInt("req_type", 1);
                // The title, summary, link and image come from shareBean, so they are read at tap
                // time.
                mParams.putString("title", shareBean.getTitle());
                mParams.putString("summary", shareBean.getContent());
                mParams.putString("targetUrl", shareBean.getContentLink());
                mParams.putString("imageUrl", shareBean.getImgUrl());
                mParams.putString("appName", "湖南住房");
                if (qqListener != null) {
                    mTencent.shareToQQ(requireActivity(), mParams, qqListener);
                } else {
                    mTencent.shareToQQ(requireActivity(), mParams, new ShareListener2());
                }
                break;
            case "QQ空间":
                if (shareBean == null) {
                    break;
                }
                Tencent.setIsPermissionGranted(true);
                // Same parameters as the QQ branch; only the call differs (shareToQzone).
                Tencent mTencent2 =
                        Tencent.createInstance("YOUR_QQ_APP_ID", requireActivity().getApplicationContext(),
                                FileProviderUtils.getProviderAuthority(requireContext()));
                Bundle mParams2 = new Bundle();
                mParams2.putInt("req_type", 1);
                mParams2.putString("title", shareBean.getTitle());
                mParams2.putString("summary", shareBean.getContent());
                mParams2.putString("targetUrl", shareBean.getContentLink());
                mParams2.putString("imageUrl", shareBean.getImgUrl());
                mParams2.putString("appName", "湖南住房");
                if (qqListener != null) {
                    mTencent2.shareToQzone(requireActivity(), mParams2, qqListener);
                } else {
                    mTencent2.shareToQzone(requireActivity(), mParams2, new ShareListener2());
                }
                break;
            default:
                break;
        }
        // Reached after every handled name, including the breaks taken when shareBean is null, so
        // the sheet always closes.
        dismiss();
    }

    private void onActionItemClick(ShareAdapter adapter, BaseQuickAdapter<?, ?> adapter1,
                                   View view, int position) {
        ShareBean item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        switch (item.getName()) {
            // Shares the default branch, so any action other than refresh copies the link.
            case "复制链接":
            default:
                // Dismisses before the null check, so the sheet closes even when the failure toast
                // is shown.
                dismiss();
                if (null == shareBean) {
                    ToastUtils.show("复制链接失败！");
                    return;
                }
                // Uses the application context's clipboard service and copies only contentLink.
                ClipboardManager clipboardManager = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(shareBean.getContentLink());
                ToastUtils.show("复制链接成功！");
                break;
            case "刷新":
                dismiss();
                // The refresh callback is optional; without it, the tap only closes the sheet.
                if (shareCallback != null) {
                    shareCallback.onRefresh();
                }
                break;
        }
    }

    private void onCancelClicked(View view) {
        this.dismiss();
    }

    public void setShareBean(WXShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public void setShareCallback(ShareListener listener) {
        this.shareCallback = listener;
    }
}
