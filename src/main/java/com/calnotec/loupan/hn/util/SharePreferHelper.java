/*
 * Persists app settings and session data as key/value entries in one private SharedPreferences
 * file named "config". The file is opened once in the static initializer and shared by every
 * static accessor. Public getters and setters fix the key and the default for each setting, and
 * route through a small set of typed helpers (saveBoolean, saveString, saveInt, saveLong and their
 * readers), each of which writes with commit. The signed-in user and the last location are stored
 * as strings built by SystemUtil, and are also held in static fields. deleteUser removes the
 * session keys and clears the cached user.
 */
package com.calnotec.loupan.hn.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.modle.bean.BDLocationBean;
import com.calnotec.loupan.hn.common.bean.UserEntity;

import java.io.IOException;
import java.io.StreamCorruptedException;

/**
 * Describe：本地保存类
 */
public class SharePreferHelper {
    /**
     * Opened once in the static block; every accessor reads and writes through this single
     * instance.
     */
    private static SharedPreferences sp = null;
    /**
     * Cache for getUser: filled by setUser or by the first successful decode, and cleared only by
     * deleteUser.
     */
    private static UserEntity userEntity;
    /**
     * Holds the last value passed to setLocation or decoded by getLocation; getLocation overwrites
     * it on every successful decode.
     */
    private static BDLocationBean locationBean;
    public static final String DETAIL_VIDEO = "DETAIL_VIDEO";
    public static final String DETAIL_BIG_IMAGE = "DETAIL_BIG_IMAGE";
    public static final String GUO_DU_BIG_IMAGE = "GUO_DU_BIG_IMAGE";
    public static final String IM_NUMS = "IM_NUMS";
    /**
     * Int key that deleteUser resets to 0 through saveInt, after it removes the session keys.
     */
    public static final String IM_MESSAGE = "IM_MESSAGE";
    public static final String DEF_CITY_CODE = "430100";
    public static final String GET_IMSI = "get_imsi";
    /**
     * Same entry as the literal "token" used by setToken and getToken, so both pairs of methods
     * read and write one value.
     */
    private static final String KEY_USER_TOKEN = "token";
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_GFZG = "gfzgmodel";
    private static final String KEY_SUBSCRIBE_TIME = "KEY_SUBSCRIBE_TIME";
    private static final String KEY_TEAM_ANNOUNCE_CLOSED = "team_announce_closed";
    private static final String KEY_NOTIFICATION_FOLDED_TOGGLE = "KEY_NOTIFICATION_FOLDED";
    private static final String KEY_MSG_IGNORE = "KEY_MSG_IGNORE";
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG";
    private static final String KEY_DOWNTIME_TOGGLE = "down_time_toggle";
    private static final String KEY_SB_NOTIFY_TOGGLE = "sb_notify_toggle";
    private static final String KEY_RING_TOGGLE = "KEY_RING_TOGGLE";
    private static final String KEY_LED_TOGGLE = "KEY_LED_TOGGLE";
    private static final String KEY_NOTICE_CONTENT_TOGGLE = "KEY_NOTICE_CONTENT_TOGGLE";

    public SharePreferHelper() {
    }

    static {
        // Runs on first use of the class, so BaseApplication.mContext must already be set; if it
        // is null, initialization fails with ExceptionInInitializerError and the class cannot be
        // used.
        sp = BaseApplication.mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    // 消息提醒
    public static void setMsgIgnore(boolean ignore) {
        saveBoolean(KEY_MSG_IGNORE, ignore);
    }

    public static boolean getMsgIgnore() {
        // Defaults to false when the key was never saved, unlike the notification, ring, LED and
        // folding toggles, which default to true.
        return getBoolean(KEY_MSG_IGNORE, false);
    }

    // 新消息通知
    public static void setNotificationToggle(boolean on) {
        saveBoolean(KEY_SB_NOTIFY_TOGGLE, on);
    }

    public static boolean getNotificationToggle() {
        return getBoolean(KEY_SB_NOTIFY_TOGGLE, true);
    }

    public static void setRingToggle(boolean on) {
        saveBoolean(KEY_RING_TOGGLE, on);
    }

    public static boolean getRingToggle() {
        return getBoolean(KEY_RING_TOGGLE, true);
    }

    public static void setLedToggle(boolean on) {
        saveBoolean(KEY_LED_TOGGLE, on);
    }

    public static boolean getLedToggle() {
        return getBoolean(KEY_LED_TOGGLE, true);
    }

    public static boolean getNoticeContentToggle() {
        return getBoolean(KEY_NOTICE_CONTENT_TOGGLE, false);
    }

    public static void setNoticeContentToggle(boolean toggle) {
        saveBoolean(KEY_NOTICE_CONTENT_TOGGLE, toggle);
    }

    // 免打扰时间段
    public static void setDownTimeToggle(boolean on) {
        saveBoolean(KEY_DOWNTIME_TOGGLE, on);
    }

    public static boolean getDownTimeToggle() {
        return getBoolean(KEY_DOWNTIME_TOGGLE, false);
    }

    // 消息折叠
    public static void setNotificationFoldedToggle(boolean on) {
        saveBoolean(KEY_NOTIFICATION_FOLDED_TOGGLE, on);
    }

    public static boolean getNotificationFoldedToggle() {
        return getBoolean(KEY_NOTIFICATION_FOLDED_TOGGLE, true);
    }

    /**
     * Description: 获取boolean值的方法
     */
    private static boolean getBoolean(String key, boolean foult) {
        // Returns foult when the key is absent; if the key holds a value of another type,
        // SharedPreferences throws ClassCastException.
        return sp.getBoolean(key, foult);
    }

    public static void setDivisionId(String divisionId) {
        // Stored as a string; getString reads this one key with the default "1" instead of the
        // empty string.
        saveString("divisionId", divisionId);
    }

    public static String getdivisionId() {
        return getString("divisionId");
    }

    public static void setUuid(String uuid) {
        saveString("uuid", uuid);
    }

    public static String getUuid() {
        return getString("uuid");
    }

    /**
     * Description: 保存boolean值的方法
     */
    private static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        // commit writes to disk synchronously on the calling thread; its boolean result is ignored
        // here.
        editor.commit();
    }

    /**
     * Description: 保存long值的方法
     */
    private static void saveLong(String key, long value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Description: 获取long值的方法
     */
    private static long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    /**
     * Description: 保存int值的方法
     */
    public static void saveInt(String key, int value) {
        // Public, so callers can write any int key, such as IM_MESSAGE, into the same file.
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Description: 获取int值的方法
     */
    public static int getInt(String key, int faoult) {
        return sp.getInt(key, faoult);
    }

    /**
     * Description: 获取boolean值的方法
     */
    public static boolean getBoolon(String key, boolean faoult) {
        // Public counterpart of the private getBoolean, letting callers read any boolean key with
        // their own default, for example "isFirstGuide".
        return sp.getBoolean(key, faoult);
    }

    /**
     * Description: 保存用户名
     */
    public static void saveUserAccount(String value) {
        saveString(KEY_USER_ACCOUNT, value);
    }

    /**
     * Description: 获取用户账号
     */
    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    /**
     * Description: 保存用户token
     */
    public static void saveUserToken(String value) {
        // Writes the "token" entry, the same one setToken writes.
        saveString(KEY_USER_TOKEN, value);
    }

    /**
     * Description: 获取用户token
     */
    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    public static void saveGgzg(String value) {
        saveString(KEY_GFZG, value);
    }

    public static String getGgzg() {
        return getString(KEY_GFZG);
    }

    /**
     * Description: 保存String值的方法
     */
    public static void saveString(String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Description: 获取String值的方法
     */
    public static String getString(String key) {
        // divisionId is the only key with a non-empty default and reads as "1" until saved; every
        // other key reads as "" when absent, so callers cannot tell a missing value from a saved
        // empty one.
        if("divisionId".equals(key)){
            return sp.getString(key, "1");
        }
        return sp.getString(key, "");
    }

    /**
     * Description: 获取boolean值的方法--是否是第一次启动
     */
    public static boolean getLaunch() {
        // Reads true until setLaunch stores a value, so a fresh install counts as the first
        // launch.
        return getBoolean("launch", true);
    }

    /**
     * Description: 设置boolean值的方法--保存是否是第一次启动
     */
    public static void setLaunch(boolean isFirstLaunch) {
        saveBoolean("launch", isFirstLaunch);
    }

    /**
     * Description: 设置boolean值的方法--保存是否是第一次引导
     */
    public static void setIsFirstGuide(boolean isFirstLaunch) {
        saveBoolean("isFirstGuide", isFirstLaunch);
    }

    /**
     * Description: 保存用户的token
     */
    public static void setToken(String result) {
        saveString("token", result);
    }

    /**
     * Description: 获取用户的token
     */
    public static String getToken() {
        return getString("token");
    }

    /**
     * Description: 保存用户的AccessToken
     */
    public static void setAccessToken(String result) {
        saveString("access_token", result);
    }

    public static String getArea() {
        return getString("area");
    }

    public static void setArea(String result) {
        saveString("area", result);
    }

    public static String getCityName() {
        return getString("city");
    }

    public static void setCityName(String result) {
        saveString("city", result);
    }

    public static String getCityNameTime() {
        return getString("cityTime");
    }


    /**
     * Pairs with getCityNameTime, which reads the same "cityTime" key.
     */
    public static void setCityTime(String result) {
        saveString("cityTime", result);
    }

    /**
     * Description: 获取用户的 AccessToken
     */
    public static String getAccessToken() {
        return getString("access_token");
    }

    /**
     * Description: 保存用户的session
     */
    public static void setSession(String result) {
        saveString("session", result);
    }

    /**
     * Description: 获取用户的 session
     */
    public static String getSession() {
        return getString("session");
    }

    /**
     * Description: 保存用户的 Cookie
     */
    public static void setCookie(String cookie) {
        saveString("cookie", cookie);
    }

    /**
     * Description: 获取用户的 Cookie
     */
    public static String getCookie() {
        return getString("cookie");
    }

    /**
     * Description: 保存用户的phone
     */
    public static void setPhone(String phone) {
        saveString("phone", phone);
    }

    /**
     * Description: 保存IM的accid
     */
    public static void setIMACCID(String IMACCID) {
        saveString("accid", IMACCID);
    }

    /**
     * Description: 获取IM用户的id
     */
    public static String getIMACCID() {
        return getString("accid");
    }

    /**
     * Description: 保持首页是否提示过
     */
    public static void setREMIND(String REMIND) {
        saveString("home_remind", REMIND);
    }

    /**
     * Description: 保持首页是否公告过
     */
    public static void setNOTE(String NOTE) {
        saveString("home_note", NOTE);
    }

    /**
     * Description: 保存IM的imtoken
     */
    public static void setIMTOKEN(String IMTOKEN) {
        saveString("imtoken", IMTOKEN);
    }

    /**
     * Description: 获取IM用户的token
     */
    public static String getIMTOKEN() {
        return getString("imtoken");
    }

    /**
     * Description: 获取用户的phone
     */
    public static String getPhone() {
        return getString("phone");
    }

    /**
     * Description: 已登陆--记录是登陆状态--userState
     */
    public static void setUserState(String userState) {
        saveString("userState", userState);
    }

    /**
     * Description: 获取是否已登陆
     */
    public static String getUserState() {
        return getString("userState");
    }

    /**
     * Description: 已存果家园--记录是已存果家园状态--setHouseState
     */
    public static void setHouseState(String houseState) {
        saveString("houseState", houseState);
    }

    /**
     * Description: 获取是否已有果家园
     */
    public static String getHouseState() {
        return getString("houseState");
    }

    /**
     * Description: 保存用户信息
     */
    public synchronized static void setUser(UserEntity user) {
        SharedPreferences.Editor editor = sp.edit();
        String strUser = "";
        try {
            // If SystemUtil.obj2Str throws IOException, strUser stays "" and the empty string is
            // committed, yet the cache below still receives user, so getUser returns it for the
            // rest of the process.
            strUser = SystemUtil.obj2Str(user);
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.putString("user", strUser);
        editor.commit();
        userEntity = user;
    }

    /**
     * Description: 获取用户
     */
    public static synchronized UserEntity getUser() {
        // Storage is decoded only while the cache is empty; after that, the cached object is
        // returned without reading preferences.
        if (userEntity == null) {
            String strUser = sp.getString("user", "");
            // An empty entry, whether never saved or written as "" by setUser, yields null.
            if (TextUtils.isEmpty(strUser)) {
                return null;
            }
            try {
                Object obj = SystemUtil.str2Obj(strUser);
                // A null decode leaves the cache empty, so the method returns null and tries again
                // on the next call.
                if (obj != null) {
                    userEntity = (UserEntity) obj;
                }
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return userEntity;
    }

    /**
     * Description: 保存定位信息
     */
    public synchronized static void setLocation(BDLocationBean location) {
        SharedPreferences.Editor editor = sp.edit();
        String strUser = "";
        try {
            strUser = SystemUtil.obj2Str(location);
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.putString("location", strUser);
        editor.commit();
        locationBean = location;
    }

    /**
     * Description: 获取定位信息
     */
    public synchronized static BDLocationBean getLocation() {
        // Unlike getUser, this method re-reads and decodes the stored string on every call instead
        // of returning locationBean directly.
        String strUser = sp.getString("location", "");
        if (TextUtils.isEmpty(strUser)) {
            return null;
        }
        try {
            Object obj = SystemUtil.str2Obj(strUser);
            // If decoding returns null, the previous locationBean value is returned unchanged.
            if (obj != null) {
                locationBean = (BDLocationBean) obj;
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return locationBean;
    }

    /**
     * Description: 删除用户
     */
    public synchronized static void deleteUser() {
        // Removes the session keys with one editor and one commit; the account, settings toggles,
        // location, city, divisionId, uuid and launch flags are kept.
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("phone");
        editor.remove(KEY_USER_TOKEN);
        editor.remove("cookie");
        editor.remove("session");
        editor.remove("userState");
        editor.remove("houseState");
        editor.remove("accid");
        editor.remove("imtoken");
        editor.remove("access_token");
        editor.remove(KEY_GFZG);
        editor.remove("user");
        editor.commit();
        // A second, separate commit resets the IM_MESSAGE count to 0.
        saveInt(IM_MESSAGE, 0);
        // With the cache cleared, the next getUser reads storage, where "user" has just been
        // removed, so it returns null.
        userEntity = null;
    }



    /**
     *  最后一次检查版本的时间
     */
    public static void setLastCheckVersionTime(long time){
        saveLong("lastCheckVersionTime",time);
    }

    public static long getLastCheckVersionTime(){
        // Returns 0 when no time has been saved.
        return getLong("lastCheckVersionTime",0);
    }

}
