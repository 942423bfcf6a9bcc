/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served here): OnLoadMoreListener under the name its callers use. */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public interface d_2 extends OnLoadMoreListener {
}
