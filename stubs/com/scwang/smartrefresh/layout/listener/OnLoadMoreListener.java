/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served here): pull-up callback. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
