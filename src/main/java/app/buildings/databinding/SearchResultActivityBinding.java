/*
 * Holds the five views of the search result screen's layout under its LinearLayout root. inflate
 * builds the layout and passes the root to bind; bind finds each view by id, and the constructor
 * stores them in the final public fields, which keep those references for the binding's life.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.buildings.R;

/**
 * View binding for search_result_activity. Search bar above the paged result list.
 */
public final class SearchResultActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final TextView searchButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView searchResultRecyclerView;

    /**
     * Takes the views as they are; only bind checks them, so arguments passed here directly are
     * never tested for null.
     */
    public SearchResultActivityBinding(@NonNull LinearLayout root, @NonNull ImageView leftImage, @NonNull EditText searchEditText, @NonNull TextView searchButton, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView searchResultRecyclerView) {
        this.rootView = root;
        this.leftImage = leftImage;
        this.searchEditText = searchEditText;
        this.searchButton = searchButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.searchResultRecyclerView = searchResultRecyclerView;
    }

    /**
     * Looks up the 5 children in order and stops at the first one that is null; id then names
     * that child in the exception, so this never returns null.
     */
    @NonNull
    public static SearchResultActivityBinding bind(@NonNull View view) {
        // The first condition always runs and sets it, so the compiler accepts reading it on the
        // throw path.
        int id;
        ImageView leftImage;
        EditText searchEditText;
        TextView searchButton;
        SwipeRefreshLayout swipeRefreshLayout;
        RecyclerView searchResultRecyclerView;

        // If only the swipe refresh layout is absent, the first three lookups succeed, the fourth
        // ends the chain, and the result list is never looked up; a view of the wrong widget type
        // fails its cast before the null test.
        if ((leftImage = (ImageView) ViewBindings.findChildViewById(view, id = R.id.left_image)) != null
                && (searchEditText = (EditText) ViewBindings.findChildViewById(view, id = R.id.search_edit_text)) != null
                && (searchButton = (TextView) ViewBindings.findChildViewById(view, id = R.id.search_button)) != null
                && (swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id = R.id.swipeRefreshLayout)) != null
                && (searchResultRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.search_result_recycler_view)) != null) {
            // Throws ClassCastException if the root of the layout is not a LinearLayout.
            return new SearchResultActivityBinding((LinearLayout) view, leftImage, searchEditText, searchButton, swipeRefreshLayout, searchResultRecyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        // NullPointerException is thrown although nothing null was dereferenced; the message
        // carries the resource name, for example one ending in id/search_result_recycler_view.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so the returned root is the layout's own LinearLayout, which
        // bind casts; with a parent, the root still gets layout params generated from it.
        View root = inflater.inflate(R.layout.search_result_activity, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
