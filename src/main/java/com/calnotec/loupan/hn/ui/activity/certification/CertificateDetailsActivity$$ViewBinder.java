/*
 * Connects the certificate-details layout to CertificateDetailsActivity. bind looks up each
 * required view by id and casts it into the matching activity field. For the front image, back
 * image, submit button and back arrow it also installs a debounced listener that forwards to the
 * activity's single onClick method. unbind nulls every field that bind assigned, so the activity
 * drops its view references. A view missing from the layout makes findRequiredView fail, and the
 * quoted description names the field or method in that error.
 */
package com.calnotec.loupan.hn.ui.activity.certification;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * T may be the activity or a subclass, and the writes go straight to the activity's
 * package-visible fields.
 */
public class CertificateDetailsActivity$$ViewBinder<T extends CertificateDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each step reassigns it before the cast or the
        // listener.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
        target.ivState = finder.castView(view, R.id.iv_state, "field 'ivState'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.tv_nation_hint, "field 'tvNationHint'");
        target.tvNationHint = finder.castView(view, R.id.tv_nation_hint, "field 'tvNationHint'");
        view = finder.findRequiredView(source, R.id.tv_nation, "field 'tvNation'");
        target.tvNation = finder.castView(view, R.id.tv_nation, "field 'tvNation'");
        view = finder.findRequiredView(source, R.id.tv_birthdate, "field 'tvBirthdate'");
        target.tvBirthdate = finder.castView(view, R.id.tv_birthdate, "field 'tvBirthdate'");
        view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'");
        target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
        // The address and visa-office rows are bound as containers as well as their text, so the
        // activity can hide a whole row at once.
        view = finder.findRequiredView(source, R.id.ll_adress, "field 'llAdress'");
        target.llAdress = finder.castView(view, R.id.ll_adress, "field 'llAdress'");
        view = finder.findRequiredView(source, R.id.tv_passport_number_hint, "field 'tvPassportNumberHint'");
        target.tvPassportNumberHint = finder.castView(view, R.id.tv_passport_number_hint, "field 'tvPassportNumberHint'");
        view = finder.findRequiredView(source, R.id.tv_passport_number, "field 'tvPassportNumber'");
        target.tvPassportNumber = finder.castView(view, R.id.tv_passport_number, "field 'tvPassportNumber'");
        view = finder.findRequiredView(source, R.id.tv_visa_office, "field 'tvVisaOffice'");
        target.tvVisaOffice = finder.castView(view, R.id.tv_visa_office, "field 'tvVisaOffice'");
        view = finder.findRequiredView(source, R.id.ll_visa_office, "field 'llVisaOffice'");
        target.llVisaOffice = finder.castView(view, R.id.ll_visa_office, "field 'llVisaOffice'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_front_hint, "field 'tvFrontHint'");
        target.tvFrontHint = finder.castView(view, R.id.tv_front_hint, "field 'tvFrontHint'");
        // This view both fills a field and gets a listener, which is why its description names a
        // field and a method together.
        view = finder.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onClick'");
        target.ivFront = finder.castView(view, R.id.iv_front, "field 'ivFront'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_contrary_hint, "field 'tvContraryHint'");
        target.tvContraryHint = finder.castView(view, R.id.tv_contrary_hint, "field 'tvContraryHint'");
        view = finder.findRequiredView(source, R.id.iv_contrary, "field 'ivContrary' and method 'onClick'");
        target.ivContrary = finder.castView(view, R.id.iv_contrary, "field 'ivContrary'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The scroll view is bound so the activity can return it as its loading target.
        view = finder.findRequiredView(source, R.id.scrollable, "field 'scrollable'");
        target.scrollable = finder.castView(view, R.id.scrollable, "field 'scrollable'");
        // The back arrow has no field, so only a listener is set and unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Adding a bound field means adding a line both in bind and here; otherwise the reference
     * outlives unbind.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvName = null;
        target.ivState = null;
        target.tvSex = null;
        target.tvNationHint = null;
        target.tvNation = null;
        target.tvBirthdate = null;
        target.tvAdress = null;
        target.llAdress = null;
        target.tvPassportNumberHint = null;
        target.tvPassportNumber = null;
        target.tvVisaOffice = null;
        target.llVisaOffice = null;
        target.tvDate = null;
        target.tvFrontHint = null;
        target.ivFront = null;
        target.tvContraryHint = null;
        target.ivContrary = null;
        target.tvSubmit = null;
        target.scrollable = null;
    }
}
