/*
 * Binds the news detail screen's views to the activity's fields by resource id, and routes taps on
 * the back icon to the activity's onClick. bind must run after the activity's layout is in place,
 * because every lookup is a required one and each quoted string names the field or method the
 * lookup serves. unbind clears the same fields that bind set.
 */
package com.calnotec.loupan.hn.ui.activity.information;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class InformationNewsDetailsActivity$$ViewBinder<T extends InformationNewsDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back icon is found once and used twice, for the ivBack field and for the click
        // listener below.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener ignores rapid repeat taps, so onClick, which finishes the
        // activity, runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_inform_title, "field 'tvInformTitle'");
        target.tvInformTitle = finder.castView(view, R.id.tv_inform_title, "field 'tvInformTitle'");
        view = finder.findRequiredView(source, R.id.tv_inform_time, "field 'tvInformTime'");
        target.tvInformTime = finder.castView(view, R.id.tv_inform_time, "field 'tvInformTime'");
        view = finder.findRequiredView(source, R.id.tv_inform_content, "field 'tvInformContent'");
        target.tvInformContent = finder.castView(view, R.id.tv_inform_content, "field 'tvInformContent'");
        view = finder.findRequiredView(source, R.id.detail_recycle, "field 'detailRecycle'");
        target.detailRecycle = finder.castView(view, R.id.detail_recycle, "field 'detailRecycle'");
        // isShow is the related-houses label, which getMessage hides when the response has no
        // houses.
        view = finder.findRequiredView(source, R.id.is_show, "field 'isShow'");
        target.isShow = finder.castView(view, R.id.is_show, "field 'isShow'");
    }

    /**
     * Nulls every field bind assigned, so the activity holds no views after unbinding.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvInformTitle = null;
        target.tvInformTime = null;
        target.tvInformContent = null;
        target.detailRecycle = null;
        target.isShow = null;
    }
}
