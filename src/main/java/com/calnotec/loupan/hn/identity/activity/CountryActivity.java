/*
 * Lists country names for the user to pick from and returns the chosen one to its caller. The
 * names come from the country.json asset: each entry's strings are cut at the first "+", sorted by
 * AreaIndexComparator and copied into both lists. The adapter shares displayedAreas, and the side
 * index bar scrolls to the first name in a letter group. A tap puts the name in the result under
 * "data", and ForeignActivity reads it back from that key.
 */
package com.calnotec.loupan.hn.identity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.AreaBean;
import com.calnotec.loupan.hn.identity.bean.CountryEntity;

import identity.adapter.CountryAdapter;

import app.identity.binding.CountryBinding;

import app.util.AreaIndexComparator;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import log.Logger;

public class CountryActivity extends BaseActivity<CountryBinding> {
    private final List<AreaBean> allAreas = new ArrayList<>();
    private final List<AreaBean> displayedAreas = new ArrayList<>();
    /**
     * Holds the parsed, sorted names. allAreas and displayedAreas both receive these same entries,
     * so positions in the two lists line up.
     */
    private final List<AreaBean> countryAreas = new ArrayList<>();

    @Override
    public CountryBinding createBinding() { return CountryBinding.inflate(getLayoutInflater()); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        // The lists are filled before the adapter is made, so the first layout already has every
        // row.
        loadCountries();
        initRecyclerView();
    }

    private void loadCountries() {
        String json = readAssetFile("country.json");
        // An empty read, whether from an empty file or a read error, leaves all three lists empty
        // and the screen blank.
        if (!TextUtils.isEmpty(json)) {
            List<CountryEntity> countries = new ArrayList<>(JSON.parseArray(json, CountryEntity.class));
            for (CountryEntity entity : countries) {
                for (String value : entity.getCountry()) {
                    // Strings without a "+" are skipped. With one, only the text before the first
                    // "+" is kept, so "ABC+12" becomes the name "ABC".
                    if (value.contains("+")) {
                        String name = value.substring(0, value.indexOf("+"));
                        countryAreas.add(new AreaBean(name));
                    }
                }
                Collections.sort(countryAreas, new AreaIndexComparator());
            }
            allAreas.addAll(countryAreas);
            displayedAreas.addAll(allAreas);
        }
    }

    /**
     * Joins the lines with no separator, which still parses as JSON. Any exception is logged and
     * turned into an empty string, which the caller treats as no data.
     */
    public String readAssetFile(String filePath) {
        try {
            StringBuilder assetData = new StringBuilder();
            InputStream is = getAssets().open(filePath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            while (reader.ready()) {
                String nextLine = reader.readLine();
                if (nextLine != null) {
                    assetData.append(nextLine);
                }
            }
            reader.close();
            is.close();
            return assetData.toString();
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return "";
        }
    }

    private void initRecyclerView() {
        // The adapter holds the displayedAreas list itself, so row positions equal indexes into
        // that list.
        CountryAdapter adapter = new CountryAdapter(displayedAreas, 2);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(selectedIndex -> onCountrySelected(selectedIndex));
        binding.recyclerView.setAdapter(adapter);
        binding.mainSideBar.setLazyRespond(false);
        binding.mainSideBar.setOnSelectIndexItemListener(index -> scrollToIndexLetter(index));
    }

    private void scrollToIndexLetter(String index) {
        // Scans allAreas from the top. Because the list is sorted, the first match is the start of
        // that letter's group, placed at the top with offset 0. A letter with no match does
        // nothing.
        for (int i = 0; i < allAreas.size(); i++) {
            if (allAreas.get(i).getIndex().equals(index)) {
                ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerView.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    private void onCountrySelected(int i) {
        Intent intent = new Intent();
        // The name goes back under the "data" key, which ForeignActivity.onActivityResult reads.
        intent.putExtra("data", displayedAreas.get(i).getName());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
