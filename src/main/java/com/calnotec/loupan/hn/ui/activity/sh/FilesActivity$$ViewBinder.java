/*
 * Attaches FilesActivity's title text, attachment list, empty-state view and back icon to views
 * looked up in the source. On unbind it nulls those four fields.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calnotec.loupan.hn.R;

public class FilesActivity$$ViewBinder<T extends FilesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_property_title_name, "field 'title'"), R.id.tv_property_title_name, "field 'title'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    // emptyView is used as a plain View, so it is assigned without a castView type check. A
    // missing id still fails as it does for the other fields.
    target.emptyView = (View) finder.findRequiredView(source, R.id.hidden, "field 'emptyView'");
    target.backImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_property_title_back, "field 'backImg'"), R.id.iv_property_title_back, "field 'backImg'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.backImg = null;
  }
}
