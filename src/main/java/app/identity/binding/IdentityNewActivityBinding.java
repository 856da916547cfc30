/*
 * Wraps the view tree of the identity_activity_identity_new layout in an object with one final
 * field per stored child view, so callers reach views through fields instead of repeated id
 * lookups. Callers either use inflate, which builds the layout and hands its root to bind, or call
 * bind directly on a root inflated elsewhere. bind checks each required id in a fixed order and
 * then either builds the binding through the constructor or throws, naming the first id it could
 * not find. The root view must be a LinearLayout, and every field is set once in the constructor
 * and never reassigned.
 */
package app.identity.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonEditText;
import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.identity.R;

/**
 * Each field references a view inside the tree whose top is rootView; the binding holds those
 * references and no other state.
 */
public final class IdentityNewActivityBinding implements ViewBinding {
  /**
   * The top view of the bound layout, returned by getRoot; bind fills it by casting the view it
   * was given to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonEditText cetCardNumber;

  @NonNull
  public final CommonEditText cetName;

  @NonNull
  public final FrameLayout flIv;

  @NonNull
  public final FrameLayout flIvBack;

  @NonNull
  public final FrameLayout flIvHead;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackDelete;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadDelete;

  @NonNull
  public final LinearLayout llAttorney;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llPermanentResidents;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvBackhint;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvHeadHint;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores each view argument into its field without checking it, so the non-null guarantee comes
   * from bind, which calls this only after every lookup has succeeded.
   */
  public IdentityNewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEditText cetCardNumber, @NonNull CommonEditText cetName, @NonNull View div,
      @NonNull FrameLayout flIv, @NonNull FrameLayout flIvBack, @NonNull FrameLayout flIvHead,
      @NonNull ImageView iv, @NonNull ImageView ivBack, @NonNull ImageView ivBackDelete,
      @NonNull ImageView ivDelete, @NonNull ImageView ivHead, @NonNull ImageView ivHeadDelete,
      @NonNull LinearLayout llAttorney, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llCountry,
      @NonNull LinearLayout llPermanentResidents, @NonNull RecyclerView recyclerView,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvBackhint, @NonNull TextView tvCardType,
      @NonNull TextView tvCountry, @NonNull TextView tvHeadHint, @NonNull TextView tvRelativeData,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cetCardNumber = cetCardNumber;
    this.cetName = cetName;
    this.flIv = flIv;
    this.flIvBack = flIvBack;
    this.flIvHead = flIvHead;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivBackDelete = ivBackDelete;
    this.ivDelete = ivDelete;
    this.ivHead = ivHead;
    this.ivHeadDelete = ivHeadDelete;
    this.llAttorney = llAttorney;
    this.llBottom = llBottom;
    this.llCode = llCode;
    this.llCountry = llCountry;
    this.llPermanentResidents = llPermanentResidents;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvBackhint = tvBackhint;
    this.tvCardType = tvCardType;
    this.tvCountry = tvCountry;
    this.tvHeadHint = tvHeadHint;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, the view to attach to a parent or set
   * as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static IdentityNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than
    // parent, which is the view bind must receive; a non-null parent still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.identity_activity_identity_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required id is absent the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static IdentityNewActivityBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the first view that was not found.
    int id;
    // Each lookup searches below rootView, and the first null leaves this labeled block, skipping
    // the constructor and falling through to the throw. Example: if cetCardNumber and cetName are
    // found but div is not, id is R.id.div when the block exits and the message names that entry.
    missingId: {
      id = R.id.cetCardNumber;
      CommonEditText cetCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cetCardNumber == null) {
        break missingId;
      }

      id = R.id.cetName;
      CommonEditText cetName = ViewBindings.findChildViewById(rootView, id);
      if (cetName == null) {
        break missingId;
      }

      // div is required like the stored views, so a layout without it fails to bind even though no
      // field of this class holds it.
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.flIv;
      FrameLayout flIv = ViewBindings.findChildViewById(rootView, id);
      if (flIv == null) {
        break missingId;
      }

      id = R.id.flIvBack;
      FrameLayout flIvBack = ViewBindings.findChildViewById(rootView, id);
      if (flIvBack == null) {
        break missingId;
      }

      id = R.id.flIvHead;
      FrameLayout flIvHead = ViewBindings.findChildViewById(rootView, id);
      if (flIvHead == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackDelete;
      ImageView ivBackDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivBackDelete == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHeadDelete;
      ImageView ivHeadDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadDelete == null) {
        break missingId;
      }

      id = R.id.llAttorney;
      LinearLayout llAttorney = ViewBindings.findChildViewById(rootView, id);
      if (llAttorney == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llCountry;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.llPermanentResidents;
      LinearLayout llPermanentResidents = ViewBindings.findChildViewById(rootView, id);
      if (llPermanentResidents == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBackhint;
      TextView tvBackhint = ViewBindings.findChildViewById(rootView, id);
      if (tvBackhint == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvHeadHint;
      TextView tvHeadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadHint == null) {
        break missingId;
      }

      // tvRelativeData is also required to be present for bind to succeed, under the same rule as
      // every other lookup.
      id = R.id.tvRelativeData;
      TextView tvRelativeData = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeData == null) {
        break missingId;
      }

      // The resource entry is named tv_submit while the local and field are tvSubmit, so renaming
      // the id in the layout means changing this lookup.
      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, for example
      // when bind is called on a view from another layout.
      return new IdentityNewActivityBinding((LinearLayout) rootView, cetCardNumber, cetName, div,
          flIv, flIvBack, flIvHead, iv, ivBack, ivBackDelete, ivDelete, ivHead, ivHeadDelete,
          llAttorney, llBottom, llCode, llCountry, llPermanentResidents, recyclerView, toolbar,
          tvBackhint, tvCardType, tvCountry, tvHeadHint, tvRelativeData, tvSubmit);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // unchecked NullPointerException means callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
