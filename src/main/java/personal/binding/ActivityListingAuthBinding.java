/*
 * Binds the listing-auth layout's two cards and toolbar to typed final fields. inflate loads the
 * layout and hands its root to bind, which looks each child up by id in a fixed order and stops at
 * the first one that is absent, turning it into an exception that names that id. Callers show
 * getRoot() and reach the children through the fields.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.personal.R;

public final class ActivityListingAuthBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView cvLease;

    @NonNull
    public final CardView cvSell;

    @NonNull
    public final CommonToolbar toolbar;

    public ActivityListingAuthBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvLease,
            @NonNull CardView cvSell, @NonNull CommonToolbar toolbar) {
        this.rootView = rootView;
        this.cvLease = cvLease;
        this.cvSell = cvSell;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityListingAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListingAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching so the inflater can build layout params for
        // the root from it; attaching is left to the next step.
        View root = inflater.inflate(R.layout.personal_activity_listing_auth, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityListingAuthBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.cvLease;
            CardView cvLease = ViewBindings.findChildViewById(rootView, id);
            if (cvLease == null) {
                break missingId;
            }

            id = R.id.cvSell;
            CardView cvSell = ViewBindings.findChildViewById(rootView, id);
            if (cvSell == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityListingAuthBinding((ConstraintLayout) rootView, cvLease, cvSell,
                    toolbar);
        }
        // Reached only via break, so id still holds the first missing view's id; for example, an
        // absent toolbar gives a message ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
