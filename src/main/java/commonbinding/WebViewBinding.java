/*
 * Holds the views of the web_view layout and creates them either from an inflater or from an
 * existing root. inflate inflates without attaching, adds the root to the parent only on request,
 * then calls bind. bind looks up each required view by id in a fixed order and throws
 * NullPointerException naming the first one not found. The root itself must be a LinearLayout, or
 * the cast in bind throws ClassCastException.
 */
package commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.R;
import com.calnotec.loupan.hn.common.views.CommonToolbar;

/**
 * Binding for web_view: the title bar, the topic title and time (shown only for 专题详情) and the
 * web view.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonToolbar titleBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Stores the views as given; the NonNull annotations are lint hints only, nothing is checked
   * here.
   */
  public WebViewBinding(@NonNull LinearLayout rootView, @NonNull CommonToolbar titleBar,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand; attachToParent true requires a non-null
    // parent, since parent.addView is called on it.
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was not
    // found, which the lines after the block report.
    missingId: {
      id = R.id.titleBar;
      CommonToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // ClassCastException here if the layout's root is not a LinearLayout.
      return new WebViewBinding((LinearLayout) rootView, titleBar, tvTime, tvTitle, webView);
    }
    // getResourceName gives the full "package:type/name" form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
