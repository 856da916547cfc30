/*
 * Connects the activity's layout views to its fields and routes its clicks when the activity is
 * bound. bind looks up each id in the source, casts the view to the field's declared type and
 * stores it. For eight ids it also attaches a debouncing listener that forwards the click to the
 * one target.onClick, which tells the views apart by id. Three of those ids get only a listener
 * and no field. unbind later clears the seventeen view fields, so bind has to run before the
 * activity reads any of them.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lzy.imagepicker.view.ViewPagerFixed;
import com.calnotec.loupan.hn.R;

/**
 * The target's fields are written directly, so in the activity each bound field has to keep a name
 * and type that match what is assigned here and must not be private.
 */
public class SHElecSignaturePdfEditAllActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.sh.SHElecSignaturePdfEditAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of calls first requires the view, failing
    // with the quoted description when the id is absent from the inflated layout, then casts it to
    // the field's type.
    View view;
    // The title text view that the activity later rewrites with the contract type and the page
    // counter.
    view = finder.findRequiredView(source, R.id.tv_property_title_name, "field 'tv_property_title_name'");
    target.tv_property_title_name = finder.castView(view, R.id.tv_property_title_name, "field 'tv_property_title_name'");
    view = finder.findRequiredView(source, R.id.list_pdf_page_sign_note_layout, "field 'noteLayout'");
    target.noteLayout = finder.castView(view, R.id.list_pdf_page_sign_note_layout, "field 'noteLayout'");
    view = finder.findRequiredView(source, R.id.sign_menu_listview, "field 'menuListView'");
    target.menuListView = finder.castView(view, R.id.sign_menu_listview, "field 'menuListView'");
    view = finder.findRequiredView(source, R.id.sign_menu_oper_direction_iv, "field 'menuOperIv'");
    target.menuOperIv = finder.castView(view, R.id.sign_menu_oper_direction_iv, "field 'menuOperIv'");
    view = finder.findRequiredView(source, R.id.sign_menu_content_layout, "field 'menuContentView'");
    target.menuContentView = finder.castView(view, R.id.sign_menu_content_layout, "field 'menuContentView'");
    view = finder.findRequiredView(source, R.id.sign_menu_height_layout, "field 'menuHeithLine'");
    target.menuHeithLine = finder.castView(view, R.id.sign_menu_height_layout, "field 'menuHeithLine'");
    view = finder.findRequiredView(source, R.id.sign_menu_layout, "field 'menuLayout'");
    target.menuLayout = finder.castView(view, R.id.sign_menu_layout, "field 'menuLayout'");
    view = finder.findRequiredView(source, R.id.pdf_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pdf_viewpager, "field 'mViewPager'");
    // The description names both a field and a method because this view is bound twice: it is
    // stored in elecSignLower and also gets the click listener below.
    view = finder.findRequiredView(source, R.id.elec_sign_lower, "field 'elecSignLower' and method 'onClick'");
    target.elecSignLower = finder.castView(view, R.id.elec_sign_lower, "field 'elecSignLower'");
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been let through, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The middle guide block is handled the same way, with a field plus click forwarding, and its
    // field keeps the mixed-case name used in the activity.
    view = finder.findRequiredView(source, R.id.elec_sign_middle, "field 'elecSigNMiddle' and method 'onClick'");
    target.elecSigNMiddle = finder.castView(view, R.id.elec_sign_middle, "field 'elecSigNMiddle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The upper guide block is also stored and forwarded, so all three guide steps go through the
    // same onClick switch.
    view = finder.findRequiredView(source, R.id.elec_sign_upper, "field 'elecSignUpper' and method 'onClick'");
    target.elecSignUpper = finder.castView(view, R.id.elec_sign_upper, "field 'elecSignUpper'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.elec_sign_guide, "field 'elec_sign_guide'");
    target.elec_sign_guide = finder.castView(view, R.id.elec_sign_guide, "field 'elec_sign_guide'");
    view = finder.findRequiredView(source, R.id.upper_download_print, "field 'upper_download_print'");
    target.upper_download_print = finder.castView(view, R.id.upper_download_print, "field 'upper_download_print'");
    // The more-options button opens the title popup in onClick.
    view = finder.findRequiredView(source, R.id.btn_image_right, "field 'btn_image_right' and method 'onClick'");
    target.btn_image_right = finder.castView(view, R.id.btn_image_right, "field 'btn_image_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.upper_head_guide, "field 'upper_head_guide'");
    target.upper_head_guide = finder.castView(view, R.id.upper_head_guide, "field 'upper_head_guide'");
    view = finder.findRequiredView(source, R.id.elec_sign_last, "field 'elec_sign_last'");
    target.elec_sign_last = finder.castView(view, R.id.elec_sign_last, "field 'elec_sign_last'");
    // The confirm button either starts signing or opens the submit dialog, depending on the
    // activity's edit flag.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // From here on the views need only click forwarding: the back arrow, the note close button and
    // the menu toggle are not stored, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_property_title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.list_pdf_page_sign_note_delete_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sign_menu_oper_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that bind set, so the activity stops referencing the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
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
