/* Stand-in for SwipeToLoadLayout (com.aspsine, not served): told when the user pulls up for more. */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
