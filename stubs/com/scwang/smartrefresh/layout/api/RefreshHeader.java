/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served here): a header; its callbacks keep the names the project's header implements
 * (a() isSupportHorizontalDrag, a(float,int,int) onHorizontalDrag, a(i,int,int) onInitialized,
 * a(j,int,int) onReleased, b(j,int,int) onStartAnimator, a(boolean,float,int,int,int) onMoving,
 * a(j,RefreshState,RefreshState) onStateChanged, a(j,boolean) onFinish). */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    boolean a();

    void a(float percentX, int offsetX, int offsetMax);

    void a(i kernel, int height, int maxDragHeight);

    void a(j refreshLayout, int height, int maxDragHeight);

    void b(j refreshLayout, int height, int maxDragHeight);

    void a(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void a(j refreshLayout, RefreshState oldState, RefreshState newState);

    int a(j refreshLayout, boolean success);
}
