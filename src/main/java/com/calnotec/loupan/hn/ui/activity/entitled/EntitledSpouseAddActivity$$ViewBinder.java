/*
 * Connects the views of a layout to fields of the target activity and sends taps on some of those
 * views to the activity's single onClick method. bind looks up each id in the source through the
 * Finder, casts the view to the field's type and stores it on the target; for clickable ids it
 * also attaches a debouncing listener that hands the tapped view to target.onClick. unbind sets
 * the same fields back to null. bind needs the layout already in place, since every lookup is
 * required and fails on a missing id, and after unbind the activity's view fields are null, so
 * code that runs later must not use them.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * The type bound T lets one binder serve the activity and any subclass of it; fields are written
 * directly on the target, so each one must be visible from this package and not private.
 */
public class EntitledSpouseAddActivity$$ViewBinder<T extends EntitledSpouseAddActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Runs lookups in source order, so the first missing id or wrong view class stops the binding
   * with an exception and leaves the fields after it unset. The source object is whatever the
   * Finder can search, and target is final because the anonymous listeners below capture it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A plain binding: findRequiredView fails with the given description if the id is absent, then
    // castView converts the view to the type of target.head, inferred from the field, and fails
    // with the same description if the class does not match.
    target.head = finder.castView((View) finder.findRequiredView(source, R.id.head, "field 'head'"), R.id.head, "field 'head'");
    // Scratch holder reused for every view that needs both a field and a listener, so the same
    // instance is cast into the field and also receives setOnClickListener; the listeners never
    // read it, so reassigning it later is harmless.
    View view;
    // The description names both the field and the method so a failed lookup reports the click
    // binding as well as the field.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's debouncing listener drops a click that comes in before the re-enable step
    // posted by an earlier click has run on the main thread, so quick double taps reach onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this method calls the same onClick and passes the tapped view, so the
        // activity must tell sources apart by view id; for example a tap on the submit button
        // arrives as a view whose id is R.id.tv_submit.
        target.onClick(clickedView);
      }
    });
    // Views bound without a listener are only stored; any behaviour they have comes from the
    // activity's own code.
    target.tvBack = finder.castView((View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
    target.rlTitleBack = finder.castView((View) finder.findRequiredView(source, R.id.rl_title_back, "field 'rlTitleBack'"), R.id.rl_title_back, "field 'rlTitleBack'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvTitleRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
    target.ivTitleRight = finder.castView((View) finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'"), R.id.iv_title_right, "field 'ivTitleRight'");
    // Like the back image, the right-hand title container is both stored and made clickable,
    // sharing the same onClick path.
    view = (View) finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight' and method 'onClick'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlTitles = finder.castView((View) finder.findRequiredView(source, R.id.rl_titles, "field 'rlTitles'"), R.id.rl_titles, "field 'rlTitles'");
    target.tvHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'"), R.id.tv_hint, "field 'tvHint'");
    target.ivFrontAdd = finder.castView((View) finder.findRequiredView(source, R.id.iv_front_add, "field 'ivFrontAdd'"), R.id.iv_front_add, "field 'ivFrontAdd'");
    // The front container gets a listener while its inner image at the line above is only stored,
    // so taps on the container area are what reach onClick here.
    view = (View) finder.findRequiredView(source, R.id.ll_front_add, "field 'llFrontAdd' and method 'onClick'");
    target.llFrontAdd = finder.castView(view, R.id.ll_front_add, "field 'llFrontAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivContraryAdd = finder.castView((View) finder.findRequiredView(source, R.id.iv_contrary_add, "field 'ivContraryAdd'"), R.id.iv_contrary_add, "field 'ivContraryAdd'");
    view = (View) finder.findRequiredView(source, R.id.ll_contrary_add, "field 'llContraryAdd' and method 'onClick'");
    target.llContraryAdd = finder.castView(view, R.id.ll_contrary_add, "field 'llContraryAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivFront = finder.castView((View) finder.findRequiredView(source, R.id.iv_front, "field 'ivFront'"), R.id.iv_front, "field 'ivFront'");
    // The view shown on top of the front image gets its own listener, so a tap on it reaches
    // onClick with the id R.id.iv_front_updata rather than the container's id.
    view = (View) finder.findRequiredView(source, R.id.iv_front_updata, "field 'ivFrontUpdata' and method 'onClick'");
    target.ivFrontUpdata = finder.castView(view, R.id.iv_front_updata, "field 'ivFrontUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Text fields are bound as plain fields; reading their contents is left to the activity,
    // typically when the submit view is tapped.
    target.etName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etSex = finder.castView((View) finder.findRequiredView(source, R.id.et_sex, "field 'etSex'"), R.id.et_sex, "field 'etSex'");
    target.etNation = finder.castView((View) finder.findRequiredView(source, R.id.et_nation, "field 'etNation'"), R.id.et_nation, "field 'etNation'");
    // This date view and its wrapper R.id.ll_tv_birthdate further down both forward to onClick;
    // Android delivers a tap to the innermost clickable view, so a tap on this view arrives with
    // its own id and not the wrapper's.
    view = (View) finder.findRequiredView(source, R.id.tv_birthdate, "field 'tvBirthdate' and method 'onClick'");
    target.tvBirthdate = finder.castView(view, R.id.tv_birthdate, "field 'tvBirthdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etAdress = finder.castView((View) finder.findRequiredView(source, R.id.et_adress, "field 'etAdress'"), R.id.et_adress, "field 'etAdress'");
    target.etPassportNumber = finder.castView((View) finder.findRequiredView(source, R.id.et_passport_number, "field 'etPassportNumber'"), R.id.et_passport_number, "field 'etPassportNumber'");
    target.layoutFront = finder.castView((View) finder.findRequiredView(source, R.id.layout_front, "field 'layoutFront'"), R.id.layout_front, "field 'layoutFront'");
    target.layoutLiyi = finder.castView((View) finder.findRequiredView(source, R.id.layout_liyi, "field 'layoutLiyi'"), R.id.layout_liyi, "field 'layoutLiyi'");
    target.ivContrary = finder.castView((View) finder.findRequiredView(source, R.id.iv_contrary, "field 'ivContrary'"), R.id.iv_contrary, "field 'ivContrary'");
    view = (View) finder.findRequiredView(source, R.id.iv_contrary_updata, "field 'ivContraryUpdata' and method 'onClick'");
    target.ivContraryUpdata = finder.castView(view, R.id.iv_contrary_updata, "field 'ivContraryUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etVisaOffice = finder.castView((View) finder.findRequiredView(source, R.id.et_visa_office, "field 'etVisaOffice'"), R.id.et_visa_office, "field 'etVisaOffice'");
    // Start and end date views follow the same pattern, each with its own wrapper listener later
    // on, so onClick needs cases for both the inner and wrapper ids if both should act.
    view = (View) finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutContrary = finder.castView((View) finder.findRequiredView(source, R.id.layout_contrary, "field 'layoutContrary'"), R.id.layout_contrary, "field 'layoutContrary'");
    target.llUserifon = finder.castView((View) finder.findRequiredView(source, R.id.ll_userifon, "field 'llUserifon'"), R.id.ll_userifon, "field 'llUserifon'");
    // The household type and domicile views are clickable, while their surrounding layouts and
    // divider lines at the end of bind are only stored.
    view = (View) finder.findRequiredView(source, R.id.tv_household_type, "field 'tvHouseholdType' and method 'onClick'");
    target.tvHouseholdType = finder.castView(view, R.id.tv_household_type, "field 'tvHouseholdType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_domicile, "field 'tvDomicile' and method 'onClick'");
    target.tvDomicile = finder.castView(view, R.id.tv_domicile, "field 'tvDomicile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This view is bound with a click listener as well as a field, so taps on it also reach
    // onClick with the id R.id.et_phone.
    view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onClick'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvDivorceDateHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_divorce_date_hint, "field 'tvDivorceDateHint'"), R.id.tv_divorce_date_hint, "field 'tvDivorceDateHint'");
    // The hint text above is only stored while the date value and its container at the next
    // binding have separate roles: this view forwards taps, the container is only held.
    view = (View) finder.findRequiredView(source, R.id.tv_divorce_date, "field 'tvDivorceDate' and method 'onClick'");
    target.tvDivorceDate = finder.castView(view, R.id.tv_divorce_date, "field 'tvDivorceDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llDivorceDate = finder.castView((View) finder.findRequiredView(source, R.id.ll_divorce_date, "field 'llDivorceDate'"), R.id.ll_divorce_date, "field 'llDivorceDate'");
    target.ivAccountAdd = finder.castView((View) finder.findRequiredView(source, R.id.iv_account_add, "field 'ivAccountAdd'"), R.id.iv_account_add, "field 'ivAccountAdd'");
    // The account, marriage and divorce groups each follow the same three-step pattern: an add
    // container with a listener, an image that is only stored, and an overlay view with its own
    // listener.
    view = (View) finder.findRequiredView(source, R.id.ll_account_add, "field 'llAccountAdd' and method 'onClick'");
    target.llAccountAdd = finder.castView(view, R.id.ll_account_add, "field 'llAccountAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivAccount = finder.castView((View) finder.findRequiredView(source, R.id.iv_account, "field 'ivAccount'"), R.id.iv_account, "field 'ivAccount'");
    view = (View) finder.findRequiredView(source, R.id.iv_account_updata, "field 'ivAccountUpdata' and method 'onClick'");
    target.ivAccountUpdata = finder.castView(view, R.id.iv_account_updata, "field 'ivAccountUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlAccount = finder.castView((View) finder.findRequiredView(source, R.id.rl_account, "field 'rlAccount'"), R.id.rl_account, "field 'rlAccount'");
    target.ivMarriageAdd = finder.castView((View) finder.findRequiredView(source, R.id.iv_marriage_add, "field 'ivMarriageAdd'"), R.id.iv_marriage_add, "field 'ivMarriageAdd'");
    view = (View) finder.findRequiredView(source, R.id.ll_marriage_add, "field 'llMarriageAdd' and method 'onClick'");
    target.llMarriageAdd = finder.castView(view, R.id.ll_marriage_add, "field 'llMarriageAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivMarriage = finder.castView((View) finder.findRequiredView(source, R.id.iv_marriage, "field 'ivMarriage'"), R.id.iv_marriage, "field 'ivMarriage'");
    view = (View) finder.findRequiredView(source, R.id.iv_marriage_updata, "field 'ivMarriageUpdata' and method 'onClick'");
    target.ivMarriageUpdata = finder.castView(view, R.id.iv_marriage_updata, "field 'ivMarriageUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlMarriage = finder.castView((View) finder.findRequiredView(source, R.id.rl_marriage, "field 'rlMarriage'"), R.id.rl_marriage, "field 'rlMarriage'");
    target.ivDivorceAdd = finder.castView((View) finder.findRequiredView(source, R.id.iv_divorce_add, "field 'ivDivorceAdd'"), R.id.iv_divorce_add, "field 'ivDivorceAdd'");
    view = (View) finder.findRequiredView(source, R.id.ll_divorce_add, "field 'llDivorceAdd' and method 'onClick'");
    target.llDivorceAdd = finder.castView(view, R.id.ll_divorce_add, "field 'llDivorceAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivDivorce = finder.castView((View) finder.findRequiredView(source, R.id.iv_divorce, "field 'ivDivorce'"), R.id.iv_divorce, "field 'ivDivorce'");
    view = (View) finder.findRequiredView(source, R.id.iv_divorce_updata, "field 'ivDivorceUpdata' and method 'onClick'");
    target.ivDivorceUpdata = finder.castView(view, R.id.iv_divorce_updata, "field 'ivDivorceUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlDivorce = finder.castView((View) finder.findRequiredView(source, R.id.rl_divorce, "field 'rlDivorce'"), R.id.rl_divorce, "field 'rlDivorce'");
    target.llUserAccount = finder.castView((View) finder.findRequiredView(source, R.id.ll_user_account, "field 'llUserAccount'"), R.id.ll_user_account, "field 'llUserAccount'");
    // The submit view forwards its tap to onClick like every other clickable view here; no extra
    // handling happens in the binder.
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining bindings from here down are mostly wrappers around views bound earlier, stored
    // so the activity can show or hide whole groups.
    target.rlFront = finder.castView((View) finder.findRequiredView(source, R.id.rl_front, "field 'rlFront'"), R.id.rl_front, "field 'rlFront'");
    target.rlContrary = finder.castView((View) finder.findRequiredView(source, R.id.rl_contrary, "field 'rlContrary'"), R.id.rl_contrary, "field 'rlContrary'");
    // Field names here keep their underscore spelling; the description strings match them, so
    // renaming a field means updating both the assignment and its message text.
    target.ll_account_hkb = finder.castView((View) finder.findRequiredView(source, R.id.ll_account_hkb, "field 'll_account_hkb'"), R.id.ll_account_hkb, "field 'll_account_hkb'");
    target.ll_account_jhz = finder.castView((View) finder.findRequiredView(source, R.id.ll_account_jhz, "field 'll_account_jhz'"), R.id.ll_account_jhz, "field 'll_account_jhz'");
    target.ll_account_lhz = finder.castView((View) finder.findRequiredView(source, R.id.ll_account_lhz, "field 'll_account_lhz'"), R.id.ll_account_lhz, "field 'll_account_lhz'");
    target.llEtName = finder.castView((View) finder.findRequiredView(source, R.id.ll_et_name, "field 'llEtName'"), R.id.ll_et_name, "field 'llEtName'");
    // Second listener for the birth date row, covering taps on the wrapper outside the inner view
    // bound at R.id.tv_birthdate.
    view = (View) finder.findRequiredView(source, R.id.ll_tv_birthdate, "field 'llTvBirthdate' and method 'onClick'");
    target.llTvBirthdate = finder.castView(view, R.id.ll_tv_birthdate, "field 'llTvBirthdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llEtPassportNumber = finder.castView((View) finder.findRequiredView(source, R.id.ll_et_passport_number, "field 'llEtPassportNumber'"), R.id.ll_et_passport_number, "field 'llEtPassportNumber'");
    target.llEtSex = finder.castView((View) finder.findRequiredView(source, R.id.ll_et_sex, "field 'llEtSex'"), R.id.ll_et_sex, "field 'llEtSex'");
    target.llEtAdress = finder.castView((View) finder.findRequiredView(source, R.id.ll_et_adress, "field 'llEtAdress'"), R.id.ll_et_adress, "field 'llEtAdress'");
    target.llEtNation = finder.castView((View) finder.findRequiredView(source, R.id.ll_et_nation, "field 'llEtNation'"), R.id.ll_et_nation, "field 'llEtNation'");
    target.llEtVisaOffice = finder.castView((View) finder.findRequiredView(source, R.id.ll_et_visa_office, "field 'llEtVisaOffice'"), R.id.ll_et_visa_office, "field 'llEtVisaOffice'");
    // The start and end wrappers mirror the birth date wrapper: each sends its own id to onClick,
    // independent of the inner date views bound earlier.
    view = (View) finder.findRequiredView(source, R.id.ll_tv_start_date, "field 'llTvStartDate' and method 'onClick'");
    target.llTvStartDate = finder.castView(view, R.id.ll_tv_start_date, "field 'llTvStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_tv_end_date, "field 'llTvEndDate' and method 'onClick'");
    target.llTvEndDate = finder.castView(view, R.id.ll_tv_end_date, "field 'llTvEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Layout and line pairs for household type and domicile are stored together so the activity
    // can toggle a row and its divider at once.
    target.tv_household_type_layout = finder.castView((View) finder.findRequiredView(source, R.id.tv_household_type_layout, "field 'tv_household_type_layout'"), R.id.tv_household_type_layout, "field 'tv_household_type_layout'");
    // No castView here: the result is assigned as a plain View, so any view class under this id is
    // accepted and no type check can fail.
    target.tv_household_type_layout_line = (View) finder.findRequiredView(source, R.id.tv_household_type_layout_line, "field 'tv_household_type_layout_line'");
    target.tv_domicile_layout = finder.castView((View) finder.findRequiredView(source, R.id.tv_domicile_layout, "field 'tv_domicile_layout'"), R.id.tv_domicile_layout, "field 'tv_domicile_layout'");
    target.tv_domicile_layout_line = (View) finder.findRequiredView(source, R.id.tv_domicile_layout_line, "field 'tv_domicile_layout_line'");
  }

  /**
   * Clears every field that bind sets, in the same order, so no view stays reachable from the
   * activity through these fields. It does not detach the click listeners set in bind; they stay
   * on the views and still hold the target.
   */
  @Override
  public void unbind(T target) {
    // After this runs, any code in the activity that dereferences these fields, such as a late
    // callback, gets a NullPointerException, so such paths must check for null or run before
    // unbind.
    target.head = null;
    target.ivBack = null;
    target.tvBack = null;
    target.rlTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlTitles = null;
    target.tvHint = null;
    target.ivFrontAdd = null;
    target.llFrontAdd = null;
    target.ivContraryAdd = null;
    target.llContraryAdd = null;
    target.ivFront = null;
    target.ivFrontUpdata = null;
    target.etName = null;
    target.etSex = null;
    target.etNation = null;
    target.tvBirthdate = null;
    target.etAdress = null;
    target.etPassportNumber = null;
    target.layoutFront = null;
    target.layoutLiyi = null;
    target.ivContrary = null;
    target.ivContraryUpdata = null;
    target.etVisaOffice = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.layoutContrary = null;
    target.llUserifon = null;
    target.tvHouseholdType = null;
    target.tvDomicile = null;
    target.etPhone = null;
    target.tvDivorceDateHint = null;
    target.tvDivorceDate = null;
    target.llDivorceDate = null;
    target.ivAccountAdd = null;
    target.llAccountAdd = null;
    target.ivAccount = null;
    target.ivAccountUpdata = null;
    target.rlAccount = null;
    target.ivMarriageAdd = null;
    target.llMarriageAdd = null;
    target.ivMarriage = null;
    target.ivMarriageUpdata = null;
    target.rlMarriage = null;
    target.ivDivorceAdd = null;
    target.llDivorceAdd = null;
    target.ivDivorce = null;
    target.ivDivorceUpdata = null;
    target.rlDivorce = null;
    target.llUserAccount = null;
    target.tvSubmit = null;
    target.rlFront = null;
    target.rlContrary = null;
    // The underscore-named wrapper fields are cleared alongside the rest; a field added to bind
    // must get a matching line here or its view stays referenced.
    target.ll_account_hkb = null;
    target.ll_account_jhz = null;
    target.ll_account_lhz = null;
    target.llEtName = null;
    target.llTvBirthdate = null;
    target.llEtPassportNumber = null;
    target.llEtSex = null;
    target.llEtAdress = null;
    target.llEtNation = null;
    target.llEtVisaOffice = null;
    target.llTvStartDate = null;
    target.llTvEndDate = null;
    // The layout and line fields are cleared like the others even though the lines were bound
    // without castView; unbind does not depend on how a field was bound.
    target.tv_household_type_layout = null;
    target.tv_household_type_layout_line = null;
    target.tv_domicile_layout = null;
    // Last field cleared; the method returns nothing and holds no state of its own, so it can run
    // more than once on the same target without effect beyond the first.
    target.tv_domicile_layout_line = null;
  }
}
