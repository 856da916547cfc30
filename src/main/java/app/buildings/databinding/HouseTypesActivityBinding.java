/*
 * Maps the house_types_activity layout to typed fields. Inflate builds the tree from the layout
 * resource, bind finds the toolbar and the two recycler views by id, and the constructor keeps
 * them with the root. Both inflate overloads end in bind, so any instance they return holds every
 * view, and a layout lacking one throws instead.
 */
package app.buildings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.common.views.CommonToolbar;

/**
 * View binding for house_types_activity. Toolbar, the row of house-type categories and the house types of the selected one.
 */
public final class HouseTypesActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonToolbar toolbar;

    /**
     * The two lists are of the same RecyclerView type, and only the id each was found by in bind
     * tells them apart. Swapping the two ids in the layout would swap these fields without any
     * error.
     */
    @NonNull
    public final RecyclerView houseIndexRecyclerView;

    @NonNull
    public final RecyclerView houseTypeRecyclerView;

    public HouseTypesActivityBinding(@NonNull LinearLayout root, @NonNull CommonToolbar toolbar, @NonNull RecyclerView houseIndexRecyclerView, @NonNull RecyclerView houseTypeRecyclerView) {
        this.rootView = root;
        this.toolbar = toolbar;
        this.houseIndexRecyclerView = houseIndexRecyclerView;
        this.houseTypeRecyclerView = houseTypeRecyclerView;
    }

    /**
     * Looks up the 3 children in order and stops at the first one that is null; id then names
     * that child in the exception, so this never returns null.
     */
    @NonNull
    public static HouseTypesActivityBinding bind(@NonNull View view) {
        int id;
        CommonToolbar toolbar;
        RecyclerView houseIndexRecyclerView;
        RecyclerView houseTypeRecyclerView;

        if ((toolbar = (CommonToolbar) ViewBindings.findChildViewById(view, id = R.id.toolbar)) != null
                && (houseIndexRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.house_index_recycler_view)) != null
                && (houseTypeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.house_type_recycler_view)) != null) {
            // The root's own id is never checked; only its type matters, through this cast.
            return new HouseTypesActivityBinding((LinearLayout) view, toolbar, houseIndexRecyclerView, houseTypeRecyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static HouseTypesActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseTypesActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False stops the inflater from attaching the root itself, and the next line adds it only
        // when asked. Either way bind gets the layout's own root, not the parent it may be added
        // to.
        View root = inflater.inflate(R.layout.house_types_activity, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
