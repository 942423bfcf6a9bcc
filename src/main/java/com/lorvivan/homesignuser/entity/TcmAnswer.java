/*
 * Holds one questionnaire answer, with its number th, option xx, score df and the question and
 * answer texts, and sorts by th ascending.
 */
package com.lorvivan.homesignuser.entity;

public class TcmAnswer implements Comparable<TcmAnswer> {
    /**
     * "th": "8",
     * "xx": "Y",
     * "df": "-3",
     * "question": "空调、风扇吹后会打稿喷嚏（）",
     * "answer": "完全不用"
     */
    private String df;
    /**
     * Stored as int rather than String so compareTo orders numerically: 10 sorts after 9, not
     * before 2.
     */
    private int th;
    private String xx;
    private String question;
    private String answer;

    public String getDf() {
        return df;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public int getTh() {
        return th;
    }

    public void setTh(int th) {
        this.th = th;
    }

    public String getXx() {
        return xx;
    }

    public void setXx(String xx) {
        this.xx = xx;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @Override
    public int compareTo(TcmAnswer o) {
        // Explicit comparisons avoid the overflow that subtracting two ints could cause; equal th
        // returns 0, so a stable sort such as Collections.sort keeps tied answers in their input
        // order.
        if (th > o.th) {
            return 1;
        } else if (th < o.th) {
            return -1;
        } else {
            return 0;
        }
    }
}
