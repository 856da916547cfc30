/*
 * Binds the activity_pmc_inquiry layout to a LinearLayout root, a RecyclerView, a
 * SwipeRefreshLayout and a toolbar. inflate builds the tree and forwards it to bind. bind checks
 * seven child IDs in order and throws for the first one it cannot find. The binding exposes four
 * fields, yet the layout must still contain ivTop, tvHint, tvTopContent and tvTopTitle for bind to
 * succeed.
 */
package others.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.others.R;

public final class PmcInquiryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * Receives all seven views that bind found, and keeps the four that the public fields declare.
   */
  public PmcInquiryBinding(@NonNull LinearLayout root, @NonNull ImageView ivTop,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvHint, @NonNull TextView tvTopContent,
      @NonNull TextView tvTopTitle) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PmcInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmcInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned root the layout's own view; addView then attaches
    // it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pmc_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmcInquiryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still naming the view that was not found.
    missingId: {
      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The recyclerView field comes from the XML ID rv, so the field name and the layout ID
      // differ.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTopContent;
      TextView tvTopContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopContent == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new PmcInquiryBinding((LinearLayout) rootView, ivTop, recyclerView, swipeRefreshLayout,
          toolbar, tvHint, tvTopContent, tvTopTitle);
    }
    // The numeric ID is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
