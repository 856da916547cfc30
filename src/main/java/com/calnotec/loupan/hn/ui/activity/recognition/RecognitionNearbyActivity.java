/*
 * Lists the places around a project in bus, school, hospital and shopping sections, built from
 * categorised groups passed in the launch extras. initView must run first: it creates one backing
 * list per category and hands each list to its own adapter and RecyclerView. initData then sorts
 * each group's entries into those lists by type code, refreshes the adapters of filled lists and
 * hides the section of each empty one. MyAdapter renders a single entry as its name, its distance
 * in metres and its description.
 */
package com.calnotec.loupan.hn.ui.activity.recognition;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.modle.entity.ZbEntity;
import com.calnotec.loupan.hn.modle.entity.ZbListEntity;

import java.util.ArrayList;
import java.util.List;

/*
 * 文件名称:           RecognitionNearbyActivity.java
 * 描述信息:   项目识别 位置周边
 */
public class RecognitionNearbyActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the groups read from the extras. It is null when the launching intent carried no
     * "data" list.
     */
    private ArrayList<ZbListEntity> arrayList;
    private MyAdapter adapterBus;
    private MyAdapter adapterHospital;
    private MyAdapter adapterSchool;
    private MyAdapter adapterShop;
    /**
     * Each list is the same object its adapter displays, so adding to the list and then notifying
     * the adapter is how rows appear.
     */
    private List<ZbEntity> listBus;
    private List<ZbEntity> listHospital;
    private List<ZbEntity> listSchool;
    private List<ZbEntity> listShop;
    @Bind(R.id.recyclerView_bus)
    RecyclerView recyclerViewBus;
    @Bind(R.id.ll_bus)
    LinearLayout llBus;
    @Bind(R.id.recyclerView_school)
    RecyclerView recyclerViewSchool;
    @Bind(R.id.ll_school)
    LinearLayout llSchool;
    @Bind(R.id.recyclerView_hospital)
    RecyclerView recyclerViewHospital;
    @Bind(R.id.ll_hospital)
    LinearLayout llHospital;
    @Bind(R.id.recyclerView_shop)
    RecyclerView recyclerViewShop;
    @Bind(R.id.ll_shop)
    LinearLayout llShop;

    @Override
    protected void getBundleExtras(Bundle extras) {
        arrayList = extras.getParcelableArrayList("data");

    }

    @Override
    protected void initViewsAndEvents() {

        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("位置周边");
        listBus = new ArrayList<>();
        listHospital = new ArrayList<>();
        listSchool = new ArrayList<>();
        listShop = new ArrayList<>();
        adapterBus = new MyAdapter(listBus);
        adapterHospital = new MyAdapter(listHospital);
        adapterSchool = new MyAdapter(listSchool);
        adapterShop = new MyAdapter(listShop);
        recyclerViewBus.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewHospital.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewSchool.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewShop.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewBus.setAdapter(adapterBus);
        recyclerViewHospital.setAdapter(adapterHospital);
        recyclerViewSchool.setAdapter(adapterSchool);
        recyclerViewShop.setAdapter(adapterShop);

    }


    private void initData() {
        if (arrayList != null) {
            // Groups whose type code is not in the switch are skipped. Several groups with the
            // same code append to one list: for example, two code "3" groups of 2 and 3 stops give
            // the bus section 5 rows.
            for (ZbListEntity entity : arrayList) {

                // 周边类型: 1 学校, 3 公交, 4 医院, 6 购物
                switch (entity.getZblx()) {
                    case "3":
                        listBus.addAll(entity.getZblst());
                        break;
                    case "6":
                        listShop.addAll(entity.getZblst());
                        break;
                    case "1":
                        listSchool.addAll(entity.getZblst());
                        break;
                    case "4":
                        listHospital.addAll(entity.getZblst());
                        break;
                }
            }
        }
        // The null checks always pass after initView, so only the size decides. With no bus
        // entries, the whole bus section is removed from the layout rather than shown empty.
        if (listBus != null && listBus.size() > 0) {
            adapterBus.notifyDataSetChanged();
        } else {
            llBus.setVisibility(View.GONE);
        }
        if (listSchool != null && listSchool.size() > 0) {
            adapterSchool.notifyDataSetChanged();
        } else {
            llSchool.setVisibility(View.GONE);
        }
        if (listHospital != null && listHospital.size() > 0) {
            adapterHospital.notifyDataSetChanged();
        } else {
            llHospital.setVisibility(View.GONE);
        }
        if (listShop != null && listShop.size() > 0) {
            adapterShop.notifyDataSetChanged();
        } else {
            llShop.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recognition_nearby;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler through the generated binder once the
        // base onCreate has run.
        ButterKnife.bind(this);

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Wired to the whole title-bar back area, not just an icon.
     */
    @OnClick(R.id.rl_title_back)
    public void onClick() {
        finish();
    }


    /**
     * Rows use recognition_nearby_item, so every id set in convert must exist in that layout.
     */
    class MyAdapter extends BaseQuickAdapter<ZbEntity, BaseViewHolder> {


        public MyAdapter(@Nullable List<ZbEntity> data) {
            super(R.layout.recognition_nearby_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZbEntity item) {
            // intValue cuts the distance to a whole number, so 352.8 shows as "352m" instead of
            // being rounded.
            helper
                    .setText(R.id.tv_title, item.getZbmc())
                    .setText(R.id.tv_distance, item.getWzjl().intValue() + "m")
                    .setText(R.id.tv_content, item.getZbms());

        }
    }
}
