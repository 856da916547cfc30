/*
 * Wires the search screen's views into the activity's fields and sends their clicks to its single
 * onClick handler. bind looks up each view by id in source through the Finder, and castView casts
 * tvSearch and both LinearLayoutCustom containers to their field types. Four clickable views get a
 * DebouncingOnClickListener that forwards the tapped view to target.onClick, where the view id
 * picks the action. unbind nulls the four fields so the activity drops its view references.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.ui.view.LinearLayoutCustom;

public class SerachActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.main.SerachActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvSearch = finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
    target.latelyLinearyout = finder.castView((View) finder.findRequiredView(source, R.id.lately_linearyout, "field 'latelyLinearyout'"), R.id.lately_linearyout, "field 'latelyLinearyout'");
    target.popluarLinearyout = finder.castView((View) finder.findRequiredView(source, R.id.popluar_linearyout, "field 'popluarLinearyout'"), R.id.popluar_linearyout, "field 'popluarLinearyout'");
    // layout_empty is both stored and made clickable, so one lookup serves both the field and the
    // retry tap.
    view = (View) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'onClick'");
    target.layout_empty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title-right button, the clear button and the back icon are looked up only to attach
    // listeners; no field keeps them, so unbind has nothing of theirs to clear.
    view = (View) finder.findRequiredView(source, R.id.rl_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.clear_data, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvSearch = null;
    target.latelyLinearyout = null;
    target.popluarLinearyout = null;
    target.layout_empty = null;
  }
}
