/*
 * Connects each view in the identity-verification screen's layout to its field on
 * IdentityActivity, and routes clicks on nine of those views into that activity's single onClick
 * method. bind looks up each view by resource id in `source` through the ButterKnife finder, casts
 * it to the field's type and stores it on `target`. For clickable views it attaches a debouncing
 * listener to that same view. unbind later clears every field that bind assigned, so the two
 * methods must stay in step whenever a bound view is added or removed.
 */
package com.calnotec.loupan.hn.ui.activity.certification;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * The bound `T extends IdentityActivity` lets subclasses reuse this binder; it can write the
 * target's fields directly because they are package-private and the binder lives in the same
 * package.
 */
public class IdentityActivity$$ViewBinder<T extends IdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener has to be attached right after
    // its own lookup and before `view` is reassigned to the next id.
    View view;
    // findRequiredView fails with an exception naming the description string if the id is absent
    // from the inflated layout, so a layout without any of these ids cannot bind at all.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // The description mentions both the field and 'onClick' because this view is stored and also
    // gets a listener, and the text only feeds the error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener collapses rapid repeat taps into one doClick, and every listener
    // here forwards to the same target.onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
    target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
    view = finder.findRequiredView(source, R.id.rl_titles, "field 'rlTitles'");
    target.rlTitles = finder.castView(view, R.id.rl_titles, "field 'rlTitles'");
    view = finder.findRequiredView(source, R.id.iv_front_add, "field 'ivFrontAdd'");
    target.ivFrontAdd = finder.castView(view, R.id.iv_front_add, "field 'ivFrontAdd'");
    // The front "add" area and the front re-upload icon both forward to onClick, which treats them
    // as the same action for the front side.
    view = finder.findRequiredView(source, R.id.ll_front_add, "field 'llFrontAdd' and method 'onClick'");
    target.llFrontAdd = finder.castView(view, R.id.ll_front_add, "field 'llFrontAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_front, "field 'ivFront'");
    target.ivFront = finder.castView(view, R.id.iv_front, "field 'ivFront'");
    view = finder.findRequiredView(source, R.id.iv_front_updata, "field 'ivFrontUpdata' and method 'onClick'");
    target.ivFrontUpdata = finder.castView(view, R.id.iv_front_updata, "field 'ivFrontUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_sex, "field 'etSex'");
    target.etSex = finder.castView(view, R.id.et_sex, "field 'etSex'");
    view = finder.findRequiredView(source, R.id.et_nation, "field 'etNation'");
    target.etNation = finder.castView(view, R.id.et_nation, "field 'etNation'");
    // Tapping the birth date text opens a date picker in onClick rather than accepting typed
    // input.
    view = finder.findRequiredView(source, R.id.tv_birthdate, "field 'tvBirthdate' and method 'onClick'");
    target.tvBirthdate = finder.castView(view, R.id.tv_birthdate, "field 'tvBirthdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_adress, "field 'etAdress'");
    target.etAdress = finder.castView(view, R.id.et_adress, "field 'etAdress'");
    view = finder.findRequiredView(source, R.id.et_passport_number, "field 'etPassportNumber'");
    target.etPassportNumber = finder.castView(view, R.id.et_passport_number, "field 'etPassportNumber'");
    view = finder.findRequiredView(source, R.id.ll_front_content, "field 'llFrontContent'");
    target.llFrontContent = finder.castView(view, R.id.ll_front_content, "field 'llFrontContent'");
    view = finder.findRequiredView(source, R.id.iv_contrary_add, "field 'ivContraryAdd'");
    target.ivContraryAdd = finder.castView(view, R.id.iv_contrary_add, "field 'ivContraryAdd'");
    view = finder.findRequiredView(source, R.id.iv_contrary, "field 'ivContrary'");
    target.ivContrary = finder.castView(view, R.id.iv_contrary, "field 'ivContrary'");
    view = finder.findRequiredView(source, R.id.iv_contrary_updata, "field 'ivContraryUpdata' and method 'onClick'");
    target.ivContraryUpdata = finder.castView(view, R.id.iv_contrary_updata, "field 'ivContraryUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_visa_office, "field 'etVisaOffice'");
    target.etVisaOffice = finder.castView(view, R.id.et_visa_office, "field 'etVisaOffice'");
    // Start and end dates each forward to onClick, where picking a start date also opens the
    // end-date picker shortly afterwards.
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contrary_add, "field 'llContraryAdd' and method 'onClick'");
    target.llContraryAdd = finder.castView(view, R.id.ll_contrary_add, "field 'llContraryAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contrary_content, "field 'llContraryContent'");
    target.llContraryContent = finder.castView(view, R.id.ll_contrary_content, "field 'llContraryContent'");
    // The submit button is the last bound view; its click triggers form validation in the
    // activity.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each bound field back to null so the activity holds no view references after unbinding;
   * the listeners set in bind stay on the views themselves.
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
    target.ivFrontAdd = null;
    target.llFrontAdd = null;
    target.ivFront = null;
    target.ivFrontUpdata = null;
    target.etName = null;
    target.etSex = null;
    target.etNation = null;
    target.tvBirthdate = null;
    target.etAdress = null;
    target.etPassportNumber = null;
    target.llFrontContent = null;
    target.ivContraryAdd = null;
    target.ivContrary = null;
    target.ivContraryUpdata = null;
    target.etVisaOffice = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.llContraryAdd = null;
    target.llContraryContent = null;
    target.tvSubmit = null;
  }
}
