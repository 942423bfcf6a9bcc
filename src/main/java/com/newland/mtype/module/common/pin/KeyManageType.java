package com.newland.mtype.module.common.pin;

/**
 * 密钥管理体系
 */
public enum KeyManageType {
    MKSK, DUKPT
}
