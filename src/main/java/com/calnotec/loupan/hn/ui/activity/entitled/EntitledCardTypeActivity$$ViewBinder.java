/*
 * Wires the document-type selection screen's views into an EntitledCardTypeActivity. bind looks up
 * each view by resource id in the source, casts it to the field's type and stores it on the
 * target. It also attaches click listeners to five of those views, and all of them forward to the
 * target's single onClick method. unbind clears the same 22 fields so the activity stops holding
 * the views. The click listeners stay attached to the views.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * Binds for the activity type or any subclass of it, so a subclass gets the same fields filled.
 */
public class EntitledCardTypeActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.entitled.EntitledCardTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each result is cast and stored before the next lookup
    // overwrites it, and each setOnClickListener call attaches to the view just found.
    View view;
    // findRequiredView throws with the quoted description when the id is not in the source. A
    // layout missing any of these ids therefore fails at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // The description names both a field and onClick because this view is used twice: it is stored
    // in ivBack and it gets the back-click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick call, so a double
    // tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the tapped view on, and the target's onClick switches on its id to
        // pick the action.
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
    view = finder.findRequiredView(source, R.id.iv_identity_card, "field 'ivIdentityCard'");
    target.ivIdentityCard = finder.castView(view, R.id.iv_identity_card, "field 'ivIdentityCard'");
    view = finder.findRequiredView(source, R.id.tv_identity_card, "field 'tvIdentityCard'");
    target.tvIdentityCard = finder.castView(view, R.id.tv_identity_card, "field 'tvIdentityCard'");
    // The listener goes on the row layout, not on its icon or label, so the whole row is the tap
    // target. The same holds for the soldier, LMS and foreign rows.
    view = finder.findRequiredView(source, R.id.rl_identity_card, "field 'rlIdentityCard' and method 'onClick'");
    target.rlIdentityCard = finder.castView(view, R.id.rl_identity_card, "field 'rlIdentityCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_soldier, "field 'ivSoldier'");
    target.ivSoldier = finder.castView(view, R.id.iv_soldier, "field 'ivSoldier'");
    view = finder.findRequiredView(source, R.id.tv_soldier, "field 'tvSoldier'");
    target.tvSoldier = finder.castView(view, R.id.tv_soldier, "field 'tvSoldier'");
    view = finder.findRequiredView(source, R.id.rl_soldier, "field 'rlSoldier' and method 'onClick'");
    target.rlSoldier = finder.castView(view, R.id.rl_soldier, "field 'rlSoldier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_LMS, "field 'ivLMS'");
    target.ivLMS = finder.castView(view, R.id.iv_LMS, "field 'ivLMS'");
    view = finder.findRequiredView(source, R.id.tv_LMS, "field 'tvLMS'");
    target.tvLMS = finder.castView(view, R.id.tv_LMS, "field 'tvLMS'");
    view = finder.findRequiredView(source, R.id.rl_LMS, "field 'rlLMS' and method 'onClick'");
    target.rlLMS = finder.castView(view, R.id.rl_LMS, "field 'rlLMS'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_foreign, "field 'ivForeign'");
    target.ivForeign = finder.castView(view, R.id.iv_foreign, "field 'ivForeign'");
    view = finder.findRequiredView(source, R.id.tv_foreign, "field 'tvForeign'");
    target.tvForeign = finder.castView(view, R.id.tv_foreign, "field 'tvForeign'");
    view = finder.findRequiredView(source, R.id.rl_foreign, "field 'rlForeign' and method 'onClick'");
    target.rlForeign = finder.castView(view, R.id.rl_foreign, "field 'rlForeign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCardType is bound but gets no listener.
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, in the same set of 22, so the target no longer references
    // the view tree.
    target.head = null;
    target.ivBack = null;
    target.tvBack = null;
    target.rlTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlTitles = null;
    target.ivIdentityCard = null;
    target.tvIdentityCard = null;
    target.rlIdentityCard = null;
    target.ivSoldier = null;
    target.tvSoldier = null;
    target.rlSoldier = null;
    target.ivLMS = null;
    target.tvLMS = null;
    target.rlLMS = null;
    target.ivForeign = null;
    target.tvForeign = null;
    target.rlForeign = null;
    target.tvCardType = null;
  }
}
