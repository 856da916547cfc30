/*
 * Lists the ten activity routes of the "others" group for ARouter$$Group$$others. loadPath builds
 * a new HashMap from path to RouteMeta, and each RouteMeta is built from type ACTIVITY, the
 * activity class, the same path and the group name "others". Classes come from three package
 * levels, but every path is flat.
 */
package com.raltedor.arouter.apt;

import com.calnotec.loupan.others.MyVoteActivity;
import com.calnotec.loupan.others.OwnersVoteActivity;
import com.calnotec.loupan.others.PMCDetailActivity;
import com.calnotec.loupan.others.PMCIndexActivity;
import com.calnotec.loupan.others.PMCInquiryActivity;
import com.calnotec.loupan.others.detail.VoteAboutActivity;
import com.calnotec.loupan.others.detail.VoteDetailActivity;
import com.calnotec.loupan.others.detail.VoteOtherDetailActivity;
import com.calnotec.loupan.others.detail.image.ImageShowVoteActivity;
import com.calnotec.loupan.others.detail.image.PDFShowVoteActivity;

import route.RouteMeta;

import java.util.HashMap;
import java.util.Map;

import app.registry.PathLoader;

public class ARouter$$Path$$others implements PathLoader {
  @Override
  public Map<String, RouteMeta> loadPath() {
    // Each call yields a new map, so edits made by one caller stay out of the next call's result.
    Map<String, RouteMeta> others = new HashMap<>();
  
    others.put("/others/PMCIndexActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, PMCIndexActivity.class, "/others/PMCIndexActivity", "others"));
    
    others.put("/others/PMCDetailActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, PMCDetailActivity.class, "/others/PMCDetailActivity", "others"));
    
    others.put("/others/PMCInquiryActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, PMCInquiryActivity.class, "/others/PMCInquiryActivity", "others"));
    
    others.put("/others/MyVoteActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, MyVoteActivity.class, "/others/MyVoteActivity", "others"));
    
    // VoteOtherDetailActivity sits in a sub-package, yet its path is still "/others/" plus its
    // simple name; the package depth never enters the path.
    others.put("/others/VoteOtherDetailActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, VoteOtherDetailActivity.class, "/others/VoteOtherDetailActivity", "others"));
    
    others.put("/others/VoteAboutActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, VoteAboutActivity.class, "/others/VoteAboutActivity", "others"));
    
    // Classes two package levels down, such as PDFShowVoteActivity, also get a flat path, here
    // "/others/PDFShowVoteActivity".
    others.put("/others/PDFShowVoteActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, PDFShowVoteActivity.class, "/others/PDFShowVoteActivity", "others"));
    
    others.put("/others/ImageShowVoteActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, ImageShowVoteActivity.class, "/others/ImageShowVoteActivity", "others"));
    
    others.put("/others/VoteDetailActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, VoteDetailActivity.class, "/others/VoteDetailActivity", "others"));
    
    others.put("/others/OwnersVoteActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, OwnersVoteActivity.class, "/others/OwnersVoteActivity", "others"));
    
    // Ten entries stay below the default HashMap resize threshold of 12 (16 buckets times 0.75),
    // so no rehash happens while filling.
    return others;
    
  }
}
