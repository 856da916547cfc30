/*
 * Binds PdfShowActivity's PDF view and title view to its fields, and sends clicks from the back,
 * download and print areas to the activity's onClick; unbind clears the two fields.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.barteksc.pdfviewer.PDFView;
import com.calnotec.loupan.hn.R;

public class PdfShowActivity$$ViewBinder<T extends PdfShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so the layout must
    // contain all five ids.
    view = finder.findRequiredView(source, R.id.pdfviewer, "field 'mPdfView'");
    target.mPdfView = finder.castView(view, R.id.pdfviewer, "field 'mPdfView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    // Each area gets its own debouncing listener, but all of them forward to the same onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_download, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_print, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mPdfView = null;
    target.tvTitle = null;
  }
}
