/*
 * Wraps a list of TcmResult in the field reasult, stored and returned by reference, null until
 * set.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;
import java.util.List;

public class Tcm implements Serializable {
    private List<TcmResult> reasult;

    public List<TcmResult> getReasult() {
        return reasult;
    }

    public void setReasult(List<TcmResult> reasult) {
        this.reasult = reasult;
    }
}
