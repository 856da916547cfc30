/*
 * Lists the six activity routes of the "identity" group, the class ARouter$$Group$$identity maps
 * its key to. Each loadPath call fills a new HashMap from path to RouteMeta, and every RouteMeta
 * is built from type ACTIVITY, the activity class, that same path string and the group name
 * "identity".
 */
package com.raltedor.arouter.apt;

import com.calnotec.loupan.hn.identity.activity.CertificateDetailActivityNew;
import com.calnotec.loupan.hn.identity.activity.CountryActivity;
import com.calnotec.loupan.hn.identity.activity.ForeignActivity;
import com.calnotec.loupan.hn.identity.activity.IdentityAboutActivity;
import com.calnotec.loupan.hn.identity.activity.IdentityActivityNew;
import com.calnotec.loupan.hn.identity.activity.LMSActivity;

import route.RouteMeta;

import java.util.HashMap;
import java.util.Map;

import app.registry.PathLoader;

public class ARouter$$Path$$identity implements PathLoader {
  @Override
  public Map<String, RouteMeta> loadPath() {
    Map<String, RouteMeta> identity = new HashMap<>();
  
    identity.put("/identity/IdentityAboutActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, IdentityAboutActivity.class, "/identity/IdentityAboutActivity", "identity"));
    
    // The path copies the full simple class name, "New" suffix included, so a caller must ask for
    // "/identity/CertificateDetailActivityNew" to reach this class.
    identity.put("/identity/CertificateDetailActivityNew", RouteMeta.build(RouteMeta.Type.ACTIVITY, CertificateDetailActivityNew.class, "/identity/CertificateDetailActivityNew", "identity"));
    
    identity.put("/identity/LMSActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, LMSActivity.class, "/identity/LMSActivity", "identity"));
    
    identity.put("/identity/CountryActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, CountryActivity.class, "/identity/CountryActivity", "identity"));
    
    identity.put("/identity/ForeignActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, ForeignActivity.class, "/identity/ForeignActivity", "identity"));
    
    identity.put("/identity/IdentityActivityNew", RouteMeta.build(RouteMeta.Type.ACTIVITY, IdentityActivityNew.class, "/identity/IdentityActivityNew", "identity"));
    
    // Six distinct keys yield six entries; a repeated key would have replaced the earlier value.
    return identity;
    
  }
}
