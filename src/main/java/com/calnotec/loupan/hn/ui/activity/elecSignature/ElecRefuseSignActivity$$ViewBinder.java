/*
 * Fills ElecRefuseSignActivity's title, reason, counter and phone fields from its layout and sends
 * taps on the back and submit buttons to onClick. bind looks up each view as required and casts it
 * into its field, and unbind clears those four fields.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class ElecRefuseSignActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.elecSignature.ElecRefuseSignActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = finder.findRequiredView(source, R.id.et_content, "field \'etContent\'");
        target.etContent = finder.castView(view, R.id.et_content, "field \'etContent\'");
        view = finder.findRequiredView(source, R.id.tv_number, "field \'tvNumber\'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field \'tvNumber\'");
        view = finder.findRequiredView(source, R.id.et_phone, "field \'etPhone\'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field \'etPhone\'");
        // These two buttons get click listeners but no fields. onClick tells them apart by view
        // id.
        view = finder.findRequiredView(source, R.id.iv_back, "method \'onClick\'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        // Taps on submit go through the debouncing listener to the same onClick as back, where the
        // switch on id takes the submit branch.
        view = finder.findRequiredView(source, R.id.tv_submit, "method \'onClick\'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                }
        );
    }

    /**
     * Only the four fields bind set are cleared here.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.etContent = null;
        target.tvNumber = null;
        target.etPhone = null;
    }
}
