/*
 * Makes a RecyclerView scroll one full page at a time and scales the items beside the centred one.
 * attachToRecyclerView must run first: it stores the view, installs the fling, scroll and touch
 * listeners, and resets the state. Scroll callbacks add to running X/Y totals, and a touch-down
 * records those totals as the drag start. Both a real fling and a drag that comes to rest end in
 * onFling. onFling animates scrollBy from the current total to a page boundary derived from the
 * view's width or height, then reports the page reached to the OnPageChangeListener.
 */
package com.valterio.plugin.socialsecquery.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PagingScrollHelper {
    /**
     * Created on the first fling and reused afterwards; later flings cancel it and retarget its
     * values, so the listeners are attached only once.
     */
    private ValueAnimator ValueAnimator = null;
    private MyOnFlingListener flingListener = new MyOnFlingListener();
    /**
     * Sum of horizontal scroll deltas only; resetState does not clear it.
     */
    int currentItemOffset;
    /**
     * 当前position
     */
    int currentPosition;
    /**
     * Totals captured at ACTION_DOWN, used as the page the gesture started from.
     */
    int downScrollX = 0;
    int downScrollY = 0;
    private TouchOffsetListener touchListener = new TouchOffsetListener();
    /**
     * Running sum of dx from onScrolled, i.e. the horizontal scroll position relative to the last
     * reset.
     */
    private int totalScrollX = 0;

    /**
     * 总的Y轴上的滑动距离
     */
    private int totalScrollY = 0;
    /**
     * 滚动监听
     */
    private MyOnScrollListener scrollListener = new MyOnScrollListener();

    /**
     * 页面改变的监听
     */
    OnPageChangeListener pageListener;

    /**
     * 滑动的方向
     */
    PagingScrollHelper.ORIENTATION orientation = ORIENTATION.HORIZONTAL;

    RecyclerView recyclerView = null;

    public interface OnPageChangeListener {
        void onPageChanged(int position);
    }

    /**
     * 滑动方向的枚举
     */
    enum ORIENTATION {
        HORIZONTAL,
        VERTICAL,
        NULL
    }

    public class MyOnFlingListener extends RecyclerView.OnFlingListener {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            // With no scroll direction, returning false lets RecyclerView handle the fling itself.
            if (PagingScrollHelper.this.orientation == PagingScrollHelper.ORIENTATION.NULL) {
                return false;
            }
            // Start page = drag-start offset / page size, then moved one page by the sign of the
            // velocity; zero velocity snaps back. Example: width 1080, downScrollX 2160 gives page
            // 2, velocityX > 0 gives 3, end = 3240.
            int one = PagingScrollHelper.this.getStartPageOffset();
            int start = 0;
            int end = 0;
            if (PagingScrollHelper.this.orientation == PagingScrollHelper.ORIENTATION.VERTICAL) {
                start = PagingScrollHelper.this.totalScrollY;
                if (velocityY < 0) {
                    one--;
                } else if (velocityY > 0) {
                    one++;
                }
                end = PagingScrollHelper.this.recyclerView.getHeight() * one;
            } else {
                start = PagingScrollHelper.this.totalScrollX;
                if (velocityX < 0) {
                    one--;
                } else if (velocityX > 0) {
                    one++;
                }
                end = PagingScrollHelper.this.recyclerView.getWidth() * one;
            }
            // Clamps so a backward fling from page 0 cannot target a negative offset.
            if (end < 0) {
                end = 0;
            }
            if (PagingScrollHelper.this.ValueAnimator == null) {
                PagingScrollHelper.this.ValueAnimator = new android.animation.ValueAnimator();
                PagingScrollHelper.this.ValueAnimator = android.animation.ValueAnimator.ofInt(start, end);
                PagingScrollHelper.this.ValueAnimator.setDuration(300);
                ValueAnimator.AnimatorUpdateListener updateListener = new android.animation.ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                        // Scrolling by target minus the running total works because onScrolled
                        // updates that total after each scrollBy, so each frame moves only the
                        // remaining difference.
                        int value = ((Integer) animation.getAnimatedValue()).intValue();
                        if (PagingScrollHelper.this.orientation == PagingScrollHelper.ORIENTATION.VERTICAL) {
                            PagingScrollHelper.this.recyclerView.scrollBy(0, value - PagingScrollHelper.this.totalScrollY);
                        } else {
                            PagingScrollHelper.this.recyclerView.scrollBy(value - PagingScrollHelper.this.totalScrollX, 0);
                        }
                    }
                };
                PagingScrollHelper.this.ValueAnimator.addUpdateListener(updateListener);
                Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
                    // Reports total offset / page size with integer division, so a position
                    // partway through a page counts as the page below it.
                    public void onAnimationEnd(Animator animation) {
                        if (PagingScrollHelper.this.pageListener != null) {
                            PagingScrollHelper.this.pageListener.onPageChanged(PagingScrollHelper.this.getScrollPageOffset());
                        }
                    }
                };
                PagingScrollHelper.this.ValueAnimator.addListener(animatorListener);
            } else {
                // On Android, cancel also delivers onAnimationEnd to listeners, so the page
                // listener can fire for the interrupted animation before the new one starts.
                PagingScrollHelper.this.ValueAnimator.cancel();
                PagingScrollHelper.this.ValueAnimator.setIntValues(new int[]{start, end});
            }
            PagingScrollHelper.this.ValueAnimator.start();
            // Returning true consumes the fling, so RecyclerView does not run its own fling
            // scroll.
            return true;
        }
    }

    public class MyOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            boolean findEndPage = false;
            // State 0 is SCROLL_STATE_IDLE: when a drag settles, it is turned into a synthetic
            // fling. A drag of more than half a page moves to the neighbouring page; otherwise it
            // snaps back. Example: width 1080, drag of 600 > 540 gives velocityX = 1000.
            if (newState == 0 && PagingScrollHelper.this.orientation != PagingScrollHelper.ORIENTATION.NULL) {
                int velocityY = 0;
                int velocityX = 0;
                if (PagingScrollHelper.this.orientation == PagingScrollHelper.ORIENTATION.VERTICAL) {
                    if (Math.abs(PagingScrollHelper.this.totalScrollY - PagingScrollHelper.this.downScrollY) > recyclerView.getHeight() / 2) {
                        findEndPage = true;
                    }
                    if (!findEndPage) {
                        velocityY = 0;
                    } else if (PagingScrollHelper.this.totalScrollY - PagingScrollHelper.this.downScrollY < 0) {
                        velocityY = -1000;
                    } else {
                        velocityY = 1000;
                    }
                } else {
                    if (Math.abs(PagingScrollHelper.this.totalScrollX - PagingScrollHelper.this.downScrollX) > recyclerView.getWidth() / 2) {
                        findEndPage = true;
                    }
                    if (!findEndPage) {
                        velocityX = 0;
                    } else if (PagingScrollHelper.this.totalScrollX - PagingScrollHelper.this.downScrollX < 0) {
                        velocityX = -1000;
                    } else {
                        velocityX = 1000;
                    }
                }
                PagingScrollHelper.this.flingListener.onFling(velocityX, velocityY);
            }
            RecyclerView.LayoutManager recyclerManager = recyclerView.getLayoutManager();
            if (recyclerManager instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerManager;
                int lastPos = layoutManager.findLastVisibleItemPosition();
                int firstPos = layoutManager.findFirstVisibleItemPosition();
                // Picks the centred item: a span of two or more uses the midpoint (first 3, last 5
                // gives 4); a span of one favours the last item only at the end of the adapter; a
                // span of 0 leaves the position unchanged.
                if (firstPos == 0 && lastPos == 1) {
                    PagingScrollHelper.this.currentPosition = 0;
                } else {
                    int visibleCount = lastPos - firstPos;
                    if (visibleCount >= 2) {
                        PagingScrollHelper.this.currentPosition = (lastPos + firstPos) / 2;
                    } else if (visibleCount == 1) {
                        if (lastPos == PagingScrollHelper.this.recyclerView.getAdapter().getItemCount() - 1) {
                            PagingScrollHelper.this.currentPosition = lastPos;
                        } else {
                            PagingScrollHelper.this.currentPosition = firstPos;
                        }
                    }
                }
            }
            Log.d("scrool", "currentItemPos" + PagingScrollHelper.this.currentPosition);
            PagingScrollHelper.this.updateItemScales();
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            PagingScrollHelper pagingScrollHelper = PagingScrollHelper.this;
            pagingScrollHelper.totalScrollY = pagingScrollHelper.totalScrollY + dy;
            PagingScrollHelper pagingScrollHelper2 = PagingScrollHelper.this;
            pagingScrollHelper2.totalScrollX = pagingScrollHelper2.totalScrollX + dx;
            PagingScrollHelper pagingScrollHelper3 = PagingScrollHelper.this;
            // Only dx feeds the item offset, so the scaling in updateItemScales follows horizontal
            // scrolling.
            pagingScrollHelper3.currentItemOffset = pagingScrollHelper3.currentItemOffset + dx;
            Log.d("scrool", "" + dx + "      mCurrentItemOffset:" + PagingScrollHelper.this.currentItemOffset);
            PagingScrollHelper.this.updateItemScales();
        }
    }

    public class TouchOffsetListener implements View.OnTouchListener {

        public boolean onTouch(View v, MotionEvent event) {
            // Action 0 is ACTION_DOWN; returning false leaves the event for RecyclerView to handle
            // normally.
            if (event.getAction() == 0) {
                PagingScrollHelper.this.downScrollY = PagingScrollHelper.this.totalScrollY;
                PagingScrollHelper.this.downScrollX = PagingScrollHelper.this.totalScrollX;
            }
            return false;
        }
    }

    public void resetState() {
        RecyclerView.LayoutManager manager = this.recyclerView.getLayoutManager();
        if (manager != null) {
            // Vertical wins when the layout manager allows both directions; nothing is reset when
            // there is no layout manager.
            if (manager.canScrollVertically()) {
                this.orientation = ORIENTATION.VERTICAL;
            } else if (manager.canScrollHorizontally()) {
                this.orientation = ORIENTATION.HORIZONTAL;
            } else {
                this.orientation = ORIENTATION.NULL;
            }
            if (this.ValueAnimator != null) {
                this.ValueAnimator.cancel();
            }
            this.downScrollY = 0;
            this.downScrollX = 0;
            this.totalScrollX = 0;
            this.totalScrollY = 0;
        }
    }

    private int getStartPageOffset() {
        if (this.orientation == ORIENTATION.VERTICAL) {
            // Assumes the view has been laid out with a nonzero height or width, since it is the
            // divisor.
            return this.downScrollY / this.recyclerView.getHeight();
        }
        return this.downScrollX / this.recyclerView.getWidth();
    }

    private int getScrollPageOffset() {
        if (this.orientation == ORIENTATION.VERTICAL) {
            return this.totalScrollY / this.recyclerView.getHeight();
        }
        return this.totalScrollX / this.recyclerView.getWidth();
    }

    public void setOnPageChangeListener(PagingScrollHelper.OnPageChangeListener onPageChangeListener) {
        this.pageListener = onPageChangeListener;
    }

    /**
     * 根据偏移量缩放当前项及其相邻项的高度
     */
    private void updateItemScales() {
        View view = null;
        View leftView = null;
        if (this.currentPosition > 0) {
            leftView = this.recyclerView.getLayoutManager().findViewByPosition(this.currentPosition - 1);
        }
        View midView = this.recyclerView.getLayoutManager().findViewByPosition(this.currentPosition);
        if (this.currentPosition < this.recyclerView.getAdapter().getItemCount() - 1) {
            view = this.recyclerView.getLayoutManager().findViewByPosition(this.currentPosition + 1);
        }
        if (midView == null) {
            return;
        }
        // Treats item width plus 60 as the stride between items. The ratio is the offset's
        // distance from the current item's start, in strides, floored at 0.0001. Example: width
        // 300, stride 360, position 2, offset 810 gives |810−720|/360 = 0.25. That makes the
        // neighbours 0.85+0.15*0.25 ≈ 0.8875 and the centre ≈ 0.9625. At ratio 0 the centre is 1.0
        // and the neighbours are 0.85.
        int midScale = midView.getWidth() + 60;
        float ratio = (float) Math.max((((double) Math.abs(this.currentItemOffset - (this.currentPosition * midScale))) * 1.0d) / ((double) midScale), 1.0E-4d);
        if (leftView != null) {
            leftView.setScaleY((0.14999998f * ratio) + 0.85f);
        }
        if (midView != null) {
            midView.setScaleY((-0.14999998f * ratio) + 1.0f);
        }
        if (view != null) {
            view.setScaleY((0.14999998f * ratio) + 0.85f);
        }
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            this.recyclerView = recyclerView;
            // Replaces any fling, scroll and touch listeners already set on the view, then derives
            // orientation from its layout manager.
            recyclerView.setOnFlingListener(this.flingListener);
            recyclerView.setOnScrollListener(this.scrollListener);
            recyclerView.setOnTouchListener(this.touchListener);
            resetState();
            return;
        }
        throw new IllegalArgumentException("recycleView must be not null");
    }
}
