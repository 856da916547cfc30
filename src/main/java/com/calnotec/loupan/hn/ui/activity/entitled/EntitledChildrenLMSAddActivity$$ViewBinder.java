/*
 * Connects the add/edit screen's layout to the fields and click handler of
 * EntitledChildrenLMSAddActivity through ButterKnife. ButterKnife calls bind once the layout is in
 * place. For each id, bind finds the view in the source, casts it to the field's type and stores
 * it on the target. Fourteen of the views also get a click listener that forwards to the
 * activity's single onClick switch. unbind later sets all 31 fields back to null, so the fields
 * are only usable between the two calls.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * Generic over subclasses of the activity so one binder serves any subclass; the target's fields
 * must keep at least package visibility for the direct assignments below to compile.
 */
public class EntitledChildrenLMSAddActivity$$ViewBinder<T extends EntitledChildrenLMSAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs in source order, so if a lookup fails the fields already assigned stay set and the rest
   * stay null. The target must already hold the inflated layout when this is called.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup; each listener is attached right after its lookup,
    // while the variable still points to that view.
    View view;
    // findRequiredView throws if the id is not in the layout. The quoted text only names the field
    // and method in that error message.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    // castView checks the found view against the field's declared type, here a TextView, and
    // throws with the same description on a mismatch.
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap on back calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // Every listener passes the clicked view on unchanged, and the activity tells the source
          // apart by view.getId(). A new clickable view therefore needs both a listener here and a
          // case in the activity's switch.
          target.onClick(clickedView);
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
    // Region is a TextView, not an EditText, because its value comes only from the option picker
    // that onClick opens.
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_birthdate, "field 'tvBirthdate' and method 'onClick'");
    target.tvBirthdate = finder.castView(view, R.id.tv_birthdate, "field 'tvBirthdate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.et_passport_number, "field 'etPassportNumber'");
    target.etPassportNumber = finder.castView(view, R.id.et_passport_number, "field 'etPassportNumber'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // Both hint texts, front and back, are clickable, and each opens a dialog with an example
    // image instead of taking input.
    view = finder.findRequiredView(source, R.id.tv_front_hint, "field 'tvFrontHint' and method 'onClick'");
    target.tvFrontHint = finder.castView(view, R.id.tv_front_hint, "field 'tvFrontHint'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // The add and update icons for each side of the document share one case in onClick, so both
    // open the same photo popup.
    view = finder.findRequiredView(source, R.id.iv_front_add, "field 'ivFrontAdd' and method 'onClick'");
    target.ivFrontAdd = finder.castView(view, R.id.iv_front_add, "field 'ivFrontAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_front_add, "field 'llFrontAdd'");
    target.llFrontAdd = finder.castView(view, R.id.ll_front_add, "field 'llFrontAdd'");
    view = finder.findRequiredView(source, R.id.iv_front, "field 'ivFront'");
    target.ivFront = finder.castView(view, R.id.iv_front, "field 'ivFront'");
    view = finder.findRequiredView(source, R.id.iv_front_updata, "field 'ivFrontUpdata' and method 'onClick'");
    target.ivFrontUpdata = finder.castView(view, R.id.iv_front_updata, "field 'ivFrontUpdata'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_front, "field 'rlFront'");
    target.rlFront = finder.castView(view, R.id.rl_front, "field 'rlFront'");
    view = finder.findRequiredView(source, R.id.tv_contrary_hint, "field 'tvContraryHint' and method 'onClick'");
    target.tvContraryHint = finder.castView(view, R.id.tv_contrary_hint, "field 'tvContraryHint'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_contrary_add, "field 'ivContraryAdd' and method 'onClick'");
    target.ivContraryAdd = finder.castView(view, R.id.iv_contrary_add, "field 'ivContraryAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_contrary_add, "field 'llContraryAdd'");
    target.llContraryAdd = finder.castView(view, R.id.ll_contrary_add, "field 'llContraryAdd'");
    view = finder.findRequiredView(source, R.id.iv_contrary, "field 'ivContrary'");
    target.ivContrary = finder.castView(view, R.id.iv_contrary, "field 'ivContrary'");
    view = finder.findRequiredView(source, R.id.iv_contrary_updata, "field 'ivContraryUpdata' and method 'onClick'");
    target.ivContraryUpdata = finder.castView(view, R.id.iv_contrary_updata, "field 'ivContraryUpdata'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_contrary, "field 'rlContrary'");
    target.rlContrary = finder.castView(view, R.id.rl_contrary, "field 'rlContrary'");
    // The submit button goes through the same debounced path, which helps against sending the form
    // twice on a double tap.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // tvCustody is bound last but is still clickable; its picker writes the 是/否 answer that
    // submission reads straight from the view.
    view = finder.findRequiredView(source, R.id.tv_custody, "field 'tvCustody' and method 'onClick'");
    target.tvCustody = finder.castView(view, R.id.tv_custody, "field 'tvCustody'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Nulls every field that bind assigned so the activity no longer holds its views. The listeners
   * stay on the views, but those views are released together with the activity.
   */
  @Override
  public void unbind(T target) {
    // Field order follows bind; a field added to bind needs a matching line here.
    target.head = null;
    target.ivBack = null;
    target.tvBack = null;
    target.rlTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlTitles = null;
    target.tvRegion = null;
    target.etName = null;
    target.tvSex = null;
    target.tvBirthdate = null;
    target.etPassportNumber = null;
    target.etNumber = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvFrontHint = null;
    target.ivFrontAdd = null;
    target.llFrontAdd = null;
    target.ivFront = null;
    target.ivFrontUpdata = null;
    target.rlFront = null;
    target.tvContraryHint = null;
    target.ivContraryAdd = null;
    target.llContraryAdd = null;
    target.ivContrary = null;
    target.ivContraryUpdata = null;
    target.rlContrary = null;
    target.tvSubmit = null;
    target.tvCustody = null;
  }
}
