/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served here): the layout's states. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading, RefreshFinish, LoadFinish
}
