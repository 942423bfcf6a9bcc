/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served here): OnRefreshListener under the name its callers use. */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface b_2 extends OnRefreshListener {
}
