/*
 * Wires the views of EntitledTypeActivity's layout into the activity's fields and routes taps to
 * its onClick. bind looks up each id in source through the Finder and assigns the view to the
 * matching target field. For the back icon, the four section rows and the submit button, it also
 * attaches a debouncing listener that forwards the tapped view to target.onClick, where the view
 * id decides the action. unbind is meant to follow bind and drops the field references so the
 * activity no longer holds the views.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class EntitledTypeActivity$$ViewBinder<T extends EntitledTypeActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // view is reused for each lookup, and each setOnClickListener attaches to whatever view it
    // holds at that moment, so each listener call must stay right after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // The description names both the field and onClick because this view also gets a click
    // listener; the text only shapes the failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onClick switches on its id, so all six listeners can share
        // one handler.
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
    view = finder.findRequiredView(source, R.id.iv_requisitioner, "field 'ivRequisitioner'");
    target.ivRequisitioner = finder.castView(view, R.id.iv_requisitioner, "field 'ivRequisitioner'");
    view = finder.findRequiredView(source, R.id.tv_requisitioner, "field 'tvRequisitioner'");
    target.tvRequisitioner = finder.castView(view, R.id.tv_requisitioner, "field 'tvRequisitioner'");
    view = finder.findRequiredView(source, R.id.iv_requisitioner_hint, "field 'ivRequisitionerHint'");
    target.ivRequisitionerHint = finder.castView(view, R.id.iv_requisitioner_hint, "field 'ivRequisitionerHint'");
    // The row container carries the listener, not its icon or text, so onClick sees
    // R.id.rl_requisitioner for a tap on this row.
    view = finder.findRequiredView(source, R.id.rl_requisitioner, "field 'rlRequisitioner' and method 'onClick'");
    target.rlRequisitioner = finder.castView(view, R.id.rl_requisitioner, "field 'rlRequisitioner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_spouse, "field 'ivSpouse'");
    target.ivSpouse = finder.castView(view, R.id.iv_spouse, "field 'ivSpouse'");
    view = finder.findRequiredView(source, R.id.tv_spouse, "field 'tvSpouse'");
    target.tvSpouse = finder.castView(view, R.id.tv_spouse, "field 'tvSpouse'");
    view = finder.findRequiredView(source, R.id.iv_spouse_hint, "field 'ivSpouseHint'");
    target.ivSpouseHint = finder.castView(view, R.id.iv_spouse_hint, "field 'ivSpouseHint'");
    view = finder.findRequiredView(source, R.id.rl_spouse, "field 'rlSpouse' and method 'onClick'");
    target.rlSpouse = finder.castView(view, R.id.rl_spouse, "field 'rlSpouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_children, "field 'ivChildren'");
    target.ivChildren = finder.castView(view, R.id.iv_children, "field 'ivChildren'");
    view = finder.findRequiredView(source, R.id.tv_children, "field 'tvChildren'");
    target.tvChildren = finder.castView(view, R.id.tv_children, "field 'tvChildren'");
    view = finder.findRequiredView(source, R.id.iv_children_hint, "field 'ivChildrenHint'");
    target.ivChildrenHint = finder.castView(view, R.id.iv_children_hint, "field 'ivChildrenHint'");
    view = finder.findRequiredView(source, R.id.rl_children, "field 'rlChildren' and method 'onClick'");
    target.rlChildren = finder.castView(view, R.id.rl_children, "field 'rlChildren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_replenish, "field 'ivReplenish'");
    target.ivReplenish = finder.castView(view, R.id.iv_replenish, "field 'ivReplenish'");
    view = finder.findRequiredView(source, R.id.tv_replenish, "field 'tvReplenish'");
    target.tvReplenish = finder.castView(view, R.id.tv_replenish, "field 'tvReplenish'");
    view = finder.findRequiredView(source, R.id.iv_replenish_hint, "field 'ivReplenishHint'");
    target.ivReplenishHint = finder.castView(view, R.id.iv_replenish_hint, "field 'ivReplenishHint'");
    view = finder.findRequiredView(source, R.id.rl_replenish, "field 'rlReplenish' and method 'onClick'");
    target.rlReplenish = finder.castView(view, R.id.rl_replenish, "field 'rlReplenish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is a Button, so the view at R.id.tv_submit must be a Button or a subclass for this
    // assignment to succeed.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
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
    target.ivRequisitioner = null;
    target.tvRequisitioner = null;
    target.ivRequisitionerHint = null;
    target.rlRequisitioner = null;
    target.ivSpouse = null;
    target.tvSpouse = null;
    target.ivSpouseHint = null;
    target.rlSpouse = null;
    target.ivChildren = null;
    target.tvChildren = null;
    target.ivChildrenHint = null;
    target.rlChildren = null;
    target.ivReplenish = null;
    target.tvReplenish = null;
    target.ivReplenishHint = null;
    target.rlReplenish = null;
    target.tvSubmit = null;
  }
}
