/*
 * Contract for the rows of the bottom select dialog: a display title plus a checked flag that the
 * dialog reads and writes.
 */
package com.torlerio.convenie.weight.bottomselectdialog;

public interface SelectableItem {

    /**
     * 设置是否选中
     */
    void setChecked(boolean checked);

    /**
     * 获取是否被选中
     */
    boolean isChecked();

    /**
     * 获取显示标题
     */
    String getItemTitle();

}
