/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served here): RefreshLayout under the name its callers use. */
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface j extends RefreshLayout {
}
