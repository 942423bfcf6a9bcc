package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class ChoiceItem implements Serializable {
    public ChoiceItem() {
    }

    /** One question, nothing chosen yet. */
    public ChoiceItem(String label) {
        this.label = label;
        this.selectIndex = -1;
    }

    private String answers;

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private int selectIndex;

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
