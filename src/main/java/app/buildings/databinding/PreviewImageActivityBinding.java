/*
 * Gives the image preview screen typed access to its preview_image_activity views. The inflate
 * overloads create the tree and pass it to bind, which looks up the toolbar and then the pager;
 * the constructor keeps both with the root. A missing child makes bind throw, so no half-filled
 * binding is ever returned.
 */
package app.buildings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.common.views.CommonToolbar;

/**
 * View binding for preview_image_activity. Toolbar (catalog and position) above the full-screen image pager.
 */
public final class PreviewImageActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonToolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    public PreviewImageActivityBinding(@NonNull LinearLayout root, @NonNull CommonToolbar toolbar, @NonNull ViewPager viewPager) {
        this.rootView = root;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Looks up the 2 children in order and stops at the first one that is null; id then names
     * that child in the exception, so this never returns null.
     */
    @NonNull
    public static PreviewImageActivityBinding bind(@NonNull View view) {
        int id;
        CommonToolbar toolbar;
        ViewPager viewPager;

        // If the toolbar is missing, id stays at R.id.toolbar and the pager is never searched. The
        // error can only name view_pager once the toolbar has been found.
        if ((toolbar = (CommonToolbar) ViewBindings.findChildViewById(view, id = R.id.toolbar)) != null
                && (viewPager = (ViewPager) ViewBindings.findChildViewById(view, id = R.id.view_pager)) != null) {
            return new PreviewImageActivityBinding((LinearLayout) view, toolbar, viewPager);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static PreviewImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewImageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent throws a NullPointerException at addView. With
        // false, the parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.preview_image_activity, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
