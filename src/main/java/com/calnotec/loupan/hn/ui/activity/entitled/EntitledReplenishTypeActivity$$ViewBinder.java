/*
 * Connects EntitledReplenishTypeActivity's view fields to the views of an inflated layout and
 * wires up its click handler. bind looks up each of the 23 views by id in source, casts it to the
 * field's type and stores it on the target. Five of them also get a listener that forwards to
 * target.onClick: iv_back, rl_special, rl_family, rl_made_organ and tv_submit. unbind sets every
 * field back to null but leaves the listeners on the views. bind has to run before any code reads
 * those fields.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * The type parameter lets one binder serve the activity or any subclass, since it only touches
 * fields declared on EntitledReplenishTypeActivity.
 */
public class EntitledReplenishTypeActivity$$ViewBinder<T extends EntitledReplenishTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before view is reassigned.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every view listed here must exist in the layout. castView then fails in the same way if the
    // view is not the field's type.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // processed, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners share target.onClick, which tells them apart by the clicked view's
        // id.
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
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.iv_special, "field 'ivSpecial'");
    target.ivSpecial = finder.castView(view, R.id.iv_special, "field 'ivSpecial'");
    view = finder.findRequiredView(source, R.id.tv_special, "field 'tvSpecial'");
    target.tvSpecial = finder.castView(view, R.id.tv_special, "field 'tvSpecial'");
    view = finder.findRequiredView(source, R.id.tv_special_hint, "field 'tvSpecialHint'");
    target.tvSpecialHint = finder.castView(view, R.id.tv_special_hint, "field 'tvSpecialHint'");
    // The description names both the field and the method, so if rl_special is missing the error
    // also reports that the click binding failed.
    view = finder.findRequiredView(source, R.id.rl_special, "field 'rlSpecial' and method 'onClick'");
    target.rlSpecial = finder.castView(view, R.id.rl_special, "field 'rlSpecial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_family, "field 'ivFamily'");
    target.ivFamily = finder.castView(view, R.id.iv_family, "field 'ivFamily'");
    view = finder.findRequiredView(source, R.id.tv_family, "field 'tvFamily'");
    target.tvFamily = finder.castView(view, R.id.tv_family, "field 'tvFamily'");
    view = finder.findRequiredView(source, R.id.tv_family_hint, "field 'tvFamilyHint'");
    target.tvFamilyHint = finder.castView(view, R.id.tv_family_hint, "field 'tvFamilyHint'");
    view = finder.findRequiredView(source, R.id.rl_family, "field 'rlFamily' and method 'onClick'");
    target.rlFamily = finder.castView(view, R.id.rl_family, "field 'rlFamily'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_made_organ, "field 'ivMadeOrgan'");
    target.ivMadeOrgan = finder.castView(view, R.id.iv_made_organ, "field 'ivMadeOrgan'");
    view = finder.findRequiredView(source, R.id.tv_made_organ, "field 'tvMadeOrgan'");
    target.tvMadeOrgan = finder.castView(view, R.id.tv_made_organ, "field 'tvMadeOrgan'");
    view = finder.findRequiredView(source, R.id.tv_made_organ_hint, "field 'tvMadeOrganHint'");
    target.tvMadeOrganHint = finder.castView(view, R.id.tv_made_organ_hint, "field 'tvMadeOrganHint'");
    view = finder.findRequiredView(source, R.id.rl_made_organ, "field 'rlMadeOrgan' and method 'onClick'");
    target.rlMadeOrgan = finder.castView(view, R.id.rl_made_organ, "field 'rlMadeOrgan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_submit is the last clickable view. A new one needs its own lookup, listener and case in
    // onClick, or its clicks do nothing.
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
    // Each field assigned in bind is cleared here, one for one, so a field added to bind needs a
    // matching line here.
    target.head = null;
    target.ivBack = null;
    target.tvBack = null;
    target.rlTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlTitles = null;
    target.tvCardType = null;
    target.ivSpecial = null;
    target.tvSpecial = null;
    target.tvSpecialHint = null;
    target.rlSpecial = null;
    target.ivFamily = null;
    target.tvFamily = null;
    target.tvFamilyHint = null;
    target.rlFamily = null;
    target.ivMadeOrgan = null;
    target.tvMadeOrgan = null;
    target.tvMadeOrganHint = null;
    target.rlMadeOrgan = null;
    target.tvSubmit = null;
  }
}
