/* Stand-in for SwipeToLoadLayout (com.aspsine, not served): the refresh callback under its ProGuard name, b() = onRefresh. */
package com.aspsine.swipetoloadlayout;

public interface c_2 {
    void b();
}
