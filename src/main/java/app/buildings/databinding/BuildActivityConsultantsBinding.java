/*
 * Binds a layout that holds a toolbar, two text views, a RecyclerView and a SwipeRefreshLayout
 * under a LinearLayout root. inflate builds the view tree, optionally attaches it to a parent, and
 * passes it to bind. bind looks up the five children in order and calls the constructor only when
 * all of them exist; otherwise it throws with the name of the missing ID.
 */
package app.buildings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.common.views.CommonToolbar;

/**
 * Every view that bind finds is kept, so there is one field per looked-up ID plus the root.
 */
public final class BuildActivityConsultantsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonToolbar commonToolbar;

    @NonNull
    public final TextView name, num;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public BuildActivityConsultantsBinding(@NonNull LinearLayout root, @NonNull CommonToolbar commonToolbar,
            @NonNull TextView name, @NonNull TextView num,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = root;
        this.commonToolbar = commonToolbar;
        this.name = name;
        this.num = num;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Example: if R.id.num is absent, the name lookup succeeds, the num lookup returns null, and
     * the chain stops with id set to R.id.num; recyclerView and swipeRefreshLayout are never
     * looked up.
     */
    @NonNull
    public static BuildActivityConsultantsBinding bind(@NonNull View view) {
        int id;
        CommonToolbar commonToolbar;
        TextView name;
        TextView num;
        RecyclerView recyclerView;
        SwipeRefreshLayout swipeRefreshLayout;

        // Every child is required; id keeps the last one looked up so a missing view can be named.
        if ((commonToolbar = (CommonToolbar) ViewBindings.findChildViewById(view, id = R.id.commonToolbar)) != null
                && (name = (TextView) ViewBindings.findChildViewById(view, id = R.id.name)) != null
                && (num = (TextView) ViewBindings.findChildViewById(view, id = R.id.num)) != null
                && (recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.recyclerView)) != null
                && (swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id = R.id.swipeRefreshLayout)) != null) {
            return new BuildActivityConsultantsBinding((LinearLayout) view, commonToolbar,
                    name, num,
                    recyclerView, swipeRefreshLayout
            );
        }
        // getResourceName converts the numeric id into its package:type/entry form for the
        // message, and itself throws Resources.NotFoundException if that id has no name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static BuildActivityConsultantsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, since addView is called on it after
     * inflation.
     */
    @NonNull
    public static BuildActivityConsultantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.build_activity_consultants, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
