/*
 * Concrete TcmGuideData: it stores the title, score, yesStatus and resultList that the abstract
 * class reads through its abstract accessors, plus tzType, id and jlId of its own. The check flag
 * and Serializable both come from the parent.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class TcmGuide extends TcmGuideData {
    private String tzType;

    public String getTzType() {
        return tzType;
    }

    public void setTzType(String tzType) {
        this.tzType = tzType;
    }

    /**
     * Backs getResultList and setResultList, the one pair the parent declares abstract in both
     * directions, so code holding only a TcmGuideData can swap this template.
     */
    private TcmGuideMould resultList;

    public TcmGuideMould getResultList() {
        return resultList;
    }

    public void setResultList(TcmGuideMould resultList) {
        this.resultList = resultList;
    }

    private String yesStatus;

    public String getYesStatus() {
        return yesStatus;
    }

    public void setYesStatus(String yesStatus) {
        this.yesStatus = yesStatus;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String jlId;

    public String getJlId() {
        return jlId;
    }

    public void setJlId(String jlId) {
        this.jlId = jlId;
    }

    private String score;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
