/*
 * Holds the inpatient and outpatient balances as strings; only the outpatient getter reformats its
 * value.
 */
package com.torlerio.convenie.home.bean;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class HospBalance {

    private String inTreatBalance;  //住院余额
    private String outTreatBalance; //门诊余额

    /**
     * Example: "12.3456" returns "12.35" and "5.00" returns "5"; null comes back as null, and
     * non-numeric text comes back unchanged after its NumberFormatException stack trace is
     * printed.
     */
    public String getOutTreatBalance() {

        if(null!=outTreatBalance){
            try {
                BigDecimal bigDecimal = new BigDecimal(outTreatBalance);
                // Uses the default locale's symbols and HALF_EVEN rounding, so the decimal
                // separator can vary with the device locale.
                DecimalFormat df = new DecimalFormat("#.##");
                return df.format(bigDecimal);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return outTreatBalance;
    }

    public void setOutTreatBalance(String outTreatBalance) {
        this.outTreatBalance = outTreatBalance;
    }

    public String getInTreatBalance() {
        return inTreatBalance;
    }

    public void setInTreatBalance(String inTreatBalance) {
        this.inTreatBalance = inTreatBalance;
    }
}
