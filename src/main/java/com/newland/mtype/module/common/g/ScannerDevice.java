package com.newland.mtype.module.common.g;

import android.content.Context;
import android.view.SurfaceView;

import java.util.concurrent.TimeUnit;

/**
 * Unlike InputReader, this interface does not extend DeviceModule.
 */
public interface ScannerDevice {
	/**
	 * These are plain int constants, not an enum, so any int compiles wherever a state is
	 * expected.
	 */
	int STATE_ENABLED = 1;
	int STATE_DISABLED = 0;
	
    /**
     * 启动扫码
     * @param timeout 超时时间
     * @param unit 超时时间单位
     * @param scannerListener 扫码结果监听器
     */
    void startScan(long timeout, TimeUnit unit, ScannerListener scannerListener);
    
    /**
     * 启动连续扫描
     * @param timeout 超时时间
     * @param unit 超时时间单位
     * @param scannerListener 扫码结果监听器
     * @param formatString 是否格式化扫描出来的字符串
     */
    void startScanContinuous(long timeout, TimeUnit unit, ScannerListener scannerListener, boolean formatString);
    
    /**
     * 绑定到AndroidUI
     * @param context AndroidUI组件上下文
     */
    void bind(Context context);

    /**
     * 启动预览
     * @param context AndroidUI组件上下文
     * @param surfaceView AndroidUI中SurfaceView对象的引用
     * @param autoFocusInterval 自动聚焦周期
     */
    void startPreview(Context context, SurfaceView surfaceView, int autoFocusInterval);

    boolean isFeatureSupported(int state);
    
    void close();
}
