/*
 * Pairs a pdfUrl with a list of rows, each row a raw Map with no declared key or value types.
 */
package com.torlerio.convenie.guide.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OutPatientBillDetail implements Serializable {

    private String pdfUrl;
    /**
     * Serializing this object succeeds only if every row map and its contents are serializable.
     */
    private List<Map> list;

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public List<Map> getList() {
        return list;
    }

    public void setList(List<Map> list) {
        this.list = list;
    }
}
