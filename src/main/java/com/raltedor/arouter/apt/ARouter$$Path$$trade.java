/*
 * Lists the sixteen activity routes of the "trade" group, the class ARouter$$Group$$trade maps its
 * key to. Each loadPath call fills a new HashMap from path to RouteMeta, and every RouteMeta is
 * built from type ACTIVITY, the activity class, that same path and the group name "trade". The
 * activities come from many sub-packages, but every path is simply "/trade/" followed by the
 * class's simple name.
 */
package com.raltedor.arouter.apt;

import com.calnotec.loupan.hn.trade.acts.MySignActivity;
import com.calnotec.loupan.hn.trade.acts.ScanSignListActivity;
import com.calnotec.loupan.hn.trade.acts.agree.AgreementActivity;
import com.calnotec.loupan.hn.trade.acts.choice_signet.ChoiceSignetActivity;
import com.calnotec.loupan.hn.trade.acts.draw_sign.DrawSignActivity;
import com.calnotec.loupan.hn.trade.acts.files.SignFilesActivity;
import com.calnotec.loupan.hn.trade.acts.info.SignInformationActivity;
import com.calnotec.loupan.hn.trade.acts.pdf_show.PDFShowActivity;
import com.calnotec.loupan.hn.trade.acts.pdf_show.PDFShowByUrlActivity;
import com.calnotec.loupan.hn.trade.acts.pdf_show.ShowSignPDFActivity;
import com.calnotec.loupan.hn.trade.acts.pdf_show.SignPDFShowActivity;
import com.calnotec.loupan.hn.trade.acts.refuse.RefuseSignActivity;
import com.calnotec.loupan.hn.trade.acts.revoke.RevokeActivity;
import com.calnotec.loupan.hn.trade.acts.sign.SignHouseActivity;
import com.calnotec.loupan.hn.trade.acts.sign.SignTableActivity;
import com.calnotec.loupan.hn.trade.acts.sign.StartSignActivity;

import route.RouteMeta;

import java.util.HashMap;
import java.util.Map;

import app.registry.PathLoader;

public class ARouter$$Path$$trade implements PathLoader {
  @Override
  public Map<String, RouteMeta> loadPath() {
    // Sixteen entries pass the default threshold of 12, so the map grows from 16 to 32 buckets on
    // the 13th put, then stays under the new threshold of 24.
    Map<String, RouteMeta> trade = new HashMap<>();
  
    // SignPDFShowActivity lives in a pdf_show sub-package, yet its path drops the package:
    // "/trade/" plus "SignPDFShowActivity".
    trade.put("/trade/SignPDFShowActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, SignPDFShowActivity.class, "/trade/SignPDFShowActivity", "trade"));
    
    // ShowSignPDFActivity and SignPDFShowActivity differ only in word order; each key must match
    // its own class name exactly to reach the right activity.
    trade.put("/trade/ShowSignPDFActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, ShowSignPDFActivity.class, "/trade/ShowSignPDFActivity", "trade"));
    
    trade.put("/trade/PDFShowActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, PDFShowActivity.class, "/trade/PDFShowActivity", "trade"));
    
    // PDFShowActivity and PDFShowByUrlActivity are separate keys; a lookup of one string never
    // returns the other, since the keys are compared as whole strings.
    trade.put("/trade/PDFShowByUrlActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, PDFShowByUrlActivity.class, "/trade/PDFShowByUrlActivity", "trade"));
    
    trade.put("/trade/RevokeActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, RevokeActivity.class, "/trade/RevokeActivity", "trade"));
    
    trade.put("/trade/RefuseSignActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, RefuseSignActivity.class, "/trade/RefuseSignActivity", "trade"));
    
    trade.put("/trade/DrawSignActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, DrawSignActivity.class, "/trade/DrawSignActivity", "trade"));
    
    trade.put("/trade/SignInformationActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, SignInformationActivity.class, "/trade/SignInformationActivity", "trade"));
    
    trade.put("/trade/ChoiceSignetActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, ChoiceSignetActivity.class, "/trade/ChoiceSignetActivity", "trade"));
    
    trade.put("/trade/SignFilesActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, SignFilesActivity.class, "/trade/SignFilesActivity", "trade"));
    
    trade.put("/trade/MySignActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, MySignActivity.class, "/trade/MySignActivity", "trade"));
    
    // StartSignActivity, SignHouseActivity and SignTableActivity share one sub-package but get
    // three separate flat paths.
    trade.put("/trade/StartSignActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, StartSignActivity.class, "/trade/StartSignActivity", "trade"));
    
    trade.put("/trade/SignHouseActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, SignHouseActivity.class, "/trade/SignHouseActivity", "trade"));
    
    trade.put("/trade/SignTableActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, SignTableActivity.class, "/trade/SignTableActivity", "trade"));
    
    trade.put("/trade/ScanSignListActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, ScanSignListActivity.class, "/trade/ScanSignListActivity", "trade"));
    
    trade.put("/trade/AgreementActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, AgreementActivity.class, "/trade/AgreementActivity", "trade"));
    
    // A path that repeated an earlier key would have replaced that entry silently, so sixteen
    // distinct strings here give sixteen routes.
    return trade;
    
  }
}
