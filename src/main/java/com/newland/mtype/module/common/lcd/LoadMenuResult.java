package com.newland.mtype.module.common.lcd;

/**
 * 菜单加载结果
 */
public class LoadMenuResult {
    private boolean success;
    private int itemCount;

    public LoadMenuResult(boolean success, int itemCount) {
        this.success = success;
        this.itemCount = itemCount;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getItemCount() {
        return itemCount;
    }
}
