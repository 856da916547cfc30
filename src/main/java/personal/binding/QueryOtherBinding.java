/*
 * Binds a screen under a ConstraintLayout root with a toolbar, an EditText, two ImageViews, a
 * Button and several TextViews. inflate builds the view tree and hands it to bind, which looks up
 * sixteen children by id in a fixed order. bind stops at the first absent child and reports it by
 * resource name in a NullPointerException. Ten of the sixteen children are kept in fields next to
 * the root, and getRoot returns the ConstraintLayout.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.personal.R;

public final class QueryOtherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivOwner;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final Button submit;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvType;

  /**
   * Unlike the owner and type title views, tvNameTitle and tvNumberTitle are kept as fields, so
   * they can be reached after binding.
   */
  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNumberTitle;

  /**
   * div1 to div4 and the owner and type title text views are passed in only so that bind()
   * insists on them. No field keeps them.
   */
  public QueryOtherBinding(@NonNull ConstraintLayout rootView, @NonNull View div1,
      @NonNull View div2, @NonNull View div3, @NonNull View div4, @NonNull EditText etNumber,
      @NonNull ImageView ivOwner, @NonNull ImageView ivType, @NonNull Button submit,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvNumberTitle, @NonNull TextView tvOwner, @NonNull TextView tvOwnerTitle,
      @NonNull TextView tvType, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.ivOwner = ivOwner;
    this.ivType = ivType;
    this.submit = submit;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvOwner = tvOwner;
    this.tvType = tvType;
    this.tvNameTitle = tvNameTitle;
    this.tvNumberTitle = tvNumberTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.personal_activity_query_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryOtherBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // When several views are absent, only the first one in this order, starting with div1, is
      // named in the exception.
      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div3;
      View div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.div4;
      View div4 = ViewBindings.findChildViewById(rootView, id);
      if (div4 == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.iv_owner;
      ImageView ivOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivOwner == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The lookup's result is cast to the type of the variable. A view with this id but of
      // another class therefore throws ClassCastException instead of reaching the missing-id
      // message.
      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_number_title;
      TextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_owner_title;
      TextView tvOwnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the field order, so
      // tvNameTitle and tvNumberTitle sit between tvName and tvOwner. Many arguments share the
      // TextView type, so swapping two still compiles but binds the wrong views.
      return new QueryOtherBinding((ConstraintLayout) rootView, div1, div2, div3, div4, etNumber,
          ivOwner, ivType, submit, toolbar, tvName, tvNameTitle, tvNumberTitle, tvOwner,
          tvOwnerTitle, tvType, tvTypeTitle);
    }
    // Reached only by a break. id still holds the failed lookup, and getResourceName turns it into
    // a package:id/entry string, ending for example in id/tv_owner_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
