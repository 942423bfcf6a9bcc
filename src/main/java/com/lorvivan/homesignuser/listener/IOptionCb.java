/*
 * Callback that receives a chosen option's name and its list position.
 */
package com.lorvivan.homesignuser.listener;

/**
 * 选择回调
 */
public interface IOptionCb {
    void choose(String name,int position);
}
