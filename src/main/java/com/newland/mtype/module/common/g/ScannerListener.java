/*
 * Receives scan results as a String array, or a cancel notice.
 */
package com.newland.mtype.module.common.g;

public interface ScannerListener {
	
	/**
	 * 扫描完成
	 */
    void onScanned(String[] value);
    
    /**
     * 扫描取消
     */
    void onCancel();
    
}
