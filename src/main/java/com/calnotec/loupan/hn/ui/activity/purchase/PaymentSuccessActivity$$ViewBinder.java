/*
 * Connects PaymentSuccessActivity to its layout: bind looks up eight required TextViews by id and
 * stores each one in the matching activity field. It then sends clicks on the back area and the
 * submit view to the activity's onClick. unbind clears those eight field references again.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class PaymentSuccessActivity$$ViewBinder<T extends PaymentSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup goes through findRequiredView, which fails with the quoted field or method
    // description in its message when the id is absent, so a layout missing any of these views
    // cannot be bound.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_orderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment'");
    target.tvPayment = finder.castView(view, R.id.tv_payment, "field 'tvPayment'");
    view = finder.findRequiredView(source, R.id.tv_pay_date, "field 'tvPayDate'");
    target.tvPayDate = finder.castView(view, R.id.tv_pay_date, "field 'tvPayDate'");
    view = finder.findRequiredView(source, R.id.tv_payer, "field 'tvPayer'");
    target.tvPayer = finder.castView(view, R.id.tv_payer, "field 'tvPayer'");
    view = finder.findRequiredView(source, R.id.tv_payee, "field 'tvPayee'");
    target.tvPayee = finder.castView(view, R.id.tv_payee, "field 'tvPayee'");
    view = finder.findRequiredView(source, R.id.tv_trading_name, "field 'tvTradingName'");
    target.tvTradingName = finder.castView(view, R.id.tv_trading_name, "field 'tvTradingName'");
    view = finder.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat taps before doClick forwards the view to
    // onClick, which then tells the two ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each field set in bind, so the activity holds no view references after unbinding.
    target.tvTitle = null;
    target.tvOrderId = null;
    target.tvMoney = null;
    target.tvPayment = null;
    target.tvPayDate = null;
    target.tvPayer = null;
    target.tvPayee = null;
    target.tvTradingName = null;
  }
}
