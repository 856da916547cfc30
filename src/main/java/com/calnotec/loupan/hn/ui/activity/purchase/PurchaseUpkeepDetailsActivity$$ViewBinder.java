/*
 * Wires the details screen's views and click handling into PurchaseUpkeepDetailsActivity, in the
 * form ButterKnife's generated binders take. bind looks up each view by id in the given source and
 * casts it into the matching field of the target. It routes clicks on the submit text and the back
 * image to the target's single onClick, and unbind clears the same fields afterwards. The field
 * names and ids here must stay in step with the @Bind and @OnClick annotations on the activity.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * The bound type T lets bind assign the activity's package-private view fields directly, which
 * only works because this class sits in the same package.
 */
public class PurchaseUpkeepDetailsActivity$$ViewBinder<T extends PurchaseUpkeepDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_ID_number, "field 'tvIDNumber'");
    target.tvIDNumber = finder.castView(view, R.id.tv_ID_number, "field 'tvIDNumber'");
    view = finder.findRequiredView(source, R.id.tv_property_Name, "field 'tvPropertyName'");
    target.tvPropertyName = finder.castView(view, R.id.tv_property_Name, "field 'tvPropertyName'");
    view = finder.findRequiredView(source, R.id.tv_property_type, "field 'tvPropertyType'");
    target.tvPropertyType = finder.castView(view, R.id.tv_property_type, "field 'tvPropertyType'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'");
    target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
    view = finder.findRequiredView(source, R.id.tv_covered_area, "field 'tvCoveredArea'");
    target.tvCoveredArea = finder.castView(view, R.id.tv_covered_area, "field 'tvCoveredArea'");
    view = finder.findRequiredView(source, R.id.tv_pay_standard, "field 'tvPayStandard'");
    target.tvPayStandard = finder.castView(view, R.id.tv_pay_standard, "field 'tvPayStandard'");
    view = finder.findRequiredView(source, R.id.tv_account_information, "field 'tvAccountInformation'");
    target.tvAccountInformation = finder.castView(view, R.id.tv_account_information, "field 'tvAccountInformation'");
    view = finder.findRequiredView(source, R.id.tv_opening_bank1, "field 'tvOpeningBank1'");
    target.tvOpeningBank1 = finder.castView(view, R.id.tv_opening_bank1, "field 'tvOpeningBank1'");
    view = finder.findRequiredView(source, R.id.tv_account1, "field 'tvAccount1'");
    target.tvAccount1 = finder.castView(view, R.id.tv_account1, "field 'tvAccount1'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_price_capital, "field 'tvTotalPriceCapital'");
    target.tvTotalPriceCapital = finder.castView(view, R.id.tv_total_price_capital, "field 'tvTotalPriceCapital'");
    // The submit view is both stored in a field and given a listener, so its description names the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on submit does
    // not open the notice dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back image has no field on the activity, so it is looked up only to attach the listener
    // and is not cleared in unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvName = null;
    target.tvIDNumber = null;
    target.tvPropertyName = null;
    target.tvPropertyType = null;
    target.tvAdress = null;
    target.tvCoveredArea = null;
    target.tvPayStandard = null;
    target.tvAccountInformation = null;
    target.tvOpeningBank1 = null;
    target.tvAccount1 = null;
    target.tvTotalPrice = null;
    target.tvTotalPriceCapital = null;
    target.tvSubmit = null;
  }
}
