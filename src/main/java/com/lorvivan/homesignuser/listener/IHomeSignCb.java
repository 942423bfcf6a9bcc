/*
 * Callback interface that hands a sign id to its implementer.
 */
package com.lorvivan.homesignuser.listener;

/**
 * 家庭签约关系需要用到的接口
 */
public interface IHomeSignCb {
    void callback(String signId);
}
