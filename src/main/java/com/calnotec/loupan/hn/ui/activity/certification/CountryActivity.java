/*
 * Lets the user pick a country from a list read from the bundled country.json and returns the
 * chosen name to the caller. countryData parses the file into ContactModel entries before
 * setNewAdapter builds the list, so the adapter and the side-bar lookup both see the filled lists.
 * Tapping a row returns its name under the "data" extra with RESULT_OK and closes the screen.
 * Tapping a letter on the side bar scrolls to the first entry whose index equals that letter.
 */
package com.calnotec.loupan.hn.ui.activity.certification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.ContactsAdapter;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.modle.bean.ContactModel;
import com.calnotec.loupan.hn.identity.bean.CountryEntity;
import com.calnotec.loupan.hn.modle.entity.CountrySection;
import com.calnotec.loupan.hn.ui.view.RecyclerViewHeader;
import com.calnotec.loupan.hn.ui.view.WaveSideBar;
import com.calnotec.loupan.hn.util.LetterComparator;
import com.calnotec.loupan.hn.util.SystemUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.main_side_bar)
    WaveSideBar main_side_bar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the full parsed list, which the side-bar lookup uses; mShowModels holds the same
     * entries in the same order and feeds the adapter, so a position in one is the same row in the
     * other.
     */
    private List<ContactModel> mContactModels = new ArrayList<>();
    private List<ContactModel> mShowModels = new ArrayList<>();

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_country;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView() {
        tvTitle.setText("选择国家");
        countryData();
        setNewAdapter();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private void setNewAdapter() {
        ContactsAdapter adapter = new ContactsAdapter(mShowModels, 2);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        RecyclerViewHeader header = (RecyclerViewHeader) findViewById(R.id.header);
        header.attachTo(recyclerView);
        adapter.setOnItemClickListtener(new ContactsAdapter.OnItemClickListtener() {


            @Override
            public void onItemClick(int positions) {
                Intent intent = new Intent();
                // Positions come from the adapter built over mShowModels, so the name is read from
                // that same list.
                intent.putExtra("data", mShowModels.get(positions).getName());
                setResult(RESULT_OK, intent);
                finish();

            }
        });
        recyclerView.setAdapter(adapter);
        main_side_bar.setLazyRespond(false);
        main_side_bar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {

            @Override
            public void onSelectIndexItem(String index) {
                // 遍历联系人列表找到该分组位置
                for (int i = 0; i < mContactModels.size(); i++) {
                    String name = mContactModels.get(i).getIndex();

                    // Stops at the first entry whose index matches and scrolls it to the top with
                    // zero offset; a letter with no entries leaves the list where it is.
                    if (name.equals(index)) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }

            }
        });
    }

    /**
     * Collects names across all initials and is sorted again after each initial's countries are
     * added, so after the loop it holds every country name in LetterComparator order.
     */
    List<ContactModel> contacts = new ArrayList<>();

    private void countryData() {
        List<CountryEntity> data = new ArrayList<>();
        List<CountrySection> mData = new ArrayList<>();
        String json = SystemUtil.readText("country.json");
        // A null or empty text leaves both lists empty, so the screen shows no rows.
        if (!TextUtils.isEmpty(json)) {
            data.addAll(JSON.parseArray(json, CountryEntity.class));
            for (CountryEntity datas : data) {
                String key = datas.getInitial();
                CountrySection section = new CountrySection(true, key, true);
                mData.add(section);

                for (String country : datas.getCountry()) {
                    // Only entries containing "+" are kept, and the name is the text before the
                    // first "+"; for an entry "Name+123" the row shows "Name".
                    if (country.contains("+")) {
                        String name = country.substring(0, country.indexOf("+"));
                        ContactModel model = new ContactModel(name);
                        contacts.add(model);
                    }
                }
                Collections.sort(contacts, new LetterComparator());
            }
            mContactModels.addAll(contacts);
            mShowModels.addAll(mContactModels);
        }
    }


    private void initEvent() {
    }
}
