/*
 * Bean holding one token validation code string, with a getter and a setter.
 */
package com.torlerio.convenie.mine.bean;

import com.torlerio.convenie.base.BaseBean;

public class RegisterToken extends BaseBean{
    private String tokenValidCode;

    public String getTokenValidCode() {
        return tokenValidCode;
    }

    public void setTokenValidCode(String tokenValidCode) {
        this.tokenValidCode = tokenValidCode;
    }
}
