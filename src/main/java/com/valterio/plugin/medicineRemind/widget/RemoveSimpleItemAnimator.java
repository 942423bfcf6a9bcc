/*
 * RecyclerView item animator built on SimpleItemAnimator whose only real animation is a removal
 * slide, run with the nineoldandroids ObjectAnimator. Every other change is dispatched as finished
 * at once, and no pending-animation queue is kept.
 */
package com.valterio.plugin.medicineRemind.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Only removals animate: the item slides 100px left over one second. Add, move and change return
 * false, so they are applied without animation and reported finished at once.
 */
public class RemoveSimpleItemAnimator extends SimpleItemAnimator {

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        // The animation starts immediately rather than in runPendingAnimations, which is empty.
        ObjectAnimator animator = ObjectAnimator.ofFloat(holder.itemView, "translationX", 0, -100);
        animator.setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The slide is reset before completion is reported, so the recycled view is not
                // reused while still shifted left.
                holder.itemView.setTranslationX(0);
                dispatchRemoveFinished(holder);
            }
        });
        animator.start();
        // Returning true tells RecyclerView an animation is under way; dispatchRemoveFinished in
        // the listener reports the end.
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        dispatchAddFinished(holder);
        return false;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // The boolean marks the old holder (true) versus the new holder (false); a holder used for
        // both is reported only once.
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {

    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {

    }

    @Override
    public void endAnimations() {

    }

    @Override
    public boolean isRunning() {
        return false;
    }
}
