/*
 * Generated ButterKnife binder that connects RecognitionMoreDetailsActivity's annotated view
 * fields to the views in its inflated layout, and wires the back icon to the activity's onClick.
 * bind looks up each id in source through the Finder, casts the view to the field's type and
 * assigns it. unbind sets the same fields back to null. The binder reads and writes the activity's
 * fields directly from the same package, so their names and types must match the ones written
 * here, and they cannot be private.
 */
package com.calnotec.loupan.hn.ui.activity.recognition;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * T is bounded by the activity, so the same binder also serves subclasses, which inherit these
 * fields.
 */
public class RecognitionMoreDetailsActivity$$ViewBinder<T extends RecognitionMoreDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an exception naming the field when an id is absent from source,
     * and castView fails the same way when the view is not of the field's type. A layout change
     * that drops or retypes any of these views therefore stops binding here instead of leaving a
     * null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.head = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head, "field 'head'"), R.id.head, "field 'head'");
        // iv_back is looked up once and used for both the ivBack field and the click listener. Its
        // description string names both uses, so a lookup failure reports each of them.
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts after
        // a click has run. A quick double tap on the back icon therefore calls onClick, and so
        // finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        target.tvBack = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
        target.rlTitleBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title_back, "field 'rlTitleBack'"), R.id.rl_title_back, "field 'rlTitleBack'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTitleRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
        target.ivTitleRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'"), R.id.iv_title_right, "field 'ivTitleRight'");
        target.rlTitleRight = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'"), R.id.rl_title_right, "field 'rlTitleRight'");
        target.rlTitles = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_titles, "field 'rlTitles'"), R.id.rl_titles, "field 'rlTitles'");
        target.tvHouseTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_title, "field 'tvHouseTitle'"), R.id.tv_house_title, "field 'tvHouseTitle'");
        target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
        target.tvStartDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'"), R.id.tv_start_date, "field 'tvStartDate'");
        target.tvAdress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'"), R.id.tv_adress, "field 'tvAdress'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        target.tvLicence = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_licence, "field 'tvLicence'"), R.id.tv_licence, "field 'tvLicence'");
        target.tvDevelopers = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_developers, "field 'tvDevelopers'"), R.id.tv_developers, "field 'tvDevelopers'");
        target.tvInvestor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_investor, "field 'tvInvestor'"), R.id.tv_investor, "field 'tvInvestor'");
        target.tvPlotRatio = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_plot_ratio, "field 'tvPlotRatio'"), R.id.tv_plot_ratio, "field 'tvPlotRatio'");
        target.tvGreeningRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_greening_rate, "field 'tvGreeningRate'"), R.id.tv_greening_rate, "field 'tvGreeningRate'");
        target.tvFloorSpace = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_floor_space, "field 'tvFloorSpace'"), R.id.tv_floor_space, "field 'tvFloorSpace'");
        target.tv_characteristic = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_characteristic, "field 'tv_characteristic'"), R.id.tv_characteristic, "field 'tv_characteristic'");
        // top_view needs no castView step because the field is declared as a plain View.
        target.top_view = (View) finder.findRequiredView(source, R.id.top_view, "field 'top_view'");
    }

    /**
     * Clears each field that bind assigned, so the activity holds no view references after
     * unbinding. The listener attached to iv_back stays on that view.
     */
    @Override
    public void unbind(T target) {
        target.head = null;
        target.ivBack = null;
        target.tvBack = null;
        target.rlTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.rlTitles = null;
        target.tvHouseTitle = null;
        target.tvStatus = null;
        target.tvStartDate = null;
        target.tvAdress = null;
        target.tvPrice = null;
        target.tvPhone = null;
        target.tvLicence = null;
        target.tvDevelopers = null;
        target.tvInvestor = null;
        target.tvPlotRatio = null;
        target.tvGreeningRate = null;
        target.tvFloorSpace = null;
        target.tv_characteristic = null;
        target.top_view = null;
    }
}
