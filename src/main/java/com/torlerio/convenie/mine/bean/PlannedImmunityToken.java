/*
 * Adds a single token string, readable through a getter only, to an XBaseResponse.
 */
package com.torlerio.convenie.mine.bean;

import com.kaozhibao.mylibrary.http.XBaseResponse;

public class PlannedImmunityToken extends XBaseResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
