/*
 * Represents one question of a questionnaire: a label, the option texts in answers as one
 * comma-separated string, and selectIndex for the chosen option.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class ChoiceItem implements Serializable {
    /**
     * The no-argument constructor leaves label and answers null and selectIndex at 0, whereas the
     * labelled constructor sets -1.
     */
    public ChoiceItem() {
    }

    /** The five frequency options most questions offer (the questionnaire's A to E). */
    public static final String DEFAULT_ANSWERS = "没有（根本不）,很少（有一点）,有时（有些）,经常（相当）,总是（非常）";

    /** One question with the five frequency options, nothing chosen yet. */
    public ChoiceItem(String label) {
        this.label = label;
        this.answers = DEFAULT_ANSWERS;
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
