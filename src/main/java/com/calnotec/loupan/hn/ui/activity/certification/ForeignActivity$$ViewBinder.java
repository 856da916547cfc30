/*
 * Wires ForeignActivity's layout to its fields and to its single click handler. bind looks up each
 * id on the source, casts the view to the field's widget type and stores it on the target, in
 * layout order from the title bar down to the submit button. Thirteen of the views also get a
 * debouncing listener that forwards to target.onClickv, which branches on the view id. unbind sets
 * every field that bind assigned back to null. bind must run after the layout is in place and
 * before any code reads these fields, and they are null again after unbind.
 */
package com.calnotec.loupan.hn.ui.activity.certification;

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
 * The type parameter T lets the same binder serve ForeignActivity or a subclass of it. Fields are
 * assigned directly, so the activity must not declare them private.
 */
public class ForeignActivity$$ViewBinder<T extends ForeignActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * finder resolves every id against source. Each step reuses the local view variable in the
     * same order: find, cast, assign, then optionally attach a listener. A listener is therefore
     * always attached to the view that was just found.
     */
    @Override
    public void bind(final ButterKnife.Finder finder,final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is missing from the
        // layout, and the quoted text names the field in that error. castView likewise throws if
        // the view is not of the field's type, so a layout change fails here during binding rather
        // than later with a null field.
        view = (View) finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = (TextView) finder.castView(view, R.id.head, "field 'head'");
        // The description names both the field and the method because this view serves both: it is
        // stored in ivBack and its clicks reach onClickv.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickv'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops any click that arrives before the main thread has run
        // the re-enable step posted by the previous click. That flag is shared by all such
        // listeners, so two fast taps on different views trigger only one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the final target. Every clickable view routes to the same
                // onClickv, so a clickable view added here also needs a matching case there;
                // otherwise its click passes through the switch with no effect.
                target.onClickv(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
        target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view = (View) finder.findRequiredView(source, R.id.rl_title_back, "field 'rlTitleBack'");
        target.rlTitleBack = (RelativeLayout) finder.castView(view, R.id.rl_title_back, "field 'rlTitleBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
        target.tvTitleRight = (TextView) finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        view = (View) finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
        target.ivTitleRight = (ImageView) finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
        view = (View) finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
        target.rlTitleRight = (RelativeLayout) finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
        view = (View) finder.findRequiredView(source, R.id.rl_titles, "field 'rlTitles'");
        target.rlTitles = (RelativeLayout) finder.castView(view, R.id.rl_titles, "field 'rlTitles'");
        view = (View) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
        // Sex, nationality and the three date fields are plain TextViews. They are filled from
        // pickers opened on click, not edited directly.
        view = (View) finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClickv'");
        target.tvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickv(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_nationality, "field 'tvNationality' and method 'onClickv'");
        target.tvNationality = (TextView) finder.castView(view, R.id.tv_nationality, "field 'tvNationality'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickv(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_birthdate, "field 'tvBirthdate' and method 'onClickv'");
        target.tvBirthdate = (TextView) finder.castView(view, R.id.tv_birthdate, "field 'tvBirthdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickv(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_passport_number, "field 'etPassportNumber'");
        target.etPassportNumber = (EditText) finder.castView(view, R.id.et_passport_number, "field 'etPassportNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClickv'");
        target.tvStartDate = (TextView) finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickv(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClickv'");
        target.tvEndDate = (TextView) finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickv(v);
            }
        });
        // The hint text for each passport page is clickable too, and onClickv answers it with a
        // sample-page dialog.
        view = (View) finder.findRequiredView(source, R.id.tv_front_hint, "field 'tvFrontHint' and method 'onClickv'");
        target.tvFrontHint = (TextView) finder.castView(view, R.id.tv_front_hint, "field 'tvFrontHint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickv(v);
            }
        });
        // The add and re-upload image views of each page share the handler, and onClickv treats
        // them alike.
        view = (View) finder.findRequiredView(source, R.id.iv_front_add, "field 'ivFrontAdd' and method 'onClickv'");
        target.ivFrontAdd = (ImageView) finder.castView(view, R.id.iv_front_add, "field 'ivFrontAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickv(v);
            }
        });
        // Layout containers get no listener. They are bound so the activity can hide the add
        // layout and show the preview layout after an upload succeeds.
        view = (View) finder.findRequiredView(source, R.id.ll_front_add, "field 'llFrontAdd'");
        target.llFrontAdd = (LinearLayout) finder.castView(view, R.id.ll_front_add, "field 'llFrontAdd'");
        view = (View) finder.findRequiredView(source, R.id.iv_front, "field 'ivFront'");
        target.ivFront = (ImageView) finder.castView(view, R.id.iv_front, "field 'ivFront'");
        view = (View) finder.findRequiredView(source, R.id.iv_front_updata, "field 'ivFrontUpdata' and method 'onClickv'");
        target.ivFrontUpdata = (ImageView) finder.castView(view, R.id.iv_front_updata, "field 'ivFrontUpdata'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickv(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_front, "field 'rlFront'");
        target.rlFront = (RelativeLayout) finder.castView(view, R.id.rl_front, "field 'rlFront'");
        view = (View) finder.findRequiredView(source, R.id.tv_contrary_hint, "field 'tvContraryHint' and method 'onClickv'");
        target.tvContraryHint = (TextView) finder.castView(view, R.id.tv_contrary_hint, "field 'tvContraryHint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickv(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_contrary_add, "field 'ivContraryAdd' and method 'onClickv'");
        target.ivContraryAdd = (ImageView) finder.castView(view, R.id.iv_contrary_add, "field 'ivContraryAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickv(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_contrary_add, "field 'llContraryAdd'");
        target.llContraryAdd = (LinearLayout) finder.castView(view, R.id.ll_contrary_add, "field 'llContraryAdd'");
        view = (View) finder.findRequiredView(source, R.id.iv_contrary, "field 'ivContrary'");
        target.ivContrary = (ImageView) finder.castView(view, R.id.iv_contrary, "field 'ivContrary'");
        view = (View) finder.findRequiredView(source, R.id.iv_contrary_updata, "field 'ivContraryUpdata' and method 'onClickv'");
        target.ivContraryUpdata = (ImageView) finder.castView(view, R.id.iv_contrary_updata, "field 'ivContraryUpdata'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickv(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_contrary, "field 'rlContrary'");
        target.rlContrary = (RelativeLayout) finder.castView(view, R.id.rl_contrary, "field 'rlContrary'");
        // tvSubmit is the last view bound; its click starts validation and verification in
        // onClickv.
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickv'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickv(v);
            }
        });
    }

    /**
     * Clears each field set in bind, so the activity no longer holds the views through them.
     * Listeners stay attached to the views, and any code that touches these fields after this call
     * gets null.
     */
    @Override public void unbind(T target) {
        target.head = null;
        target.ivBack = null;
        target.tvBack = null;
        target.rlTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.rlTitles = null;
        target.etName = null;
        target.tvSex = null;
        target.tvNationality = null;
        target.tvBirthdate = null;
        target.etPassportNumber = null;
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
    }
}
