/*
 * Single-method callback for a press on the camera view's left button.
 */
package com.valterio.plugin.medicineRemind.cameralibrary.listener;

/**
 * The camera view's left (back) button.
 */
public interface OnLeftClickListener {
    void onLeftClick();
}
