/* Stand-in for the com.taltalio.paysdk payment SDK (not served here): the payment callback. */
package com.taltalio.paysdk.result;

public interface PayResuleListener {
    void payResp(RespBean respBean);
}
