/*
 * Gives typed access to the views of the home_fragment_my layout, whose root is a FrameLayout.
 * Both inflate methods end in bind. bind checks twenty-six child IDs in a fixed order, stops at
 * the first one absent and throws NullPointerException naming it; otherwise it passes all of them
 * to the constructor. The constructor keeps eighteen of them as fields, so the layout must contain
 * the other eight as well, even though no field exposes them.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calnotec.loupan.hn.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView ivVisible;

  /**
   * Bound from ID llHouse.
   */
  @NonNull
  public final LinearLayout houseLayout;

  @NonNull
  public final LinearLayout logoutLayout;

  /**
   * Bound from ID rvDot.
   */
  @NonNull
  public final RecyclerView dotRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvIssue;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTransaction;

  /**
   * Bound from ID vp2House; unlike the pager in the info binding, this one is a ViewPager2.
   */
  @NonNull
  public final ViewPager2 houseViewPager;

  /**
   * Takes all twenty-six children in lookup order; ivArrow, ivUserBg, llNickname, tvCard,
   * tvLogout, tvMember, tvRecord and tvRent are accepted but not stored.
   */
  public MyFragmentBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivArrow, @NonNull CircleImageView avatar, @NonNull ImageView ivUserBg,
      @NonNull ImageView ivVisible, @NonNull LinearLayout houseLayout,
      @NonNull LinearLayout logoutLayout, @NonNull LinearLayout llNickname,
      @NonNull RecyclerView dotRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAbout, @NonNull TextView tvCard, @NonNull TextView tvFavorite,
      @NonNull TextView tvFeedback, @NonNull TextView tvHouse, @NonNull TextView tvIssue,
      @NonNull TextView tvLogout, @NonNull TextView tvMember, @NonNull TextView tvNickname,
      @NonNull TextView tvPhone, @NonNull TextView tvRecord, @NonNull TextView tvRent,
      @NonNull TextView tvSetting, @NonNull TextView tvStatus, @NonNull TextView tvTransaction,
      @NonNull ViewPager2 houseViewPager) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.avatar = avatar;
    this.ivVisible = ivVisible;
    this.houseLayout = houseLayout;
    this.logoutLayout = logoutLayout;
    this.dotRecyclerView = dotRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAbout = tvAbout;
    this.tvFavorite = tvFavorite;
    this.tvFeedback = tvFeedback;
    this.tvHouse = tvHouse;
    this.tvIssue = tvIssue;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvSetting = tvSetting;
    this.tvStatus = tvStatus;
    this.tvTransaction = tvTransaction;
    this.houseViewPager = houseViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from any container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done by hand below, so a true attachToParent with a null
    // parent throws NullPointerException; bind runs only after that step.
    View root = inflater.inflate(R.layout.home_fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id holding that ID; e.g. if every view up to tv_about is
    // found but tv_card is absent, id is R.id.tv_card and nothing after it is checked.
    missingId: {
      // clTop is checked first, so a layout missing it reports clTop no matter what else is
      // missing.
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findChildViewById returns a generic type and the assignment casts it, so a view with this
      // ID but a class other than CircleImageView throws ClassCastException rather than the
      // missing-view error.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_user_bg;
      ImageView ivUserBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBg == null) {
        break missingId;
      }

      id = R.id.ivVisible;
      ImageView ivVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivVisible == null) {
        break missingId;
      }

      id = R.id.llHouse;
      LinearLayout houseLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseLayout == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.llNickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.rvDot;
      RecyclerView dotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dotRecyclerView == null) {
        break missingId;
      }

      // The swipe layout is a child found by ID here, not the root.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvHouse;
      TextView tvHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvHouse == null) {
        break missingId;
      }

      id = R.id.tv_issue;
      TextView tvIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_rent;
      TextView tvRent = ViewBindings.findChildViewById(rootView, id);
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_transaction;
      TextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      // vp2House is the last ID checked; reaching the return means all twenty-six children were
      // found.
      id = R.id.vp2House;
      ViewPager2 houseViewPager = ViewBindings.findChildViewById(rootView, id);
      if (houseViewPager == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout. The argument order must match the constructor's
      // parameter list exactly: many neighbouring parameters share the type TextView, so swapping
      // two of them would still compile but bind the wrong views.
      return new MyFragmentBinding((FrameLayout) rootView, clTop, ivArrow, avatar, ivUserBg,
          ivVisible, houseLayout, logoutLayout, llNickname, dotRecyclerView, swipeRefreshLayout,
          tvAbout, tvCard, tvFavorite, tvFeedback, tvHouse, tvIssue, tvLogout, tvMember, tvNickname,
          tvPhone, tvRecord, tvRent, tvSetting, tvStatus, tvTransaction, houseViewPager);
    }
    // Reports the first missing ID in the order above; later missing IDs are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
