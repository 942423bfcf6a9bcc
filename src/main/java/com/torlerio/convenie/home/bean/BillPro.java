/*
 * Bundles a list of Bill objects with a list of Merchant objects from the mine.bean package; the
 * lists are independent, and nothing here links an entry of one to an entry of the other.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;
import java.util.List;

public class BillPro implements Serializable {

    private List<Bill> bills;
    private List<com.torlerio.convenie.mine.bean.Merchant> merchants;

    public List<Bill> getBills() {
        return bills;
    }

    public void setBills(List<Bill> bills) {
        this.bills = bills;
    }

    public List<com.torlerio.convenie.mine.bean.Merchant> getMerchants() {
        return merchants;
    }

    public void setMerchants(List<com.torlerio.convenie.mine.bean.Merchant> merchants) {
        this.merchants = merchants;
    }
}
