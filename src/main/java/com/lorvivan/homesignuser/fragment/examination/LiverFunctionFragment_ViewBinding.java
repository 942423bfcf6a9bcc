/*
 * Binds the view fields of a LiverFunctionFragment to an inflated layout and releases them later,
 * in the ButterKnife binder pattern. The constructor looks up each id under source and stores the
 * typed view straight into the target's fields. unbind drops the target and nulls those same
 * fields. The two methods must stay in step, and unbind may run only once per binder.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

/**
 * FileName: LiverFunctionFragment_ViewBinding
 */
public class LiverFunctionFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binder fills; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private LiverFunctionFragment target;

    /**
     * source must contain every id below. Utils.findRequiredViewAsType throws
     * IllegalStateException, quoting the field text, when an id is missing or the view is of
     * another class, so a layout without one of these ids fails here at bind time.
     */
    public LiverFunctionFragment_ViewBinding(LiverFunctionFragment target, View source) {
        this.target = target;

        // Lips text and a tooth-normal checked item come first. Three groups follow with the same
        // shape: QueChi, QuChi and YiChi each have a checked item plus four text views numbered 0
        // to 3.
        target.mTvLips = Utils.findRequiredViewAsType(source, R.id.tv_lips, "field 'mTvLips'", TextView.class);
        target.mCtvToothNormal = Utils.findRequiredViewAsType(source, R.id.ctv_tooth_normal, "field 'mCtvToothNormal'", AppCompatCheckedTextView.class);
        target.mCtvQueChi = Utils.findRequiredViewAsType(source, R.id.ctv_quechi, "field 'mCtvQueChi'", AppCompatCheckedTextView.class);
        target.mEtQueChi0 = Utils.findRequiredViewAsType(source, R.id.et_quechi0, "field 'mEtQueChi0'", TextView.class);
        target.mEtQueChi1 = Utils.findRequiredViewAsType(source, R.id.et_quechi1, "field 'mEtQueChi1'", TextView.class);
        target.mEtQueChi2 = Utils.findRequiredViewAsType(source, R.id.et_quechi2, "field 'mEtQueChi2'", TextView.class);
        target.mEtQueChi3 = Utils.findRequiredViewAsType(source, R.id.et_quechi3, "field 'mEtQueChi3'", TextView.class);
        target.mCtvQuChi = Utils.findRequiredViewAsType(source, R.id.ctv_quchi, "field 'mCtvQuChi'", AppCompatCheckedTextView.class);
        target.mEtQuChi0 = Utils.findRequiredViewAsType(source, R.id.et_quchi0, "field 'mEtQuChi0'", TextView.class);
        target.mEtQuChi1 = Utils.findRequiredViewAsType(source, R.id.et_quchi1, "field 'mEtQuChi1'", TextView.class);
        target.mEtQuChi2 = Utils.findRequiredViewAsType(source, R.id.et_quchi2, "field 'mEtQuChi2'", TextView.class);
        target.mEtQuChi3 = Utils.findRequiredViewAsType(source, R.id.et_quchi3, "field 'mEtQuChi3'", TextView.class);
        target.mCtvYiChi = Utils.findRequiredViewAsType(source, R.id.ctv_yichi, "field 'mCtvYiChi'", AppCompatCheckedTextView.class);
        target.mEtYiChi0 = Utils.findRequiredViewAsType(source, R.id.et_yichi0, "field 'mEtYiChi0'", TextView.class);
        target.mEtYiChi1 = Utils.findRequiredViewAsType(source, R.id.et_yichi1, "field 'mEtYiChi1'", TextView.class);
        target.mEtYiChi2 = Utils.findRequiredViewAsType(source, R.id.et_yichi2, "field 'mEtYiChi2'", TextView.class);
        target.mEtYiChi3 = Utils.findRequiredViewAsType(source, R.id.et_yichi3, "field 'mEtYiChi3'", TextView.class);
        target.mTvThroat = Utils.findRequiredViewAsType(source, R.id.tv_throat, "field 'mTvThroat'", TextView.class);
        target.mTvListening = Utils.findRequiredViewAsType(source, R.id.tv_listening, "field 'mTvListening'", TextView.class);
        target.mTvExerciseFunction = Utils.findRequiredViewAsType(source, R.id.tv_exercise_function, "field 'mTvExerciseFunction'", TextView.class);
        target.mTvVision = Utils.findRequiredViewAsType(source, R.id.tv_vision, "field 'mTvVision'", TextView.class);
        target.mTvVisionRight = Utils.findRequiredViewAsType(source, R.id.tv_vision_right, "field 'mTvVisionRight'", TextView.class);

        // One LinearLayout per group; a new group needs its checked item, its text views and its
        // container bound here and nulled in unbind.
        target.mLlQuechi = Utils.findRequiredViewAsType(source, R.id.ll_quechi, "field 'mLlQuechi'", LinearLayout.class);
        target.mLlQuchi = Utils.findRequiredViewAsType(source, R.id.ll_quchi, "field 'mLlQuchi'", LinearLayout.class);
        target.mLlYichi = Utils.findRequiredViewAsType(source, R.id.ll_yichi, "field 'mLlYichi'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LiverFunctionFragment target = this.target;
        // A second call fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the fragment holding views of a destroyed layout; each
        // field set in the constructor must appear here too.
        target.mTvLips = null;
        target.mCtvToothNormal = null;
        target.mCtvQueChi = null;
        target.mEtQueChi0 = null;
        target.mEtQueChi1 = null;
        target.mEtQueChi2 = null;
        target.mEtQueChi3 = null;
        target.mCtvQuChi = null;
        target.mEtQuChi0 = null;
        target.mEtQuChi1 = null;
        target.mEtQuChi2 = null;
        target.mEtQuChi3 = null;
        target.mCtvYiChi = null;
        target.mEtYiChi0 = null;
        target.mEtYiChi1 = null;
        target.mEtYiChi2 = null;
        target.mEtYiChi3 = null;
        target.mTvThroat = null;
        target.mTvListening = null;
        target.mTvExerciseFunction = null;
        target.mTvVision = null;
        target.mTvVisionRight = null;

        target.mLlQuechi=null;
        target.mLlQuchi=null;
        target.mLlYichi=null;
    }
}
