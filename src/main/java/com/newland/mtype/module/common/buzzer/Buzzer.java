/*
 * Buzzer contract spanning module generations: every method defaults to throwing
 * UnsupportedOperationException with its own name as the message, and a module overrides only the
 * group it has. Callers must therefore call only what the module at hand implements.
 */
package com.newland.mtype.module.common.buzzer;

import com.newland.mtype.DeviceModule;

import java.nio.channels.FileChannel;

/**
 * 蜂鸣器。三代模块各实现其中一组；模块不支持的调用抛出UnsupportedOperationException。
 */
public interface Buzzer extends DeviceModule {

    /** ME系列：响circle次，每次soundinterval秒，间隔stopinterval秒 */
    default void startBuzzer(int circle, int rhythmtime, int stopinterval, int soundinterval) {
        throw new UnsupportedOperationException("startBuzzer");
    }

    /** 旧设备：响count次 */
    default void buzz(int count, int frequency, int duration, int interval) {
        throw new UnsupportedOperationException("buzz");
    }

    /** 系统端：播放提示音文件 */
    default void beep(String file) {
        throw new UnsupportedOperationException("beep");
    }

    /**
     * openFile, fileExists and getFileChannel each throw by default, so a FileHandle can only come
     * from a module that overrides openFile.
     */
    default FileHandle openFile(String source) {
        throw new UnsupportedOperationException("openFile");
    }

    default boolean fileExists(String file) {
        throw new UnsupportedOperationException("fileExists");
    }

    default FileChannel getFileChannel(String file) {
        throw new UnsupportedOperationException("getFileChannel");
    }

    default void setConfig(String operate, String data) {
        throw new UnsupportedOperationException("setConfig");
    }

    default void loadConfig(String config) {
        throw new UnsupportedOperationException("loadConfig");
    }

    /**
     * Status codes have no fallback value: a module that does not override these methods throws
     * instead of returning a code.
     */
    default int getStatusCode() {
        throw new UnsupportedOperationException("getStatusCode");
    }

    default int getExtendedStatusCode() {
        throw new UnsupportedOperationException("getExtendedStatusCode");
    }
}
