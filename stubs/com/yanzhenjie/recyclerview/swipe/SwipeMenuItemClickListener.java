/* Stand-in for recyclerview-swipe (com.yanzhenjie; its served build is on the Support Library):
 * told when a menu button of a swiped item is tapped. */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
