/*
 * Shows one album's pictures in a three-column grid and opens a full-screen preview of the whole
 * picture set when one is tapped. newInstance packs both lists into the arguments, onCreate reads
 * them back into albumBeans and allBeans, and onViewCreated builds the grid adapter from
 * albumBeans. A tap finds the tapped picture in allBeans and starts the preview for a result with
 * request code 1. onActivityResult then hands the returned typeName to the registered
 * TypeSelectListener.
 */
package com.calnotec.loupan.hn.buildings.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.buildings.databinding.AlbumDetailFragmentBinding;
import app.format.ZstUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.buildings.adapter.BuildAlbumDetailAdapter;
import com.calnotec.loupan.hn.buildings.bean.ZSTBean;
import com.calnotec.loupan.hn.common.base.BaseFragment;

import router.Router;

import java.io.Serializable;
import java.util.List;

public class AlbumDetailFragment extends BaseFragment<AlbumDetailFragmentBinding> {
    /**
     * Pictures shown in the grid. onCreate sets them from the "data" argument, and they stay null
     * when the fragment has no arguments.
     */
    public List<ZSTBean> albumBeans;
    /**
     * Full picture set handed to the preview. The tapped picture is looked up in it, so it should
     * contain the items of albumBeans.
     */
    public List<ZSTBean> allBeans;
    public TypeSelectListener typeListener;

    // 定义回调接口
    public interface TypeSelectListener {
        void onTypeSelected(String typeName);
    }

    // 设置回调监听器
    public void setTypeListener(TypeSelectListener listener) {
        this.typeListener = listener;
    }

    @Override
    public AlbumDetailFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return AlbumDetailFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BuildAlbumDetailAdapter albumDetailAdapter = new BuildAlbumDetailAdapter(albumBeans);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setAdapter(albumDetailAdapter);


        albumDetailAdapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ZSTBean item = (ZSTBean) adapter.getData().get(position);
        if (item == null) {
            return;
        }
        if (allBeans == null || allBeans.isEmpty()) {
            return;
        }
        // Matching is by image file, not by grid position, because the grid may show only part of
        // the set. For example, the third grid item may sit at index 7 of allBeans. A result of -1
        // means no match, and navigation is skipped.
        int index = ZstUtils.indexOfByImgFile(allBeans, item);
        if (index == -1) {
            return;
        }
        // Request code 1 here must match the check in onActivityResult.
        Router.getInstance().build("/buildings/BuildPreviewImageActivity")// 跳转页面
                .withSerializable("totalList", (Serializable) allBeans)
                .withInt("index", index)
                .navigation(this, 1);
    }

    public static AlbumDetailFragment newInstance(List<ZSTBean> ZSTBeans, List<ZSTBean> allBeans) {
        AlbumDetailFragment fragment = new AlbumDetailFragment();
        Bundle args = new Bundle();
        // Both lists must be Serializable implementations, such as ArrayList, or these casts throw
        // ClassCastException.
        args.putSerializable("data", (Serializable) ZSTBeans);
        args.putSerializable("totalList", (Serializable) allBeans);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the request-1 preview is forwarded; a canceled preview or another
        // request is ignored. If the "typeName" extra is absent, the listener receives null.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String string = data.getStringExtra("typeName");
            // 通过回调将选中的类型名称传出
            if (typeListener != null) {
                typeListener.onTypeSelected(string);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // These keys must match the ones written in newInstance.
            albumBeans = (List<ZSTBean>) getArguments().getSerializable("data");
            allBeans = (List<ZSTBean>) getArguments().getSerializable("totalList");
        }
    }
}
