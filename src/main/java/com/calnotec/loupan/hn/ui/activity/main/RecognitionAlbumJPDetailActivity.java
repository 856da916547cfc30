/*
 * Shows a property's photo album split into four tabs. getBundleExtras stores the parcelable
 * entries, and initData sorts each one by its lx type into one of four lists, tagging it with the
 * matching tab title. It then joins the four lists into listTotal in tab order. Each of four
 * fragments receives its own group under "data" plus the shared listTotal. initViewPager puts the
 * fragments in a ViewPager and binds the TabLayout to it. list must already be set by
 * getBundleExtras when initViewsAndEvents runs, because initData iterates it without a null check.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.FragmentAdapter;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.modle.entity.ZstListEntity;
import com.calnotec.loupan.hn.ui.fragment.RecognitionAlbumJPDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class RecognitionAlbumJPDetailActivity extends BaseActivity {

    @Bind(R.id.head)
    TextView head;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.rl_titles)
    RelativeLayout rlTitles;
    @Bind(R.id.mTabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Raw entries from the "data" extra; the four typed lists below hold them split by lx, and
     * listTotal holds them regrouped in tab order.
     */
    private ArrayList<ZstListEntity> list;
    private ArrayList<ZstListEntity> listZst;
    private ArrayList<ZstListEntity> listXgt;
    private ArrayList<ZstListEntity> listYbt;
    private ArrayList<ZstListEntity> listPtt;

    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Page to open first; it is never changed from 0 here, so the first tab is shown.
     */
    private int index = 0;
    private ArrayList<ZstListEntity> listTotal;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recognition_album;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // list stays null if the "data" extra is absent, and initData depends on it being present.
        list = extras.getParcelableArrayList("data");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

// 判断不同种类的
//    type-album-xgt    效果图
//            type-album-ybt    样板图
//            type-album-ptt    配套图
//            type-album-zst    展示图

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("楼盘相册");
    }

    /**
     * The order of titles is the tab order, and the indexes used in the switch below and the order
     * of the fragments must both match it.
     */
    private void initData() {
        titles = new ArrayList<>();
        titles.add("展示图");
        titles.add("效果图");
        titles.add("样板图");
        titles.add("配套图");
        listZst = new ArrayList<>();
        listXgt = new ArrayList<>();
        listYbt = new ArrayList<>();
        listPtt = new ArrayList<>();
        listTotal = new ArrayList<>();
        for (ZstListEntity listEntity : list) {
            // Underscores become dashes, so "type_album_zst" and "type-album-zst" reach the same
            // case; an entry whose lx matches none of the four cases goes into no tab and is left
            // out of listTotal.
            String name = listEntity.getLx().replace("_", "-");
            switch (name) {
                case "type-album-zst":
                    // The title is set on the entry object itself, so the same tag is also seen
                    // through listTotal, which holds the same objects.
                    listEntity.setTitleName(titles.get(0));
                    listZst.add(listEntity);
                    break;
                case "type-album-xgt":
                    listEntity.setTitleName(titles.get(1));
                    listXgt.add(listEntity);
                    break;
                case "type-album-ybt":
                    listEntity.setTitleName(titles.get(2));
                    listYbt.add(listEntity);
                    break;
                case "type-album-ptt":
                    listEntity.setTitleName(titles.get(3));
                    listPtt.add(listEntity);
                    break;
            }
        }

        // Must come after the sorting loop because it copies from the four filled lists; for
        // example 2 zst, 0 xgt, 3 ybt and 1 ptt entries give a listTotal of 6, with zst at
        // positions 0–1, ybt at 2–4 and ptt at 5.
        againListData();

        fragments = new ArrayList<>();
        RecognitionAlbumJPDetailFragment one = new RecognitionAlbumJPDetailFragment();
        Bundle bundle1 = new Bundle();
        // Every fragment gets its own group under "data" and the same listTotal under "listTotal",
        // so each can also reach the whole album in tab order.
        bundle1.putParcelableArrayList("data", listZst);
        bundle1.putParcelableArrayList("listTotal", listTotal);
        one.setArguments(bundle1);


        RecognitionAlbumJPDetailFragment two = new RecognitionAlbumJPDetailFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelableArrayList("data", listXgt);
        bundle2.putParcelableArrayList("listTotal", listTotal);
        two.setArguments(bundle2);

        RecognitionAlbumJPDetailFragment three = new RecognitionAlbumJPDetailFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putParcelableArrayList("data", listYbt);
        bundle3.putParcelableArrayList("listTotal", listTotal);
        three.setArguments(bundle3);

        RecognitionAlbumJPDetailFragment four = new RecognitionAlbumJPDetailFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putParcelableArrayList("data", listPtt);
        bundle4.putParcelableArrayList("listTotal", listTotal);
        four.setArguments(bundle4);

        // The add order has to match titles so that each tab label sits over its own group.
        fragments.add(one);
        fragments.add(two);
        fragments.add(three);
        fragments.add(four);
        initViewPager();
    }

    private void initViewPager() {
        // setupWithViewPager below removes these tabs and rebuilds them from the adapter's pages.
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(viewpager);
        // Clamps to the last page, so with four titles any index above 3 becomes 3; index 0 is
        // unchanged.
        index = Math.min(index, titles.size() - 1);
        viewpager.setCurrentItem(index);
    }

    /**
     * The parameter shadows the field, so the clamp affects only the local value and the field
     * keeps its own; for example updateType(7) selects page 3 and leaves the field at 0.
     */
    public void updateType(int index) {
        mTabLayout.setupWithViewPager(viewpager);
        index = Math.min(index, titles.size() - 1);
        viewpager.setCurrentItem(index);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Rebuilds listTotal by appending the zst, xgt, ybt and ptt groups in that order. The clear
     * keeps the same list object and empties it first, so calling this again does not duplicate
     * entries. Empty groups are simply skipped.
     */
    private void againListData() {
        if (listTotal != null) {
            listTotal.clear();
        }
        if (listZst != null && listZst.size() > 0) {
            for (int i = 0; i < listZst.size(); i++) {
                listTotal.add(listZst.get(i));
            }
        }
        if (listXgt != null && listXgt.size() > 0) {
            for (int i = 0; i < listXgt.size(); i++) {
                listTotal.add(listXgt.get(i));
            }
        }
        if (listYbt != null && listYbt.size() > 0) {
            for (int i = 0; i < listYbt.size(); i++) {
                listTotal.add(listYbt.get(i));
            }
        }
        if (listPtt != null && listPtt.size() > 0) {
            for (int i = 0; i < listPtt.size(); i++) {
                listTotal.add(listPtt.get(i));
            }
        }
    }
}
