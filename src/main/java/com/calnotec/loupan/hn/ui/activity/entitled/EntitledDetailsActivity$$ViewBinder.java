/*
 * Connects EntitledDetailsActivity's view fields to the views of its inflated layout, and clears
 * them again later. bind looks up each id in source through the ButterKnife Finder, casts the view
 * to the field's type and stores it on the target. For iv_back and tv_submit it also installs a
 * click listener that forwards to target.onClick, which tells the two views apart by id. unbind
 * sets every field that bind assigned back to null, so it is meant to follow a completed bind when
 * those views are no longer used.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.basics.view.HRecyclerView;
import com.calnotec.loupan.hn.R;

/**
 * T lets the binder serve EntitledDetailsActivity or any subclass. Fields are written directly on
 * target, so they must stay non-private and keep exactly these names for this class to compile.
 */
public class EntitledDetailsActivity$$ViewBinder<T extends EntitledDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view, failing with the quoted description if the id is
   * absent from source. It then casts the view to the field's declared type, failing if the layout
   * uses an incompatible view class. Because the first failure throws, the fields after it stay
   * unset. The single local view is reused for every lookup, so a listener must be attached right
   * after its own lookup, before view is reassigned.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // The description names both the field and onClick because this view serves both roles. A tap
    // reaches onClick with this view, and its id selects the back branch there.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops further taps on this view, or on any other view using it,
    // until a reset it posts to the main thread has run. A fast double tap on back therefore
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view and is passed on unchanged, so onClick's switch on getId can
        // route it.
        target.onClick(p0);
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
    view = finder.findRequiredView(source, R.id.tv_title_hint, "field 'tvTitleHint'");
    target.tvTitleHint = finder.castView(view, R.id.tv_title_hint, "field 'tvTitleHint'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
    target.ivState = finder.castView(view, R.id.iv_state, "field 'ivState'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_passport_number, "field 'tvPassportNumber'");
    target.tvPassportNumber = finder.castView(view, R.id.tv_passport_number, "field 'tvPassportNumber'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_family_type, "field 'tvFamilyType'");
    target.tvFamilyType = finder.castView(view, R.id.tv_family_type, "field 'tvFamilyType'");
    view = finder.findRequiredView(source, R.id.tv_marital_status, "field 'tvMaritalStatus'");
    target.tvMaritalStatus = finder.castView(view, R.id.tv_marital_status, "field 'tvMaritalStatus'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'");
    target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
    // The activity declares recyclerView, recyclerViewSpouse and recyclerViewChild as
    // HRecyclerView, so castView checks the inflated views against that class and not against
    // plain RecyclerView.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_spouse_hint, "field 'tvSpouseHint'");
    target.tvSpouseHint = finder.castView(view, R.id.tv_spouse_hint, "field 'tvSpouseHint'");
    view = finder.findRequiredView(source, R.id.tv_spouse_name, "field 'tvSpouseName'");
    target.tvSpouseName = finder.castView(view, R.id.tv_spouse_name, "field 'tvSpouseName'");
    view = finder.findRequiredView(source, R.id.tv_spouse_passport_number, "field 'tvSpousePassportNumber'");
    target.tvSpousePassportNumber = finder.castView(view, R.id.tv_spouse_passport_number, "field 'tvSpousePassportNumber'");
    view = finder.findRequiredView(source, R.id.tv_spouse_sex, "field 'tvSpouseSex'");
    target.tvSpouseSex = finder.castView(view, R.id.tv_spouse_sex, "field 'tvSpouseSex'");
    view = finder.findRequiredView(source, R.id.tv_spouse_family_type, "field 'tvSpouseFamilyType'");
    target.tvSpouseFamilyType = finder.castView(view, R.id.tv_spouse_family_type, "field 'tvSpouseFamilyType'");
    view = finder.findRequiredView(source, R.id.tv_spouse_marital_status, "field 'tvSpouseMaritalStatus'");
    target.tvSpouseMaritalStatus = finder.castView(view, R.id.tv_spouse_marital_status, "field 'tvSpouseMaritalStatus'");
    view = finder.findRequiredView(source, R.id.tv_spouse_adress, "field 'tvSpouseAdress'");
    target.tvSpouseAdress = finder.castView(view, R.id.tv_spouse_adress, "field 'tvSpouseAdress'");
    view = finder.findRequiredView(source, R.id.recyclerView_spouse, "field 'recyclerViewSpouse'");
    target.recyclerViewSpouse = finder.castView(view, R.id.recyclerView_spouse, "field 'recyclerViewSpouse'");
    // llSpouse, llChild and the ll_append containers are whole-section wrappers. The activity
    // shows or hides them per response, but here they bind like any other field.
    view = finder.findRequiredView(source, R.id.ll_spouse, "field 'llSpouse'");
    target.llSpouse = finder.castView(view, R.id.ll_spouse, "field 'llSpouse'");
    view = finder.findRequiredView(source, R.id.tv_child_hint, "field 'tvChildHint'");
    target.tvChildHint = finder.castView(view, R.id.tv_child_hint, "field 'tvChildHint'");
    view = finder.findRequiredView(source, R.id.recyclerView_child, "field 'recyclerViewChild'");
    target.recyclerViewChild = finder.castView(view, R.id.recyclerView_child, "field 'recyclerViewChild'");
    view = finder.findRequiredView(source, R.id.ll_child, "field 'llChild'");
    target.llChild = finder.castView(view, R.id.ll_child, "field 'llChild'");
    view = finder.findRequiredView(source, R.id.tv_append_hint, "field 'tvAppendHint'");
    target.tvAppendHint = finder.castView(view, R.id.tv_append_hint, "field 'tvAppendHint'");
    view = finder.findRequiredView(source, R.id.recyclerView_talent, "field 'recyclerViewTalent'");
    target.recyclerViewTalent = finder.castView(view, R.id.recyclerView_talent, "field 'recyclerViewTalent'");
    view = finder.findRequiredView(source, R.id.ll_append_talent, "field 'llAppendTalent'");
    target.llAppendTalent = finder.castView(view, R.id.ll_append_talent, "field 'llAppendTalent'");
    view = finder.findRequiredView(source, R.id.tv_family_date, "field 'tvFamilyDate'");
    target.tvFamilyDate = finder.castView(view, R.id.tv_family_date, "field 'tvFamilyDate'");
    view = finder.findRequiredView(source, R.id.iv_family, "field 'ivFamily'");
    target.ivFamily = finder.castView(view, R.id.iv_family, "field 'ivFamily'");
    view = finder.findRequiredView(source, R.id.ll_append_family, "field 'llAppendFamily'");
    target.llAppendFamily = finder.castView(view, R.id.ll_append_family, "field 'llAppendFamily'");
    view = finder.findRequiredView(source, R.id.recyclerView_office, "field 'recyclerViewOffice'");
    target.recyclerViewOffice = finder.castView(view, R.id.recyclerView_office, "field 'recyclerViewOffice'");
    view = finder.findRequiredView(source, R.id.ll_append_office, "field 'llAppendOffice'");
    target.llAppendOffice = finder.castView(view, R.id.ll_append_office, "field 'llAppendOffice'");
    view = finder.findRequiredView(source, R.id.ll_append, "field 'llAppend'");
    target.llAppend = finder.castView(view, R.id.ll_append, "field 'llAppend'");
    // tv_submit is bound like iv_back: a field plus a debounced listener calling the same
    // target.onClick, which then takes the submit branch by id.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity returns this container from getLoadingTargetView, so its loading state is drawn
    // over this view.
    view = finder.findRequiredView(source, R.id.layout_entitled_details, "field 'layoutEntitledDetails'");
    target.layoutEntitledDetails = finder.castView(view, R.id.layout_entitled_details, "field 'layoutEntitledDetails'");
    view = finder.findRequiredView(source, R.id.tv_passport_number_hint, "field 'tvPassportNumberHint'");
    target.tvPassportNumberHint = finder.castView(view, R.id.tv_passport_number_hint, "field 'tvPassportNumberHint'");
    view = finder.findRequiredView(source, R.id.tv_family_type_hint, "field 'tvFamilyTypeHint'");
    target.tvFamilyTypeHint = finder.castView(view, R.id.tv_family_type_hint, "field 'tvFamilyTypeHint'");
    view = finder.findRequiredView(source, R.id.ll_adress, "field 'llAdress'");
    target.llAdress = finder.castView(view, R.id.ll_adress, "field 'llAdress'");
    view = finder.findRequiredView(source, R.id.tv_spouse_passport_number_hint, "field 'tvSpousePassportNumberHint'");
    target.tvSpousePassportNumberHint = finder.castView(view, R.id.tv_spouse_passport_number_hint, "field 'tvSpousePassportNumberHint'");
    view = finder.findRequiredView(source, R.id.tv_spouse_family_type_hint, "field 'tvSpouseFamilyTypeHint'");
    target.tvSpouseFamilyTypeHint = finder.castView(view, R.id.tv_spouse_family_type_hint, "field 'tvSpouseFamilyTypeHint'");
    view = finder.findRequiredView(source, R.id.ll_spouse_adress, "field 'llSpouseAdress'");
    target.llSpouseAdress = finder.castView(view, R.id.ll_spouse_adress, "field 'llSpouseAdress'");
    view = finder.findRequiredView(source, R.id.tv_adress_hint, "field 'tvAdressHint'");
    target.tvAdressHint = finder.castView(view, R.id.tv_adress_hint, "field 'tvAdressHint'");
    view = finder.findRequiredView(source, R.id.tv_spouse_adress_hint, "field 'tvSpouseAdressHint'");
    target.tvSpouseAdressHint = finder.castView(view, R.id.tv_spouse_adress_hint, "field 'tvSpouseAdressHint'");
    view = finder.findRequiredView(source, R.id.ll_spouse_liyi, "field 'llSpouseLiyi'");
    target.llSpouseLiyi = finder.castView(view, R.id.ll_spouse_liyi, "field 'llSpouseLiyi'");
    view = finder.findRequiredView(source, R.id.tv_spouse_liyi, "field 'tvSpouseLiyi'");
    target.tvSpouseLiyi = finder.castView(view, R.id.tv_spouse_liyi, "field 'tvSpouseLiyi'");
    view = finder.findRequiredView(source, R.id.tv_spouse_sex_layout, "field 'tv_spouse_sex_layout'");
    target.tv_spouse_sex_layout = finder.castView(view, R.id.tv_spouse_sex_layout, "field 'tv_spouse_sex_layout'");
    view = finder.findRequiredView(source, R.id.tv_spouse_sex_layout_line, "field 'tv_spouse_sex_layout_line'");
    // The field is declared as plain View, so the found view is stored without castView. Any view
    // class in the layout is accepted for this id.
    target.tv_spouse_sex_layout_line = view;
    view = finder.findRequiredView(source, R.id.tv_spouse_family_type_layout, "field 'tv_spouse_family_type_layout'");
    target.tv_spouse_family_type_layout = finder.castView(view, R.id.tv_spouse_family_type_layout, "field 'tv_spouse_family_type_layout'");
    view = finder.findRequiredView(source, R.id.tv_spouse_family_type_layout_line, "field 'tv_spouse_family_type_layout_line'");
    // Stored uncast for the same reason as the sex-row divider line above, since this field is
    // also a plain View.
    target.tv_spouse_family_type_layout_line = view;
  }

  /**
   * Nulls each field that bind set, so the activity no longer holds references to the old views.
   * It does not remove the click listeners from iv_back and tv_submit. A field added to bind but
   * not to this list would keep its view after unbind.
   */
  @Override
  public void unbind(T target) {
    target.head = null;
    target.ivBack = null;
    target.tvBack = null;
    target.rlTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlTitles = null;
    target.tvTitleHint = null;
    target.tvHint = null;
    target.ivState = null;
    target.tvName = null;
    target.tvPassportNumber = null;
    target.tvSex = null;
    target.tvFamilyType = null;
    target.tvMaritalStatus = null;
    target.tvAdress = null;
    target.recyclerView = null;
    target.tvSpouseHint = null;
    target.tvSpouseName = null;
    target.tvSpousePassportNumber = null;
    target.tvSpouseSex = null;
    target.tvSpouseFamilyType = null;
    target.tvSpouseMaritalStatus = null;
    target.tvSpouseAdress = null;
    target.recyclerViewSpouse = null;
    target.llSpouse = null;
    target.tvChildHint = null;
    target.recyclerViewChild = null;
    target.llChild = null;
    target.tvAppendHint = null;
    target.recyclerViewTalent = null;
    target.llAppendTalent = null;
    target.tvFamilyDate = null;
    target.ivFamily = null;
    target.llAppendFamily = null;
    target.recyclerViewOffice = null;
    target.llAppendOffice = null;
    target.llAppend = null;
    target.tvSubmit = null;
    target.layoutEntitledDetails = null;
    target.tvPassportNumberHint = null;
    target.tvFamilyTypeHint = null;
    target.llAdress = null;
    target.tvSpousePassportNumberHint = null;
    target.tvSpouseFamilyTypeHint = null;
    target.llSpouseAdress = null;
    target.tvAdressHint = null;
    target.tvSpouseAdressHint = null;
    target.llSpouseLiyi = null;
    target.tvSpouseLiyi = null;
    target.tv_spouse_sex_layout = null;
    target.tv_spouse_sex_layout_line = null;
    target.tv_spouse_family_type_layout = null;
    target.tv_spouse_family_type_layout_line = null;
  }
}
