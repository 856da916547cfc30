/*
 * Takes the entry as a Serializable extra and shows its bt, fbsj and nr fields through the shared
 * detail layout under the title 百科详情.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.os.Bundle;

import com.calnotec.loupan.hn.modle.entity.BaiKeEnity;
import com.calnotec.loupan.hn.ui.activity.information.HtmlDetailActivity;

/**
 * Shows one encyclopedia entry, passed in under "baike" by BaiKeFragment.
 */
public class BaiKeDetialActivity extends HtmlDetailActivity {
    private BaiKeEnity baike;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The cast throws ClassCastException if "baike" holds another type.
        baike = (BaiKeEnity) extras.getSerializable("baike");
    }

    @Override
    protected void initViewsAndEvents() {
        show("百科详情", baike.getBt(), baike.getFbsj(), baike.getNr());
    }
}
