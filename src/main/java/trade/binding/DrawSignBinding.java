/*
 * Holds the views of the trade_activity_draw_sign layout: a toolbar, two text lines, the
 * HandDrawView drawing area, an ImageView and three text buttons under a LinearLayout root.
 * inflate creates the layout, adds it to the parent only when asked, and passes the root to bind.
 * bind looks up the eight children in field order and builds the binding only when every one is
 * found. Otherwise it throws a NullPointerException with the resource name of the first missing
 * id.
 */
package trade.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.common.views.HandDrawView;
import com.calnotec.loupan.hn.trade.R;

public final class DrawSignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView charText;

  @NonNull
  public final HandDrawView handDrawView;

  @NonNull
  public final ImageView signImage;

  @NonNull
  public final TextView undoButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView submitButton;

  /**
   * Takes the views as found and does no lookups or checks of its own, so bind is the usual way to
   * get a binding.
   */
  public DrawSignBinding(@NonNull LinearLayout rootView, @NonNull CommonToolbar toolbar, @NonNull TextView tipText, @NonNull TextView charText, @NonNull HandDrawView handDrawView, @NonNull ImageView signImage, @NonNull TextView undoButton, @NonNull TextView backButton, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tipText = tipText;
    this.charText = charText;
    this.handDrawView = handDrawView;
    this.signImage = signImage;
    this.undoButton = undoButton;
    this.backButton = backButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout parameters from that parent without
    // adding it, and the next step adds it when attachToParent is set.
    View root = inflater.inflate(R.layout.trade_activity_draw_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawSignBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out with its id for the error below.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was not found.
    // For example, a missing undoButton leaves id at R.id.undoButton, and backButton and
    // submitButton are never looked up.
    missingId: {
      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.charText;
      TextView charText = ViewBindings.findChildViewById(rootView, id);
      if (charText == null) {
        break missingId;
      }

      id = R.id.handDrawView;
      HandDrawView handDrawView = ViewBindings.findChildViewById(rootView, id);
      if (handDrawView == null) {
        break missingId;
      }

      id = R.id.signImage;
      ImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      id = R.id.undoButton;
      TextView undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new DrawSignBinding((LinearLayout) rootView, toolbar, tipText, charText, handDrawView, signImage, undoButton, backButton, submitButton);
    }
    // getResourceName turns the id left by the failed lookup into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
