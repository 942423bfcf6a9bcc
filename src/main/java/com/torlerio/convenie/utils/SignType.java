package com.torlerio.convenie.utils;

/**
 * 名称: 签名类型
 */

public enum SignType {
    /**
     * Only two signing algorithms exist: MD5 and RSA.
     */
    MD5, RSA
}
