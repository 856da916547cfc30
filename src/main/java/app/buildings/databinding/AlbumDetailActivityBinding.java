/*
 * Turns the album_detail_activity layout into typed view fields. Both inflate methods build the
 * view tree and hand it to bind, which finds the toolbar, tab layout and pager; the constructor
 * then stores them beside the root. An instance can only be made through bind or the constructor,
 * so a binding built by inflate or bind holds all four views as non-null finals.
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
import com.calnotec.loupan.hn.common.views.CustomTabLayout;

/**
 * View binding for album_detail_activity. One tab per album catalog over a pager of AlbumDetailFragments.
 */
public final class AlbumDetailActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonToolbar toolbar;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    public AlbumDetailActivityBinding(@NonNull LinearLayout root, @NonNull CommonToolbar toolbar, @NonNull CustomTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = root;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Looks up the 3 children in order and stops at the first one that is null; id then names
     * that child in the exception, so this never returns null.
     */
    @NonNull
    public static AlbumDetailActivityBinding bind(@NonNull View view) {
        int id;
        CommonToolbar toolbar;
        CustomTabLayout tabLayout;
        ViewPager viewPager;

        if ((toolbar = (CommonToolbar) ViewBindings.findChildViewById(view, id = R.id.toolbar)) != null
                && (tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(view, id = R.id.tab_layout)) != null
                && (viewPager = (ViewPager) ViewBindings.findChildViewById(view, id = R.id.view_pager)) != null) {
            // The root is cast, not looked up. A layout whose root is not a LinearLayout fails
            // here with a ClassCastException instead of the missing-view error.
            return new AlbumDetailActivityBinding((LinearLayout) view, toolbar, tabLayout, viewPager);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static AlbumDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to size against, and the
        // inflater drops them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params for the root. Attaching
        // is left to the next line, so attachToParent true needs a non-null parent, or addView
        // throws.
        View root = inflater.inflate(R.layout.album_detail_activity, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
