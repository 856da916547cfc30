/*
 * Copies the "ywlx" and "title" string extras from a MyVoteActivity's launch intent into its
 * businessType and title fields; a missing extra leaves its field null.
 */
package com.calnotec.loupan.others;

import app.registry.ParameterLoader;

public class MyVoteActivity$$Parameter implements ParameterLoader {
  @Override
  public void loadParameter(Object target) {
    MyVoteActivity $parameter = (MyVoteActivity) target;
    $parameter.businessType = $parameter.getIntent().getStringExtra("ywlx");
    $parameter.title = $parameter.getIntent().getStringExtra("title");
  }
}
