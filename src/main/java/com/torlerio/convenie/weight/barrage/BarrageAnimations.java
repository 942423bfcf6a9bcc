/*
 * Static factories that build property animators for a view without starting them. Each caller
 * starts, chains or cancels what it gets back. All translations animate TRANSLATION_Y in pixels
 * relative to the view's laid-out position. BarrageView uses createMoveScaleAnimator for every
 * entry.
 */
package com.torlerio.convenie.weight.barrage;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class BarrageAnimations {


    /**
     * 从1.2倍缩小到0.9倍，同时匀速纵向移动
     */
    public static AnimatorSet createMoveScaleAnimator(View view, long duration, int startY, int endY) {

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator translate = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                startY, endY);


        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, .9f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, .9f);
        // The scale settles after a third of the run and then holds 0.9 for the remaining travel;
        // with 5000 ms it reaches 0.9 at about 1666 ms.
        scaleUpX.setDuration(duration/3);
        scaleUpY.setDuration(duration/3);
        scaleUpX.setInterpolator(new DecelerateInterpolator());
        scaleUpY.setInterpolator(new DecelerateInterpolator());


        translate.setDuration(duration);
        translate.setInterpolator(new LinearInterpolator());
        // play().with() starts all three together, so the set lasts as long as the translation.
        set.play(translate).with(scaleUpX).with(scaleUpY);
        return set;

    }

    /**
     * 纵向移动（先加速后减速）
     */
    public static ObjectAnimator createMoveAnimator(View view, long duration, int fromY, int toY) {
        ObjectAnimator translate = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                fromY, toY);
        translate.setDuration(duration);
        // The fixed 400 ms delay is added on top of duration, so the move ends at duration + 400
        // ms.
        translate.setStartDelay(400);
        translate.setInterpolator(new AccelerateDecelerateInterpolator());
        return translate;
    }

    /**
     * 简单的透明度渐变
     */
    public static ObjectAnimator createFadeAnimator(View view, long startDelay, long duration,
                                                    int from, int to) {
        // from and to are ints, so only whole alpha values such as 0 to 1 or 1 to 0 can be
        // expressed.
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
        fade.setDuration(duration);
        fade.setStartDelay(startDelay);
        fade.setInterpolator(new AccelerateDecelerateInterpolator());
        return fade;
    }

    /**
     * 回弹，跳动
     */
    public static ObjectAnimator createBounceAnimator(View view, long duration) {
        // Moves between 0 and 10 pixels below the laid-out position, replacing any translationY
        // the view already had.
        ObjectAnimator bounce = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                0, 10);
        bounce.setDuration(duration);
        bounce.setStartDelay(400);
        // Reverse plus infinite repeat makes it bob down and back up forever until the caller
        // cancels it; no end event fires on its own.
        bounce.setRepeatMode(ValueAnimator.REVERSE);
        bounce.setRepeatCount(ValueAnimator.INFINITE);
        return bounce;
    }


    /**
     * 纵向移动，同时逐渐变透明
     */
    public static AnimatorSet createMoveFadeAnimator(View view, long duration, int fromY, int toY) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator translate = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                fromY, toY);
        translate.setDuration(duration);
        translate.setInterpolator(new AccelerateDecelerateInterpolator());

        // Runs for the same duration as the move, so the view becomes fully transparent exactly as
        // it arrives at toY.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0);
        alpha.setDuration(duration);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        set.playTogether(translate, alpha);
        return set;
    }

    /**
     * 缩小并淡出
     */
    public static AnimatorSet createShrinkAnimator(View view, long duration) {
        AnimatorSet set = new AnimatorSet();

        // 缩小动画
        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.2f);
        // Each quarter-length step uses long division; for example, 4000 ms gives 1000 ms to
        // shrink from 1.0 to 0.2.
        shrinkX.setDuration(duration / 4);
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.2f);
        shrinkY.setDuration(duration / 4);
        // 放大动画
        ObjectAnimator expandX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1.0f);
        expandX.setDuration(duration / 4);
        ObjectAnimator expandY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1.0f);
        expandY.setDuration(duration / 4);
        // 第二次缩小动画
        ObjectAnimator shrinkXFinal = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.2f);
        shrinkXFinal.setDuration(duration - duration / 2);
        ObjectAnimator shrinkYFinal = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.2f);
        shrinkYFinal.setDuration(duration - duration / 2);
        // 淡出动画
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 0.8f, 0.0f);
        // With 4000 ms this is 1333 ms, so the fade-out finishes before the 1000 ms shrink steps
        // end only if duration is under 0, meaning the shrink always ends first.
        fadeOut.setDuration(duration / 3);
        // 组合动画
        set.playTogether(shrinkX, shrinkY, fadeOut);
        return set;
    }

}
