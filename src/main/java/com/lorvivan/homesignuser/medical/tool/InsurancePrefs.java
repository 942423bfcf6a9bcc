/*
 * Stores user and insurance values in the shared preference file through PrefHelper: an account
 * string, a MedicalInsurance object serialized to JSON with Gson, and an integer query type. The
 * insurance entry is read back by parsing that same JSON. Clearing it writes an empty string,
 * which the getter treats as absent.
 */
package com.lorvivan.homesignuser.medical.tool;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorvivan.homesignuser.medical.entity.MedicalInsurance;

/**
 * 用户的一些相关数据设置
 * <p/>
 *
 */
public class InsurancePrefs {

    /**
     * 保存用户账号
     *
     * @param context 上下文对象
     * @param account 账号信息
     */
    public static void saveAccount(Context context, String account) {
        // A null or empty account is ignored, so a previously saved account is kept rather than
        // overwritten.
        if (!TextUtils.isEmpty(account)) {
            PrefHelper.putValue(context, "account", account, PrefHelper.TYPE_STRING);
        }
    }

    /**
     * 保存医保登录信息
     *
     * @param context          上下文对象
     * @param medicalInsurance 登录信息
     */
    public static void saveMedicalInsurance(Context context, MedicalInsurance medicalInsurance) {
        // A null object is ignored and leaves the stored entry unchanged; use
        // clearMedicalInsurance to blank it.
        if (medicalInsurance != null) {
            Gson gson = new Gson();
            PrefHelper.putValue(context, "medicalInsurance", gson.toJson(medicalInsurance), PrefHelper.TYPE_STRING);
        }
    }

    /**
     * 获取登录信息
     *
     * @param context 上下文对象
     */
    public static MedicalInsurance getMedicalInsurance(Context context) {
        String medicalInsurance = (String) PrefHelper.getValue(context, "medicalInsurance", PrefHelper.TYPE_STRING);
        // An empty string covers two cases: a key never saved (PrefHelper's string default is "")
        // and an entry cleared by clearMedicalInsurance. Both return null.
        if (!TextUtils.isEmpty(medicalInsurance)) {
            Gson gson = new Gson();
            MedicalInsurance insurance = gson.fromJson(medicalInsurance, MedicalInsurance.class);
            return insurance;
        }
        return null;
    }

    /**
     * 清空医保登录信息
     *
     * @param context 上下文对象
     */
    public static void clearMedicalInsurance(Context context) {
        // Writes "" instead of removing the key; getMedicalInsurance maps that value to null.
        PrefHelper.putValue(context, "medicalInsurance", "", PrefHelper.TYPE_STRING);
    }

    /**
     * 保存查询类型
     *
     * @param context   上下文信息
     * @param queryType 查询类型
     */
    public static void saveQueryType(Context context, int queryType) {
        PrefHelper.putValue(context, "queryType", queryType, PrefHelper.TYPE_INTEGER);
    }

    /**
     * 获取查询类型
     *
     * @param context 上下文信息
     */
    public static int getQueryType(Context context) {
        // A query type that was never saved reads as 1, which is PrefHelper's integer default.
        return (int) PrefHelper.getValue(context, "queryType", PrefHelper.TYPE_INTEGER);
    }

    /**
     * 重置查询状态
     *
     * @param context 上下文信息
     */
    public static void resetQueryState(Context context) {
        getMedicalInsurance(context);
        // After this call getQueryType returns 1, the same value it returns before any save.
        saveQueryType(context, 1);
    }

}
