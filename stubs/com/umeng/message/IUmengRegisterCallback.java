/* Stand-in for the Umeng SDK (not served here; analytics, push and share need Umeng's servers and the target apps): the push registration callback. */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
