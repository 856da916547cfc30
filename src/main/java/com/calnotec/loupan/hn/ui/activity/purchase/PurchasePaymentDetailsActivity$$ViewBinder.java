/*
 * Wires the payment details screen's widgets to its fields and routes clicks on three controls to
 * its single onClick handler. bind looks up each required view by resource id in the given source,
 * casts it to TextView and stores it on the target. It then attaches debounced click listeners to
 * the back, tax-info and submit views. unbind clears the fourteen text fields again but leaves the
 * click listeners attached. bind must run before any of those fields are read.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * The type parameter lets one binder serve the activity or any subclass, since it only touches
 * fields and the onClick method declared on the activity.
 */
public class PurchasePaymentDetailsActivity$$ViewBinder<T extends PurchasePaymentDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field description when the id is absent
        // from the layout, so a renamed or removed view shows up at bind time rather than as a
        // null later; the single view local is reused for every lookup.
        view = ((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
        // castView checks that the found view really is a TextView; the id and the description
        // only feed its error message.
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = ((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"));
        target.tvNumber = (TextView) finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = ((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"));
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = ((View) finder.findRequiredView(source, R.id.tv_building, "field 'tvBuilding'"));
        target.tvBuilding = (TextView) finder.castView(view, R.id.tv_building, "field 'tvBuilding'");
        view = ((View) finder.findRequiredView(source, R.id.tv_room, "field 'tvRoom'"));
        target.tvRoom = (TextView) finder.castView(view, R.id.tv_room, "field 'tvRoom'");
        view = ((View) finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'"));
        target.tvAdress = (TextView) finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
        view = ((View) finder.findRequiredView(source, R.id.tv_house_buyers, "field 'tvHouseBuyers'"));
        target.tvHouseBuyers = (TextView) finder.castView(view, R.id.tv_house_buyers, "field 'tvHouseBuyers'");
        view = ((View) finder.findRequiredView(source, R.id.tv_certificate_type, "field 'tvCertificateType'"));
        target.tvCertificateType = (TextView) finder.castView(view, R.id.tv_certificate_type, "field 'tvCertificateType'");
        view = ((View) finder.findRequiredView(source, R.id.tv_ID_number, "field 'tvIDNumber'"));
        target.tvIDNumber = (TextView) finder.castView(view, R.id.tv_ID_number, "field 'tvIDNumber'");
        view = ((View) finder.findRequiredView(source, R.id.tv_supervise_bank, "field 'tvSuperviseBank'"));
        target.tvSuperviseBank = (TextView) finder.castView(view, R.id.tv_supervise_bank, "field 'tvSuperviseBank'");
        view = ((View) finder.findRequiredView(source, R.id.tv_supervise_account, "field 'tvSuperviseAccount'"));
        target.tvSuperviseAccount = (TextView) finder.castView(view, R.id.tv_supervise_account, "field 'tvSuperviseAccount'");
        view = ((View) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"));
        target.tvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
        view = ((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"));
        target.tvTotalPrice = (TextView) finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
        view = ((View) finder.findRequiredView(source, R.id.tv_total_price_capital, "field 'tvTotalPriceCapital'"));
        target.tvTotalPriceCapital = (TextView) finder.castView(view, R.id.tv_total_price_capital, "field 'tvTotalPriceCapital'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_see_taxinfo, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(final T target) {
        // Only the fields are nulled here; the anonymous listeners on the views still hold target
        // until those views themselves go away.
        target.tvTitle = null;
        target.tvNumber = null;
        target.tvName = null;
        target.tvBuilding = null;
        target.tvRoom = null;
        target.tvAdress = null;
        target.tvHouseBuyers = null;
        target.tvCertificateType = null;
        target.tvIDNumber = null;
        target.tvSuperviseBank = null;
        target.tvSuperviseAccount = null;
        target.tvRemark = null;
        target.tvTotalPrice = null;
        target.tvTotalPriceCapital = null;
    }
}
