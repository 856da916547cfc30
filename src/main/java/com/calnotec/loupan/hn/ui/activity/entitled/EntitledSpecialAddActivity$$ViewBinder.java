/*
 * Connects EntitledSpecialAddActivity's view fields to the views of its layout and sends clicks on
 * eight of them to the activity's single onClick method. bind looks up each id through the finder,
 * casts the view to the field's declared type and stores it on the target. Views that also take
 * clicks get a debouncing listener that forwards the clicked view, so onClick can switch on its
 * id. unbind clears the same fields again, so bind must run before the activity touches any of
 * them.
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
 * Generic over T so the same binder serves the activity or any subclass of it; implementing
 * ButterKnife.ViewBinder is what lets ButterKnife call bind and unbind for that type.
 */
public class EntitledSpecialAddActivity$$ViewBinder<T extends EntitledSpecialAddActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with a message naming the quoted field when the id is absent from
        // source, and castView fails the same way when the view is not the declared type, so a
        // layout change that drops or retypes one of these ids breaks binding as soon as bind
        // runs.
        target.head = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head, "field 'head'"), R.id.head, "field 'head'");
        // One local is reused for every clickable view, because each of those needs the same
        // lookup for both the cast field and the listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops a second click that arrives before its reset runs, so a
        // fast double tap on back or submit reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBack = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
        target.rlTitleBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title_back, "field 'rlTitleBack'"), R.id.rl_title_back, "field 'rlTitleBack'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTitleRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
        target.ivTitleRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'"), R.id.iv_title_right, "field 'ivTitleRight'");
        target.rlTitleRight = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'"), R.id.rl_title_right, "field 'rlTitleRight'");
        target.rlTitles = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_titles, "field 'rlTitles'"), R.id.rl_titles, "field 'rlTitles'");
        // The type selector is both stored and clickable; onClick opens the category picker for
        // it.
        view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field is declared EditText, so the view under tv_number must be an EditText even
        // though its name starts with tv.
        target.tvNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_hint, "field 'tvAddHint' and method 'onClick'");
        target.tvAddHint = (TextView) finder.castView(view, R.id.tv_add_hint, "field 'tvAddHint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The add icon, the add placeholder and the update icon all lead to the same photo popup
        // in onClick, so tapping any of them behaves alike.
        view = (View) finder.findRequiredView(source, R.id.iv_account_add, "field 'ivAccountAdd' and method 'onClick'");
        target.ivAccountAdd = (ImageView) finder.castView(view, R.id.iv_account_add, "field 'ivAccountAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_account_add, "field 'llAccountAdd' and method 'onClick'");
        target.llAccountAdd =(LinearLayout) finder.castView(view, R.id.ll_account_add, "field 'llAccountAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivAccount = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_account, "field 'ivAccount'"), R.id.iv_account, "field 'ivAccount'");
        view = (View) finder.findRequiredView(source, R.id.iv_account_updata, "field 'ivAccountUpdata' and method 'onClick'");
        target.ivAccountUpdata = (ImageView) finder.castView(view, R.id.iv_account_updata, "field 'ivAccountUpdata'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlAccount = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_account, "field 'rlAccount'"), R.id.rl_account, "field 'rlAccount'");
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field name differs from the id here; only the id decides which view is found.
        target.tvCardTypeNote = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number_card_type_note, "field 'tvCardTypeNote'"), R.id.tv_number_card_type_note, "field 'tvCardTypeNote'");
        // No castView is needed because both fields are plain View; the activity only shows or
        // hides them for the salary section.
        target.region_liushui_layout = (View) finder.findRequiredView(source, R.id.region_liushui_layout, "field 'region_liushui_layout'");
        target.region_liushui_layout_line = (View) finder.findRequiredView(source, R.id.region_liushui_layout_line, "field 'region_liushui_layout_line'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field assigned in bind, in the same order, so the target no longer holds the
        // view tree; the click listeners attached in bind are not removed here.
        target.head = null;
        target.ivBack = null;
        target.tvBack = null;
        target.rlTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.rlTitles = null;
        target.tvType = null;
        target.tvName = null;
        target.tvNumber = null;
        target.tvAddHint = null;
        target.ivAccountAdd = null;
        target.llAccountAdd = null;
        target.ivAccount = null;
        target.ivAccountUpdata = null;
        target.rlAccount = null;
        target.tvSubmit = null;
        target.tvCardTypeNote = null;
        target.region_liushui_layout = null;
        target.region_liushui_layout_line = null;
    }
}
