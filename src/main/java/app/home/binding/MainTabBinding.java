/*
 * Binds home_activity_main, a LinearLayout root with a FrameLayout fragment container and a
 * RadioGroup alongside five RadioButtons. inflate builds the layout and calls bind. bind looks up
 * all seven children by id in order and throws with the resource name of the first missing one.
 * Besides the root, the holder exposes rbHome and rgMainTab.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.home.R;

public final class MainTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioGroup rgMainTab;

  /**
   * Argument order matches bind's lookup order after the root. bind calls this only once all seven
   * lookups have returned non-null views.
   */
  public MainTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContain,
      @NonNull RadioButton rbAttention, @NonNull RadioButton rbHome,
      @NonNull RadioButton rbInformation, @NonNull RadioButton rbMy, @NonNull RadioButton rbNotify,
      @NonNull RadioGroup rgMainTab) {
    this.rootView = rootView;
    this.rbHome = rbHome;
    this.rgMainTab = rgMainTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attach false sets layout params from parent without adding the
    // view. addView below then requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fragment_contain is checked first, so it is the id reported whenever it is absent, even if
      // radio buttons are missing too.
      id = R.id.fragment_contain;
      FrameLayout fragmentContain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContain == null) {
        break missingId;
      }

      id = R.id.rb_attention;
      RadioButton rbAttention = ViewBindings.findChildViewById(rootView, id);
      if (rbAttention == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_information;
      RadioButton rbInformation = ViewBindings.findChildViewById(rootView, id);
      if (rbInformation == null) {
        break missingId;
      }

      id = R.id.rb_my;
      RadioButton rbMy = ViewBindings.findChildViewById(rootView, id);
      if (rbMy == null) {
        break missingId;
      }

      id = R.id.rb_notify;
      RadioButton rbNotify = ViewBindings.findChildViewById(rootView, id);
      if (rbNotify == null) {
        break missingId;
      }

      id = R.id.rg_main_tab;
      RadioGroup rgMainTab = ViewBindings.findChildViewById(rootView, id);
      if (rgMainTab == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after every child is found, so a different root type
      // surfaces here as ClassCastException.
      return new MainTabBinding((LinearLayout) rootView, fragmentContain, rbAttention, rbHome,
          rbInformation, rbMy, rbNotify, rgMainTab);
    }
    // Converts the id left by the failed lookup into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
