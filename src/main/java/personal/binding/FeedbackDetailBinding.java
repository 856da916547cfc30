/*
 * Binds the feedback detail layout to typed view references so callers avoid repeated lookups by
 * ID. inflate builds the view tree from the layout resource, optionally adds it to a parent, then
 * hands the root to bind. bind looks up each required child in a fixed order and builds the
 * binding only when every lookup succeeds. The references are fixed at construction, and getRoot
 * returns the top LinearLayout for an activity or parent to display.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.personal.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds views found in one inflated copy of the layout; every field is final and points into the
 * tree under rootLayout.
 */
public final class FeedbackDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CommonToolbar commonToolbar;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final BLTextView tvReply;

  @NonNull
  public final TextView tvTime;

  public FeedbackDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout clRoot, @NonNull CommonToolbar commonToolbar, @NonNull View div,
      @NonNull ImageView ivFinish, @NonNull CircleImageView ivHeader,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull BLTextView tvReply, @NonNull TextView tvTime) {
    this.rootLayout = rootLayout;
    this.clRoot = clRoot;
    this.commonToolbar = commonToolbar;
    this.ivFinish = ivFinish;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns this layout's own
    // root rather than the parent, which bind needs; the parent only supplies layout parameters
    // here.
    View root = inflater.inflate(R.layout.personal_activity_feedback_detail, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with id still
    // holding the ID that was not found. For example, if tvPhone is absent, the lookups for clRoot
    // through tvName succeed, id is R.id.tvPhone at the break, and the message names that
    // resource.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.commonToolbar;
      CommonToolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      // div and ivHeader must be present as well; a layout without either one cannot be bound.
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReply;
      BLTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; binding a view of another
      // type throws ClassCastException here, after all child lookups have passed.
      return new FeedbackDetailBinding((LinearLayout) rootView, clRoot, commonToolbar, div,
          ivFinish, ivHeader, nestedScrollView, recyclerView, tvContent, tvName, tvPhone, tvReply,
          tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
