/*
 * Holds the six views of the search screen's layout under its LinearLayout root. Either inflate
 * creates the layout and hands the root to bind, which looks each view up by id and passes them to
 * the constructor. Callers then use the public fields directly, and a binding never changes after
 * it is built.
 */
package app.buildings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.buildings.R;

/**
 * View binding for search_activity. Search bar, then the recent keywords (with their clear button) and the hot keywords.
 */
public final class SearchActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final TextView searchButton;

    @NonNull
    public final TextView clearButton;

    @NonNull
    public final RecyclerView recentSearchRecyclerView;

    @NonNull
    public final RecyclerView hotSearchRecyclerView;

    /**
     * Stores the views as given with no checks; the non-null guarantee of the fields comes only
     * from bind, so code building a binding by hand must pass real views.
     */
    public SearchActivityBinding(@NonNull LinearLayout root, @NonNull ImageView leftImage, @NonNull EditText searchEditText, @NonNull TextView searchButton, @NonNull TextView clearButton, @NonNull RecyclerView recentSearchRecyclerView, @NonNull RecyclerView hotSearchRecyclerView) {
        this.rootView = root;
        this.leftImage = leftImage;
        this.searchEditText = searchEditText;
        this.searchButton = searchButton;
        this.clearButton = clearButton;
        this.recentSearchRecyclerView = recentSearchRecyclerView;
        this.hotSearchRecyclerView = hotSearchRecyclerView;
    }

    /**
     * Looks up the 6 children in order and stops at the first one that is null; id then names
     * that child in the exception, so this never returns null.
     */
    @NonNull
    public static SearchActivityBinding bind(@NonNull View view) {
        // Assigned inside the first condition, which always runs, so id is definitely set when the
        // throw path reads it.
        int id;
        ImageView leftImage;
        EditText searchEditText;
        TextView searchButton;
        TextView clearButton;
        RecyclerView recentSearchRecyclerView;
        RecyclerView hotSearchRecyclerView;

        // Each lookup searches the views below view, not view itself; the cast follows the lookup,
        // so a view with a matching id but another type throws ClassCastException instead of the
        // missing-view error.
        if ((leftImage = (ImageView) ViewBindings.findChildViewById(view, id = R.id.left_image)) != null
                && (searchEditText = (EditText) ViewBindings.findChildViewById(view, id = R.id.search_edit_text)) != null
                && (searchButton = (TextView) ViewBindings.findChildViewById(view, id = R.id.search_button)) != null
                && (clearButton = (TextView) ViewBindings.findChildViewById(view, id = R.id.clear_button)) != null
                && (recentSearchRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.recent_search_recycler_view)) != null
                && (hotSearchRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.hot_search_recycler_view)) != null) {
            // Throws ClassCastException if the root of the layout is not a LinearLayout.
            return new SearchActivityBinding((LinearLayout) view, leftImage, searchEditText, searchButton, clearButton, recentSearchRecyclerView, hotSearchRecyclerView);
        }
        // getResourceName gives the full name, such as one ending in id/clear_button when the
        // fourth lookup fails; it throws Resources.NotFoundException if id does not resolve.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML cannot be resolved against
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_activity, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
