/*
 * Copies the launch Intent's extras into WebViewActivity's public fields. Callers must use the
 * extra keys "title", "url", "fabuTime_", "biaoti" and "isHeader".
 */
package com.calnotec.loupan.hn.common.activity;

import app.registry.ParameterLoader;

public class WebViewActivity$$Parameter implements ParameterLoader {

  @Override
  public void loadParameter(Object object) {
    WebViewActivity target = (WebViewActivity) object;
    target.title = target.getIntent().getStringExtra("title");
    target.url = target.getIntent().getStringExtra("url");
    target.publishTime = target.getIntent().getStringExtra("fabuTime_");
    target.topicTitle = target.getIntent().getStringExtra("biaoti");
    // A missing "isHeader" extra leaves showHeader null, and WebViewActivity.onCreate replaces
    // null with true. A missing string extra overwrites the field's "" default with null.
    target.showHeader = (Boolean)target.getIntent().getSerializableExtra("isHeader");
  }
}
