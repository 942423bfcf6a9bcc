/*
 * Keeps only the check flag, false on a new instance; every other value a card shows is read
 * through the abstract getters, so each subclass decides where it stores them.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

/**
 * What a TCM guide card shows, whatever record it comes from: a title, a score, the yes / tends-to
 * status and the guide template (resultList); the card can be checked.
 */
public abstract class TcmGuideData implements Serializable {
    private boolean check;

    public abstract String getTitle();

    public abstract String getScore();

    public abstract String getYesStatus();

    public abstract TcmGuideMould getResultList();

    public abstract void setResultList(TcmGuideMould resultList);

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
