/*
 * Connects NewHouseFragment's three bound fields to views in its inflated layout, and clears them
 * again. bind looks up each id under source through the finder, which rejects a missing view or a
 * view of the wrong type and names the field in its message. unbind nulls the same three fields so
 * the fragment stops holding those views.
 */
package com.calnotec.loupan.hn.ui.fragment.sh;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;

public class NewHouseFragment$$ViewBinder<T extends NewHouseFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        //------------变量指向----begin
        target.rl_property_title = (RelativeLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.rl_property_title, "field \'rl_property_title\'"), R.id.rl_property_title, "field \'rl_property_title\'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(
                source, R.id.recyclerView, "field \'recyclerView\'"), R.id.recyclerView, "field \'recyclerView\'");
        target.swipeRefreshLayout = (SuperSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.swipeRefreshLayout, "field \'swipeRefreshLayout\'"), R.id.swipeRefreshLayout, "field \'swipeRefreshLayout\'");
        //------------变量指向----end
    }

    @Override
    public void unbind(T target) {
        //------------变量指向----begin释放变量
        target.rl_property_title = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        //------------变量指向----end释放变量
    }
}
