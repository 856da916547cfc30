/*
 * Connects the activity's annotated view fields and its click handler to views found in a layout
 * source, using ButterKnife's Finder. bind looks up each required view by resource id and casts it
 * into the matching field. For clickable ids it installs a listener that forwards to the
 * activity's single onClick method, which then switches on the view id. unbind nulls the same
 * fields, so the activity stops holding the views. The ids wired only for clicks have no field, so
 * unbind has nothing to clear for them.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class SHElecSignaturePdfEditActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.sh.SHElecSignaturePdfEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every id that needs both a field and a listener, so the looked-up view is
    // cast once and the listener is attached to that same instance.
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the source, and
    // the description string names the field so the failure points at it; castView then converts
    // the view to the field's declared type.
    target.tv_property_title_name = finder.castView(finder.findRequiredView(source, R.id.tv_property_title_name, "field 'tv_property_title_name'"), R.id.tv_property_title_name, "field 'tv_property_title_name'");
    target.noteLayout = finder.castView(finder.findRequiredView(source, R.id.list_pdf_page_sign_note_layout, "field 'noteLayout'"), R.id.list_pdf_page_sign_note_layout, "field 'noteLayout'");
    target.menuListView = finder.castView(finder.findRequiredView(source, R.id.sign_menu_listview, "field 'menuListView'"), R.id.sign_menu_listview, "field 'menuListView'");
    target.menuOperIv = finder.castView(finder.findRequiredView(source, R.id.sign_menu_oper_direction_iv, "field 'menuOperIv'"), R.id.sign_menu_oper_direction_iv, "field 'menuOperIv'");
    target.menuContentView = finder.castView(finder.findRequiredView(source, R.id.sign_menu_content_layout, "field 'menuContentView'"), R.id.sign_menu_content_layout, "field 'menuContentView'");
    target.menuHeithLine = finder.castView(finder.findRequiredView(source, R.id.sign_menu_height_layout, "field 'menuHeithLine'"), R.id.sign_menu_height_layout, "field 'menuHeithLine'");
    target.menuLayout = finder.castView(finder.findRequiredView(source, R.id.sign_menu_layout, "field 'menuLayout'"), R.id.sign_menu_layout, "field 'menuLayout'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.pdf_viewpager, "field 'mViewPager'"), R.id.pdf_viewpager, "field 'mViewPager'");
    // The description names both the field and onClick because this one lookup serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.elec_sign_lower, "field 'elecSignLower' and method 'onClick'");
    target.elecSignLower = finder.castView(view, R.id.elec_sign_lower, "field 'elecSignLower'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession before handing one of
    // them to doClick, so a fast double tap reaches the activity's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.elec_sign_middle, "field 'elecSigNMiddle' and method 'onClick'");
    target.elecSigNMiddle = finder.castView(view, R.id.elec_sign_middle, "field 'elecSigNMiddle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.elec_sign_upper, "field 'elecSignUpper' and method 'onClick'");
    target.elecSignUpper = finder.castView(view, R.id.elec_sign_upper, "field 'elecSignUpper'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These guide views get fields only; their clicks are either handled elsewhere or not handled
    // at all.
    target.elec_sign_guide = finder.castView(finder.findRequiredView(source, R.id.elec_sign_guide, "field 'elec_sign_guide'"), R.id.elec_sign_guide, "field 'elec_sign_guide'");
    target.upper_download_print = finder.castView(finder.findRequiredView(source, R.id.upper_download_print, "field 'upper_download_print'"), R.id.upper_download_print, "field 'upper_download_print'");
    view = finder.findRequiredView(source, R.id.btn_image_right, "field 'btn_image_right' and method 'onClick'");
    target.btn_image_right = finder.castView(view, R.id.btn_image_right, "field 'btn_image_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.upper_head_guide = finder.castView(finder.findRequiredView(source, R.id.upper_head_guide, "field 'upper_head_guide'"), R.id.upper_head_guide, "field 'upper_head_guide'");
    target.elec_sign_last = finder.castView(finder.findRequiredView(source, R.id.elec_sign_last, "field 'elec_sign_last'"), R.id.elec_sign_last, "field 'elec_sign_last'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    // The back button, the note delete button and the menu toggle bar are bound for clicks only;
    // no field keeps them, which is why unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.iv_property_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    view = finder.findRequiredView(source, R.id.list_pdf_page_sign_note_delete_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    view = finder.findRequiredView(source, R.id.sign_menu_oper_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, any activity code that reads these fields sees null, so nothing should touch
    // them once the activity is being torn down.
    target.tv_property_title_name = null;
    target.noteLayout = null;
    target.menuListView = null;
    target.menuOperIv = null;
    target.menuContentView = null;
    target.menuHeithLine = null;
    target.menuLayout = null;
    target.mViewPager = null;
    target.elecSignLower = null;
    target.elecSigNMiddle = null;
    target.elecSignUpper = null;
    target.elec_sign_guide = null;
    target.upper_download_print = null;
    target.btn_image_right = null;
    target.upper_head_guide = null;
    target.elec_sign_last = null;
    target.btnConfirm = null;
  }
}
