/*
 * Keeps the app's small persisted settings in one private SharedPreferences file: session and
 * address strings, login phones, per-day launch counters, display flags, app and privacy versions,
 * and JSON copies of a version record and a login token. Every method is static and works through
 * the static prefs handle, which only the constructor sets, so init must run once before any other
 * call. Writes use apply, so they take effect in memory at once and reach disk in the background.
 * putValue and getValue pick the typed accessor from a value's runtime type and back the per-user
 * family-member count.
 */
package com.torlerio.convenie.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torlerio.convenie.base.bean.Version;
import com.torlerio.convenie.home.bean.UserLoginToken;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.utils.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PaymentPrefs {

    private static PaymentPrefs instance;
    private Context context;
    /**
     * Static although assigned in the constructor, so the static accessors work only after init
     * has built an instance.
     */
    private static SharedPreferences prefs;

    private PaymentPrefs(Context context){
        this.context = context;
        prefs = context.getSharedPreferences("yht_payment_sp", Context.MODE_PRIVATE);
    }

    /**
     * Builds the instance whose constructor opens the file; calling it again opens the same file
     * by name.
     */
    public static void init(Context context) {
        instance = new PaymentPrefs(context);
    }

    /**
     * Writes the defaults of the start-up settings into the file where nothing is stored yet.
     */
    public static void loadDefaults() {
        // Only keys absent from the file are written, so values already changed survive repeated
        // calls.
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains("show_user_protocol")) editor.putBoolean("show_user_protocol", true);
        // With the key missing, getPrivacyPolicyVersion returns its built-in fallback, so that
        // fallback is what gets stored.
        if (!prefs.contains("privacy_policy_version")) editor.putString("privacy_policy_version", getPrivacyPolicyVersion());
        editor.apply();
    }

    public static String getString(String key){
        // Returns an empty string for a missing key, never null.
        return prefs.getString(key,"");
    }

    public static void putString(String key, String value){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key,value);
        editor.apply();
    }

    public static String getSessionId() {
        String value = prefs.getString("session_id","");
        return value;
    }

    public static void setSessionId(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("session_id",value);
        editor.apply();
    }

    public static String getUrlAddress() {
        String value = prefs.getString("url_address","");
        return value;
    }

    public static void setUrlAddress(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("url_address",value);
        editor.apply();
    }

    public static int getLaunchAddTimes(String today) {
        // One counter per day string: the key is the prefix plus today, so today "X" reads
        // "launch_add_times_X", starting at 0.
        int times = prefs.getInt("launch_add_times_" + today, 0);
        return times;
    }

    public static void addLaunchTimes(String today) {
        // Read, increment, write: a stored 2 becomes 3, while counters for other day strings are
        // left as they are.
        int times = getLaunchAddTimes(today);
        times++;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("launch_add_times_" + today, times);
        editor.apply();
    }

    public static String getUserName() {
        String username = prefs.getString("user_name","");
        return username;
    }

    public static void setUserName(String username) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user_name", username);
        editor.apply();
    }

    public static List<String> getLoginPhones() {
        List<String> list = new ArrayList<>();
        // Splits the stored string on ";" and drops pieces StringUtil treats as empty, so "A;B;"
        // yields [A, B] and a missing key yields an empty list, never null.
        String phones = prefs.getString("login_phone", "");
        if(!TextUtils.isEmpty(phones)) {
            String[] phoneList = phones.split(";");
            for(String phone:phoneList) {
                if(!StringUtil.isEmpty(phone)) {
                    list.add(phone);
                }
            }
        }

        return list;
    }

    // Moves the phone to the front of the ";"-separated list
    public static void addLoginPhone(String phone) {
        String phones = prefs.getString("login_phone", "");
        // With "A;B;" stored, adding "C" gives "C;A;B;", adding "B" gives "B;A;", and with nothing
        // stored, adding "A" gives "A;".
        if(TextUtils.isEmpty(phones)) {
            phones = phone + ";";
        }
        else {
            if(!phones.contains(phone)) {
                phones = phone + ";" + phones;
            }
            else {
                // The entry is removed together with its trailing separator before being prefixed,
                // so the phone is not listed twice.
                String replacePhone = phone + ";";
                phones = phone + ";" + phones.replaceAll(replacePhone, "");
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("login_phone", phones);
        editor.apply();
    }

    public static void replaceLoginPhone(String oldPhone, String newPhone) {
        String phones = prefs.getString("login_phone", "");
        // An empty stored list or an empty argument leaves the file unchanged.
        if(StringUtil.isEmpty(phones)) {
            return;
        }
        if(StringUtil.isEmpty(oldPhone)) {
            return;
        }
        if(StringUtil.isEmpty(newPhone)) {
            return;
        }
        // A present oldPhone is replaced in place, keeping its position: "A;B;" with B to C
        // becomes "A;C;". If oldPhone is absent, newPhone is prefixed instead, so replacing D with
        // C gives "C;A;B;".
        if(phones.contains(oldPhone)) {
            phones = phones.replaceAll(oldPhone, newPhone);
        }
        else {
            phones = newPhone + ";" + phones;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("login_phone", phones);
        editor.apply();
    }

    public static void clearLoginAccount() {
        SharedPreferences.Editor editor = prefs.edit();
        // Stores an empty string rather than removing the key, so readers of login_account see ""
        // either way.
        editor.putString("login_account", "");
        editor.apply();
    }

    public static long getFlowRefreshTime() {
        // 0 means no refresh time has been stored.
        long time = prefs.getLong("flow_refresh_time", 0);
        return time;
    }

    public static void setFlowRefreshTime(long refreshTime) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("flow_refresh_time",refreshTime);
        editor.apply();
    }

    public static void setLockPatternPwd(String pwd){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("lock_pattert_pwd",pwd);
        editor.apply();
    }

    public static String getLockPatternPwd(){
        String pwd = prefs.getString("lock_pattert_pwd","");
        return pwd;
    }

    public static void setAppVersion(int version){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("app_version",version);
        editor.apply();
    }

    public static int getAppVersion(){
        int version = prefs.getInt("app_version",0);
        return version;
    }

    public static void setMedicalAreaIndex(int index) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("medical_area_index",index);
        editor.apply();
    }

    public static int getMedicalAreaIndex() {
        // Index 0 is returned when nothing has been stored.
        int index = prefs.getInt("medical_area_index", 0);
        return index;
    }

    public static void setAppNewVersion(Version version) {
        // A null version is stored as an empty string, which getAppNewVersion turns back into
        // null.
        String value = "";
        if(version != null) {
            // Serialized with fastjson here but parsed with Gson on read.
            value = JSON.toJSONString(version);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("app_new_version",value);
        editor.apply();
    }

    public static Version getAppNewVersion() {
        String value = prefs.getString("app_new_version","");
        if(StringUtil.isEmpty(value)) {
            return null;
        }
        // Stored text Gson cannot parse is logged and yields null instead of throwing.
        try {
            Gson gson = new Gson();
            Version version = gson.fromJson(value,
                    Version.class);
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void setShowBalance(boolean showBalance) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("show_balance", showBalance);
        editor.apply();
    }

    public static boolean isShowBalance() {
        // The balance is shown unless it was explicitly turned off.
        boolean value = prefs.getBoolean("show_balance",true);
        return value;
    }

    public static void setShowUserProtocol(boolean show) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("show_user_protocol", show);
        editor.apply();
    }

    public static boolean isShowUserProtocol() {
        // Defaults to true, the same value loadDefaults writes.
        boolean value = prefs.getBoolean("show_user_protocol",true);
        return value;
    }

    public static void setHasCashTip(boolean hasCashTip) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("has_cash_tip", hasCashTip);
        editor.apply();
    }

    public static boolean hasCashTip() {
        // False until setHasCashTip(true) has been called.
        return prefs.getBoolean("has_cash_tip",false);
    }

    public static void setUserLoginToken(UserLoginToken token) {
        // A null token clears the stored value to an empty string, which getUserLoginToken reads
        // back as null. Any other token is stored as fastjson text.
        if(token != null){
            String value = JSON.toJSONString(token);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("user_login_token", value);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("user_login_token", "");
            editor.apply();
        }
    }

    public static UserLoginToken getUserLoginToken() {
        String value = prefs.getString("user_login_token","");
        if(StringUtil.isEmpty(value)) {
            return null;
        }
        // Parsed with Gson; unparsable text is logged and treated as no token.
        try {
            Gson gson = new Gson();
            UserLoginToken token = gson.fromJson(value,
                    UserLoginToken.class);
            return token;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Stored per user, keyed by a hash of the user's id
    public static void setFamilyMember(int member) {
        // The idNo2 of the current UserSession picks the key; with none set, nothing is stored.
        String idNo = UserSession.getInstance().getIdNo2();

        if(StringUtil.isEmpty(idNo)) {
            return;
        }

        String md5 = Md5Util.md5(idNo);
        // The key is the hash followed by "_FAMILY_MEMBER", and the int reaches putValue as an
        // Integer, so putInt stores it.
        putValue(md5 + "_FAMILY_MEMBER", member);
    }

    public static int getFamilyMember() {
        String idNo = UserSession.getInstance().getIdNo2();

        if(StringUtil.isEmpty(idNo)) {
            // 0 when there is no current id, and also when this user has no stored count.
            return 0;
        }

        String md5 = Md5Util.md5(idNo);
        // An Integer default makes getValue use getInt.
        return getValue(md5 + "_FAMILY_MEMBER", 0);
    }

    public static void setPrivacyPolicyVersion(String version) {
        prefs.edit().putString("privacy_policy_version", version).apply();
    }

    public static String getPrivacyPolicyVersion() {
        // Returns the built-in fallback when nothing is stored, which is also what loadDefaults
        // persists.
        return prefs.getString("privacy_policy_version", "20211018");
    }

    public static void putValue(String key, Object value) {
        // The editor call is chosen from the runtime type of value. Any other type is stored as
        // its toString text, so it can be read back only as a String.
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof String) {
            editor.putString(key, String.valueOf(value));
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static <T> T getValue(String key, T defaultValue) {
        // The getter is chosen from the runtime type of defaultValue, so the default decides how
        // the key is read: getValue(k, 0) returns an Integer. A null default, or one of another
        // type, returns null. Reading a key stored under a different type makes SharedPreferences
        // throw ClassCastException.
        T result = null;
        if (defaultValue instanceof String) {
            result = (T) prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            result = (T) Integer.valueOf(prefs.getInt(key, ((Integer) defaultValue).intValue()));
        } else if (defaultValue instanceof Boolean) {
            result = (T) Boolean.valueOf(prefs.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        } else if (defaultValue instanceof Float) {
            result = (T) Float.valueOf(prefs.getFloat(key, ((Float) defaultValue).floatValue()));
        } else if (defaultValue instanceof Long) {
            result = (T) Long.valueOf(prefs.getLong(key, ((Long) defaultValue).longValue()));
        }
        return result;
    }
}
