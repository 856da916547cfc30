/*
 * Generated ButterKnife binder for RecognitionNearbyActivity. bind looks up the title, the four
 * category lists and their enclosing sections by id, stores them in the activity's fields, and
 * sets the title-bar back area to call onClick. unbind nulls the same nine fields. Any id missing
 * from the layout, or a view of another type, makes bind throw an exception that names the field.
 */
package com.calnotec.loupan.hn.ui.activity.recognition;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class RecognitionNearbyActivity$$ViewBinder<T extends RecognitionNearbyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.recyclerViewBus = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_bus, "field 'recyclerViewBus'"), R.id.recyclerView_bus, "field 'recyclerViewBus'");
        target.llBus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bus, "field 'llBus'"), R.id.ll_bus, "field 'llBus'");
        target.recyclerViewSchool = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_school, "field 'recyclerViewSchool'"), R.id.recyclerView_school, "field 'recyclerViewSchool'");
        target.llSchool = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_school, "field 'llSchool'"), R.id.ll_school, "field 'llSchool'");
        target.recyclerViewHospital = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_hospital, "field 'recyclerViewHospital'"), R.id.recyclerView_hospital, "field 'recyclerViewHospital'");
        target.llHospital = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_hospital, "field 'llHospital'"), R.id.ll_hospital, "field 'llHospital'");
        target.recyclerViewShop = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_shop, "field 'recyclerViewShop'"), R.id.recyclerView_shop, "field 'recyclerViewShop'");
        target.llShop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_shop, "field 'llShop'"), R.id.ll_shop, "field 'llShop'");
        ((View) finder.findRequiredView(source, R.id.rl_title_back, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Each RecyclerView and its LinearLayout section are cleared in pairs, in the same order
        // bind set them.
        target.tvTitle = null;
        target.recyclerViewBus = null;
        target.llBus = null;
        target.recyclerViewSchool = null;
        target.llSchool = null;
        target.recyclerViewHospital = null;
        target.llHospital = null;
        target.recyclerViewShop = null;
        target.llShop = null;
    }
}
