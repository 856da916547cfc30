/*
 * Shows a fixed set of images as a three-column grid, taken from the parcelable list passed in the
 * "data" argument. Tapping a cell opens PreviewImageActivity with every image URL in grid order
 * and the tapped position. No request is made here and the visibility callbacks do nothing, so the
 * grid holds what the argument gave at creation.
 */
package com.calnotec.loupan.hn.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.RecognitionAlbumContract;
import com.calnotec.loupan.hn.modle.entity.ZstListEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseFragment;
import com.calnotec.loupan.hn.presenter.RecognitionAlbumPresenter;
import com.calnotec.loupan.hn.ui.activity.main.PreviewImageActivity;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class RecognitionAlbumFragment extends MVPBaseFragment<RecognitionAlbumContract.View, RecognitionAlbumPresenter> implements RecognitionAlbumContract.View {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyAdapter adapter;
    private ArrayList<ZstListEntity> list;

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    private void initView() {
        // A missing argument becomes an empty list, so the adapter shows its empty view instead of
        // failing.
        ArrayList<ZstListEntity> dataList = getArguments().getParcelableArrayList("data");
        if (dataList != null) {
            list = dataList;
        } else {
            list = new ArrayList<>();
        }

        adapter = new MyAdapter(list);
        adapter.setEmptyView(getEmptyView());
        // A span count of 3 puts three images on each row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
    }

    private View getEmptyView() {
        return View.inflate(mContext, R.layout.layout_empty, null);
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The URLs are built in the same order as the grid, so position is also the tapped
                // image's index in dataList. Example: tapping the fourth cell sends index 3, which
                // points at list.get(3).getImg().
                ArrayList<String> dataList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    dataList.add(list.get(i).getImg());
                }
                Intent intent = new Intent(BaseApplication.mContext, PreviewImageActivity.class);
                intent.putStringArrayListExtra("data", dataList);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
    }

    class MyAdapter extends BaseQuickAdapter<ZstListEntity, BaseViewHolder> {

        public MyAdapter(@Nullable List<ZstListEntity> data) {
            super(R.layout.fragment_recognition_album_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZstListEntity item) {
            // icon_house_empty serves as both the placeholder and the error image.
            Glide.with(BaseApplication.mContext).load(item.getImg()).apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into((ImageView) helper.getView(R.id.iv_image));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recognition_album;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
