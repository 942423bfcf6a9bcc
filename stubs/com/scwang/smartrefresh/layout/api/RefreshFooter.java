/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served here): a footer. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    void onLoading(boolean loading);
}
