/* Stand-in for SwipeToLoadLayout (com.aspsine, not served): told when the user pulls to refresh. */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
