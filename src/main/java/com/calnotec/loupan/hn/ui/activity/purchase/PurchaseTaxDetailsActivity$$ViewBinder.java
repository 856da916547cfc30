/*
 * Binds the purchase tax details screen's views to the activity's fields and sends clicks from
 * three of its views to the activity's single onClick handler. bind looks up each view id in
 * source through the finder, casts it to the field's type and assigns it to the target.
 * findRequiredView makes binding fail when an id is absent, and the quoted description names the
 * field or method in that error. unbind clears every field that bind assigned. It leaves the click
 * listeners on the views.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * The bound type is the generic T, so a subclass of the activity can reuse this binder. Every
 * field is reached through target, which needs the fields to be non-private.
 */
public class PurchaseTaxDetailsActivity$$ViewBinder<T extends PurchaseTaxDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the views in layout order. A required view that is missing stops binding at that point,
   * so fields later in the sequence stay unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as scratch for each lookup. Each castView call must follow its own
    // findRequiredView, because it casts whichever view was found most recently.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_taxpayer_number, "field 'tvTaxpayerNumber'");
    target.tvTaxpayerNumber = finder.castView(view, R.id.tv_taxpayer_number, "field 'tvTaxpayerNumber'");
    view = finder.findRequiredView(source, R.id.tv_taxpayer_name, "field 'tvTaxpayerName'");
    target.tvTaxpayerName = finder.castView(view, R.id.tv_taxpayer_name, "field 'tvTaxpayerName'");
    view = finder.findRequiredView(source, R.id.tv_taxpayer_date, "field 'tvTaxpayerDate'");
    target.tvTaxpayerDate = finder.castView(view, R.id.tv_taxpayer_date, "field 'tvTaxpayerDate'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_purchaser_name, "field 'tvPurchaserName'");
    target.tvPurchaserName = finder.castView(view, R.id.tv_purchaser_name, "field 'tvPurchaserName'");
    view = finder.findRequiredView(source, R.id.tv_ID_number, "field 'tvIDNumber'");
    target.tvIDNumber = finder.castView(view, R.id.tv_ID_number, "field 'tvIDNumber'");
    view = finder.findRequiredView(source, R.id.tv_usage, "field 'tvUsage'");
    target.tvUsage = finder.castView(view, R.id.tv_usage, "field 'tvUsage'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_house_sum, "field 'tvHouseSum'");
    target.tvHouseSum = finder.castView(view, R.id.tv_house_sum, "field 'tvHouseSum'");
    view = finder.findRequiredView(source, R.id.tv_collecte_name, "field 'tvCollecteName'");
    target.tvCollecteName = finder.castView(view, R.id.tv_collecte_name, "field 'tvCollecteName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_tax_rate, "field 'tvTaxRate'");
    target.tvTaxRate = finder.castView(view, R.id.tv_tax_rate, "field 'tvTaxRate'");
    view = finder.findRequiredView(source, R.id.tv_tax_price, "field 'tvTaxPrice'");
    target.tvTaxPrice = finder.castView(view, R.id.tv_tax_price, "field 'tvTaxPrice'");
    view = finder.findRequiredView(source, R.id.tv_collecte_name_stamp, "field 'tvCollecteNameStamp'");
    target.tvCollecteNameStamp = finder.castView(view, R.id.tv_collecte_name_stamp, "field 'tvCollecteNameStamp'");
    view = finder.findRequiredView(source, R.id.tv_price_stamp, "field 'tvPriceStamp'");
    target.tvPriceStamp = finder.castView(view, R.id.tv_price_stamp, "field 'tvPriceStamp'");
    view = finder.findRequiredView(source, R.id.tv_tax_rate_stamp, "field 'tvTaxRateStamp'");
    target.tvTaxRateStamp = finder.castView(view, R.id.tv_tax_rate_stamp, "field 'tvTaxRateStamp'");
    view = finder.findRequiredView(source, R.id.tv_tax_price_stamp, "field 'tvTaxPriceStamp'");
    target.tvTaxPriceStamp = finder.castView(view, R.id.tv_tax_price_stamp, "field 'tvTaxPriceStamp'");
    view = finder.findRequiredView(source, R.id.tv_total_price_stamp, "field 'tvTotalPriceStamp'");
    target.tvTotalPriceStamp = finder.castView(view, R.id.tv_total_price_stamp, "field 'tvTotalPriceStamp'");
    view = finder.findRequiredView(source, R.id.tv_total_price_capital, "field 'tvTotalPriceCapital'");
    target.tvTotalPriceCapital = finder.castView(view, R.id.tv_total_price_capital, "field 'tvTotalPriceCapital'");
    // This description names both the field and the method because the same view is stored in a
    // field and also given a click listener. The field is assigned first, then the listener is
    // attached to the same view.
    view = finder.findRequiredView(source, R.id.tv_payment_vouchers, "field 'tv_payment_vouchers' and method 'onClick'");
    target.tv_payment_vouchers = finder.castView(view, R.id.tv_payment_vouchers, "field 'tv_payment_vouchers'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread's next frame,
    // so a fast double tap on any of these three views reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through unchanged, so the activity's onClick can tell the
        // sources apart by id.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payment_vouchers_layout, "field 'tv_payment_vouchers_layout'");
    target.tv_payment_vouchers_layout = finder.castView(view, R.id.tv_payment_vouchers_layout, "field 'tv_payment_vouchers_layout'");
    // The back and submit views have no field, only a listener, so their descriptions name just
    // the method.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulls the fields that bind assigned so the activity holds no views after unbinding. The
   * listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvTaxpayerNumber = null;
    target.tvTaxpayerName = null;
    target.tvTaxpayerDate = null;
    target.tvId = null;
    target.tvPurchaserName = null;
    target.tvIDNumber = null;
    target.tvUsage = null;
    target.tvArea = null;
    target.tvStartDate = null;
    target.tvHouseSum = null;
    target.tvCollecteName = null;
    target.tvPrice = null;
    target.tvTaxRate = null;
    target.tvTaxPrice = null;
    target.tvCollecteNameStamp = null;
    target.tvPriceStamp = null;
    target.tvTaxRateStamp = null;
    target.tvTaxPriceStamp = null;
    target.tvTotalPriceStamp = null;
    target.tvTotalPriceCapital = null;
    // Both voucher fields are cleared like the rest, even though the voucher text view also
    // carries a listener.
    target.tv_payment_vouchers = null;
    target.tv_payment_vouchers_layout = null;
  }
}
