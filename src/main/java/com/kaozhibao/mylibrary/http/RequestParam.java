package com.kaozhibao.mylibrary.http;

import java.util.Map;

/** One request: the address and the parameters that are sent to it. */
public class RequestParam {
    private String url;
    private Map<String, String> params;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
