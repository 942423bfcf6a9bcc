/*
 * Holds one doctor's profile for display: picture url, name, team work type, drGood and drIntro
 * texts, five counters kept as strings, and a list of ServerMeal entries. Values are only stored
 * and returned, none is computed or validated, and Java serialization writes them all, the list
 * included.
 */
package com.lorvivan.homesignuser.entity.signmanager;

import java.io.Serializable;
import java.util.List;

import com.lorvivan.homesignuser.entity.ServerMeal;

public class DoctorDetailedInfo implements Serializable {
    /**
     * Stored as text; nothing here checks that it is a well-formed url.
     */
    private String drImageurl;

    public String getDrImageurl() {
        return drImageurl;
    }

    public void setDrImageurl(String drImageurl) {
        this.drImageurl = drImageurl;
    }

    private String drName;

    public String getDrName() {
        return drName;
    }

    public void setDrName(String drName) {
        this.drName = drName;
    }

    private String teamWorkType;

    public String getTeamWorkType() {
        return teamWorkType;
    }

    public void setTeamWorkType(String teamWorkType) {
        this.teamWorkType = teamWorkType;
    }

    private String drGood;

    public String getDrGood() {
        return drGood;
    }

    public void setDrGood(String drGood) {
        this.drGood = drGood;
    }

    private String drIntro;

    public String getDrIntro() {
        return drIntro;
    }

    public void setDrIntro(String drIntro) {
        this.drIntro = drIntro;
    }

    /**
     * zxCount, sfCount, dyyCount, jkjyCount and jkzdCount are text, not ints. A caller must parse
     * them (for example, Integer.parseInt("12") gives 12) and must guard against null or
     * non-numeric values, which throw NumberFormatException.
     */
    private String zxCount;

    public String getZxCount() {
        return zxCount;
    }

    public void setZxCount(String zxCount) {
        this.zxCount = zxCount;
    }

    private String sfCount;

    public String getSfCount() {
        return sfCount;
    }

    public void setSfCount(String sfCount) {
        this.sfCount = sfCount;
    }

    private String dyyCount;

    public String getDyyCount() {
        return dyyCount;
    }

    public void setDyyCount(String dyyCount) {
        this.dyyCount = dyyCount;
    }

    private String jkjyCount;

    public String getJkjyCount() {
        return jkjyCount;
    }

    public void setJkjyCount(String jkjyCount) {
        this.jkjyCount = jkjyCount;
    }

    private String jkzdCount;

    public String getJkzdCount() {
        return jkzdCount;
    }

    public void setJkzdCount(String jkzdCount) {
        this.jkzdCount = jkzdCount;
    }

    /**
     * The list reference is stored and returned as is, not copied, so changes made through
     * getServeList also show in this object. Serialization needs every ServerMeal in the list to
     * be serializable, or writing fails with NotSerializableException.
     */
    private List<ServerMeal> serveList;

    public List<ServerMeal> getServeList() {
        return serveList;
    }

    public void setServeList(List<ServerMeal> serveList) {
        this.serveList = serveList;
    }
}
