/*
 * Holds typed references to the views of the personal_activity_auth_result layout: a LinearLayout
 * root holding a toolbar and four text views. Both inflate overloads build the view tree and then
 * pass it to bind. Callers who already have an inflated root can call bind directly. bind looks up
 * each required child and throws as soon as one is absent.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.personal.R;

public final class AuthResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * Bound from R.id.tvCode. The other text fields come from tvCopy, tvFinish and tvTime, so field
   * names and ids differ.
   */
  @NonNull
  public final TextView code;

  @NonNull
  public final BLTextView copy;

  @NonNull
  public final TextView finish;

  @NonNull
  public final BLTextView time;

  public AuthResultBinding(@NonNull LinearLayout rootView, @NonNull CommonToolbar toolbar,
      @NonNull TextView code, @NonNull BLTextView copy, @NonNull TextView finish,
      @NonNull BLTextView time) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.code = code;
    this.copy = copy;
    this.finish = finish;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent is passed only so the inflater can build the root's
    // layout params from it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.personal_activity_auth_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthResultBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails and the block is left, id still
    // holds the one that was not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      BLTextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.tvTime;
      BLTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AuthResultBinding((LinearLayout) rootView, toolbar, code, copy, finish, time);
    }
    // Reached only through a break. The resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
