/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served here): RefreshKernel, what a header may ask of its layout. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
