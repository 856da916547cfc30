/*
 * Binds the activity_my_pmc_detail layout to typed fields: a LinearLayout root holding a tab
 * strip, a toolbar, two text views and a ViewPager2. inflate builds the view tree and hands it to
 * bind. bind looks up each child ID in turn and either constructs the binding or throws, naming
 * the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.others.R;

public final class MyPmcDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 vp;

  public MyPmcDetailBinding(@NonNull LinearLayout root, @NonNull ImageView ivTop,
      @NonNull TabLayout tl, @NonNull CommonToolbar toolbar, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull ViewPager2 vp) {
    this.root = root;
    this.tl = tl;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyPmcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPmcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent, while
    // parent still supplies layout params; addView then attaches it by hand. Passing true for
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_pmc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPmcDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw, and id still
    // holds the ID that failed; the lookup order decides which ID is reported when several are
    // absent.
    missingId: {
      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout, or a ClassCastException is
      // thrown here.
      return new MyPmcDetailBinding((LinearLayout) rootView, ivTop, tl, toolbar, tvContent, tvName,
          vp);
    }
    // getResourceName turns the numeric ID into its resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
