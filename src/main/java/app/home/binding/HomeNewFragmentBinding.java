/*
 * Gives typed access to the views of the home_fragment_home_new layout. A caller either inflates
 * the layout through one of the two inflate methods or passes an already inflated root to bind.
 * Both paths end in bind, which looks up each required child by its ID and throws
 * NullPointerException naming the first one absent, or else builds the binding. The root must
 * itself be a SwipeRefreshLayout. After construction the binding only holds references to views
 * the inflater created and keeps no other state.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.avi.AVLoadingIndicatorView;
import com.calnotec.loupan.hn.home.R;
import com.youth.banner.Banner;

public final class HomeNewFragmentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind sets it to the same object that it also stores as
   * swipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnHomeScan;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final FrameLayout llTopS;

  @NonNull
  public final FrameLayout loadingFragment;

  @NonNull
  public final RelativeLayout rlChangeCity;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Same instance as rootView, because bind casts the root itself instead of searching for a child
   * with this ID.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSearch;

  /**
   * Receives every view bind requires but keeps only some as fields; cityNotOpen, cvFunction,
   * indicator and tvInfoTitle must still exist in the layout for bind to succeed, although no
   * field exposes them.
   */
  public HomeNewFragmentBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Banner banner,
      @NonNull ImageView btnHomeScan, @NonNull ViewStub cityNotOpen,
      @NonNull CardView cvFunction, @NonNull CardView cvInfo, @NonNull FrameLayout flEmpty,
      @NonNull RecyclerView homeRecyclerView, @NonNull AVLoadingIndicatorView indicator,
      @NonNull ImageView ivDown, @NonNull ImageView ivEmpty, @NonNull ImageView ivRecommend,
      @NonNull LinearLayout llTop, @NonNull FrameLayout llTopS,
      @NonNull FrameLayout loadingFragment, @NonNull RelativeLayout rlChangeCity,
      @NonNull RecyclerView rvFunction, @NonNull RecyclerView rvInfo,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvInfoTitle, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnHomeScan = btnHomeScan;
    this.cvInfo = cvInfo;
    this.flEmpty = flEmpty;
    this.homeRecyclerView = homeRecyclerView;
    this.ivDown = ivDown;
    this.ivEmpty = ivEmpty;
    this.ivRecommend = ivRecommend;
    this.llTop = llTop;
    this.llTopS = llTopS;
    this.loadingFragment = loadingFragment;
    this.rlChangeCity = rlChangeCity;
    this.rvFunction = rvFunction;
    this.rvInfo = rvInfo;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddress = tvAddress;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left false here and done by hand below, so inflation itself never adds the view.
    View root = inflater.inflate(R.layout.home_fragment_home_new, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException despite the @Nullable annotation.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child still throws while the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static HomeNewFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and leaving id set to
    // the ID that failed; e.g. if banner is found but btnHomeScanS is not, id equals
    // R.id.btnHomeScanS when control reaches the error path.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The ID btnHomeScanS is exposed as field btnHomeScan; tvAddressS and tvSearchS map to
      // tvAddress and tvSearch the same way below.
      id = R.id.btnHomeScanS;
      ImageView btnHomeScan = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeScan == null) {
        break missingId;
      }

      id = R.id.cityNotOpen;
      ViewStub cityNotOpen = ViewBindings.findChildViewById(rootView, id);
      if (cityNotOpen == null) {
        break missingId;
      }

      id = R.id.cv_function;
      CardView cvFunction = ViewBindings.findChildViewById(rootView, id);
      if (cvFunction == null) {
        break missingId;
      }

      id = R.id.cv_info;
      CardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.home_recyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.indicator;
      AVLoadingIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivDown;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llTopS;
      FrameLayout llTopS = ViewBindings.findChildViewById(rootView, id);
      if (llTopS == null) {
        break missingId;
      }

      id = R.id.loadingFragment;
      FrameLayout loadingFragment = ViewBindings.findChildViewById(rootView, id);
      if (loadingFragment == null) {
        break missingId;
      }

      id = R.id.rlChangeCity;
      RelativeLayout rlChangeCity = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeCity == null) {
        break missingId;
      }

      id = R.id.rv_function;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only the root's
      // children. A root of another type throws ClassCastException here, before the remaining IDs
      // are checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvAddressS;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchS;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipeRefreshLayout.
      return new HomeNewFragmentBinding((SwipeRefreshLayout) rootView, banner, btnHomeScan,
          cityNotOpen, cvFunction, cvInfo, flEmpty, homeRecyclerView, indicator, ivDown, ivEmpty,
          ivRecommend, llTop, llTopS, loadingFragment, rlChangeCity, rvFunction, rvInfo, scrollView,
          swipeRefreshLayout, tvAddress, tvInfoTitle, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view in lookup order; any later missing ones are
    // not reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
