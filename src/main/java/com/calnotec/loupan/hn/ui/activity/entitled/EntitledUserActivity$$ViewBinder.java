/*
 * Wires the views of the EntitledUserActivity layout into that activity's fields and sends their
 * clicks to its single onClick method. bind looks up each view by resource id through the Finder,
 * casts it to the field's declared type and stores it on the target. For the views that also take
 * clicks, it attaches a DebouncingOnClickListener that forwards to target.onClick. unbind nulls
 * the same fields, so the activity no longer holds its views once the binding is released. bind
 * has to run after the content view exists, because every lookup is a required one and fails when
 * its id cannot be found.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * The type bound lets one binder serve EntitledUserActivity or any subclass, because it only
 * touches fields and the onClick method that EntitledUserActivity declares.
 */
public class EntitledUserActivity$$ViewBinder<T extends EntitledUserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the fields in the order the activity declares them, and reuses the one local view for
   * every lookup. The description string passed with each id is only used in the message the
   * Finder raises when that view is missing or has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once instead of returning null, so a layout without this id stops
    // binding here rather than leaving a null field for later code.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // The description names both the field and onClick because this view receives a field and a
    // click listener. The listener goes onto the same view reference after the cast.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
      // has handled the current one, so a quick double tap produces one onClick call.
      @Override
      public void doClick(View p1) {
        // Every listener in this method forwards to the same onClick, which switches on v.getId().
        // A clickable view here only has an effect if its id also appears in that switch.
        target.onClick(p1);
      }
    });
    // tvBack is bound as a field only and gets no listener, so clicks on it do nothing unless
    // iv_back's area covers them.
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
    // rlTitles and the other title views are plain fields; the activity only sets text on tvTitle.
    view = finder.findRequiredView(source, R.id.rl_titles, "field 'rlTitles'");
    target.rlTitles = finder.castView(view, R.id.rl_titles, "field 'rlTitles'");
    // The household type, marriage and domicile labels are TextViews that open pickers through
    // onClick instead of accepting typed input.
    view = finder.findRequiredView(source, R.id.tv_household_type, "field 'tvHouseholdType' and method 'onClick'");
    target.tvHouseholdType = finder.castView(view, R.id.tv_household_type, "field 'tvHouseholdType'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_marriage, "field 'tvMarriage' and method 'onClick'");
    target.tvMarriage = finder.castView(view, R.id.tv_marriage, "field 'tvMarriage'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_domicile, "field 'tvDomicile' and method 'onClick'");
    target.tvDomicile = finder.castView(view, R.id.tv_domicile, "field 'tvDomicile'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    // Each image slot (household register, ID front, ID back) has an add placeholder and an update
    // icon. Both forward to onClick, which maps them to the same type value.
    view = finder.findRequiredView(source, R.id.iv_account_add, "field 'ivAccountAdd'");
    target.ivAccountAdd = finder.castView(view, R.id.iv_account_add, "field 'ivAccountAdd'");
    view = finder.findRequiredView(source, R.id.ll_account_add, "field 'llAccountAdd' and method 'onClick'");
    target.llAccountAdd = finder.castView(view, R.id.ll_account_add, "field 'llAccountAdd'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_account, "field 'ivAccount'");
    target.ivAccount = finder.castView(view, R.id.iv_account, "field 'ivAccount'");
    view = finder.findRequiredView(source, R.id.iv_account_updata, "field 'ivAccountUpdata' and method 'onClick'");
    target.ivAccountUpdata = finder.castView(view, R.id.iv_account_updata, "field 'ivAccountUpdata'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_account, "field 'rlAccount'");
    target.rlAccount = finder.castView(view, R.id.rl_account, "field 'rlAccount'");
    // castView checks the found view against the field type, so tvSubmit must be a Button in the
    // layout even though its name suggests a TextView.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.iv_front_add, "field 'ivFrontAdd'");
    target.ivFrontAdd = finder.castView(view, R.id.iv_front_add, "field 'ivFrontAdd'");
    view = finder.findRequiredView(source, R.id.ll_front_add, "field 'llFrontAdd' and method 'onClick'");
    target.llFrontAdd = finder.castView(view, R.id.ll_front_add, "field 'llFrontAdd'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_contrary_add, "field 'ivContraryAdd'");
    target.ivContraryAdd = finder.castView(view, R.id.iv_contrary_add, "field 'ivContraryAdd'");
    view = finder.findRequiredView(source, R.id.ll_contrary_add, "field 'llContraryAdd' and method 'onClick'");
    target.llContraryAdd = finder.castView(view, R.id.ll_contrary_add, "field 'llContraryAdd'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_front, "field 'ivFront'");
    target.ivFront = finder.castView(view, R.id.iv_front, "field 'ivFront'");
    view = finder.findRequiredView(source, R.id.iv_front_updata, "field 'ivFrontUpdata' and method 'onClick'");
    target.ivFrontUpdata = finder.castView(view, R.id.iv_front_updata, "field 'ivFrontUpdata'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    // The personal-detail EditTexts take no listeners. The activity fills them from OCR or server
    // data, and verification reads them back on submit.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_sex, "field 'etSex'");
    target.etSex = finder.castView(view, R.id.et_sex, "field 'etSex'");
    view = finder.findRequiredView(source, R.id.et_nation, "field 'etNation'");
    target.etNation = finder.castView(view, R.id.et_nation, "field 'etNation'");
    // The three date labels open a year-month-day picker in onClick instead of being typed into.
    view = finder.findRequiredView(source, R.id.tv_birthdate, "field 'tvBirthdate' and method 'onClick'");
    target.tvBirthdate = finder.castView(view, R.id.tv_birthdate, "field 'tvBirthdate'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.et_adress, "field 'etAdress'");
    target.etAdress = finder.castView(view, R.id.et_adress, "field 'etAdress'");
    view = finder.findRequiredView(source, R.id.et_passport_number, "field 'etPassportNumber'");
    target.etPassportNumber = finder.castView(view, R.id.et_passport_number, "field 'etPassportNumber'");
    // layoutFront and layoutContrary are the blocks that hold the OCR-filled details for each
    // side; the activity toggles their visibility.
    view = finder.findRequiredView(source, R.id.layout_front, "field 'layoutFront'");
    target.layoutFront = finder.castView(view, R.id.layout_front, "field 'layoutFront'");
    view = finder.findRequiredView(source, R.id.iv_contrary, "field 'ivContrary'");
    target.ivContrary = finder.castView(view, R.id.iv_contrary, "field 'ivContrary'");
    view = finder.findRequiredView(source, R.id.iv_contrary_updata, "field 'ivContraryUpdata' and method 'onClick'");
    target.ivContraryUpdata = finder.castView(view, R.id.iv_contrary_updata, "field 'ivContraryUpdata'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.et_visa_office, "field 'etVisaOffice'");
    target.etVisaOffice = finder.castView(view, R.id.et_visa_office, "field 'etVisaOffice'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_contrary, "field 'layoutContrary'");
    target.layoutContrary = finder.castView(view, R.id.layout_contrary, "field 'layoutContrary'");
    // llUserifon and the other container fields are bound so the activity can hide whole sections
    // depending on the applicant kind.
    view = finder.findRequiredView(source, R.id.ll_userifon, "field 'llUserifon'");
    target.llUserifon = finder.castView(view, R.id.ll_userifon, "field 'llUserifon'");
    view = finder.findRequiredView(source, R.id.ll_user_account, "field 'llUserAccount'");
    target.llUserAccount = finder.castView(view, R.id.ll_user_account, "field 'llUserAccount'");
    view = finder.findRequiredView(source, R.id.rl_front, "field 'rlFront'");
    target.rlFront = finder.castView(view, R.id.rl_front, "field 'rlFront'");
    view = finder.findRequiredView(source, R.id.rl_contrary, "field 'rlContrary'");
    target.rlContrary = finder.castView(view, R.id.rl_contrary, "field 'rlContrary'");
    view = finder.findRequiredView(source, R.id.ll_household_type, "field 'llHouseholdType'");
    target.llHouseholdType = finder.castView(view, R.id.ll_household_type, "field 'llHouseholdType'");
    // lineDomicile is declared as a plain View, so no castView step is needed and the found view
    // is stored directly.
    view = finder.findRequiredView(source, R.id.line_domicile, "field 'lineDomicile'");
    target.lineDomicile = view;
    // llDomicile, llHouseholdType and llAccount are hidden together for the applicant kinds that
    // skip the household details.
    view = finder.findRequiredView(source, R.id.ll_domicile, "field 'llDomicile'");
    target.llDomicile = finder.castView(view, R.id.ll_domicile, "field 'llDomicile'");
    view = finder.findRequiredView(source, R.id.ll_account, "field 'llAccount'");
    target.llAccount = finder.castView(view, R.id.ll_account, "field 'llAccount'");
  }

  /**
   * Clears every field that bind set, in the same order. The click listeners attached in bind are
   * not removed here.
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
    target.tvHouseholdType = null;
    target.tvMarriage = null;
    target.tvDomicile = null;
    target.ivAccountAdd = null;
    target.llAccountAdd = null;
    target.ivAccount = null;
    target.ivAccountUpdata = null;
    target.rlAccount = null;
    target.tvSubmit = null;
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
    target.ivContrary = null;
    target.ivContraryUpdata = null;
    target.etVisaOffice = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.layoutContrary = null;
    target.llUserifon = null;
    target.llUserAccount = null;
    target.rlFront = null;
    target.rlContrary = null;
    target.llHouseholdType = null;
    target.lineDomicile = null;
    target.llDomicile = null;
    target.llAccount = null;
  }
}
