/*
 * Wraps one guide result and feeds it to TcmGuideData through the overridden getters: getTitle
 * returns tzName, getScore returns df and getYesStatus returns resultName. compareTo orders
 * results by df parsed as a double, highest first, and treats any pair where either df is null or
 * empty as equal.
 */
package com.lorvivan.homesignuser.entity;

import android.text.TextUtils;

import com.fenbetor.library.util.StringUtil;

public class TcmGuideResult extends TcmGuideData implements Comparable<TcmGuideResult> {

    /**
     * "id": "156908242654298507",
     * "df": "1.8",
     * "result": "0",
     * "resultList": [],
     * "resultName": "是",
     * "tcmId": "156933293615415255",
     * "tzType": "JKTJ",
     * "tzName": "耳穴贴敷治疗（理气通滞类）"
     */
    private String id;
    private String df;
    private String result;
    private String resultName;
    private String tcmId;
    private String tzType;
    private String tzName;

    private TcmGuideMould resultList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDf() {
        return df;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultName() {
        return resultName;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }

    public String getTcmId() {
        return tcmId;
    }

    public void setTcmId(String tcmId) {
        this.tcmId = tcmId;
    }

    /**
     * Reads and writes the tzType field despite the tzlx spelling of the accessor names.
     */
    public String getTzlx() {
        return tzType;
    }

    public void setTzlx(String tzType) {
        this.tzType = tzType;
    }

    public String getTzName() {
        return tzName;
    }

    public void setTzName(String tzName) {
        this.tzName = tzName;
    }

    @Override
    public TcmGuideMould getResultList() {
        return resultList;
    }

    @Override
    public void setResultList(TcmGuideMould resultList) {
        this.resultList = resultList;
    }

    @Override
    public String getTitle() {
        return tzName;
    }

    @Override
    public String getScore() {
        return df;
    }

    @Override
    public String getYesStatus() {
        return resultName;
    }

    @Override
    public int compareTo(TcmGuideResult another) {
        int num = 0;
        // TextUtils.isEmpty is true for null and "", so such a result compares equal to every
        // other and leaves num at 0.
        if (!TextUtils.isEmpty(df) && !TextUtils.isEmpty(another.getDf())) {
            double ours = toDouble(df);
            double others = toDouble(another.getDf());
            // Descending order: comparing df "1.8" with "0.5" gives 1.8 > 0.5 and returns -1, so
            // 1.8 sorts first.
            if (ours > others) {
                num = -1;
            } else if (ours == others) {
                num = 0;
            } else {
                num = 1;
            }
        }

        return num;
    }

    /**
     * Trims before parsing so " 1.8 " reads as 1.8; text that does not parse, such as "abc",
     * becomes 0 and compares equal to a df of "0". Only called after the empty check, so value is
     * never null here.
     */
    private static double toDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
