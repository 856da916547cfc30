/*
 * Binds the activity's views and click handlers from a layout source. bind looks up each required
 * view by id and casts it into the matching field of the target. It attaches debounced click
 * listeners to six views, each forwarding to target.onClick. unbind clears the same view fields
 * afterwards. Every lookup goes through findRequiredView, so each id must exist in the bound
 * layout.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;

/**
 * Typed on the activity so bind and unbind can write its package-visible fields directly, without
 * reflection.
 */
public class AllBuildActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.main.AllBuildActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only a human-readable description, used in the failure message when
    // the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.supplier_list_product_tv, "field 'supplierListProductTv'");
    target.supplierListProductTv = finder.castView(view, R.id.supplier_list_product_tv, "field 'supplierListProductTv'");
    view = finder.findRequiredView(source, R.id.iv_arrow1, "field 'ivArrow1'");
    target.ivArrow1 = finder.castView(view, R.id.iv_arrow1, "field 'ivArrow1'");
    view = finder.findRequiredView(source, R.id.supplier_list_sort_tv, "field 'supplierListSortTv'");
    target.supplierListSortTv = finder.castView(view, R.id.supplier_list_sort_tv, "field 'supplierListSortTv'");
    view = finder.findRequiredView(source, R.id.iv_arrow2, "field 'ivArrow2'");
    target.ivArrow2 = finder.castView(view, R.id.iv_arrow2, "field 'ivArrow2'");
    view = finder.findRequiredView(source, R.id.supplier_list_activity_tv, "field 'supplierListActivityTv'");
    target.supplierListActivityTv = finder.castView(view, R.id.supplier_list_activity_tv, "field 'supplierListActivityTv'");
    view = finder.findRequiredView(source, R.id.iv_arrow3, "field 'ivArrow3'");
    target.ivArrow3 = finder.castView(view, R.id.iv_arrow3, "field 'ivArrow3'");
    view = finder.findRequiredView(source, R.id.library_view, "field 'libraryView'");
    // libraryView is declared as a plain View, so it is assigned without castView.
    target.libraryView = view;
    // layout_empty is both stored in a field and given a click listener, which is why its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'onClick'");
    target.layout_empty = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so a double tap
    // on the retry area triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five ids only get a listener and no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.supplier_list_product, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.supplier_list_sort, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.supplier_list_activity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the ten view fields are nulled; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.supplierListProductTv = null;
    target.ivArrow1 = null;
    target.supplierListSortTv = null;
    target.ivArrow2 = null;
    target.supplierListActivityTv = null;
    target.ivArrow3 = null;
    target.libraryView = null;
    target.layout_empty = null;
  }
}
