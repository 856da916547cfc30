/*
 * Binds the pay-code screen's views from the layout into the activity's fields and wires the back
 * icon to the activity's onClick. bind looks up each id in source, casts it to the field's type
 * and assigns it. unbind clears those fields again, so the activity holds no references to views
 * afterwards.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class PurchasePayCodeActivity$$ViewBinder<T extends PurchasePayCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so every id listed here must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_barcode, "field 'ivBarcode'");
        target.ivBarcode = finder.castView(view, R.id.iv_barcode, "field 'ivBarcode'");
        view = finder.findRequiredView(source, R.id.tv_barcode, "field 'tvBarcode'");
        target.tvBarcode = finder.castView(view, R.id.tv_barcode, "field 'tvBarcode'");
        view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
        target.ivQrcode = finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_second_price, "field 'tvSecondPrice'");
        target.tvSecondPrice = finder.castView(view, R.id.tv_second_price, "field 'tvSecondPrice'");
        view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
        target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
        // barView is stored as a plain View without castView, because the field is declared as
        // View and needs no narrower type.
        view = finder.findRequiredView(source, R.id.barView, "field 'barView'");
        target.barView = view;
        // iv_back gets only a click listener and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on back
        // triggers onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Each field assigned in bind is set back to null here; the back listener is not touched.
        target.tvTitle = null;
        target.ivBarcode = null;
        target.tvBarcode = null;
        target.ivQrcode = null;
        target.tvPrice = null;
        target.tvSecondPrice = null;
        target.llPrice = null;
        target.barView = null;
    }
}
