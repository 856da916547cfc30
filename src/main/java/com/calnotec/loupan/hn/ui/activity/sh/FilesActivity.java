/*
 * Lists the attachments of the house resource passed in the launch intent and opens a tapped one
 * in FilePdfShowActivity. onCreate binds views, then shows either the empty view or a vertical
 * list, depending on whether the enclosure array is present. Item clicks are wired only when a
 * list adapter was created.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiguang.analytics.android.api.aop.JACActAx;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.FilesAdapter;
import com.calnotec.loupan.hn.modle.shbean.HouseResourceBean;

public class FilesActivity extends JACActAx {

    @Bind(R.id.iv_property_title_back)
    ImageView backImg;
    @Bind(R.id.tv_property_title_name)
    TextView title;
    @Bind(R.id.hidden)
    View emptyView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private FilesAdapter adapter;
    private Context context;
    private HouseResourceBean houseResourceBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_files);
        ButterKnife.bind(this);
        title.setText("附件列表");

        context=this;
        houseResourceBean= (HouseResourceBean) getIntent().getSerializableExtra("houseResourceBean");

        // Any missing link in this chain shows the empty view. A present but empty array still
        // shows the list, which is then empty.
        if (houseResourceBean==null||houseResourceBean.getBizData()==null||houseResourceBean.getBizData().getEnclosureArray()==null){
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);

            adapter = new FilesAdapter(houseResourceBean.getBizData().getEnclosureArray());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(adapter);
        }
        backImg.setOnClickListener(v->{onBackPressed();});
        initItemClick();
    }

    private void initItemClick() {
            // No adapter means the empty view is shown, so there are no items to click.
            if(adapter == null) return;

            adapter.setOnItemClickListtener((item,position)->{
                    //查看附件
                    Intent intent = new Intent(context, FilePdfShowActivity.class);
                    // These extra keys match the ones FilePdfShowActivity reads in
                    // getBundleExtras, where path serves as its cache key and download address.
                    intent.putExtra("name",item.getName());
                    intent.putExtra("path",item.getPath());
                    startActivity(intent);
            });
    }


}
