/*
 * Connects the spouse form activity to its layout. bind looks up each view by resource ID, casts
 * it to the type of the matching field and stores it in the target, so all later code in the
 * activity reads views through those fields. It also gives 17 views a debounced click listener
 * that calls target.onClick with the clicked view, and the activity tells them apart by ID. unbind
 * sets every one of those fields back to null. bind must run before the activity touches any
 * field, and nothing should read the fields after unbind.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * T may be the activity or any subclass of it. The binder writes the fields directly, so it has to
 * stay in the same package as the activity, and those fields cannot be private.
 */
public class EntitledSpouseLMSAddActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.entitled.EntitledSpouseLMSAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the fields in layout order. findRequiredView stops the bind with an exception as
   * soon as an ID is absent from the inflated layout, and the quoted description becomes part of
   * that error message, so a mismatch is reported by field name.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each listener below is attached to the view
    // just found, before the variable is reassigned to the next one.
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    // castView converts the found view to the declared type of head. The same ID and description
    // are passed again so that a type mismatch between the layout and the field also names the
    // field.
    target.head = finder.castView(view, R.id.head, "field 'head'");

    // The description mentions both the field and onClick because this view is stored in a field
    // and also carries a click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous click is
    // still being handled. A quick double tap on the back arrow therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself on, so onClick in the activity can switch on v.getId().
        // All 17 listeners in this method go to that same method.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.rl_title_back, "field 'rlTitleBack'");
    target.rlTitleBack = finder.castView(view, R.id.rl_title_back, "field 'rlTitleBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    // The right-hand title area is clickable. The activity only acts on this click once a saved
    // record has been loaded.
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight' and method 'onClick'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_titles, "field 'rlTitles'");
    target.rlTitles = finder.castView(view, R.id.rl_titles, "field 'rlTitles'");
    // Region, sex and every date field are TextViews with listeners rather than editable fields.
    // Their values come only from the pickers the activity opens on click.
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Name, passport number and renewal count are EditTexts and get no listener, because the user
    // types into them directly.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birthdate, "field 'tvBirthdate' and method 'onClick'");
    target.tvBirthdate = finder.castView(view, R.id.tv_birthdate, "field 'tvBirthdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_passport_number, "field 'etPassportNumber'");
    target.etPassportNumber = finder.castView(view, R.id.et_passport_number, "field 'etPassportNumber'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both the hint text and the add icon of the front-image row get listeners. In the activity
    // they lead to different actions: a sample dialog for the hint, a photo popup for the icon.
    view = finder.findRequiredView(source, R.id.tv_front_hint, "field 'tvFrontHint' and method 'onClick'");
    target.tvFrontHint = finder.castView(view, R.id.tv_front_hint, "field 'tvFrontHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_front_add, "field 'ivFrontAdd' and method 'onClick'");
    target.ivFrontAdd = finder.castView(view, R.id.iv_front_add, "field 'ivFrontAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_front_add, "field 'llFrontAdd'");
    target.llFrontAdd = finder.castView(view, R.id.ll_front_add, "field 'llFrontAdd'");
    view = finder.findRequiredView(source, R.id.iv_front, "field 'ivFront'");
    target.ivFront = finder.castView(view, R.id.iv_front, "field 'ivFront'");
    view = finder.findRequiredView(source, R.id.iv_front_updata, "field 'ivFrontUpdata' and method 'onClick'");
    target.ivFrontUpdata = finder.castView(view, R.id.iv_front_updata, "field 'ivFrontUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_front, "field 'rlFront'");
    target.rlFront = finder.castView(view, R.id.rl_front, "field 'rlFront'");
    view = finder.findRequiredView(source, R.id.tv_contrary_hint, "field 'tvContraryHint' and method 'onClick'");
    target.tvContraryHint = finder.castView(view, R.id.tv_contrary_hint, "field 'tvContraryHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_contrary_add, "field 'ivContraryAdd' and method 'onClick'");
    target.ivContraryAdd = finder.castView(view, R.id.iv_contrary_add, "field 'ivContraryAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contrary_add, "field 'llContraryAdd'");
    target.llContraryAdd = finder.castView(view, R.id.ll_contrary_add, "field 'llContraryAdd'");
    view = finder.findRequiredView(source, R.id.iv_contrary, "field 'ivContrary'");
    target.ivContrary = finder.castView(view, R.id.iv_contrary, "field 'ivContrary'");
    view = finder.findRequiredView(source, R.id.iv_contrary_updata, "field 'ivContraryUpdata' and method 'onClick'");
    target.ivContraryUpdata = finder.castView(view, R.id.iv_contrary_updata, "field 'ivContraryUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contrary, "field 'rlContrary'");
    target.rlContrary = finder.castView(view, R.id.rl_contrary, "field 'rlContrary'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divorce-date label has no listener. Only the date value at tv_divorce_date below opens
    // the picker.
    view = finder.findRequiredView(source, R.id.tv_divorce_date_hint, "field 'tvDivorceDateHint'");
    target.tvDivorceDateHint = finder.castView(view, R.id.tv_divorce_date_hint, "field 'tvDivorceDateHint'");
    view = finder.findRequiredView(source, R.id.tv_divorce_date, "field 'tvDivorceDate' and method 'onClick'");
    target.tvDivorceDate = finder.castView(view, R.id.tv_divorce_date, "field 'tvDivorceDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_divorce_date, "field 'llDivorceDate'");
    target.llDivorceDate = finder.castView(view, R.id.ll_divorce_date, "field 'llDivorceDate'");
    // ivMarriageAdd is bound only as a field. The click listener for adding a certificate sits on
    // its container ll_marriage_add, so a tap anywhere in that row reacts.
    view = finder.findRequiredView(source, R.id.iv_marriage_add, "field 'ivMarriageAdd'");
    target.ivMarriageAdd = finder.castView(view, R.id.iv_marriage_add, "field 'ivMarriageAdd'");
    view = finder.findRequiredView(source, R.id.ll_marriage_add, "field 'llMarriageAdd' and method 'onClick'");
    target.llMarriageAdd = finder.castView(view, R.id.ll_marriage_add, "field 'llMarriageAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_marriage, "field 'ivMarriage'");
    target.ivMarriage = finder.castView(view, R.id.iv_marriage, "field 'ivMarriage'");
    view = finder.findRequiredView(source, R.id.iv_marriage_updata, "field 'ivMarriageUpdata' and method 'onClick'");
    target.ivMarriageUpdata = finder.castView(view, R.id.iv_marriage_updata, "field 'ivMarriageUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_marriage, "field 'rlMarriage'");
    target.rlMarriage = finder.castView(view, R.id.rl_marriage, "field 'rlMarriage'");
    // The field name zhengJianTypeTv differs from its resource ID. The description string uses the
    // field name, so any error names the field.
    view = finder.findRequiredView(source, R.id.entitle_zhengjian_type_note, "field 'zhengJianTypeTv'");
    target.zhengJianTypeTv = finder.castView(view, R.id.entitle_zhengjian_type_note, "field 'zhengJianTypeTv'");
    view = finder.findRequiredView(source, R.id.tv_region_layout, "field 'tv_region_layout'");
    target.tv_region_layout = finder.castView(view, R.id.tv_region_layout, "field 'tv_region_layout'");
    // These divider views are stored as plain View, so no castView step is needed.
    // findRequiredView's result goes straight into the field.
    target.tv_region_layout_line = finder.findRequiredView(source, R.id.tv_region_layout_line, "field 'tv_region_layout_line'");
    view = finder.findRequiredView(source, R.id.tv_sex_layout, "field 'tv_sex_layout'");
    target.tv_sex_layout = finder.castView(view, R.id.tv_sex_layout, "field 'tv_sex_layout'");
    target.tv_sex_layout_line = finder.findRequiredView(source, R.id.tv_sex_layout_line, "field 'tv_sex_layout_line'");
    view = finder.findRequiredView(source, R.id.tv_birthdate_layout, "field 'tv_birthdate_layout'");
    target.tv_birthdate_layout = finder.castView(view, R.id.tv_birthdate_layout, "field 'tv_birthdate_layout'");
    target.tv_birthdate_layout_line = finder.findRequiredView(source, R.id.tv_birthdate_layout_line, "field 'tv_birthdate_layout_line'");
    view = finder.findRequiredView(source, R.id.et_number_layout, "field 'et_number_layout'");
    target.et_number_layout = finder.castView(view, R.id.et_number_layout, "field 'et_number_layout'");
    target.et_number_layout_line = finder.findRequiredView(source, R.id.et_number_layout_line, "field 'et_number_layout_line'");
    // The row containers from here to the end are bound only so the activity can hide whole rows
    // as a group when the status is not married.
    view = finder.findRequiredView(source, R.id.tv_start_date_layout, "field 'tv_start_date_layout'");
    target.tv_start_date_layout = finder.castView(view, R.id.tv_start_date_layout, "field 'tv_start_date_layout'");
    view = finder.findRequiredView(source, R.id.tv_front_hint_layout, "field 'tv_front_hint_layout'");
    target.tv_front_hint_layout = finder.castView(view, R.id.tv_front_hint_layout, "field 'tv_front_hint_layout'");
    view = finder.findRequiredView(source, R.id.tv_contrary_hint_layout, "field 'tv_contrary_hint_layout'");
    target.tv_contrary_hint_layout = finder.castView(view, R.id.tv_contrary_hint_layout, "field 'tv_contrary_hint_layout'");
  }

  /**
   * Clears exactly the fields that bind set, one per line, in the same order. A field added to
   * bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    // Only the references are cleared. The listeners attached in bind stay on the views
    // themselves.
    target.head = null;
    target.ivBack = null;
    target.tvBack = null;
    target.rlTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlTitles = null;
    target.tvRegion = null;
    target.etName = null;
    target.tvSex = null;
    target.tvBirthdate = null;
    target.etPassportNumber = null;
    target.etNumber = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvFrontHint = null;
    target.ivFrontAdd = null;
    target.llFrontAdd = null;
    target.ivFront = null;
    target.ivFrontUpdata = null;
    target.rlFront = null;
    target.tvContraryHint = null;
    target.ivContraryAdd = null;
    target.llContraryAdd = null;
    target.ivContrary = null;
    target.ivContraryUpdata = null;
    target.rlContrary = null;
    target.tvSubmit = null;
    target.tvDivorceDateHint = null;
    target.tvDivorceDate = null;
    target.llDivorceDate = null;
    target.ivMarriageAdd = null;
    target.llMarriageAdd = null;
    target.ivMarriage = null;
    target.ivMarriageUpdata = null;
    target.rlMarriage = null;
    target.zhengJianTypeTv = null;
    target.tv_region_layout = null;
    target.tv_region_layout_line = null;
    target.tv_sex_layout = null;
    target.tv_sex_layout_line = null;
    target.tv_birthdate_layout = null;
    target.tv_birthdate_layout_line = null;
    target.et_number_layout = null;
    target.et_number_layout_line = null;
    target.tv_start_date_layout = null;
    target.tv_front_hint_layout = null;
    target.tv_contrary_hint_layout = null;
  }
}
