/*
 * Bean holding one picture verification code string, with a getter and a setter.
 */
package com.torlerio.convenie.mine.bean;

import com.torlerio.convenie.base.BaseBean;

public class PicVerifyCode extends BaseBean{
    private String picVerifyCode;

    public String getPicVerifyCode() {
        return picVerifyCode;
    }

    public void setPicVerifyCode(String picVerifyCode) {
        this.picVerifyCode = picVerifyCode;
    }
}
