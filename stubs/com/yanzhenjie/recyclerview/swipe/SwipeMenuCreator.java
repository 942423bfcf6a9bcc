/* Stand-in for recyclerview-swipe (com.yanzhenjie; its served build is on the Support Library):
 * builds the left and right swipe menus of an item of a SwipeMenuRecyclerView. */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
