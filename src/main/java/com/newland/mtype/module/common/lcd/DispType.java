/*
 * Chooses whether typed input is shown as it is or masked.
 */
package com.newland.mtype.module.common.lcd;

/**
 * 输入内容的显示方式：明文或以*显示
 */
public enum DispType {
    NORMAL, PASSWORD
}
