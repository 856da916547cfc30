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

/**
 * View binding for album_detail_fragment. The image grid of one album catalog.
 */
public final class AlbumDetailFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public AlbumDetailFragmentBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView) {
        this.rootView = root;
        this.recyclerView = recyclerView;
    }

    /**
     * Looks up the one children in order and stops at the first one that is null; id then names
     * that child in the exception, so this never returns null.
     */
    @NonNull
    public static AlbumDetailFragmentBinding bind(@NonNull View view) {
        int id;
        RecyclerView recyclerView;

        if ((recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.recyclerView)) != null) {
            // Throws ClassCastException if the root of the layout is not a LinearLayout.
            return new AlbumDetailFragmentBinding((LinearLayout) view, recyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static AlbumDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.album_detail_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
