/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served here): makes the default header. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
