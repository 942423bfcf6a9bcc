/*
 * Pairs an int icon resource id with a display name for one home-page entry; the constructor sets
 * both and the setters can replace either later.
 */
package com.valterio.plugin.socialsecquery.entity;

/**
 * 主页详情表
 */
public class HomePageItem  {

    /**
     * Kept as a plain int with no check, so zero or an id with no matching resource passes through
     * unchanged.
     */
    private int iconRes;
    private String cardTypeName;

    public HomePageItem(int iconRes, String cardTypeName) {
        this.iconRes = iconRes;
        this.cardTypeName = cardTypeName;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }
}
