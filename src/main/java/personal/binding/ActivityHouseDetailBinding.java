/*
 * Binds the house detail layout to typed fields: a LinearLayout root holding a toolbar, label and
 * value text views, a status list, tabs and a pager. inflate builds the tree from
 * R.layout.personal_activity_house_detail and hands it to bind, or a caller can pass an existing
 * tree straight to bind. bind looks up twenty-five views by id in a fixed order and builds the
 * binding only when every one is present. The constructor then keeps the root plus thirteen of
 * those views and drops the other twelve, such as the title text views and the dividers.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLTextView;
import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.personal.R;

public final class ActivityHouseDetailBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout. bind gets it by casting the view it was given, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvBuild;

  @NonNull
  public final TextView tvBuildArea;

  @NonNull
  public final TextView tvCompany;

  /**
   * Unlike the plain TextView fields, this one is typed as BLTextView. The view with id tvHint
   * must be of that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BLTextView tvHint;

  @NonNull
  public final TextView tvInsideArea;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProperty;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes every view bind found, including twelve that are never stored: clInfo, div, div2,
   * tvEstate, tvHouseStatus and the seven Title views. bind still requires those twelve to exist.
   * Code that needs tvEstate or tvHouseStatus must look them up on getRoot() itself.
   */
  public ActivityHouseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull View div, @NonNull View div2,
      @NonNull RecyclerView rvStatus, @NonNull TabLayout tabLayout,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvBuild, @NonNull TextView tvBuildArea,
      @NonNull TextView tvBuildAreaTitle, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyTitle, @NonNull TextView tvEstate,
      @NonNull TextView tvEstateTitle, @NonNull BLTextView tvHint, @NonNull TextView tvHouseStatus,
      @NonNull TextView tvInsideArea, @NonNull TextView tvInsideAreaTitle,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationTitle, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberTitle, @NonNull TextView tvProperty,
      @NonNull TextView tvPropertyTitle, @NonNull TextView tvRoom, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rvStatus = rvStatus;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvBuild = tvBuild;
    this.tvBuildArea = tvBuildArea;
    this.tvCompany = tvCompany;
    this.tvHint = tvHint;
    this.tvInsideArea = tvInsideArea;
    this.tvLocation = tvLocation;
    this.tvNumber = tvNumber;
    this.tvProperty = tvProperty;
    this.tvRoom = tvRoom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build layout params
   * from, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. Passing parent still lets the
    // inflater build layout params for that parent's type, and attaching is done separately below.
    View root = inflater.inflate(R.layout.personal_activity_house_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as a tree passed in from outside, so
    // a layout lacking any required id fails here.
    return bind(root);
  }

  @NonNull
  public static ActivityHouseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so at a break id holds the view that was not found, and
    // no later lookup runs. If both tvBuild and tvRoom were absent, the break happens at tvBuild
    // and only tvBuild is reported.
    missingId: {
      id = R.id.clInfo;
      // findChildViewById searches below rootView and returns null when no view there has the id.
      // Its generic result is cast to the declared type at assignment.
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.rvStatus;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBuild;
      TextView tvBuild = ViewBindings.findChildViewById(rootView, id);
      if (tvBuild == null) {
        break missingId;
      }

      id = R.id.tvBuildArea;
      TextView tvBuildArea = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildArea == null) {
        break missingId;
      }

      id = R.id.tvBuildAreaTitle;
      TextView tvBuildAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildAreaTitle == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCompanyTitle;
      TextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tvEstate;
      TextView tvEstate = ViewBindings.findChildViewById(rootView, id);
      if (tvEstate == null) {
        break missingId;
      }

      id = R.id.tvEstateTitle;
      TextView tvEstateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEstateTitle == null) {
        break missingId;
      }

      id = R.id.tvHint;
      BLTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHouseStatus;
      TextView tvHouseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseStatus == null) {
        break missingId;
      }

      id = R.id.tvInsideArea;
      TextView tvInsideArea = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideArea == null) {
        break missingId;
      }

      id = R.id.tvInsideAreaTitle;
      TextView tvInsideAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideAreaTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberTitle;
      TextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvProperty;
      TextView tvProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvProperty == null) {
        break missingId;
      }

      id = R.id.tvPropertyTitle;
      TextView tvPropertyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyTitle == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The arguments are positional and many
      // share the TextView type, so swapping two of them would still compile but would wire the
      // wrong views to the fields.
      return new ActivityHouseDetailBinding((LinearLayout) rootView, clInfo, div, div2, rvStatus,
          tabLayout, toolbar, tvBuild, tvBuildArea, tvBuildAreaTitle, tvCompany, tvCompanyTitle,
          tvEstate, tvEstateTitle, tvHint, tvHouseStatus, tvInsideArea, tvInsideAreaTitle,
          tvLocation, tvLocationTitle, tvNumber, tvNumberTitle, tvProperty, tvPropertyTitle, tvRoom,
          viewPager);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvBuild yields a
    // message ending in :id/tvBuild.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
