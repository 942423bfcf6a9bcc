/*
 * Connects TcmResultGuideShowFragment to its inflated layout. The constructor looks up fourteen
 * views in source by resource id and stores each in its matching field: the title, the parent
 * layout, and a title and content TextView for each of six advice sections. unbind clears the same
 * fields so the fragment drops its references, and it may run only once per binding.
 */
package com.lorvivan.homesignuser.fragment.home.tcm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class TcmResultGuideShowFragment_ViewBinding implements Unbinder {
    private TcmResultGuideShowFragment target;

    /**
     * findRequiredViewAsType makes a missing id or a view of another type fail here rather than
     * leave a null field. The quoted field name is used in that error message.
     */
    public TcmResultGuideShowFragment_ViewBinding(TcmResultGuideShowFragment target, View source) {
        this.target = target;


        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
        target.mTvEmotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_emotion_title, "field 'mTvEmotionTitle'", TextView.class);
        target.mTvEmotionContent = Utils.findRequiredViewAsType(source, R.id.tv_emotion_content, "field 'mTvEmotionContent'", TextView.class);
        target.mTvEatTitle = Utils.findRequiredViewAsType(source, R.id.tv_eat_title, "field 'mTvEatTitle'", TextView.class);
        target.mTvEatContent = Utils.findRequiredViewAsType(source, R.id.tv_eat_content, "field 'mTvEatContent'", TextView.class);
        target.mTvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'mTvLiveTitle'", TextView.class);
        target.mTvLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_live_content, "field 'mTvLiveContent'", TextView.class);
        target.mTvExerciseTitle = Utils.findRequiredViewAsType(source, R.id.tv_exercise_title, "field 'mTvExerciseTitle'", TextView.class);
        target.mTvExerciseContent = Utils.findRequiredViewAsType(source, R.id.tv_exercise_content, "field 'mTvExerciseContent'", TextView.class);
        target.mTvAcupointTitle = Utils.findRequiredViewAsType(source, R.id.tv_acupoint_title, "field 'mTvAcupointTitle'", TextView.class);
        target.mTvAcupointContent = Utils.findRequiredViewAsType(source, R.id.tv_acupoint_content, "field 'mTvAcupointContent'", TextView.class);
        target.mTvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tv_other_title, "field 'mTvOtherTitle'", TextView.class);
        target.mTvOtherContent = Utils.findRequiredViewAsType(source, R.id.tv_other_content, "field 'mTvOtherContent'", TextView.class);
    }

    @Override
    public void unbind() {
        TcmResultGuideShowFragment target = this.target;
        // Guards against a second call; the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Once mLlParent is cleared, the null check in showMould makes it skip all writes if it
        // runs after unbinding.
        target.mTvTitle = null;
        target.mLlParent = null;
        target.mTvEmotionTitle = null;
        target.mTvEmotionContent = null;
        target.mTvEatTitle = null;
        target.mTvEatContent = null;
        target.mTvLiveTitle = null;
        target.mTvLiveContent = null;
        target.mTvExerciseTitle = null;
        target.mTvExerciseContent = null;
        target.mTvAcupointTitle = null;
        target.mTvAcupointContent = null;
        target.mTvOtherTitle = null;
        target.mTvOtherContent = null;
    }
}
