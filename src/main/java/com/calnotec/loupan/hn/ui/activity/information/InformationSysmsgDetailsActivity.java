/*
 * Parses the system message from its JSON extra, then shows its bt, fbsj and nr fields through the
 * shared detail layout under the title 消息详情.
 */
package com.calnotec.loupan.hn.ui.activity.information;

import android.os.Bundle;

import com.google.gson.Gson;
import com.calnotec.loupan.hn.modle.entity.InfoSysMsgEntity;

/**
 * Shows one system message, passed in as JSON under "inform" by InformationMsgFragment.
 */
public class InformationSysmsgDetailsActivity extends HtmlDetailActivity {
    private InfoSysMsgEntity inform;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Gson returns null for a missing extra, and initViewsAndEvents then dereferences inform,
        // so the extra must be present.
        inform = new Gson().fromJson(getIntent().getStringExtra("inform"), InfoSysMsgEntity.class);
    }

    @Override
    protected void initViewsAndEvents() {
        show("消息详情", inform.getBt(), inform.getFbsj(), inform.getNr());
    }
}
