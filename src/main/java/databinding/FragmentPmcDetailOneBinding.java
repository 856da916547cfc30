/*
 * Holds the views of the fragment_pmc_detail_one layout in public final fields so the fragment can
 * set their texts. The class can be built in two ways. inflate inflates the layout unattached,
 * adds it to the parent only on request, then calls bind. bind looks up every field's view by id
 * in a fixed order and throws NullPointerException naming the first one not found. The root must
 * be a LinearLayout, or the cast in bind throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.others.R;

/**
 * Binding for the fragment_pmc_detail_one layout: the fund account of one house (room, area,
 * project, paid amount, interest, balance, payment state) and the e-receipt button.
 */
public final class FragmentPmcDetailOneBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSh;

  @NonNull
  public final TextView tvHsmj;

  @NonNull
  public final TextView tvXmbh;

  @NonNull
  public final TextView tvJjzje;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvSyje;

  @NonNull
  public final TextView tvJkzt;

  /**
   * A TextView used as the button; it is looked up by id like the other fields.
   */
  @NonNull
  public final TextView btnDzpj;

  /**
   * Stores the views as given; the NonNull annotations are lint hints only and nothing is checked
   * here.
   */
  public FragmentPmcDetailOneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSh,
      @NonNull TextView tvHsmj, @NonNull TextView tvXmbh, @NonNull TextView tvJjzje,
      @NonNull TextView tvLx, @NonNull TextView tvSyje, @NonNull TextView tvJkzt,
      @NonNull TextView btnDzpj) {
    this.rootView = rootView;
    this.tvSh = tvSh;
    this.tvHsmj = tvHsmj;
    this.tvXmbh = tvXmbh;
    this.tvJjzje = tvJjzje;
    this.tvLx = tvLx;
    this.tvSyje = tvSyje;
    this.tvJkzt = tvJkzt;
    this.btnDzpj = btnDzpj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmcDetailOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPmcDetailOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand; attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pmc_detail_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPmcDetailOneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view not found, and
    // the lines after the block report that id.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first of them,
      // starting here, is named.
      id = R.id.tvSh;
      TextView tvSh = ViewBindings.findChildViewById(rootView, id);
      if (tvSh == null) {
        break missingId;
      }

      id = R.id.tvHsmj;
      TextView tvHsmj = ViewBindings.findChildViewById(rootView, id);
      if (tvHsmj == null) {
        break missingId;
      }

      id = R.id.tvXmbh;
      TextView tvXmbh = ViewBindings.findChildViewById(rootView, id);
      if (tvXmbh == null) {
        break missingId;
      }

      id = R.id.tvJjzje;
      TextView tvJjzje = ViewBindings.findChildViewById(rootView, id);
      if (tvJjzje == null) {
        break missingId;
      }

      id = R.id.tvLx;
      TextView tvLx = ViewBindings.findChildViewById(rootView, id);
      if (tvLx == null) {
        break missingId;
      }

      id = R.id.tvSyje;
      TextView tvSyje = ViewBindings.findChildViewById(rootView, id);
      if (tvSyje == null) {
        break missingId;
      }

      id = R.id.tvJkzt;
      TextView tvJkzt = ViewBindings.findChildViewById(rootView, id);
      if (tvJkzt == null) {
        break missingId;
      }

      // Last of the eight lookups; reaching the return means every view was found.
      id = R.id.btnDzpj;
      TextView btnDzpj = ViewBindings.findChildViewById(rootView, id);
      if (btnDzpj == null) {
        break missingId;
      }
      // ClassCastException here if the layout's root is not a LinearLayout.
      return new FragmentPmcDetailOneBinding((LinearLayout) rootView, tvSh, tvHsmj, tvXmbh,
          tvJjzje, tvLx, tvSyje, tvJkzt, btnDzpj);
    }
    // getResourceName gives the full "package:type/name" form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
