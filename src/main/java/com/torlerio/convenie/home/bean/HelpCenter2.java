/*
 * Holds one help entry: id, question, answer and url. HelpCenter2DetailActivity receives it as the
 * "notice" extra, shows question as plain text and renders answer through Html.fromHtml, so markup
 * in answer becomes styling.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class HelpCenter2 implements Serializable {

    private String id;
    private String question;
    private String answer;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
