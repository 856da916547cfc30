/*
 * Binds a form view tree to typed fields: a LinearLayout with six KeyValueLayout rows, a divider
 * and a submit BLTextView. The class offers only bind and no inflate, so callers supply a tree
 * that is already built. bind checks eight ids in a fixed order and throws on the first one that
 * is absent.
 */
package personal.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.calnotec.loupan.hn.common.views.KeyValueLayout;
import com.calnotec.loupan.hn.personal.R;

public final class SubmitFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Unlike the fields in the other KeyValueLayout bindings, these names keep the kvl prefix of
   * their ids: kvlApplyPerson comes from R.id.kvlApplyPerson.
   */
  @NonNull
  public final KeyValueLayout kvlApplyPerson;

  @NonNull
  public final KeyValueLayout kvlAuthType;

  @NonNull
  public final KeyValueLayout kvlBuild;

  @NonNull
  public final KeyValueLayout kvlCodeValidity;

  @NonNull
  public final KeyValueLayout kvlExpectedPrice;

  @NonNull
  public final KeyValueLayout kvlRoomNumber;

  @NonNull
  public final BLTextView tvSubmit;

  /**
   * The divider argument is stored nowhere, yet bind still requires a view with id div2. Removing
   * that divider from the layout makes bind throw, even though no field depends on it.
   */
  public SubmitFormBinding(@NonNull LinearLayout rootView, @NonNull View div2,
      @NonNull KeyValueLayout kvlApplyPerson, @NonNull KeyValueLayout kvlAuthType,
      @NonNull KeyValueLayout kvlBuild, @NonNull KeyValueLayout kvlCodeValidity,
      @NonNull KeyValueLayout kvlExpectedPrice, @NonNull KeyValueLayout kvlRoomNumber,
      @NonNull BLTextView tvSubmit) {
    this.rootView = rootView;
    this.kvlApplyPerson = kvlApplyPerson;
    this.kvlAuthType = kvlAuthType;
    this.kvlBuild = kvlBuild;
    this.kvlCodeValidity = kvlCodeValidity;
    this.kvlExpectedPrice = kvlExpectedPrice;
    this.kvlRoomNumber = kvlRoomNumber;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // div2 is checked first. When it and any row are both missing, the exception names div2.
      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.kvlApplyPerson;
      KeyValueLayout kvlApplyPerson = ViewBindings.findChildViewById(rootView, id);
      if (kvlApplyPerson == null) {
        break missingId;
      }

      id = R.id.kvlAuthType;
      KeyValueLayout kvlAuthType = ViewBindings.findChildViewById(rootView, id);
      if (kvlAuthType == null) {
        break missingId;
      }

      id = R.id.kvlBuild;
      KeyValueLayout kvlBuild = ViewBindings.findChildViewById(rootView, id);
      if (kvlBuild == null) {
        break missingId;
      }

      id = R.id.kvlCodeValidity;
      KeyValueLayout kvlCodeValidity = ViewBindings.findChildViewById(rootView, id);
      if (kvlCodeValidity == null) {
        break missingId;
      }

      id = R.id.kvlExpectedPrice;
      KeyValueLayout kvlExpectedPrice = ViewBindings.findChildViewById(rootView, id);
      if (kvlExpectedPrice == null) {
        break missingId;
      }

      id = R.id.kvlRoomNumber;
      KeyValueLayout kvlRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (kvlRoomNumber == null) {
        break missingId;
      }

      // Here the id is R.id.tvSubmit in camel case, a different id from the R.id.tv_submit used by
      // the tax payment binding. A layout has to use the spelling its own binding looks up.
      id = R.id.tvSubmit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the root passed to bind to
      // be a LinearLayout, or it throws ClassCastException.
      return new SubmitFormBinding((LinearLayout) rootView, div2, kvlApplyPerson, kvlAuthType,
          kvlBuild, kvlCodeValidity, kvlExpectedPrice, kvlRoomNumber, tvSubmit);
    }
    // The first missing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
