package app.buildings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.calnotec.loupan.hn.buildings.R;

/**
 * View binding for map_view_activity. The map view filling the screen.
 */
public final class MapViewActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MapView mapView;

    public MapViewActivityBinding(@NonNull LinearLayout root, @NonNull MapView mapView) {
        this.rootView = root;
        this.mapView = mapView;
    }

    /**
     * Looks up the one children in order and stops at the first one that is null; id then names
     * that child in the exception, so this never returns null.
     */
    @NonNull
    public static MapViewActivityBinding bind(@NonNull View view) {
        int id;
        MapView mapView;

        if ((mapView = (MapView) ViewBindings.findChildViewById(view, id = R.id.map_view)) != null) {
            // Throws ClassCastException if the root of the layout is not a LinearLayout.
            return new MapViewActivityBinding((LinearLayout) view, mapView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static MapViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapViewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.map_view_activity, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
