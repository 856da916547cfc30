/*
 * View binding for the about-app layout. inflate builds the view tree and passes its root to bind.
 * bind looks up the logo, the toolbar, seven text views and three plain views by ID, then builds
 * the binding from them. If an ID is absent, binding stops with a NullPointerException that names
 * the resource, and no partial object is returned. The root must be a LinearLayout. The binding
 * only keeps references into that tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.personal.R;

public final class AboutAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView productText;

  public AboutAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull CommonToolbar toolbar, @NonNull TextView agreementText,
      @NonNull TextView authorText, @NonNull TextView contentText,
      @NonNull TextView privacyText, @NonNull TextView productText,
      @NonNull TextView updateText, @NonNull TextView versionText, @NonNull View view2,
      @NonNull View view3, @NonNull View viewX) {
    this.rootView = rootView;
    this.logo = logo;
    this.toolbar = toolbar;
    this.agreementText = agreementText;
    this.authorText = authorText;
    this.contentText = contentText;
    this.privacyText = privacyText;
    this.updateText = updateText;
    this.versionText = versionText;
    this.productText = productText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.personal_activity_about_app, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutAppBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // Each break leaves the block and skips the return, with id still holding the ID whose lookup
    // failed.
    missingId: {
      id = R.id.iv_image;
      // findChildViewById returns null when no view under the root carries this ID.
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView productText = ViewBindings.findChildViewById(rootView, id);
      if (productText == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // These three plain views get no fields, yet they are still required; a layout lacking any
      // of them fails binding.
      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_x;
      View viewX = ViewBindings.findChildViewById(rootView, id);
      if (viewX == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AboutAppBinding((LinearLayout) rootView, logo, toolbar, agreementText,
          authorText, contentText, privacyText, productText, updateText, versionText, view2,
          view3, viewX);
    }
    // getResourceName turns the int ID into its full resource name, so the message reads as a
    // layout name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
