/*
 * Binds the contract-info screen's views to the activity's package-visible fields and wires its
 * back button. bind looks up each required view by id, casts it into the matching field, and puts
 * a debouncing listener on the back area that forwards clicks to target.onClick. unbind sets the
 * same fields back to null. The activity's onCreate calls ButterKnife.bind, which runs bind before
 * the fields are used.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class SHElecSignContractInfoActivity$$ViewBinder<T extends SHElecSignContractInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent from the inflated
        // layout, so every id bound here must exist in activity_elec_sign_contract_info.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.contract_prjName_tv, "field 'contract_prjName_tv'");
        target.contract_prjName_tv = finder.castView(view, R.id.contract_prjName_tv, "field 'contract_prjName_tv'");
        view = finder.findRequiredView(source, R.id.contract_building_tv, "field 'contract_building_tv'");
        target.contract_building_tv = finder.castView(view, R.id.contract_building_tv, "field 'contract_building_tv'");
        view = finder.findRequiredView(source, R.id.contract_house_tv, "field 'contract_house_tv'");
        target.contract_house_tv = finder.castView(view, R.id.contract_house_tv, "field 'contract_house_tv'");
        view = finder.findRequiredView(source, R.id.contract_consArea_tv, "field 'contract_consArea_tv'");
        target.contract_consArea_tv = finder.castView(view, R.id.contract_consArea_tv, "field 'contract_consArea_tv'");
        view = finder.findRequiredView(source, R.id.contract_consInarea_tv, "field 'contract_consInarea_tv'");
        target.contract_consInarea_tv = finder.castView(view, R.id.contract_consInarea_tv, "field 'contract_consInarea_tv'");
        view = finder.findRequiredView(source, R.id.contract_contractId_tv, "field 'contract_contractId_tv'");
        target.contract_contractId_tv = finder.castView(view, R.id.contract_contractId_tv, "field 'contract_contractId_tv'");
        // ll_old and recyclerView are both bound because setData shows exactly one of them,
        // depending on whether the show array is empty.
        view = finder.findRequiredView(source, R.id.ll_old, "field 'll_old'");
        target.ll_old = finder.castView(view, R.id.ll_old, "field 'll_old'");
        view = finder.findRequiredView(source, R.id.contract_checks_layout, "field 'contract_checks_layout'");
        target.contract_checks_layout = finder.castView(view, R.id.contract_checks_layout, "field 'contract_checks_layout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        // The back area is looked up only to attach a listener and no field keeps it, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the activity's references to the views; the click listener
        // stays attached to the view itself.
        target.tvTitle = null;
        target.contract_prjName_tv = null;
        target.contract_building_tv = null;
        target.contract_house_tv = null;
        target.contract_consArea_tv = null;
        target.contract_consInarea_tv = null;
        target.contract_contractId_tv = null;
        target.ll_old = null;
        target.contract_checks_layout = null;
        target.recyclerView = null;
    }
}
