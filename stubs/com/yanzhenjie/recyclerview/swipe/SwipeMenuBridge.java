/* Stand-in for recyclerview-swipe (com.yanzhenjie; its served build is on the Support Library):
 * the tapped menu button: its item's adapter position, and closing the menu. */
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final SwipeMenuRecyclerView.SwipeItemLayout layout;
    private final int adapterPosition;

    SwipeMenuBridge(SwipeMenuRecyclerView.SwipeItemLayout layout, int adapterPosition) {
        this.layout = layout;
        this.adapterPosition = adapterPosition;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void closeMenu() {
        layout.close();
    }
}
