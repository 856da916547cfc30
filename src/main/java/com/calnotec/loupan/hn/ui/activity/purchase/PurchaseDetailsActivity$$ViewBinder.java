/*
 * Wires the purchase details layout to its activity. bind looks up each view by id in source,
 * casts it to the field's declared type and stores it in the activity's fields. It also attaches
 * debounced click listeners to eight views, and every one of them forwards to the activity's
 * single onClick. unbind later clears the stored view fields.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.basics.view.MyScrollView;
import com.calnotec.loupan.hn.R;

/**
 * T is bounded by PurchaseDetailsActivity, so every field written here must be visible from this
 * package, not private.
 */
public class PurchaseDetailsActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.purchase.PurchaseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of statements finds a view and then stores
    // it, so the lookups could be reordered freely.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error. castView likewise fails with that text if the view is not a TextView,
    // so a layout change shows up at bind time rather than as a null later.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'");
    target.tvAdress = (TextView) finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
    view = finder.findRequiredView(source, R.id.tv_building, "field 'tvBuilding'");
    target.tvBuilding = (TextView) finder.castView(view, R.id.tv_building, "field 'tvBuilding'");
    view = finder.findRequiredView(source, R.id.tv_room, "field 'tvRoom'");
    target.tvRoom = (TextView) finder.castView(view, R.id.tv_room, "field 'tvRoom'");
    view = finder.findRequiredView(source, R.id.tv_structure, "field 'tvStructure'");
    target.tvStructure = (TextView) finder.castView(view, R.id.tv_structure, "field 'tvStructure'");
    view = finder.findRequiredView(source, R.id.tv_inside_space, "field 'tvInsideSpace'");
    target.tvInsideSpace = (TextView) finder.castView(view, R.id.tv_inside_space, "field 'tvInsideSpace'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_joint_owner, "field 'tvJointOwner'");
    target.tvJointOwner = (TextView) finder.castView(view, R.id.tv_joint_owner, "field 'tvJointOwner'");
    view = finder.findRequiredView(source, R.id.tv_development_company, "field 'tvDevelopmentCompany'");
    target.tvDevelopmentCompany = (TextView) finder.castView(view, R.id.tv_development_company, "field 'tvDevelopmentCompany'");
    view = finder.findRequiredView(source, R.id.tv_property, "field 'tvProperty'");
    target.tvProperty = (TextView) finder.castView(view, R.id.tv_property, "field 'tvProperty'");
    // tv_contract is both a stored field and a click source, which is why its lookup description
    // mentions the field and the method.
    view = finder.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onClick'");
    target.tvContract = (TextView) finder.castView(view, R.id.tv_contract, "field 'tvContract'");
    // DebouncingOnClickListener drops clicks that follow another too closely, so quick double taps
    // do not launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the view then keeps a
        // reference to the activity for as long as the listener stays attached.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_bz_status, "field 'tvBzStatus'");
    target.tvBzStatus = (TextView) finder.castView(view, R.id.tv_bz_status, "field 'tvBzStatus'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = (TextView) finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_down_payment, "field 'tvDownPayment'");
    target.tvDownPayment = (TextView) finder.castView(view, R.id.tv_down_payment, "field 'tvDownPayment'");
    view = finder.findRequiredView(source, R.id.tv_Already_paid, "field 'tvAlreadyPaid'");
    target.tvAlreadyPaid = (TextView) finder.castView(view, R.id.tv_Already_paid, "field 'tvAlreadyPaid'");
    view = finder.findRequiredView(source, R.id.tv_loan, "field 'tvLoan'");
    target.tvLoan = (TextView) finder.castView(view, R.id.tv_loan, "field 'tvLoan'");
    view = finder.findRequiredView(source, R.id.tv_total_tax, "field 'tvTotalTax'");
    target.tvTotalTax = (TextView) finder.castView(view, R.id.tv_total_tax, "field 'tvTotalTax'");
    view = finder.findRequiredView(source, R.id.tv_down_tax, "field 'tvDownTax'");
    target.tvDownTax = (TextView) finder.castView(view, R.id.tv_down_tax, "field 'tvDownTax'");
    view = finder.findRequiredView(source, R.id.tv_total_stamp, "field 'tvTotalStamp'");
    target.tvTotalStamp = (TextView) finder.castView(view, R.id.tv_total_stamp, "field 'tvTotalStamp'");
    view = finder.findRequiredView(source, R.id.tv_down_stamp, "field 'tvDownStamp'");
    target.tvDownStamp = (TextView) finder.castView(view, R.id.tv_down_stamp, "field 'tvDownStamp'");
    view = finder.findRequiredView(source, R.id.tv_total_upkeep, "field 'tvTotalUpkeep'");
    target.tvTotalUpkeep = (TextView) finder.castView(view, R.id.tv_total_upkeep, "field 'tvTotalUpkeep'");
    view = finder.findRequiredView(source, R.id.tv_down_upkeep, "field 'tvDownUpkeep'");
    target.tvDownUpkeep = (TextView) finder.castView(view, R.id.tv_down_upkeep, "field 'tvDownUpkeep'");
    view = finder.findRequiredView(source, R.id.tv_standard_upkeep, "field 'tvStandardUpkeep'");
    target.tvStandardUpkeep = (TextView) finder.castView(view, R.id.tv_standard_upkeep, "field 'tvStandardUpkeep'");
    // The view with id scrollable must be a MyScrollView in the layout, or the cast here fails.
    view = finder.findRequiredView(source, R.id.scrollable, "field 'scrollable'");
    target.scrollable = (MyScrollView) finder.castView(view, R.id.scrollable, "field 'scrollable'");
    // From here on, the views only get listeners and are never stored in fields, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tax, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tax, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_payment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_upkeep, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_upkeep, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view is the last of the eight click sources; all of them reach the same onClick,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets the 26 stored view fields back to null. The click listeners are not removed, so the views
   * still hold the target through them.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvAdress = null;
    target.tvBuilding = null;
    target.tvRoom = null;
    target.tvStructure = null;
    target.tvInsideSpace = null;
    target.tvName = null;
    target.tvJointOwner = null;
    target.tvDevelopmentCompany = null;
    target.tvProperty = null;
    target.tvContract = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvBzStatus = null;
    target.tvTotalPrice = null;
    target.tvDownPayment = null;
    target.tvAlreadyPaid = null;
    target.tvLoan = null;
    target.tvTotalTax = null;
    target.tvDownTax = null;
    target.tvTotalStamp = null;
    target.tvDownStamp = null;
    target.tvTotalUpkeep = null;
    target.tvDownUpkeep = null;
    target.tvStandardUpkeep = null;
    target.scrollable = null;
  }
}
