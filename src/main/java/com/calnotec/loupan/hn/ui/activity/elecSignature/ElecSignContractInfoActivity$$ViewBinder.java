/*
 * Wires the contract-info screen's views to the activity's fields and its back row to the
 * activity's click handler, then clears those fields again on unbind. bind looks up each required
 * view by resource id in the source and casts it to the field's type. The quoted description names
 * the field in the error raised when a view is missing or has another type. The back row gets a
 * debouncing listener that forwards to target.onClick, so rapid repeated taps are collapsed into
 * one call. unbind nulls the same eight fields so the activity stops holding view references, but
 * it does not remove the click listener.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class ElecSignContractInfoActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignContractInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local is reused for every lookup, and each view is cast right after it is found, so a
    // failure names exactly one field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.contract_prjName_tv, "field 'contract_prjName_tv'");
    target.contract_prjName_tv = (TextView) finder.castView(view, R.id.contract_prjName_tv, "field 'contract_prjName_tv'");
    view = finder.findRequiredView(source, R.id.contract_building_tv, "field 'contract_building_tv'");
    target.contract_building_tv = (TextView) finder.castView(view, R.id.contract_building_tv, "field 'contract_building_tv'");
    view = finder.findRequiredView(source, R.id.contract_house_tv, "field 'contract_house_tv'");
    target.contract_house_tv = (TextView) finder.castView(view, R.id.contract_house_tv, "field 'contract_house_tv'");
    view = finder.findRequiredView(source, R.id.contract_consArea_tv, "field 'contract_consArea_tv'");
    target.contract_consArea_tv = (TextView) finder.castView(view, R.id.contract_consArea_tv, "field 'contract_consArea_tv'");
    view = finder.findRequiredView(source, R.id.contract_consInarea_tv, "field 'contract_consInarea_tv'");
    target.contract_consInarea_tv = (TextView) finder.castView(view, R.id.contract_consInarea_tv, "field 'contract_consInarea_tv'");
    view = finder.findRequiredView(source, R.id.contract_contractId_tv, "field 'contract_contractId_tv'");
    target.contract_contractId_tv = (TextView) finder.castView(view, R.id.contract_contractId_tv, "field 'contract_contractId_tv'");
    view = finder.findRequiredView(source, R.id.contract_checks_layout, "field 'contract_checks_layout'");
    target.contract_checks_layout = (LinearLayout) finder.castView(view, R.id.contract_checks_layout, "field 'contract_checks_layout'");
    // The back row has no field and is looked up only to attach the click listener, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only fields are reset here, and the listener set in bind stays on the back view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.contract_prjName_tv = null;
    target.contract_building_tv = null;
    target.contract_house_tv = null;
    target.contract_consArea_tv = null;
    target.contract_consInarea_tv = null;
    target.contract_contractId_tv = null;
    target.contract_checks_layout = null;
  }
}
