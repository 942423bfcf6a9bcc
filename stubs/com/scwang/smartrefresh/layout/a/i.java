/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served here): RefreshKernel (what a header may ask of its layout), under the name its callers use. */
package com.scwang.smartrefresh.layout.a;

public interface i {
    j getRefreshLayout();
}
