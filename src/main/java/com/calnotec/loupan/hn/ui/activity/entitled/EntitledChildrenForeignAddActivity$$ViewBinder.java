/*
 * Wires the foreign-child form screen's view fields to its layout and routes clicks from fourteen
 * of those views to the single handler `onClickv`. `bind` runs once against a view source. For
 * each view it looks the view up by id and checks its type before storing it in the matching
 * field. Clickable views also get a debouncing listener that forwards to the target. `unbind`
 * clears all thirty fields, so the target stops holding views after its layout is gone.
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

public class EntitledChildrenForeignAddActivity$$ViewBinder<T extends EntitledChildrenForeignAddActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each `findRequiredView` call fails with ButterKnife's error text (the quoted field or method
     * description) when the id is missing from `source`. So a layout change that drops an id
     * breaks here at bind time, not later with a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // `castView` checks that the found view is a `TextView` and reports the id and field name
        // if it is not. Changing the field type in the activity means changing this cast too.
        target.head = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head, "field 'head'"), R.id.head, "field 'head'");
        // One shared local is reused for every view that is both a field and a click source, so
        // each of those views is looked up once.
        View view;
        // The description names both the field and `onClickv`, because this single lookup serves
        // the field assignment and the click listener below.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickv'");
        // The view is cast only after the lookup, so the listener below is attached to the same
        // instance stored in `ivBack`.
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // `DebouncingOnClickListener` ignores clicks that arrive in quick succession. A double tap
        // on back or submit therefore reaches `onClickv` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // `target` is final so the anonymous listener can capture it. Every click source
                // funnels into the same method, which tells them apart by view id.
                target.onClickv(clickedView);
            }
        });
        // Views with no click handler are bound in one expression with no shared local.
        target.tvBack = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
        target.rlTitleBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title_back, "field 'rlTitleBack'"), R.id.rl_title_back, "field 'rlTitleBack'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTitleRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
        target.ivTitleRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'"), R.id.iv_title_right, "field 'ivTitleRight'");
        target.rlTitleRight = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'"), R.id.rl_title_right, "field 'rlTitleRight'");
        target.rlTitles = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_titles, "field 'rlTitles'"), R.id.rl_titles, "field 'rlTitles'");
        // The name field is an `EditText`. It is read directly by the activity's validation, so it
        // has no listener.
        target.etName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
        view = (View) finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClickv'");
        target.tvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickv(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_nationality, "field 'tvNationality' and method 'onClickv'");
        target.tvNationality = (TextView) finder.castView(view, R.id.tv_nationality, "field 'tvNationality'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickv(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_birthdate, "field 'tvBirthdate' and method 'onClickv'");
        target.tvBirthdate = (TextView) finder.castView(view, R.id.tv_birthdate, "field 'tvBirthdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickv(clickedView);
            }
        });
        // The passport-number input is bound as an `EditText`, like the name field, and also has
        // no listener.
        target.etPassportNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_passport_number, "field 'etPassportNumber'"), R.id.et_passport_number, "field 'etPassportNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClickv'");
        target.tvStartDate = (TextView) finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickv(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClickv'");
        target.tvEndDate = (TextView) finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickv(clickedView);
            }
        });
        // The hint text next to the front image is clickable, and the activity answers that click
        // with an explanatory dialog.
        view = (View) finder.findRequiredView(source, R.id.tv_front_hint, "field 'tvFrontHint' and method 'onClickv'");
        target.tvFrontHint = (TextView) finder.castView(view, R.id.tv_front_hint, "field 'tvFrontHint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickv(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_front_add, "field 'ivFrontAdd' and method 'onClickv'");
        target.ivFrontAdd = (ImageView) finder.castView(view, R.id.iv_front_add, "field 'ivFrontAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickv(clickedView);
            }
        });
        target.llFrontAdd = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_front_add, "field 'llFrontAdd'"), R.id.ll_front_add, "field 'llFrontAdd'");
        target.ivFront = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_front, "field 'ivFront'"), R.id.iv_front, "field 'ivFront'");
        view = (View) finder.findRequiredView(source, R.id.iv_front_updata, "field 'ivFrontUpdata' and method 'onClickv'");
        target.ivFrontUpdata = (ImageView) finder.castView(view, R.id.iv_front_updata, "field 'ivFrontUpdata'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickv(clickedView);
            }
        });
        target.rlFront = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_front, "field 'rlFront'"), R.id.rl_front, "field 'rlFront'");
        view = (View) finder.findRequiredView(source, R.id.tv_contrary_hint, "field 'tvContraryHint' and method 'onClickv'");
        target.tvContraryHint = (TextView) finder.castView(view, R.id.tv_contrary_hint, "field 'tvContraryHint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickv(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_contrary_add, "field 'ivContraryAdd' and method 'onClickv'");
        target.ivContraryAdd = (ImageView) finder.castView(view, R.id.iv_contrary_add, "field 'ivContraryAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickv(clickedView);
            }
        });
        target.llContraryAdd = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_contrary_add, "field 'llContraryAdd'"), R.id.ll_contrary_add, "field 'llContraryAdd'");
        target.ivContrary = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_contrary, "field 'ivContrary'"), R.id.iv_contrary, "field 'ivContrary'");
        view = (View) finder.findRequiredView(source, R.id.iv_contrary_updata, "field 'ivContraryUpdata' and method 'onClickv'");
        target.ivContraryUpdata = (ImageView) finder.castView(view, R.id.iv_contrary_updata, "field 'ivContraryUpdata'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickv(clickedView);
            }
        });
        target.rlContrary = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_contrary, "field 'rlContrary'"), R.id.rl_contrary, "field 'rlContrary'");
        // The submit view uses the same debounced path, which keeps a fast double tap from sending
        // the form twice.
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickv'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickv(clickedView);
            }
        });
        // `tvCustody` comes last here, although the activity declares it earlier among its fields.
        // Binding order does not matter because each lookup is independent.
        view = (View) finder.findRequiredView(source, R.id.tv_custody, "field 'tvCustody' and method 'onClickv'");
        target.tvCustody = (TextView) finder.castView(view, R.id.tv_custody, "field 'tvCustody'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickv(clickedView);
            }
        });
    }

    /**
     * Clears every field set in `bind`. Any field added to `bind` must also be nulled here, or the
     * activity keeps a reference to the old view tree.
     */
    @Override
    public void unbind(T target) {
        // The click listeners are not removed. They stay on the views and drop away with them,
        // since only the fields point back from the activity.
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
        target.tvCustody = null;
    }
}
