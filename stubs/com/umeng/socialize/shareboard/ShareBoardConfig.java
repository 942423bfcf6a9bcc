/* Stand-in for the Umeng share SDK (not served here; the target apps are not on this host): the share board's look. */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;

    /** The board here is a plain list: no shape to set. */
    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }
}
