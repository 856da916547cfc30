/*
 * Holds the views of house_dynamics_activity: the root LinearLayout, a CommonToolbar, a
 * SwipeRefreshLayout and a RecyclerView. The inflate overloads build the layout and pass its root
 * to bind. bind either fills all three child fields or throws, so a returned binding has every
 * field set.
 */
package app.buildings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.common.views.CommonToolbar;

/**
 * View binding for house_dynamics_activity. Toolbar above the refreshable list of project news.
 */
public final class HouseDynamicsActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonToolbar toolbar;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public HouseDynamicsActivityBinding(@NonNull LinearLayout root, @NonNull CommonToolbar toolbar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = root;
        this.toolbar = toolbar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Looks up the 3 children in order and stops at the first one that is null; id then names
     * that child in the exception, so this never returns null.
     */
    @NonNull
    public static HouseDynamicsActivityBinding bind(@NonNull View view) {
        // Left unassigned here; each is read only on the branch where its lookup in the condition
        // succeeded.
        int id;
        CommonToolbar toolbar;
        SwipeRefreshLayout swipeRefreshLayout;
        RecyclerView recyclerView;

        // Each lookup assigns id inside the condition and && short-circuits, so id ends on the
        // first missing child: with the toolbar found and swipeRefreshLayout null, the
        // RecyclerView lookup never runs and id is R.id.swipeRefreshLayout.
        if ((toolbar = (CommonToolbar) ViewBindings.findChildViewById(view, id = R.id.toolbar)) != null
                && (swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id = R.id.swipeRefreshLayout)) != null
                && (recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.recyclerView)) != null) {
            // Throws ClassCastException if the root of the layout is not a LinearLayout.
            return new HouseDynamicsActivityBinding((LinearLayout) view, toolbar, swipeRefreshLayout, recyclerView);
        }
        // getResourceName turns the id into its package:type/name form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static HouseDynamicsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseDynamicsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so bind gets the layout's root; attaching happens on the next
        // line.
        View root = inflater.inflate(R.layout.house_dynamics_activity, parent, false);
        // attachToParent true with a null parent throws a NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
