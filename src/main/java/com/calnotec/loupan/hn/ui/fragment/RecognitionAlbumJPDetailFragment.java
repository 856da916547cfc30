/*
 * Shows one group's images in a three-column grid, while keeping the complete image list from the
 * "listTotal" argument. A tap opens PreviewImageJPDetailActivity with this group's URLs, the
 * group's title name, the complete list, and the tapped image's index within that complete list.
 * The index is found by getmCurrentPosition. The typeIndex returned by the preview is handed to
 * the host RecognitionAlbumJPDetailActivity through updateType.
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
import com.calnotec.loupan.hn.ui.activity.main.PreviewImageJPDetailActivity;
import com.calnotec.loupan.hn.ui.activity.main.RecognitionAlbumJPDetailActivity;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class RecognitionAlbumJPDetailFragment extends MVPBaseFragment<RecognitionAlbumContract.View, RecognitionAlbumPresenter> implements RecognitionAlbumContract.View {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyAdapter adapter;//当前模块的适配器
    private ArrayList<ZstListEntity> list;//当前适配器模块的图片集合

    private ArrayList<ZstListEntity> listTotal;//总适配器模块的图片集合
    private RecognitionAlbumJPDetailActivity recognitionAlbumJPDetailActivity;

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    private void initView() {
        // The cast requires the host to be a RecognitionAlbumJPDetailActivity, or a
        // ClassCastException is thrown. The reference is kept for onActivityResult.
        recognitionAlbumJPDetailActivity = (RecognitionAlbumJPDetailActivity) getActivity();
        ArrayList<ZstListEntity> dataList = getArguments().getParcelableArrayList("data");

        ArrayList<ZstListEntity> dataTotalList = getArguments().getParcelableArrayList("listTotal");

        // A missing argument becomes an empty list for both lists. With an empty listTotal, every
        // tap sends index 0.
        if (dataList != null) {
            list = dataList;
        } else {
            list = new ArrayList<>();
        }

        if (dataTotalList != null) {
            listTotal = dataTotalList;
        } else {
            listTotal = new ArrayList<>();
        }

        adapter = new MyAdapter(list);
        adapter.setEmptyView(getEmptyView());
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
                ArrayList<String> dataList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    dataList.add(list.get(i).getImg());
                }

                Intent intent = new Intent(BaseApplication.mContext, PreviewImageJPDetailActivity.class);
                intent.putStringArrayListExtra("data", dataList);
                // The title comes from the group's first image, or is an empty string when the
                // group has no images.
                intent.putExtra("titleName", list != null && list.size() > 0 ? list.get(0).getTitleName() : "");
                intent.putExtra("listTotal", listTotal);
                intent.putExtra("index", getmCurrentPosition(listTotal, list.get(position)));//先在总条目里面找到当前条目的位置，然后再开启预览

                // Request code 0 is what onActivityResult checks for before reading the result.
                startActivityForResult(intent, 0);
            }
        });
    }

    //当前图片在总图片集合里面的位置
    private int getmCurrentPosition(List<ZstListEntity> listTotal, ZstListEntity currentData) {
        // Scans for the first entry whose titleName and bh both equal the tapped image's, using
        // equals. It returns 0 when nothing matches or the list is empty. Example: listTotal [A/1,
        // A/2, B/1] with tapped image B/1 returns 2.
        if (listTotal != null && listTotal.size() > 0) {
            for (int i = 0; i < listTotal.size(); i++) {
                if (currentData.getTitleName().equals(listTotal.get(i).getTitleName()) && currentData.getBh().equals(listTotal.get(i).getBh())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 预览之后选择的类型位置
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present. A result without typeIndex
        // passes 0 to updateType.
        if (requestCode == 0 && data != null) {
            recognitionAlbumJPDetailActivity.updateType(data.getIntExtra("typeIndex", 0));
        }
    }

    /**
     * Same binding as the grid in RecognitionAlbumFragment, but with width_empty as both the
     * placeholder and the error image.
     */
    class MyAdapter extends BaseQuickAdapter<ZstListEntity, BaseViewHolder> {

        public MyAdapter(@Nullable List<ZstListEntity> data) {
            super(R.layout.fragment_recognition_album_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZstListEntity item) {
            Glide.with(BaseApplication.mContext).load(item.getImg()).apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty, R.mipmap.width_empty, 5)).into((ImageView) helper.getView(R.id.iv_image));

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
