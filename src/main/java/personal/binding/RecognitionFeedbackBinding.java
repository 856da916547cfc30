/*
 * Binds a screen whose RelativeLayout root holds a toolbar, an EditText inside a RelativeLayout
 * container, and four TextViews. inflate builds the view tree and calls bind. bind looks up seven
 * children by id in a fixed order and stops at the first absent one, naming it in a
 * NullPointerException. Six of the seven are kept in fields. The toolbar is found under the id
 * commonToolbar, which differs from its field name.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.personal.R;

public final class RecognitionFeedbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view whose id is commonToolbar, not toolbar.
   */
  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPhone;

  /**
   * tvSubmit is bound as a TextView, so the layout may use any TextView subclass for this id.
   */
  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvHint1;

  /**
   * rlContent must exist for bind() to succeed, but no field keeps it.
   */
  public RecognitionFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonToolbar toolbar, @NonNull EditText etContent,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvHint1,
      @NonNull TextView tvNumber, @NonNull TextView tvPhone, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etContent = etContent;
    this.tvNumber = tvNumber;
    this.tvPhone = tvPhone;
    this.tvSubmit = tvSubmit;
    this.tvHint1 = tvHint1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecognitionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecognitionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.personal_activity_recognition_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecognitionFeedbackBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // A missing toolbar is reported as commonToolbar, the id used in the layout.
      id = R.id.commonToolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout, so a view of another class with this id throws
      // ClassCastException instead of reaching the missing-id message.
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with tvHint1 before tvNumber. Four TextViews
      // are passed in a row, so swapping any two still compiles but binds the wrong views.
      return new RecognitionFeedbackBinding((RelativeLayout) rootView, toolbar, etContent, rlContent,
          tvHint1, tvNumber, tvPhone, tvSubmit);
    }
    // Reached only by a break. If et_content is absent, for example, the toolbar was found and the
    // message ends in id/et_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
