/*
 * Connects the views of the spouse form layout to the activity's fields and sends clicks on the
 * interactive ones to the activity's single onClickv handler. bind looks up each id in the source,
 * casts the view to the field's declared type and writes it straight into the target. Any view
 * whose description mentions 'onClickv' also gets a debouncing click listener. unbind nulls the
 * same fields. bind must run before the activity reads any bound field, and every field named here
 * must exist with a matching type in the activity.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * T is bounded by the activity type, so the binder can assign the activity's package-private
 * fields directly. That only works because the binder and the activity share a package.
 */
public class EntitledSpouseForeignAddActivity$$ViewBinder<T extends EntitledSpouseForeignAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout. The quoted description
    // exists only to name the field in that error message.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // The description names both the field and the method because this view is bound and also gets
    // a click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickv'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's debouncing listener shares one enabled flag across all its instances and
    // re-enables it on the next main-loop pass. Two taps in the same frame, even on different
    // bound views, therefore call onClickv only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method calls the same handler, which tells the views apart by id.
        // A new clickable id needs a case there as well as a listener here.
        target.onClickv(p0);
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
    // Clicks on this title-bar container reach the activity's delete branch, which acts only after
    // existing data has loaded.
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight' and method 'onClickv'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_titles, "field 'rlTitles'");
    target.rlTitles = finder.castView(view, R.id.rl_titles, "field 'rlTitles'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // Sex, nationality and the date views are text views that open pickers on click instead of
    // taking typed input.
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClickv'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nationality, "field 'tvNationality' and method 'onClickv'");
    target.tvNationality = finder.castView(view, R.id.tv_nationality, "field 'tvNationality'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birthdate, "field 'tvBirthdate' and method 'onClickv'");
    target.tvBirthdate = finder.castView(view, R.id.tv_birthdate, "field 'tvBirthdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_passport_number, "field 'etPassportNumber'");
    target.etPassportNumber = finder.castView(view, R.id.et_passport_number, "field 'etPassportNumber'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClickv'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClickv'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickv(p0);
      }
    });
    // Both hint labels open an explanatory dialog in the activity rather than a picker.
    view = finder.findRequiredView(source, R.id.tv_front_hint, "field 'tvFrontHint' and method 'onClickv'");
    target.tvFrontHint = finder.castView(view, R.id.tv_front_hint, "field 'tvFrontHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickv(p0);
      }
    });
    // The add and re-upload icons for the same passport side share one activity case, so both open
    // the same photo source popup.
    view = finder.findRequiredView(source, R.id.iv_front_add, "field 'ivFrontAdd' and method 'onClickv'");
    target.ivFrontAdd = finder.castView(view, R.id.iv_front_add, "field 'ivFrontAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_front_add, "field 'llFrontAdd'");
    target.llFrontAdd = finder.castView(view, R.id.ll_front_add, "field 'llFrontAdd'");
    view = finder.findRequiredView(source, R.id.iv_front, "field 'ivFront'");
    target.ivFront = finder.castView(view, R.id.iv_front, "field 'ivFront'");
    view = finder.findRequiredView(source, R.id.iv_front_updata, "field 'ivFrontUpdata' and method 'onClickv'");
    target.ivFrontUpdata = finder.castView(view, R.id.iv_front_updata, "field 'ivFrontUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_front, "field 'rlFront'");
    target.rlFront = finder.castView(view, R.id.rl_front, "field 'rlFront'");
    view = finder.findRequiredView(source, R.id.tv_contrary_hint, "field 'tvContraryHint' and method 'onClickv'");
    target.tvContraryHint = finder.castView(view, R.id.tv_contrary_hint, "field 'tvContraryHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_contrary_add, "field 'ivContraryAdd' and method 'onClickv'");
    target.ivContraryAdd = finder.castView(view, R.id.iv_contrary_add, "field 'ivContraryAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contrary_add, "field 'llContraryAdd'");
    target.llContraryAdd = finder.castView(view, R.id.ll_contrary_add, "field 'llContraryAdd'");
    view = finder.findRequiredView(source, R.id.iv_contrary, "field 'ivContrary'");
    target.ivContrary = finder.castView(view, R.id.iv_contrary, "field 'ivContrary'");
    view = finder.findRequiredView(source, R.id.iv_contrary_updata, "field 'ivContraryUpdata' and method 'onClickv'");
    target.ivContraryUpdata = finder.castView(view, R.id.iv_contrary_updata, "field 'ivContraryUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contrary, "field 'rlContrary'");
    target.rlContrary = finder.castView(view, R.id.rl_contrary, "field 'rlContrary'");
    // The submit text view is the only trigger for validation and saving in the activity's form.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickv'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_divorce_date_hint, "field 'tvDivorceDateHint'");
    target.tvDivorceDateHint = finder.castView(view, R.id.tv_divorce_date_hint, "field 'tvDivorceDateHint'");
    view = finder.findRequiredView(source, R.id.tv_divorce_date, "field 'tvDivorceDate' and method 'onClickv'");
    target.tvDivorceDate = finder.castView(view, R.id.tv_divorce_date, "field 'tvDivorceDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_divorce_date, "field 'llDivorceDate'");
    target.llDivorceDate = finder.castView(view, R.id.ll_divorce_date, "field 'llDivorceDate'");
    // This icon gets no listener of its own; taps on it are expected to reach the clickable
    // container bound next.
    view = finder.findRequiredView(source, R.id.iv_marriage_add, "field 'ivMarriageAdd'");
    target.ivMarriageAdd = finder.castView(view, R.id.iv_marriage_add, "field 'ivMarriageAdd'");
    // The marriage-certificate add action hangs on this container, unlike the passport sides where
    // the icon itself is clickable.
    view = finder.findRequiredView(source, R.id.ll_marriage_add, "field 'llMarriageAdd' and method 'onClickv'");
    target.llMarriageAdd = finder.castView(view, R.id.ll_marriage_add, "field 'llMarriageAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_marriage, "field 'ivMarriage'");
    target.ivMarriage = finder.castView(view, R.id.iv_marriage, "field 'ivMarriage'");
    view = finder.findRequiredView(source, R.id.iv_marriage_updata, "field 'ivMarriageUpdata' and method 'onClickv'");
    target.ivMarriageUpdata = finder.castView(view, R.id.iv_marriage_updata, "field 'ivMarriageUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_marriage, "field 'rlMarriage'");
    target.rlMarriage = finder.castView(view, R.id.rl_marriage, "field 'rlMarriage'");
    // The field name does not follow the id name, so renaming either one means changing both this
    // binder and the annotation in the activity.
    view = finder.findRequiredView(source, R.id.entitle_zhengjian_type_note, "field 'zhengJianTypeTv'");
    target.zhengJianTypeTv = finder.castView(view, R.id.entitle_zhengjian_type_note, "field 'zhengJianTypeTv'");
    // These layout containers and divider lines exist so the activity can hide whole rows in the
    // non-married mode.
    view = finder.findRequiredView(source, R.id.tv_sex_layout, "field 'tv_sex_layout'");
    target.tv_sex_layout = finder.castView(view, R.id.tv_sex_layout, "field 'tv_sex_layout'");
    view = finder.findRequiredView(source, R.id.tv_sex_layout_line, "field 'tv_sex_layout_line'");
    // Divider fields are declared as plain View, so the found view is assigned without a cast.
    target.tv_sex_layout_line = view;
    view = finder.findRequiredView(source, R.id.tv_nationality_layout, "field 'tv_nationality_layout'");
    target.tv_nationality_layout = finder.castView(view, R.id.tv_nationality_layout, "field 'tv_nationality_layout'");
    view = finder.findRequiredView(source, R.id.tv_nationality_layout_line, "field 'tv_nationality_layout_line'");
    target.tv_nationality_layout_line = view;
    view = finder.findRequiredView(source, R.id.tv_birthdate_layout, "field 'tv_birthdate_layout'");
    target.tv_birthdate_layout = finder.castView(view, R.id.tv_birthdate_layout, "field 'tv_birthdate_layout'");
    view = finder.findRequiredView(source, R.id.tv_birthdate_layout_line, "field 'tv_birthdate_layout_line'");
    target.tv_birthdate_layout_line = view;
    view = finder.findRequiredView(source, R.id.tv_start_date_layout, "field 'tv_start_date_layout'");
    target.tv_start_date_layout = finder.castView(view, R.id.tv_start_date_layout, "field 'tv_start_date_layout'");
    view = finder.findRequiredView(source, R.id.tv_front_hint_layout, "field 'tv_front_hint_layout'");
    target.tv_front_hint_layout = finder.castView(view, R.id.tv_front_hint_layout, "field 'tv_front_hint_layout'");
    view = finder.findRequiredView(source, R.id.tv_contrary_hint_layout, "field 'tv_contrary_hint_layout'");
    target.tv_contrary_hint_layout = finder.castView(view, R.id.tv_contrary_hint_layout, "field 'tv_contrary_hint_layout'");
  }

  /**
   * Clears every field that bind assigned, in the same set, so the activity no longer holds
   * references to the views. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    // Listeners attached in bind stay on the views; only the activity's references are dropped.
    target.head = null;
    target.ivBack = null;
    target.tvBack = null;
    target.rlTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlTitles = null;
    target.etName = null;
    target.tvSex = null;
    target.tvNationality = null;
    target.tvBirthdate = null;
    target.etPassportNumber = null;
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
    target.tv_sex_layout = null;
    target.tv_sex_layout_line = null;
    target.tv_nationality_layout = null;
    target.tv_nationality_layout_line = null;
    target.tv_birthdate_layout = null;
    target.tv_birthdate_layout_line = null;
    target.tv_start_date_layout = null;
    target.tv_front_hint_layout = null;
    target.tv_contrary_hint_layout = null;
  }
}
