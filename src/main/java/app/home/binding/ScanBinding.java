/*
 * Binds home_activity_scan, a LinearLayout root containing an ImageView, two TextViews, a
 * FrameLayout toolbar and a ZXingView scanner from the bingoogolapple QR code library. inflate
 * builds the layout under an optional parent and delegates to bind. bind resolves the five
 * children in order and throws with the resource name of the first absent one. The holder keeps
 * the root, the image, the manual input text and the scanner view.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.calnotec.loupan.hn.home.R;

public final class ScanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView manualInputQrcode;

  @NonNull
  public final ZXingView zxingView;

  /**
   * Argument order follows bind's lookups after the root. bind requires titleTv and toolbar to be
   * present as well before constructing.
   */
  public ScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftImg,
      @NonNull TextView manualInputQrcode, @NonNull TextView titleTv,
      @NonNull FrameLayout toolbar, @NonNull ZXingView zxingView) {
    this.rootView = rootView;
    this.leftImg = leftImg;
    this.manualInputQrcode = manualInputQrcode;
    this.zxingView = zxingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from parent while the view stays detached until addView. A true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.home_activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftImg;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.manualInputQrcode;
      TextView manualInputQrcode = ViewBindings.findChildViewById(rootView, id);
      if (manualInputQrcode == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The generic lookup is assigned to FrameLayout. If the toolbar id sits on a view of another
      // class, this line throws ClassCastException instead of taking the missing-id path.
      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zxingView;
      ZXingView zxingView = ViewBindings.findChildViewById(rootView, id);
      if (zxingView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails with ClassCastException after all
      // lookups pass.
      return new ScanBinding((LinearLayout) rootView, leftImg, manualInputQrcode, titleTv, toolbar,
          zxingView);
    }
    // The message carries the resource name of the id left by the failed lookup, for example
    // package:id/zxingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
