package com.newland.mtype.module.common.scanner;

/**
 * 扫码头（系统端模块的扫码设备）
 */
public interface ScannerDevice extends com.newland.mtype.module.common.g.ScannerDevice {
}
