/*
 * Binds the views of the PDF signing activity's layout into that activity's fields, attaches click
 * handlers, and clears the fields again on unbind. bind looks up each view id on the given source
 * with findRequiredView and narrows it to the field's type with castView. The description string
 * passed with each id is what the lookup reports when the view is absent or of the wrong type.
 * Eight clickable views forward their taps to the target's single onClick, which tells them apart
 * by id. unbind nulls the same nineteen fields that bind fills.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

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
 * The type parameter is bounded by the activity, so this binder can fill the fields of that
 * activity or of any subclass of it.
 */
public class ElecSignaturePdfEditActivity$$ViewBinder<T extends ElecSignaturePdfEditActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tv_property_title_name = (TextView) finder.castView ((View) finder.findRequiredView
                        (source, R.id.tv_property_title_name, "field 'tv_property_title_name'"),
                R.id.tv_property_title_name, "field 'tv_property_title_name'");
        target.noteLayout = (LinearLayout) finder.castView ((View) finder.findRequiredView
                (source, R.id.list_pdf_page_sign_note_layout, "field 'noteLayout'"),
                R.id.list_pdf_page_sign_note_layout, "field 'noteLayout'");
        target.menuListView = (ListView) finder.castView ((View) finder.findRequiredView
                (source, R.id.sign_menu_listview, "field 'menuListView'"),
                R.id.sign_menu_listview, "field 'menuListView'");
        target.menuOperIv = (ImageView) finder.castView ((View) finder.findRequiredView
                (source, R.id.sign_menu_oper_direction_iv, "field 'menuOperIv'"),
                R.id.sign_menu_oper_direction_iv, "field 'menuOperIv'");
        target.menuContentView = (LinearLayout) finder.castView ((View) finder.findRequiredView
                (source, R.id.sign_menu_content_layout, "field 'menuContentView'"),
                R.id.sign_menu_content_layout, "field 'menuContentView'");
        target.menuHeithLine = (TextView) finder.castView ((View) finder.findRequiredView
                (source, R.id.sign_menu_height_layout, "field 'menuHeithLine'"),
                R.id.sign_menu_height_layout, "field 'menuHeithLine'");
        target.menuLayout = (LinearLayout) finder.castView ((View) finder.findRequiredView
                (source, R.id.sign_menu_layout, "field 'menuLayout'"),
                R.id.sign_menu_layout, "field 'menuLayout'");
        // The pager is bound as the image picker's ViewPagerFixed. The activity later overrides
        // its width and height, so the layout must place it inside a RelativeLayout for that cast
        // to hold.
        target.mViewPager = (ViewPagerFixed) finder.castView ((View) finder.findRequiredView
                        (source, R.id.pdf_viewpager, "field 'mViewPager'"),
                R.id.pdf_viewpager, "field 'mViewPager'");
        // For views that are both a field and a click source, the view is looked up once and
        // reused for the cast and the listener. Its description names both uses so an error points
        // at either.
        View view_elec_sign_lower = (View) finder.findRequiredView(source, R.id.elec_sign_lower,
                "field 'elecSignLower' and method 'onClick'");
        target.elecSignLower = (RelativeLayout)
                finder.castView(view_elec_sign_lower, R.id.elec_sign_lower, "field 'elecSignLower'");
        // DebouncingOnClickListener drops a repeat click that arrives before the pending one has
        // been handled, so a double tap reaches onClick only once.
        view_elec_sign_lower.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All listeners route to the same target.onClick, which switches on the view id. A
                // new clickable view needs a case there as well as a listener here.
                target.onClick(p0);
            }
        });
        View view_elec_sign_middle = (View) finder.findRequiredView(source, R.id.elec_sign_middle,
                "field 'elecSigNMiddle' and method 'onClick'");
        target.elecSigNMiddle = (RelativeLayout)
                finder.castView(view_elec_sign_middle, R.id.elec_sign_middle, "field 'elecSigNMiddle'");
        view_elec_sign_middle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view_elec_sign_upper = (View) finder.findRequiredView(source, R.id.elec_sign_upper,
                "field 'elecSignUpper' and method 'onClick'");
        target.elecSignUpper = (RelativeLayout)
                finder.castView(view_elec_sign_upper, R.id.elec_sign_upper, "field 'elecSignUpper'");
        view_elec_sign_upper.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.elec_sign_guide = (FrameLayout) finder.castView ((View) finder.findRequiredView
                        (source, R.id.elec_sign_guide, "field 'elec_sign_guide'"),
                R.id.elec_sign_guide, "field 'elec_sign_guide'");
        target.upper_download_print = (FrameLayout) finder.castView ((View) finder.findRequiredView
                        (source, R.id.upper_download_print, "field 'upper_download_print'"),
                R.id.upper_download_print, "field 'upper_download_print'");
        View view_btn_image_right = (View)
                finder.findRequiredView(source, R.id.btn_image_right,
                        "field 'btn_image_right' and method 'onClick'");
        target.btn_image_right = (ImageView)
                finder.castView(view_btn_image_right, R.id.btn_image_right, "field 'btn_image_right'");
        view_btn_image_right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.upper_head_guide = (ImageView) finder.castView ((View) finder.findRequiredView
                        (source, R.id.upper_head_guide, "field 'upper_head_guide'"),
                R.id.upper_head_guide, "field 'upper_head_guide'");
        target.upper_middle_guide = (ImageView) finder.castView ((View) finder.findRequiredView
                        (source, R.id.upper_middle_guide, "field 'upper_middle_guide'"),
                R.id.upper_middle_guide, "field 'upper_middle_guide'");
        target.upper_gesture = (ImageView) finder.castView ((View) finder.findRequiredView
                        (source, R.id.upper_gesture, "field 'upper_gesture'"),
                R.id.upper_gesture, "field 'upper_gesture'");
        target.elec_sign_last = (ImageView) finder.castView ((View) finder.findRequiredView
                        (source, R.id.elec_sign_last, "field 'elec_sign_last'"),
                R.id.elec_sign_last, "field 'elec_sign_last'");
        View view_btn_confirm = (View) finder.findRequiredView(source, R.id.btn_confirm,
                "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = (Button) finder.castView(view_btn_confirm, R.id.btn_confirm,
                "field 'btnConfirm'");
        view_btn_confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back area, the note delete button and the menu toggle are bound only for clicks and
        // have no field, so unbind has nothing to clear for them.
        View view_rl_title_back = (View) finder.findRequiredView(source, R.id.rl_title_back,
                "method 'onClick'");
        view_rl_title_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view_list_pdf_page_sign_note_delete_btn = (View)
                finder.findRequiredView(source, R.id.list_pdf_page_sign_note_delete_btn,
                        "method 'onClick'");
        view_list_pdf_page_sign_note_delete_btn.setOnClickListener
                (new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        View view_sign_menu_oper_layout = (View)
                finder.findRequiredView(source, R.id.sign_menu_oper_layout, "method 'onClick'");
        view_sign_menu_oper_layout.setOnClickListener
                (new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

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
        target.upper_middle_guide = null;
        target.upper_gesture = null;
        target.elec_sign_last = null;
        target.btnConfirm = null;
    }
}
