/*
 * Binds the green channel layout, a toolbar above a radio group with three buttons, two dividers
 * and a frame container, to typed view references. inflate creates the tree and delegates to bind,
 * which verifies each required ID in turn and throws a NullPointerException on the first one
 * absent. A successful bind returns a binding whose getRoot is the LinearLayout at the top of the
 * layout.
 */
package personal.binding;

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

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.personal.R;

/**
 * Each field references a view inside the tree rooted at rootLayout; the binding keeps no other
 * state.
 */
public final class GreenChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CommonToolbar commonToolbar;

  @NonNull
  public final View divOne;

  @NonNull
  public final View divTwo;

  @NonNull
  public final RadioButton rbApply;

  @NonNull
  public final RadioButton rbApproveRecord;

  @NonNull
  public final RadioButton rbRecord;

  @NonNull
  public final RadioGroup rgMainTab;

  public GreenChannelBinding(@NonNull LinearLayout rootLayout,
      @NonNull CommonToolbar commonToolbar, @NonNull View divOne, @NonNull View divTwo,
      @NonNull FrameLayout fragmentContain, @NonNull RadioButton rbApply,
      @NonNull RadioButton rbApproveRecord, @NonNull RadioButton rbRecord,
      @NonNull RadioGroup rgMainTab) {
    this.rootLayout = rootLayout;
    this.commonToolbar = commonToolbar;
    this.divOne = divOne;
    this.divTwo = divTwo;
    this.rbApply = rbApply;
    this.rbApproveRecord = rbApproveRecord;
    this.rbRecord = rbRecord;
    this.rgMainTab = rgMainTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GreenChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root, which bind
    // requires; the parent only contributes layout parameters here.
    View root = inflater.inflate(R.layout.personal_activity_green_channel, parent, false);
    if (attachToParent) {
      // The caller must supply a parent whenever attachment is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenChannelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in a fixed order and id is set before each one, so the error names the first
    // missing view. For example, a layout with no rb_record reaches the break with id equal to
    // R.id.rb_record after the five earlier lookups pass.
    missingId: {
      id = R.id.commonToolbar;
      CommonToolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.div_one;
      View divOne = ViewBindings.findChildViewById(rootView, id);
      if (divOne == null) {
        break missingId;
      }

      id = R.id.div_two;
      View divTwo = ViewBindings.findChildViewById(rootView, id);
      if (divTwo == null) {
        break missingId;
      }

      // fragment_contain is required too; a layout without it cannot be bound.
      id = R.id.fragment_contain;
      FrameLayout fragmentContain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContain == null) {
        break missingId;
      }

      id = R.id.rb_apply;
      RadioButton rbApply = ViewBindings.findChildViewById(rootView, id);
      if (rbApply == null) {
        break missingId;
      }

      id = R.id.rb_approve_record;
      RadioButton rbApproveRecord = ViewBindings.findChildViewById(rootView, id);
      if (rbApproveRecord == null) {
        break missingId;
      }

      id = R.id.rb_record;
      RadioButton rbRecord = ViewBindings.findChildViewById(rootView, id);
      if (rbRecord == null) {
        break missingId;
      }

      id = R.id.rg_main_tab;
      // rg_main_tab is looked up last, so if it and an earlier view are both missing, the earlier
      // one is the one reported.
      RadioGroup rgMainTab = ViewBindings.findChildViewById(rootView, id);
      if (rgMainTab == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type fails with ClassCastException once
      // every child lookup has succeeded.
      return new GreenChannelBinding((LinearLayout) rootView, commonToolbar, divOne, divTwo,
          fragmentContain, rbApply, rbApproveRecord, rbRecord, rgMainTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
