/*
 * Copies the "title" and "content" string extras from the launching intent into
 * PermissionSettingDetailActivity; a missing extra leaves the field null.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.content.Intent;

import app.registry.ParameterLoader;

public class PermissionSettingDetailActivity$$Parameter implements ParameterLoader {
    @Override
    public void loadParameter(Object target) {
        PermissionSettingDetailActivity activity = (PermissionSettingDetailActivity) target;
        Intent intent = activity.getIntent();
        activity.title = intent.getStringExtra("title");
        activity.content = intent.getStringExtra("content");
    }
}
