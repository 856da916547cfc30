/*
 * Wires BaiKeFragment's bound fields to views found in the inflated source. It also forwards
 * debounced taps on the empty overlay to the fragment's OnClick, and unbind clears the same three
 * fields so the fragment drops its view references.
 */
package com.calnotec.loupan.hn.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;

public class BaiKeFragment$$ViewBinder<T extends BaiKeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description in its message when the id is absent, so
    // all three ids must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SuperSwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout,
        "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'OnClick'");
    target.layout_empty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.layout_empty = null;
  }
}
