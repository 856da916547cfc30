/*
 * Binds the first intermediary step layout, a scrolling screen holding a phone input, a search
 * control and two cards with name, phone, store name and store location text, to typed view
 * references. inflate creates the tree from the layout resource and delegates to bind, which
 * resolves fifteen child IDs in a fixed order and throws on the first one missing. Unlike the
 * other binding classes here, getRoot returns a NestedScrollView, so bind must be given a root of
 * that type.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.calnotec.loupan.hn.personal.R;

/**
 * Holds references into one view tree; the fields never change after construction.
 */
public final class IntermediaryStepOneBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final CardView cardIntermediary;

  @NonNull
  public final CardView cardStore;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final BLFrameLayout flSearch;

  @NonNull
  public final TextView tvIntermediaryName;

  @NonNull
  public final TextView tvIntermediaryPhone;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStoreLocation;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Arguments follow the lookup order in bind, with the root first.
   */
  public IntermediaryStepOneBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull CardView cardIntermediary, @NonNull CardView cardStore, @NonNull View div,
      @NonNull View div2, @NonNull EditText etPhone, @NonNull BLFrameLayout flSearch,
      @NonNull ImageView iv, @NonNull ImageView ivInter, @NonNull ImageView ivStore,
      @NonNull ImageView personalImageview, @NonNull TextView tvIntermediaryName,
      @NonNull TextView tvIntermediaryPhone, @NonNull TextView tvNext,
      @NonNull TextView tvStoreLocation, @NonNull TextView tvStoreName) {
    this.rootScrollView = rootScrollView;
    this.cardIntermediary = cardIntermediary;
    this.cardStore = cardStore;
    this.etPhone = etPhone;
    this.flSearch = flSearch;
    this.tvIntermediaryName = tvIntermediaryName;
    this.tvIntermediaryPhone = tvIntermediaryPhone;
    this.tvNext = tvNext;
    this.tvStoreLocation = tvStoreLocation;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll view itself, so a parent that adds this root receives a scrolling
    // container.
    return rootScrollView;
  }

  @NonNull
  public static IntermediaryStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermediaryStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets this layout's root; attachment to the parent
    // is done separately just below.
    View root = inflater.inflate(R.layout.personal_fragment_intermediary_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermediaryStepOneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup so that a break carries the ID of the view that was not
    // found.
    missingId: {
      // Field names differ from the IDs here: cardIntermediary comes from R.id.cvIntermediary and
      // cardStore from R.id.cvStore, so the layout must keep these IDs whatever the fields are
      // called.
      id = R.id.cvIntermediary;
      CardView cardIntermediary = ViewBindings.findChildViewById(rootView, id);
      if (cardIntermediary == null) {
        break missingId;
      }

      id = R.id.cvStore;
      CardView cardStore = ViewBindings.findChildViewById(rootView, id);
      if (cardStore == null) {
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

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.flSearch;
      BLFrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      // The image views iv, ivInter, ivStore and personal_imageview are all required; binding
      // fails if the layout drops any of them.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivInter;
      ImageView ivInter = ViewBindings.findChildViewById(rootView, id);
      if (ivInter == null) {
        break missingId;
      }

      id = R.id.ivStore;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.personal_imageview;
      ImageView personalImageview = ViewBindings.findChildViewById(rootView, id);
      if (personalImageview == null) {
        break missingId;
      }

      id = R.id.tvIntermediaryName;
      TextView tvIntermediaryName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntermediaryName == null) {
        break missingId;
      }

      id = R.id.tvIntermediaryPhone;
      TextView tvIntermediaryPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvIntermediaryPhone == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvStoreLocation;
      TextView tvStoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLocation == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all fifteen IDs were found in the tree below
      // rootView.
      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; a LinearLayout root, as the other step layouts
      // use, would throw ClassCastException.
      return new IntermediaryStepOneBinding((NestedScrollView) rootView, cardIntermediary,
          cardStore, div, div2, etPhone, flSearch, iv, ivInter, ivStore, personalImageview,
          tvIntermediaryName, tvIntermediaryPhone, tvNext, tvStoreLocation, tvStoreName);
    }
    // id still holds the ID from the failed lookup, for example R.id.etPhone if the phone field is
    // missing, and getResourceName formats it for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
