/*
 * Lists the four activity routes of the "app" group, which ARouter$$Group$$app maps to this class.
 * loadPath fills a new HashMap keyed by route path, and each value is a RouteMeta built from type
 * ACTIVITY, the target activity class, that same path and the group name "app". Paths take the
 * form "/app/" plus the class's simple name, so LoginActivity, which sits in a deeper package,
 * still gets the flat path "/app/LoginActivity".
 */
package com.raltedor.arouter.apt;

import com.calnotec.loupan.hn.BindNewPhoneActivity;
import com.calnotec.loupan.hn.ForgetPwdActivity;
import com.calnotec.loupan.hn.ForgotAccountActivity;
import com.calnotec.loupan.hn.ui.activity.main.LoginActivity;

import route.RouteMeta;

import java.util.HashMap;
import java.util.Map;

import app.registry.PathLoader;

public class ARouter$$Path$$app implements PathLoader {
  @Override
  public Map<String, RouteMeta> loadPath() {
    Map<String, RouteMeta> app = new HashMap<>();
  
    app.put("/app/ForgetPwdActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, ForgetPwdActivity.class, "/app/ForgetPwdActivity", "app"));
    
    app.put("/app/LoginActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, LoginActivity.class, "/app/LoginActivity", "app"));
    
    app.put("/app/ForgotAccountActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, ForgotAccountActivity.class, "/app/ForgotAccountActivity", "app"));
    
    app.put("/app/BindNewPhoneActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, BindNewPhoneActivity.class, "/app/BindNewPhoneActivity", "app"));
    
    return app;
    
  }
}
