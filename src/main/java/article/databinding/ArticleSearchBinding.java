/*
 * Wraps the article search screen layout so callers get its key child views as typed fields
 * instead of finding them one by one. The two inflate methods build the view tree from the layout
 * resource and hand it to bind, which checks that nine required children exist before building the
 * binding. bind can also be called on its own with a root view that is already inflated. A missing
 * child stops binding with a NullPointerException that names the view's id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.article.R;

/**
 * Article模块搜索页的view binding类
 */

public final class ArticleSearchBinding implements ViewBinding {
    /**
     * The inflated ConstraintLayout at the top of the tree; getRoot returns it so a screen can set
     * it as its content view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView leftImg;

    @NonNull
    public final RecyclerView rvRecentSearch;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvSearch;

    /**
     * bind passes the views in the same order it finds them, and it only gets here once every
     * lookup has returned non-null.
     */
    public ArticleSearchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText etSearch,
            @NonNull ImageView leftImg,
            @NonNull RecyclerView rvHotSearch,
            @NonNull RecyclerView rvRecentSearch,
            @NonNull LinearLayout toolbar,
            @NonNull TextView tvClear,
            @NonNull TextView tvHotSearch,
            @NonNull TextView tvRecentSearch,
            @NonNull TextView tvSearch
    ) {
        this.root = rootView;
        this.etSearch = etSearch;
        this.leftImg = leftImg;
        this.rvRecentSearch = rvRecentSearch;
        this.tvClear = tvClear;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ArticleSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleSearchBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent without
        // attaching. With true, inflate would return the parent itself, and bind would then search
        // and cast the wrong view.
        View root = inflater.inflate(R.layout.article_activity_search, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleSearchBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one aborts with its id.
        int id;
        // Any break leaves the labeled block with id still set to the failed lookup; only reaching
        // the return means success. For example, if both tv_clear and tv_search are missing, id
        // stops at tv_clear, because it is checked first.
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

            id = R.id.rv_hot_search;
            RecyclerView rvHotSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvHotSearch == null) {
                break missingId;
            }

            id = R.id.rv_recent_search;
            RecyclerView rvRecentSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvRecentSearch == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_hot_search;
            TextView tvHotSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvHotSearch == null) {
                break missingId;
            }

            id = R.id.tv_recent_search;
            TextView tvRecentSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentSearch == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other view type makes this cast
            // throw ClassCastException.
            return new ArticleSearchBinding((ConstraintLayout) rootView, etSearch, leftImg,
                    rvHotSearch, rvRecentSearch, toolbar, tvClear, tvHotSearch, tvRecentSearch,
                    tvSearch);
        }
        // Turns the numeric id into its full resource name ending in id/<entry>, so the message
        // reads "Missing required view with ID: ...:id/tv_clear".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
