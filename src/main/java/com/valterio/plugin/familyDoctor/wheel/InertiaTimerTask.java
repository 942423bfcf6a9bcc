/*
 * Runs one fling step on a WheelView each time its timer fires, starting from a speed capped at
 * 2000 and cutting 20 off it per step. Each step moves the wheel and posts message 1000 to the
 * wheel's handler. Once the speed is 20 or less, it cancels the scheduled task and posts message
 * 2000 instead.
 */
package com.valterio.plugin.familyDoctor.wheel;

import java.util.TimerTask;

/**
 *
 *         惯性滚动: 按初始速度逐步减速滚动WheelView
 *
 */
public final class InertiaTimerTask extends TimerTask {

    private final WheelView mWheelView;
    private final float mFirstVelocityY;//最初的滚动速度
    private float mCurrentVelocityY;//当前滚动速度，逐步减小到0

    public InertiaTimerTask(WheelView wheelview, float velocityY) {
        super();
        mWheelView = wheelview;
        mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks that the first run has not yet set the real starting speed.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if(mCurrentVelocityY == Integer.MAX_VALUE) {
            if(Math.abs(mFirstVelocityY) > 2000F) {
                mCurrentVelocityY = mFirstVelocityY > 0 ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        if(Math.abs(mCurrentVelocityY) >= 0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();//与handler.sendEmptyMessage(2000)构成回弹
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // A speed of 1500 gives dy 15, so totalScrollY drops by 15 this step; the cast truncates
        // toward zero.
        int dy = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
        if(!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = (- mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;

            if(mWheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                // Resets the limit to the offset before this step, so the check below pulls the
                // wheel back once it comes within a quarter item of the end.
                top = mWheelView.getTotalScrollY() + dy;
            } else if(mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }
            //到达顶部
            if(mWheelView.getTotalScrollY() <= top) {
                // After the decay below this leaves 20, which ends the fling on the next run; -40
                // at the bottom likewise leaves -20.
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int)top);
            } else if(mWheelView.getTotalScrollY() >= bottom) {
                //到达底部
                mWheelView.setTotalScrollY((int)bottom);
                mCurrentVelocityY = -40F;
            }
        }
        if(mCurrentVelocityY < 0F) {
            mCurrentVelocityY += 20F;
        } else {
            mCurrentVelocityY -= 20F;
        }
        mWheelView.getHandler().sendEmptyMessage(1000);
    }
}
