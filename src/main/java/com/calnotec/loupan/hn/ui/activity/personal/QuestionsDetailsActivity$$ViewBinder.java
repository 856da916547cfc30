/*
 * Binds QuestionsDetailsActivity's views. bind looks up each required view by id in source, casts
 * it and stores it in the matching target field, and gives the back button a debouncing click
 * listener that calls target.onClick(). unbind nulls the same four fields so the activity stops
 * holding references to those views.
 */
package com.calnotec.loupan.hn.ui.activity.personal;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class QuestionsDetailsActivity$$ViewBinder<T extends QuestionsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on back reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvQuestionTitle = finder.castView(finder.findRequiredView(source, R.id.tv_question_title, "field 'tvQuestionTitle'"), R.id.tv_question_title, "field 'tvQuestionTitle'");
    target.tvwebView = finder.castView(finder.findRequiredView(source, R.id.tv_webView, "field 'tvwebView'"), R.id.tv_webView, "field 'tvwebView'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvQuestionTitle = null;
    target.tvwebView = null;
  }
}
