/*
 * Keeps the saved user, area and recent searches as strings in SpUtils. The user is stored as
 * fastjson JSON. The area is stored as its code, name and division id plus a boolean flag. Each
 * search history is stored as one joined list. Writers and readers share the KEY_ constants, so
 * changing a key here changes both sides.
 */
package app.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calnotec.loupan.hn.common.bean.NewAreaBean;
import com.calnotec.loupan.hn.common.bean.UserEntity;

import java.util.ArrayList;
import java.util.List;

import storage.SpUtils;

/**
 * Typed values kept in storage.SpUtils: the signed-in user, the chosen area and the recent search
 * keywords (one comma-joined string each, newest first).
 */
public class AppPrefs {

    public static final String KEY_USER_INFO = "sp_user_info";
    public static final String KEY_AREA = "sp_area";
    public static final String KEY_DIVISION_ID = "sp_division_id";
    public static final String KEY_CITY_NAME = "sp_city_name";
    public static final String KEY_CITY_CODE = "sp_city_code";
    public static final String KEY_OPEN_HOUSE_STATUS = "sp_open_house_status";
    public static final String KEY_BUILD_RECENT_SEARCH = "SP_BUILD_RECENT_SEARCH";
    public static final String KEY_ARTICLE_RECENT_SEARCH = "SP_ARTICLE_RECENT_SEARCH";
    /**
     * Cap on each recent-search list, counting the keyword just added.
     */
    public static final int MAX_RECENT_SEARCH = 10;

    /**
     * The saved user, or null when none is saved.
     */
    public static UserEntity getUserEntity() {
        String json = SpUtils.getString(KEY_USER_INFO);
        if (TextUtils.isEmpty(json)) return null;
        return JSON.parseObject(json, UserEntity.class);
    }

    public static void saveUserEntity(UserEntity userEntity) {
        // A null user is stored as an empty string, which getUserEntity reads back as null.
        SpUtils.putString(KEY_USER_INFO, userEntity == null ? "" : JSON.toJSONString(userEntity));
    }

    public static void saveUserInfo(UserEntity userEntity) {
        saveUserEntity(userEntity);
    }

    public static String getArea() {
        return SpUtils.getString(KEY_AREA);
    }

    public static String getDivisionId() {
        return SpUtils.getString(KEY_DIVISION_ID);
    }

    /**
     * After saveArea this returns the same code as getArea, since both keys receive getAreaCode().
     */
    public static String getCityCode() {
        return SpUtils.getString(KEY_CITY_CODE);
    }

    public static void saveArea(NewAreaBean area) {
        SpUtils.putString(KEY_AREA, area.getAreaCode());
        SpUtils.putString(KEY_CITY_CODE, area.getAreaCode());
        SpUtils.putString(KEY_CITY_NAME, area.getAreaName());
        // The division id is stored as text, so getDivisionId returns for example "12", or ""
        // after resetArea.
        SpUtils.putString(KEY_DIVISION_ID, String.valueOf(area.getDivisionId()));
        // The flag is true only when getOpenBdcHouse() is exactly 1.
        SpUtils.putBoolean(KEY_OPEN_HOUSE_STATUS, area.getOpenBdcHouse() == 1);
    }

    public static void resetArea() {
        SpUtils.putString(KEY_AREA, "");
        SpUtils.putString(KEY_CITY_CODE, "");
        SpUtils.putString(KEY_CITY_NAME, "");
        SpUtils.putString(KEY_DIVISION_ID, "");
        SpUtils.putBoolean(KEY_OPEN_HOUSE_STATUS, false);
    }

    public static void addBuildRecentSearch(String keyword) {
        addRecentSearch(KEY_BUILD_RECENT_SEARCH, keyword);
    }

    public static void addArticleRecentSearch(String keyword) {
        addRecentSearch(KEY_ARTICLE_RECENT_SEARCH, keyword);
    }

    /**
     * Puts the keyword first, dropping an earlier copy and the oldest ones past MAX_RECENT_SEARCH.
     * Commas would split a keyword, so they are left out; an empty keyword is not kept.
     */
    public static void addRecentSearch(String key, String keyword) {
        // Example: with "b,a,c" stored, adding " a " trims to "a", the loop skips the old "a", and
        // "a,b,c" is stored. Matching is exact and case-sensitive, so "A" and "a" are both kept.
        if (keyword == null) return;
        keyword = keyword.replace(",", "").trim();
        if (TextUtils.isEmpty(keyword)) return;
        List<String> keywords = new ArrayList<>();
        keywords.add(keyword);
        String stored = SpUtils.getString(key);
        if (!TextUtils.isEmpty(stored)) {
            for (String old : stored.split(",")) {
                // The new keyword already fills one slot, so at most MAX_RECENT_SEARCH - 1 older
                // entries follow it and any beyond that are dropped.
                if (!old.equals(keyword) && keywords.size() < MAX_RECENT_SEARCH) {
                    keywords.add(old);
                }
            }
        }
        SpUtils.putString(key, TextUtils.join(",", keywords));
    }
}
