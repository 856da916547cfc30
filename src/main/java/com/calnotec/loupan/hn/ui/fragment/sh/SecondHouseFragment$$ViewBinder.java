/*
 * Binds three views of a SecondHouseFragment from layout ids and clears them again. bind looks up
 * each id in the source through the finder and casts the view to the field's type. unbind nulls
 * the same fields.
 */
package com.calnotec.loupan.hn.ui.fragment.sh;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;

public class SecondHouseFragment$$ViewBinder<T extends SecondHouseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes the field's name, so a missing or wrongly typed view is reported
        // against that field.
        target.rl_property_title = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_property_title, "field 'rl_property_title'"), R.id.rl_property_title, "field 'rl_property_title'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.swipeRefreshLayout = (SuperSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the three fields bind set, so a field added to bind needs a matching line
        // here.
        target.rl_property_title = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
