/*
 * Lists the twenty-five activity routes of the "personal" group, the class
 * ARouter$$Group$$personal maps its key to. Each loadPath call fills a new HashMap whose keys are
 * paths of the form "/personal/" plus the class's simple name, and whose values are RouteMeta
 * built from type ACTIVITY, the activity class, that same path and the group name "personal". Keys
 * only need to be unique within this map, since the group prefix keeps them apart from other
 * groups' routes.
 */
package com.raltedor.arouter.apt;

import com.calnotec.loupan.hn.personal.activity.AboutActivity;
import com.calnotec.loupan.hn.personal.activity.AuthCodeResultActivity;
import com.calnotec.loupan.hn.personal.activity.AuthRecordDetailActivity;
import com.calnotec.loupan.hn.personal.activity.AuthRecordListActivity;
import com.calnotec.loupan.hn.personal.activity.ChangePhoneActivity;
import com.calnotec.loupan.hn.personal.activity.FavoriteActivity;
import com.calnotec.loupan.hn.personal.activity.FeedbackActivity;
import com.calnotec.loupan.hn.personal.activity.FeedbackDetailActivity;
import com.calnotec.loupan.hn.personal.activity.GreenChannelActivity;
import com.calnotec.loupan.hn.personal.activity.HouseDetailActivity;
import com.calnotec.loupan.hn.personal.activity.IntermediarySellActivity;
import com.calnotec.loupan.hn.personal.activity.ListingAuthActivity;
import com.calnotec.loupan.hn.personal.activity.MyHouseActivity;
import com.calnotec.loupan.hn.personal.activity.OwnerSellActivity;
import com.calnotec.loupan.hn.personal.activity.OwnerSellCodeActivity;
import com.calnotec.loupan.hn.personal.activity.PermissionSettingActivity;
import com.calnotec.loupan.hn.personal.activity.PermissionSettingDetailActivity;
import com.calnotec.loupan.hn.personal.activity.PersonalActivity;
import com.calnotec.loupan.hn.personal.activity.PurchasePayListActivity;
import com.calnotec.loupan.hn.personal.activity.QueryOtherHouseActivity;
import com.calnotec.loupan.hn.personal.activity.QuestionsActivity;
import com.calnotec.loupan.hn.personal.activity.QuestionsDetailsActivity;
import com.calnotec.loupan.hn.personal.activity.RecognitionFeedbackActivity;
import com.calnotec.loupan.hn.personal.activity.SellAuthActivity;
import com.calnotec.loupan.hn.personal.activity.SettingsActivity;

import route.RouteMeta;

import java.util.HashMap;
import java.util.Map;

import app.registry.PathLoader;

public class ARouter$$Path$$personal implements PathLoader {
  @Override
  public Map<String, RouteMeta> loadPath() {
    // With the default capacity of 16 and load factor 0.75, the map grows to 32 buckets on the
    // 13th put and to 64 on the 25th, since 32 times 0.75 is 24.
    Map<String, RouteMeta> personal = new HashMap<>();
  
    personal.put("/personal/FavoriteActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, FavoriteActivity.class, "/personal/FavoriteActivity", "personal"));
    
    // This key differs from "/buildings/BuildHouseDetailActivity" in both prefix and class name,
    // so the two routes never share an entry.
    personal.put("/personal/HouseDetailActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, HouseDetailActivity.class, "/personal/HouseDetailActivity", "personal"));
    
    // OwnerSellActivity and OwnerSellCodeActivity get separate keys, "/personal/OwnerSellActivity"
    // and "/personal/OwnerSellCodeActivity"; one key is not a prefix match for the other, since
    // the map compares whole strings.
    personal.put("/personal/OwnerSellActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, OwnerSellActivity.class, "/personal/OwnerSellActivity", "personal"));
    
    personal.put("/personal/GreenChannelActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, GreenChannelActivity.class, "/personal/GreenChannelActivity", "personal"));
    
    personal.put("/personal/AuthCodeResultActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, AuthCodeResultActivity.class, "/personal/AuthCodeResultActivity", "personal"));
    
    // PermissionSettingDetailActivity and PermissionSettingActivity, registered further down, are
    // distinct keys, so both routes exist side by side.
    personal.put("/personal/PermissionSettingDetailActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, PermissionSettingDetailActivity.class, "/personal/PermissionSettingDetailActivity", "personal"));
    
    personal.put("/personal/AboutActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, AboutActivity.class, "/personal/AboutActivity", "personal"));
    
    personal.put("/personal/FeedbackDetailActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, FeedbackDetailActivity.class, "/personal/FeedbackDetailActivity", "personal"));
    
    personal.put("/personal/ChangePhoneActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, ChangePhoneActivity.class, "/personal/ChangePhoneActivity", "personal"));
    
    personal.put("/personal/PurchasePayListActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, PurchasePayListActivity.class, "/personal/PurchasePayListActivity", "personal"));
    
    personal.put("/personal/SellAuthActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, SellAuthActivity.class, "/personal/SellAuthActivity", "personal"));
    
    personal.put("/personal/IntermediarySellActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, IntermediarySellActivity.class, "/personal/IntermediarySellActivity", "personal"));
    
    // QuestionsActivity pairs with QuestionsDetailsActivity below, whose path keeps the plural
    // "Details" exactly as in the class name; a caller asking for "QuestionsDetailActivity" would
    // find no entry.
    personal.put("/personal/QuestionsActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, QuestionsActivity.class, "/personal/QuestionsActivity", "personal"));
    
    personal.put("/personal/AuthRecordDetailActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, AuthRecordDetailActivity.class, "/personal/AuthRecordDetailActivity", "personal"));
    
    personal.put("/personal/RecognitionFeedbackActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, RecognitionFeedbackActivity.class, "/personal/RecognitionFeedbackActivity", "personal"));
    
    personal.put("/personal/MyHouseActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, MyHouseActivity.class, "/personal/MyHouseActivity", "personal"));
    
    // The list and detail pages for auth records are two entries,
    // "/personal/AuthRecordListActivity" and "/personal/AuthRecordDetailActivity", each tied to
    // its own class.
    personal.put("/personal/AuthRecordListActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, AuthRecordListActivity.class, "/personal/AuthRecordListActivity", "personal"));
    
    personal.put("/personal/QueryOtherHouseActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, QueryOtherHouseActivity.class, "/personal/QueryOtherHouseActivity", "personal"));
    
    personal.put("/personal/PermissionSettingActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, PermissionSettingActivity.class, "/personal/PermissionSettingActivity", "personal"));
    
    personal.put("/personal/OwnerSellCodeActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, OwnerSellCodeActivity.class, "/personal/OwnerSellCodeActivity", "personal"));
    
    personal.put("/personal/PersonalActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, PersonalActivity.class, "/personal/PersonalActivity", "personal"));
    
    // FeedbackActivity and FeedbackDetailActivity each have their own key; the order of the puts
    // does not matter, since all keys are distinct and HashMap order is not insertion order.
    personal.put("/personal/FeedbackActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, FeedbackActivity.class, "/personal/FeedbackActivity", "personal"));
    
    personal.put("/personal/QuestionsDetailsActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, QuestionsDetailsActivity.class, "/personal/QuestionsDetailsActivity", "personal"));
    
    personal.put("/personal/ListingAuthActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, ListingAuthActivity.class, "/personal/ListingAuthActivity", "personal"));
    
    // If a later put reused any of these path strings, it would replace the earlier RouteMeta
    // without error, leaving fewer than twenty-five routes.
    personal.put("/personal/SettingsActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, SettingsActivity.class, "/personal/SettingsActivity", "personal"));
    
    // The caller receives the mutable HashMap itself; changing it affects only this call's copy,
    // because the next call builds a new one.
    return personal;
    
  }
}
