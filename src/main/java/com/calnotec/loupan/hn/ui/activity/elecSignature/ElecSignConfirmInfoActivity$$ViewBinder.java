/*
 * Binds the views of ElecSignConfirmInfoActivity's layout to that activity's fields and attaches
 * its click handling, using ButterKnife's Finder. bind looks up each id in source with
 * findRequiredView and casts it with castView to the field's type. For the five clickable ids it
 * installs a DebouncingOnClickListener that forwards to the target's single onClick(View), which
 * tells the views apart by id. unbind nulls each of the fourteen fields that bind assigned. Any
 * code that reads these fields must run after bind.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * T is bounded by ElecSignConfirmInfoActivity, so one binder serves that activity or any subclass
 * of it. The target fields are package-private so that this class, in the same package, can assign
 * them.
 */
public class ElecSignConfirmInfoActivity$$ViewBinder<T extends ElecSignConfirmInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error instead of returning null when the id is not found
        // in source. The description string names the field in that error. castView receives the
        // same id and description so that it can report a view whose type does not match the cast.
        target.tv_property_title_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_property_title_name,
                "field 'tv_property_title_name'"), R.id.tv_property_title_name, "field 'tv_property_title_name'");
        target.signNametv = (TextView) finder.castView(finder.findRequiredView(source, R.id.signature_confrim_name_tv,
                "field 'signNametv'"), R.id.signature_confrim_name_tv, "field 'signNametv'");
        target.signCardType = (TextView) finder.castView(finder.findRequiredView(source, R.id.signature_confrim_cardtype_tv,
                "field 'signCardType'"), R.id.signature_confrim_cardtype_tv, "field 'signCardType'");
        target.signCardNo = (TextView) finder.castView(finder.findRequiredView(source, R.id.signature_confrim_cardno_tv,
                "field 'signCardNo'"), R.id.signature_confrim_cardno_tv, "field 'signCardNo'");
        target.signContractNo = (TextView) finder.castView(finder.findRequiredView(source, R.id.signature_confrim_contract_no_tv,
                "field 'signContractNo'"), R.id.signature_confrim_contract_no_tv, "field 'signContractNo'");
        target.signProjectName = (TextView) finder.castView(finder.findRequiredView(source, R.id.signature_confrim_project_name_tv,
                "field 'signProjectName'"), R.id.signature_confrim_project_name_tv, "field 'signProjectName'");
        target.signBuildingNo = (TextView) finder.castView(finder.findRequiredView(source, R.id.signature_confrim_building_no_tv,
                "field 'signBuildingNo'"), R.id.signature_confrim_building_no_tv, "field 'signBuildingNo'");
        target.signHouse = (TextView) finder.castView(finder.findRequiredView(source, R.id.signature_confrim_house_tv,
                "field 'signHouse'"), R.id.signature_confrim_house_tv, "field 'signHouse'");
        target.signConsArea = (TextView) finder.castView(finder.findRequiredView(source, R.id.signature_confrim_consArea_tv,
                "field 'signConsArea'"), R.id.signature_confrim_consArea_tv, "field 'signConsArea'");
        target.signConsInarea = (TextView) finder.castView(finder.findRequiredView(source, R.id.signature_confrim_consInarea_tv,
                "field 'signConsInarea'"), R.id.signature_confrim_consInarea_tv, "field 'signConsInarea'");
        target.signPhone = (TextView) finder.castView(finder.findRequiredView(source, R.id.signature_confrim_phone_tv,
                "field 'signPhone'"), R.id.signature_confrim_phone_tv, "field 'signPhone'");
        // One local is reused for every view that needs a listener, so each id is looked up only
        // once, even when the same view also fills a field.
        View view;
        // The description names both the field and the method because this single lookup serves
        // both ivAgree and the onClick listener.
        view = finder.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onClick'");
        target.ivAgree = (ImageView) finder.castView(view, R.id.iv_agree, "field 'ivAgree'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.onClick(p0);
        }
        });
        // etCode gets no listener here; its text is only read when btn_confirm is handled in
        // onClick.
        target.etCode = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_code,
                "field 'etCode'"), R.id.et_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        target.tvCode = (TextView) finder.castView(view, R.id.tv_code, "field 'tvCode'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.onClick(p0);
        }
        });
        // The back arrow, the confirm button and the agreement text have no field. They are looked
        // up only to receive a listener, so nothing is cast or stored.
        view = finder.findRequiredView(source, R.id.iv_property_title_back, "method 'onClick'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.onClick(p0);
        }
        });
        view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.onClick(p0);
        }
        });
        view = finder.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.onClick(p0);
        }
        });
    }

    /**
     * Only the fields are cleared. The listeners stay on the views, which are released together
     * with the activity's layout.
     */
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
    }
}
