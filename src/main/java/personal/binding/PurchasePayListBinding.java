/*
 * Binds the purchase-pay list layout: a toolbar and a list view that is wrapped as a nested
 * ListBinding from the shared package. inflate loads the layout and calls bind, which finds the
 * list view, wraps it, then finds the toolbar, and throws with the resource name of the first
 * child that is absent.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import shared.ListBinding;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.personal.R;

public final class PurchasePayListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the nested binding built from the view under R.id.list rather than that view itself.
     */
    @NonNull
    public final ListBinding list;

    @NonNull
    public final CommonToolbar toolbar;

    public PurchasePayListBinding(@NonNull LinearLayout rootView, @NonNull ListBinding list,
            @NonNull CommonToolbar toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchasePayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchasePayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.personal_activity_purchase_pay_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both overloads end here, so every binding passes bind's checks.
        return bind(root);
    }

    @NonNull
    public static PurchasePayListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.list;
            View list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            // Done before the toolbar lookup, so a failure in the nested bind is raised first.
            ListBinding binding_list = ListBinding.bind(list);

            id = R.id.toolbar;
            CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Needs a LinearLayout root for the cast.
            return new PurchasePayListBinding((LinearLayout) rootView, binding_list, toolbar);
        }
        // id is R.id.list or R.id.toolbar, whichever was missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
