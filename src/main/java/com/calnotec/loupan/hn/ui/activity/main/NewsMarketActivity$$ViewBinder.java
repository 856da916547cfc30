/*
 * Binds the news screen's title bar, tab strip and pager to the activity's fields, and routes taps
 * on the back arrow to the activity's no-argument Onclick. bind looks up each view by id in the
 * source and casts it to its field's type. unbind clears the same eleven fields.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class NewsMarketActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.main.NewsMarketActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.head = finder.castView((View) finder.findRequiredView(source, R.id.head, "field 'head'"), R.id.head, "field 'head'");
        // A missing id or a view of the wrong type makes findRequiredView or castView fail with a
        // message naming the field, so the layout must keep every id bound here.
        View view1 = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'Onclick'");
        target.ivBack = finder.castView(view1, R.id.iv_back, "field 'ivBack'");
        // Repeat taps that arrive before the previous one is handled are dropped. Only the back
        // arrow gets a listener in this binder.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick();
            }
        });

        target.tvBack = finder.castView((View)finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
        target.rlTitleBack = finder.castView((View)finder.findRequiredView(source, R.id.rl_title_back, "field 'rlTitleBack'"), R.id.rl_title_back, "field 'rlTitleBack'");
        target.tvTitle = finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTitleRight = finder.castView((View)finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
        target.ivTitleRight = finder.castView((View)finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'"), R.id.iv_title_right, "field 'ivTitleRight'");
        target.rlTitleRight = finder.castView((View)finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'"), R.id.rl_title_right, "field 'rlTitleRight'");
        target.rlTitles = finder.castView((View)finder.findRequiredView(source, R.id.rl_titles, "field 'rlTitles'"), R.id.rl_titles, "field 'rlTitles'");
        // The tab strip and pager are bound here but are only filled once the activity receives
        // the group titles.
        target.mTabLayout = finder.castView((View)finder.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'"), R.id.mTabLayout, "field 'mTabLayout'");
        target.viewpager = finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the back arrow's listener stays on its view.
        target.head = null;
        target.ivBack = null;
        target.tvBack = null;
        target.rlTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.rlTitles = null;
        target.mTabLayout = null;
        target.viewpager = null;

    }
}
