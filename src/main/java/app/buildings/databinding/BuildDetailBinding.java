/*
 * Turns the inflated build_activity_build_detail layout into one object whose final fields point
 * at its toolbar, two divider views, a tab RecyclerView, a NestedScrollView and the many TextViews
 * the screen fills in. Callers either inflate through one of the two inflate overloads or hand an
 * existing view to bind. Both inflate paths end in bind, which resolves each child by id and only
 * then calls the constructor. The constructor does nothing but store references, and getRoot hands
 * back the root LinearLayout for use as the screen's content view.
 */
package app.buildings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.common.views.CommonToolbar;

/**
 * 功能描述: 楼盘详情
 */
public final class BuildDetailBinding implements ViewBinding {
  /**
   * 根布局
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * 公共toolBar
   */
  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  /**
   * propertyBuildArea and tvPropertyBuildArea are two different views, bound from
   * property_build_area and tv_property_build_area, so check which one a change really targets.
   */
  @NonNull
  public final TextView propertyBuildArea;

  @NonNull
  public final TextView propertyBuildCompany;

  @NonNull
  public final TextView propertyBuildCost;

  @NonNull
  public final TextView propertyBuildGreenRate;

  @NonNull
  public final TextView propertyBuildHouseNumber;

  @NonNull
  public final TextView propertyBuildParkLot;

  @NonNull
  public final TextView propertyBuildPlotRatio;

  @NonNull
  public final TextView propertyBuildSpaceRatio;

  /**
   * 栋类 tab容器
   */
  @NonNull
  public final RecyclerView rvTab;

  /**
   * Bound from R.id.scrollView and typed as NestedScrollView, so the layout element with that id
   * must be that class or one of its subclasses.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvPropertyBuildAddress;

  @NonNull
  public final TextView tvPropertyBuildArea;

  @NonNull
  public final TextView tvPropertyBuildDate;

  @NonNull
  public final TextView tvPropertyBuildDecrotionStandard;

  @NonNull
  public final TextView tvPropertyBuildLandArea;

  @NonNull
  public final TextView tvPropertyBuildName;

  @NonNull
  public final TextView tvPropertyBuildNumber;

  @NonNull
  public final TextView tvPropertyBuildProduct;

  @NonNull
  public final TextView tvPropertyBuildPurpose;

  /**
   * Bound from the resource id tv_property_build_sale_adrress, so a search for the field name will
   * not find the id in the layout file, and the reverse is also true.
   */
  @NonNull
  public final TextView tvPropertyBuildSaleAddress;

  @NonNull
  public final TextView tvPropertyBuildSaleStatus;

  @NonNull
  public final TextView tvPropertyBuildSaleTime;

  @NonNull
  public final TextView tvPropertyBuildSaleType;

  @NonNull
  public final TextView tvPropertyBuildStructure;

  /**
   * Most parameters are TextViews, so passing two of them in the wrong order still compiles but
   * connects the wrong widgets; bind passes them in the same order as this list. No null checks
   * are done here, so only bind, which checks every view first, backs up the NonNull annotations.
   */
  public BuildDetailBinding(@NonNull LinearLayout rootView, @NonNull CommonToolbar toolbar,
      @NonNull View div1, @NonNull View div2, @NonNull TextView propertyBuildArea,
      @NonNull TextView propertyBuildCompany, @NonNull TextView propertyBuildCost,
      @NonNull TextView propertyBuildGreenRate, @NonNull TextView propertyBuildHouseNumber,
      @NonNull TextView propertyBuildParkLot, @NonNull TextView propertyBuildPlotRatio,
      @NonNull TextView propertyBuildSpaceRatio, @NonNull RecyclerView rvTab,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvPropertyBuildAddress,
      @NonNull TextView tvPropertyBuildArea, @NonNull TextView tvPropertyBuildDate,
      @NonNull TextView tvPropertyBuildDecrotionStandard,
      @NonNull TextView tvPropertyBuildLandArea, @NonNull TextView tvPropertyBuildName,
      @NonNull TextView tvPropertyBuildNumber, @NonNull TextView tvPropertyBuildProduct,
      @NonNull TextView tvPropertyBuildPurpose, @NonNull TextView tvPropertyBuildSaleAddress,
      @NonNull TextView tvPropertyBuildSaleStatus, @NonNull TextView tvPropertyBuildSaleTime,
      @NonNull TextView tvPropertyBuildSaleType, @NonNull TextView tvPropertyBuildStructure) {
    // The parameter is named rootView but is stored as rootLayout, and getRoot returns this field.
    this.rootLayout = rootView;
    this.toolbar = toolbar;
    this.div1 = div1;
    this.div2 = div2;
    this.propertyBuildArea = propertyBuildArea;
    this.propertyBuildCompany = propertyBuildCompany;
    this.propertyBuildCost = propertyBuildCost;
    this.propertyBuildGreenRate = propertyBuildGreenRate;
    this.propertyBuildHouseNumber = propertyBuildHouseNumber;
    this.propertyBuildParkLot = propertyBuildParkLot;
    this.propertyBuildPlotRatio = propertyBuildPlotRatio;
    this.propertyBuildSpaceRatio = propertyBuildSpaceRatio;
    this.rvTab = rvTab;
    this.scrollView = scrollView;
    this.tvPropertyBuildAddress = tvPropertyBuildAddress;
    this.tvPropertyBuildArea = tvPropertyBuildArea;
    this.tvPropertyBuildDate = tvPropertyBuildDate;
    this.tvPropertyBuildDecrotionStandard = tvPropertyBuildDecrotionStandard;
    this.tvPropertyBuildLandArea = tvPropertyBuildLandArea;
    this.tvPropertyBuildName = tvPropertyBuildName;
    this.tvPropertyBuildNumber = tvPropertyBuildNumber;
    this.tvPropertyBuildProduct = tvPropertyBuildProduct;
    this.tvPropertyBuildPurpose = tvPropertyBuildPurpose;
    this.tvPropertyBuildSaleAddress = tvPropertyBuildSaleAddress;
    this.tvPropertyBuildSaleStatus = tvPropertyBuildSaleStatus;
    this.tvPropertyBuildSaleTime = tvPropertyBuildSaleTime;
    this.tvPropertyBuildSaleType = tvPropertyBuildSaleType;
    this.tvPropertyBuildStructure = tvPropertyBuildStructure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BuildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout_*
    // attributes on the XML root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent; attaching is then done by hand, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.build_activity_build_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind, not this method, decides whether the inflated tree contains every required view.
    return bind(root);
  }

  @NonNull
  public static BuildDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Every break in this labeled block skips the return and lands at the throw below, with id
    // still holding the id that failed, so one local reports the error for all lookups.
    missingId: {
      // The order of lookups decides which id gets reported: if both commonToolbar and rv_tab are
      // missing, the message names commonToolbar, because the search stops at the first null.
      id = R.id.commonToolbar;
      // The generic result is cast to the type of the variable, so a view that exists with this id
      // but has another class fails with a ClassCastException instead of the missing-view message.
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.property_build_area;
      TextView propertyBuildArea = ViewBindings.findChildViewById(rootView, id);
      if (propertyBuildArea == null) {
        break missingId;
      }

      id = R.id.property_build_company;
      TextView propertyBuildCompany = ViewBindings.findChildViewById(rootView, id);
      if (propertyBuildCompany == null) {
        break missingId;
      }

      id = R.id.property_build_cost;
      TextView propertyBuildCost = ViewBindings.findChildViewById(rootView, id);
      if (propertyBuildCost == null) {
        break missingId;
      }

      id = R.id.property_build_green_rate;
      TextView propertyBuildGreenRate = ViewBindings.findChildViewById(rootView, id);
      if (propertyBuildGreenRate == null) {
        break missingId;
      }

      id = R.id.property_build_house_number;
      TextView propertyBuildHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (propertyBuildHouseNumber == null) {
        break missingId;
      }

      id = R.id.property_build_park_lot;
      TextView propertyBuildParkLot = ViewBindings.findChildViewById(rootView, id);
      if (propertyBuildParkLot == null) {
        break missingId;
      }

      id = R.id.property_build_plot_ratio;
      TextView propertyBuildPlotRatio = ViewBindings.findChildViewById(rootView, id);
      if (propertyBuildPlotRatio == null) {
        break missingId;
      }

      id = R.id.property_build_space_ratio;
      TextView propertyBuildSpaceRatio = ViewBindings.findChildViewById(rootView, id);
      if (propertyBuildSpaceRatio == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_property_build_address;
      TextView tvPropertyBuildAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyBuildAddress == null) {
        break missingId;
      }

      id = R.id.tv_property_build_area;
      TextView tvPropertyBuildArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyBuildArea == null) {
        break missingId;
      }

      id = R.id.tv_property_build_date;
      TextView tvPropertyBuildDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyBuildDate == null) {
        break missingId;
      }

      id = R.id.tv_property_build_decrotion_standard;
      TextView tvPropertyBuildDecrotionStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyBuildDecrotionStandard == null) {
        break missingId;
      }

      id = R.id.tv_property_build_land_area;
      TextView tvPropertyBuildLandArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyBuildLandArea == null) {
        break missingId;
      }

      id = R.id.tv_property_build_name;
      TextView tvPropertyBuildName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyBuildName == null) {
        break missingId;
      }

      id = R.id.tv_property_build_number;
      TextView tvPropertyBuildNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyBuildNumber == null) {
        break missingId;
      }

      id = R.id.tv_property_build_product;
      TextView tvPropertyBuildProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyBuildProduct == null) {
        break missingId;
      }

      id = R.id.tv_property_build_purpose;
      TextView tvPropertyBuildPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyBuildPurpose == null) {
        break missingId;
      }

      id = R.id.tv_property_build_sale_adrress;
      TextView tvPropertyBuildSaleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyBuildSaleAddress == null) {
        break missingId;
      }

      id = R.id.tv_property_build_sale_status;
      TextView tvPropertyBuildSaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyBuildSaleStatus == null) {
        break missingId;
      }

      id = R.id.tv_property_build_sale_time;
      TextView tvPropertyBuildSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyBuildSaleTime == null) {
        break missingId;
      }

      id = R.id.tv_property_build_sale_type;
      TextView tvPropertyBuildSaleType = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyBuildSaleType == null) {
        break missingId;
      }

      id = R.id.tv_property_build_structure;
      TextView tvPropertyBuildStructure = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyBuildStructure == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout itself; any other root type
      // throws ClassCastException even if every child was found.
      return new BuildDetailBinding((LinearLayout) rootView, toolbar, div1, div2, propertyBuildArea,
          propertyBuildCompany, propertyBuildCost, propertyBuildGreenRate, propertyBuildHouseNumber,
          propertyBuildParkLot, propertyBuildPlotRatio, propertyBuildSpaceRatio, rvTab, scrollView,
          tvPropertyBuildAddress, tvPropertyBuildArea, tvPropertyBuildDate,
          tvPropertyBuildDecrotionStandard, tvPropertyBuildLandArea, tvPropertyBuildName,
          tvPropertyBuildNumber, tvPropertyBuildProduct, tvPropertyBuildPurpose,
          tvPropertyBuildSaleAddress, tvPropertyBuildSaleStatus, tvPropertyBuildSaleTime,
          tvPropertyBuildSaleType, tvPropertyBuildStructure);
    }
    // getResourceName returns the full package:type/entry form, so a missing rv_tab appears as the
    // app package followed by :id/rv_tab in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, so callers get a binding with all fields
    // set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
