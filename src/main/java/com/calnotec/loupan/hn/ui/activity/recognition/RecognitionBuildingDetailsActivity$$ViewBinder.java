/*
 * Attaches the building detail layout's views to the fields of a
 * RecognitionBuildingDetailsActivity and sends back-arrow taps to its onClick. bind resolves each
 * id against source, casts the view to the field's declared type and stores it, while top_view is
 * kept as a plain View with no cast. The first nine fields are the title bar, the next twelve are
 * the text views the activity fills from one detail record, and unbind clears all twenty-two, so
 * the two methods must list the same fields.
 */
package com.calnotec.loupan.hn.ui.activity.recognition;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * The type parameter lets this binder serve RecognitionBuildingDetailsActivity or a subclass; only
 * fields declared on that class are assigned.
 */
public class RecognitionBuildingDetailsActivity$$ViewBinder<T extends RecognitionBuildingDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if the details layout lacks any of these ids, binding
   * fails with an error that names the missing field, instead of the activity later meeting a null
   * view in builddetail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // The back arrow is the one view that is both stored and given a listener; the debouncing
    // listener drops rapid repeat taps, so onClick, and with it finish, runs once per burst of
    // taps.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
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
    // From here on the twelve detail text views are bound; each must exist in the details layout
    // because builddetail writes to all of them without null checks.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_structure, "field 'tvStructure'");
    target.tvStructure = finder.castView(view, R.id.tv_structure, "field 'tvStructure'");
    view = finder.findRequiredView(source, R.id.tv_plies_number, "field 'tvPliesNumber'");
    target.tvPliesNumber = finder.castView(view, R.id.tv_plies_number, "field 'tvPliesNumber'");
    view = finder.findRequiredView(source, R.id.tv_upper_number, "field 'tvUpperNumber'");
    target.tvUpperNumber = finder.castView(view, R.id.tv_upper_number, "field 'tvUpperNumber'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_fitment, "field 'tvFitment'");
    target.tvFitment = finder.castView(view, R.id.tv_fitment, "field 'tvFitment'");
    view = finder.findRequiredView(source, R.id.tv_licence, "field 'tvLicence'");
    target.tvLicence = finder.castView(view, R.id.tv_licence, "field 'tvLicence'");
    view = finder.findRequiredView(source, R.id.tv_opening_date, "field 'tvOpeningDate'");
    target.tvOpeningDate = finder.castView(view, R.id.tv_opening_date, "field 'tvOpeningDate'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_view = view;
  }

  /**
   * Clearing each field releases the activity's hold on the views once the binding ends; any code
   * that touches these fields afterwards will find null.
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
    target.tvName = null;
    target.tvStatus = null;
    target.tvStructure = null;
    target.tvPliesNumber = null;
    target.tvUpperNumber = null;
    target.tvPrice = null;
    target.tvFitment = null;
    target.tvLicence = null;
    target.tvOpeningDate = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvDescribe = null;
    target.top_view = null;
  }
}
