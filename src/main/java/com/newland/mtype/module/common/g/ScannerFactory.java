package com.newland.mtype.module.common.g;

public interface ScannerFactory {

    /**
     * As an interface field, this is implicitly public, static and final.
     */
    final String DEFAULT_SCANNER_NAME = "DEFAULT_SCANNER";
    /**
     * 获取扫描器对象
     * @param scannerName 扫描器名称
     */
    ScannerDevice getScanner(String scannerName);

    /**
     * 获取默认的扫码器
     * @return {@link ScannerDevice}
     */
    ScannerDevice getDefaultScanner();
}
