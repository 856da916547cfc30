/*
 * Connects the confirm-information screen's layout to its activity. bind looks up each required
 * view in the source, casts it into the matching activity field, and attaches a debouncing click
 * listener that forwards to the activity's single onClick for five clickable ids. unbind later
 * clears the fifteen view fields so the activity no longer holds them, while the click listeners
 * stay on the views. bind must run before any of those fields is read.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.common.views.TimeLineView;

public class SHElecSignConfirmInfoActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.sh.SHElecSignConfirmInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that also gets a click listener, so one lookup result can be both cast
    // into a field and wired to onClick.
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, and
    // castView fails if the view is not the field's type. A layout change therefore surfaces at
    // bind time rather than as a later null.
    target.tv_property_title_name = finder.castView(finder.findRequiredView(source, R.id.tv_property_title_name, "field 'tv_property_title_name'"), R.id.tv_property_title_name, "field 'tv_property_title_name'");
    target.signNametv = finder.castView(finder.findRequiredView(source, R.id.signature_confrim_name_tv, "field 'signNametv'"), R.id.signature_confrim_name_tv, "field 'signNametv'");
    target.signCardType = finder.castView(finder.findRequiredView(source, R.id.signature_confrim_cardtype_tv, "field 'signCardType'"), R.id.signature_confrim_cardtype_tv, "field 'signCardType'");
    target.signCardNo = finder.castView(finder.findRequiredView(source, R.id.signature_confrim_cardno_tv, "field 'signCardNo'"), R.id.signature_confrim_cardno_tv, "field 'signCardNo'");
    target.signContractNo = finder.castView(finder.findRequiredView(source, R.id.signature_confrim_contract_no_tv, "field 'signContractNo'"), R.id.signature_confrim_contract_no_tv, "field 'signContractNo'");
    target.signProjectName = finder.castView(finder.findRequiredView(source, R.id.signature_confrim_project_name_tv, "field 'signProjectName'"), R.id.signature_confrim_project_name_tv, "field 'signProjectName'");
    target.signBuildingNo = finder.castView(finder.findRequiredView(source, R.id.signature_confrim_building_no_tv, "field 'signBuildingNo'"), R.id.signature_confrim_building_no_tv, "field 'signBuildingNo'");
    target.signHouse = finder.castView(finder.findRequiredView(source, R.id.signature_confrim_house_tv, "field 'signHouse'"), R.id.signature_confrim_house_tv, "field 'signHouse'");
    target.signConsArea = finder.castView(finder.findRequiredView(source, R.id.signature_confrim_consArea_tv, "field 'signConsArea'"), R.id.signature_confrim_consArea_tv, "field 'signConsArea'");
    target.signConsInarea = finder.castView(finder.findRequiredView(source, R.id.signature_confrim_consInarea_tv, "field 'signConsInarea'"), R.id.signature_confrim_consInarea_tv, "field 'signConsInarea'");
    target.signPhone = finder.castView(finder.findRequiredView(source, R.id.signature_confrim_phone_tv, "field 'signPhone'"), R.id.signature_confrim_phone_tv, "field 'signPhone'");
    // iv_agree is both a field and a click target, so the same lookup feeds both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onClick'");
    target.ivAgree = finder.castView(view, R.id.iv_agree, "field 'ivAgree'");
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a double tap on a button is not forwarded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.timeLineView = finder.castView(finder.findRequiredView(source, R.id.timeline, "field 'timeLineView'"), R.id.timeline, "field 'timeLineView'");
    // The back arrow, confirm button and agreement text have no fields; they are looked up only to
    // attach listeners.
    view = finder.findRequiredView(source, R.id.iv_property_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_property_title_name = null;
    target.signNametv = null;
    target.signCardType = null;
    target.signCardNo = null;
    target.signContractNo = null;
    target.signProjectName = null;
    target.signBuildingNo = null;
    target.signHouse = null;
    target.signConsArea = null;
    target.signConsInarea = null;
    target.signPhone = null;
    target.ivAgree = null;
    target.etCode = null;
    target.tvCode = null;
    target.timeLineView = null;
  }
}
