/*
 * Callback that reports a selected position as an int index.
 */
package com.lorvivan.homesignuser.listener;

public interface ISelectCb {
    void select(int position);
}
