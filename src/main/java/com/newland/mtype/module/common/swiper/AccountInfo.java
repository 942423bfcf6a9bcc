package com.newland.mtype.module.common.swiper;

/**
 * 主账号（可能已屏蔽部分数字）
 */
public class AccountInfo {
    private String acctNo;
    private String acctHashId;

    public AccountInfo(String acctNo, String acctHashId) {
        this.acctNo = acctNo;
        this.acctHashId = acctHashId;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public String getAcctHashId() {
        return acctHashId;
    }
}
