/*
 * A runtime exception that prints its trace and also reports itself to Umeng analytics whenever
 * printStackTrace() is called on it.
 */
package com.torlerio.convenie.exception;

import com.umeng.analytics.MobclickAgent;
import com.torlerio.convenie.utils.ActivityStack;

/**
 * 捕获异常信息
 */
public class BaseException extends RuntimeException {
    @Override
    public void printStackTrace() {
        super.printStackTrace();
        //捕获异常上传给友盟
        MobclickAgent.reportError(ActivityStack.getApplication(), this);
    }
}
