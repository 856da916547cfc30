/*
 * Connects the signature page's fields and click handlers to the views in its inflated layout.
 * bind looks up each required view by id and casts four of them into the activity's fields. It
 * gives the confirm, re-sign and delete views a debouncing listener that forwards to the
 * activity's single onClick. unbind later nulls those four fields.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.ui.view.ElecSignView;

public class SHElecSignatureTwoActivity$$ViewBinder<T extends SHElecSignatureTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.elecSignView, "field 'elecSignature'");
    target.elecSignature = (ElecSignView) finder.castView(view, R.id.elecSignView, "field 'elecSignature'");
    view = (View) finder.findRequiredView(source, R.id.sign_name_im, "field 'sign_name_im'");
    target.sign_name_im = (ImageView) finder.castView(view, R.id.sign_name_im, "field 'sign_name_im'");
    view = (View) finder.findRequiredView(source, R.id.signature_tip, "field 'signature_tip'");
    target.signature_tip = (TextView) finder.castView(view, R.id.signature_tip, "field 'signature_tip'");
    // This one view both fills btn_confirm and receives a click listener. The other two clickable
    // views are not kept as fields, so they only get listeners.
    view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_resign, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.elecSignature = null;
    target.sign_name_im = null;
    target.signature_tip = null;
    target.btn_confirm = null;
  }
}
