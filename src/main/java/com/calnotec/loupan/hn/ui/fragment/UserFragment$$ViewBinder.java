/*
 * Binds the user-centre layout's views into the fields of a UserFragment and routes clicks on
 * several of them to that fragment's single onClick method. bind looks up each view by resource id
 * in the given source, casts it to the field's declared type and assigns it. It attaches a
 * debouncing listener to every clickable view. unbind clears the same fields afterwards. Each
 * listener calls target.onClick, which tells the views apart by id. Three views, tv_up_phone,
 * ll_logout and tv_transaction, only get a listener and are never stored in a field.
 */
package com.calnotec.loupan.hn.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by UserFragment, so the code can write the fragment's package-private view fields
 * directly.
 */
public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception carrying the quoted description when the id is
        // absent from the layout, and castView fails the same way when the view is not of the
        // field's type, so a layout change surfaces here at bind time.
        target.ivUserBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_bg, "field 'ivUserBg'"), R.id.iv_user_bg, "field 'ivUserBg'");
        View view;
        // The view is kept in a local here because the same instance is both stored in ll_raise
        // and given a click listener, so the lookup happens only once.
        view=(View) finder.findRequiredView(source, R.id.ll_raise, "field 'll_raise' and method 'onClick'");
        // ll_raise is declared as a TextView, so the layout element behind this id must be a
        // TextView despite the name; otherwise castView throws.
        target.ll_raise=(TextView) finder.castView(view, R.id.ll_raise, "field 'll_raise'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a
        // double tap does not start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // ivAvatar needs a CircleImageView in the layout, and ivUserBg, tvQualification, llStart,
        // llContent, tvLogout, swipeRefreshLayout and iv_status are bound the same way without any
        // listener.
        target.ivAvatar = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        // For tv_phone and the views below, the field is assigned first and the view is looked up
        // again by the same id to attach the listener.
        target.tvPhone =(TextView)  finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'"), R.id.tv_phone, "field 'tvPhone'");
        ((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // tvAttention, llQualification, tvRecord, tvDatum, tvIssue, tvSetting and tvAbout are all
        // clickable, and every one of their listeners forwards to the same target.onClick.
        target.tvAttention = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'"), R.id.tv_attention, "field 'tvAttention'");
        ((View) finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.tvQualification = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_qualification, "field 'tvQualification'"), R.id.tv_qualification, "field 'tvQualification'");
        // llQualification must be a LinearLayout in the layout, or castView throws.
        target.llQualification = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.ll_qualification, "field 'llQualification' and method 'onClick'"), R.id.ll_qualification, "field 'llQualification'");
        ((View) finder.findRequiredView(source, R.id.ll_qualification, "field 'llQualification' and method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.llStart = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.ll_start, "field 'llStart'"), R.id.ll_start, "field 'llStart'");
        target.tvRecord =(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'"), R.id.tv_record, "field 'tvRecord'");
        ((View) finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.tvDatum =(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_datum, "field 'tvDatum' and method 'onClick'"), R.id.tv_datum, "field 'tvDatum'");
        ((View) finder.findRequiredView(source, R.id.tv_datum, "field 'tvDatum' and method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.tvIssue = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_issue, "field 'tvIssue' and method 'onClick'"), R.id.tv_issue, "field 'tvIssue'");
        ((View) finder.findRequiredView(source, R.id.tv_issue, "field 'tvIssue' and method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.tvSetting =(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'"), R.id.tv_setting, "field 'tvSetting'");
        ((View) finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.tvAbout =(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'"), R.id.tv_about, "field 'tvAbout'");
        ((View) finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // llContent and llQualification are later shown or hidden as a pair by the fragment,
        // depending on a stored qualification value.
        target.llContent = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
        target.tvLogout =(TextView)  finder.castView((View) finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout'"), R.id.tv_logout, "field 'tvLogout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // layout_empty's field is a plain View, so no castView is needed; any view type at this id
        // binds.
        target.layout_empty =(View) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'onClick'");
        ((View) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // After iv_status, the three listener-only bindings follow, and tv_up_phone shares the
        // phone-change branch of onClick with tv_phone.
        target.iv_status = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'"), R.id.iv_status, "field 'iv_status'");

        ((View) finder.findRequiredView(source, R.id.tv_up_phone, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.ll_logout, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_transaction, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Sets each field that bind assigned back to null, so the fragment stops pointing at views of
     * a torn-down layout, and any later access to them throws NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.ivUserBg = null;
        target.ll_raise = null;
        target.ivAvatar = null;
        target.tvPhone = null;
        target.tvAttention = null;
        target.tvQualification = null;
        target.llQualification = null;
        target.llStart = null;
        target.tvRecord = null;
        target.tvDatum = null;
        target.tvIssue = null;
        target.tvSetting = null;
        target.tvAbout = null;
        target.llContent = null;
        target.tvLogout = null;
        target.swipeRefreshLayout = null;
        target.layout_empty = null;
        target.iv_status = null;
    }
}
