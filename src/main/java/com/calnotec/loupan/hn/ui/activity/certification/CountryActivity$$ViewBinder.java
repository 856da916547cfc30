/*
 * Connects CountryActivity to its layout: bind looks up the title, the country list, the search
 * text and the letter side bar by id and stores each in the activity, then sends back-button
 * clicks to the activity's no-argument onClick. unbind clears the four stored references but
 * leaves the back listener in place.
 */
package com.calnotec.loupan.hn.ui.activity.certification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.ui.view.WaveSideBar;

public class CountryActivity$$ViewBinder<T extends CountryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with its quoted description if activity_country lacks that id, so
    // the layout must keep all five ids.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.main_side_bar, "field 'main_side_bar'");
    target.main_side_bar = finder.castView(view, R.id.main_side_bar, "field 'main_side_bar'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerView = null;
    target.tv_search = null;
    target.main_side_bar = null;
  }
}
