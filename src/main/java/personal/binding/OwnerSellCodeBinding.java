/*
 * Binds the owner-sell-code layout, which holds a toolbar and a container view that is itself
 * bound as a nested SubmitFormBinding. bind finds the container, wraps it, then finds the toolbar,
 * and throws with the resource name of the first child that is absent.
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

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.personal.R;

public final class OwnerSellCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the nested binding built from the view found under R.id.container, not that view
     * itself.
     */
    @NonNull
    public final SubmitFormBinding container;

    @NonNull
    public final CommonToolbar toolbar;

    public OwnerSellCodeBinding(@NonNull LinearLayout rootView,
            @NonNull SubmitFormBinding container, @NonNull CommonToolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OwnerSellCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OwnerSellCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching, if requested, happens after inflation, so bind always sees the layout root.
        View root = inflater.inflate(R.layout.personal_activity_owner_sell_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OwnerSellCodeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // Runs before the toolbar lookup, so any failure inside the nested bind surfaces
            // first, even when the toolbar is also missing.
            SubmitFormBinding binding_container = SubmitFormBinding.bind(container);

            id = R.id.toolbar;
            CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new OwnerSellCodeBinding((LinearLayout) rootView, binding_container, toolbar);
        }
        // id here is R.id.container or R.id.toolbar, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
