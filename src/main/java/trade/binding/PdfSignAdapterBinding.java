/*
 * Binds the PDF signing item layout: a NestedScrollView root holding an ImageView and a
 * RelativeLayout. The inflate overloads build the view tree and pass its root to bind, which finds
 * both children and either returns a complete binding or throws, so the public fields are never
 * null.
 */
package trade.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.trade.R;

public final class PdfSignAdapterBinding implements ViewBinding {
  @NonNull public final NestedScrollView rootView;

  @NonNull public final ImageView pdfImage;

  @NonNull public final RelativeLayout pdfParent;

  public PdfSignAdapterBinding(@NonNull NestedScrollView rootView, @NonNull ImageView pdfImage,
      @NonNull RelativeLayout pdfParent) {
    this.rootView = rootView;
    this.pdfImage = pdfImage;
    this.pdfParent = pdfParent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfSignAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfSignAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs,
    // rather than the parent; the parent is still passed so the root's layout params come from it.
    View root = inflater.inflate(R.layout.trade_adapter_pdf_sign, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfSignAdapterBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pdfImage;
      ImageView pdfImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfImage == null) {
        break missingId;
      }

      id = R.id.pdfParent;
      RelativeLayout pdfParent = ViewBindings.findChildViewById(rootView, id);
      if (pdfParent == null) {
        break missingId;
      }

      // Works only when the root is a NestedScrollView; any other type throws ClassCastException
      // here.
      return new PdfSignAdapterBinding((NestedScrollView) rootView, pdfImage, pdfParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
