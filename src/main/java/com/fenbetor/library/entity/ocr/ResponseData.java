/*
 * Is the reply body of the OCR calls, checked by WebSuccessActionOcr before its onSuccess runs.
 */
package com.fenbetor.library.entity.ocr;

import java.util.List;

/** The reply of the OCR service: errorcode (0 = success), errormsg and the recognized items. */
public class ResponseData {
    private int errorcode;
    private String errormsg;
    private List<Object> items;

    public boolean isSuccess() {
        // An instance whose errorcode was never set still holds the int default 0, so it counts as
        // success.
        return errorcode == 0;
    }

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }
}
