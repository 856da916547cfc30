/*
 * Connects the children-add screen's layout to its activity. bind looks up each required view by
 * id from the source, casts it to the type of the matching activity field and stores it there, so
 * 22 fields are filled. Ten of those views also get a debouncing click listener, and every
 * listener calls the same target.onClick, which picks the action by view id. unbind sets the same
 * 22 fields back to null. A field added here has to be added in both methods, and the activity
 * must declare it with a type that the view's class can be cast to.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * Implements ButterKnife's ViewBinder contract for EntitledChildrenAddActivity. It writes straight
 * into the target's fields, so those fields cannot be private.
 */
public class EntitledChildrenAddActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.entitled.EntitledChildrenAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It holds the view just found until that view is cast
    // and, where needed, given a listener.
    View view;
    // findRequiredView throws if the layout has no view with this id. The quoted text names the
    // field and the method so that the error says what was being bound.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    // castView turns the View into the field's declared type. If the layout uses an incompatible
    // widget class for this id, binding fails here instead of later.
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener lets through one tap and ignores further taps until the current one
    // has been dispatched. This stops a quick double tap from, for example, opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view that was tapped is passed on unchanged. The activity's single onClick then
        // chooses the behaviour by switching on its id.
        target.onClick(p0);
      }
    });
    // tvBack, rlTitleBack, the title views and the right-hand title views are bound as fields
    // only. No listener is attached, so tapping them does nothing through this binder.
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
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_household_type, "field 'tvHouseholdType' and method 'onClick'");
    target.tvHouseholdType = finder.castView(view, R.id.tv_household_type, "field 'tvHouseholdType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_domicile, "field 'tvDomicile' and method 'onClick'");
    target.tvDomicile = finder.castView(view, R.id.tv_domicile, "field 'tvDomicile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_passport_number, "field 'etPassportNumber'");
    target.etPassportNumber = finder.castView(view, R.id.et_passport_number, "field 'etPassportNumber'");
    // ivAccountAdd and llAccountAdd each get their own listener. Both reach the same onClick
    // branch, which opens the photo source popup.
    view = finder.findRequiredView(source, R.id.iv_account_add, "field 'ivAccountAdd' and method 'onClick'");
    target.ivAccountAdd = finder.castView(view, R.id.iv_account_add, "field 'ivAccountAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_account_add, "field 'llAccountAdd' and method 'onClick'");
    target.llAccountAdd = finder.castView(view, R.id.ll_account_add, "field 'llAccountAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_account, "field 'ivAccount'");
    target.ivAccount = finder.castView(view, R.id.iv_account, "field 'ivAccount'");
    // The update icon is wired to the same onClick branch as the add views. This lets an already
    // chosen household-register photo be replaced.
    view = finder.findRequiredView(source, R.id.iv_account_updata, "field 'ivAccountUpdata' and method 'onClick'");
    target.ivAccountUpdata = finder.castView(view, R.id.iv_account_updata, "field 'ivAccountUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_account, "field 'rlAccount'");
    target.rlAccount = finder.castView(view, R.id.rl_account, "field 'rlAccount'");
    // The submit view's click runs the activity's validation and, if every field passes, the save
    // request.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birthdate, "field 'tvBirthdate' and method 'onClick'");
    target.tvBirthdate = finder.castView(view, R.id.tv_birthdate, "field 'tvBirthdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_custody, "field 'tvCustody' and method 'onClick'");
    target.tvCustody = finder.castView(view, R.id.tv_custody, "field 'tvCustody'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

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
    target.etName = null;
    target.tvSex = null;
    target.tvHouseholdType = null;
    target.tvDomicile = null;
    target.etPassportNumber = null;
    target.ivAccountAdd = null;
    target.llAccountAdd = null;
    target.ivAccount = null;
    target.ivAccountUpdata = null;
    target.rlAccount = null;
    target.tvSubmit = null;
    target.tvBirthdate = null;
    target.tvCustody = null;
  }
}
