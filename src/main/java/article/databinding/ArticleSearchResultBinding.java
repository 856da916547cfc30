/*
 * Wraps the article search result layout and exposes the search box, back image, result list,
 * pull-to-refresh container and search button as typed fields. inflate builds the tree from the
 * layout resource, and bind then checks that six required children exist before it constructs the
 * binding. The lookups run in a fixed order, and the first missing child ends binding with a
 * NullPointerException that names that view.
 */
package article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.article.R;

/**
 * Article模块搜索结果页的view binding类
 */

public final class ArticleSearchResultBinding implements ViewBinding {
    /**
     * Top-level ConstraintLayout of the result page, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView leftImg;

    @NonNull
    public final RecyclerView rvSearchResult;

    /**
     * The container that provides the pull-to-refresh gesture around the result list.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvSearch;

    /**
     * Reached through bind, which has already confirmed that every view passed in is non-null.
     */
    public ArticleSearchResultBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText etSearch,
            @NonNull ImageView leftImg,
            @NonNull RecyclerView rvSearchResult,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull LinearLayout toolbar,
            @NonNull TextView tvSearch
    ) {
        this.root = rootView;
        this.etSearch = etSearch;
        this.leftImg = leftImg;
        this.rvSearchResult = rvSearchResult;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ArticleSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container-specific layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleSearchResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as this layout's root.
        // Attaching here would return parent instead, breaking the cast in bind.
        View root = inflater.inflate(R.layout.article_activity_search_result, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent has to be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleSearchResultBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one aborts with its id.
        int id;
        // A break exits with id naming the child that failed. For example, if swipeRefreshLayout
        // is missing, the earlier et_search, leftImg and rv_search_result checks have passed and
        // id holds swipeRefreshLayout's id.
        missingId:
        {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.leftImg;
            ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
            if (leftImg == null) {
                break missingId;
            }

            id = R.id.rv_search_result;
            RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchResult == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new ArticleSearchResultBinding((ConstraintLayout) rootView, etSearch, leftImg,
                    rvSearchResult, swipeRefreshLayout, toolbar, tvSearch);
        }
        // getResourceName gives the full name of the failed id, so the exception shows a readable
        // id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
