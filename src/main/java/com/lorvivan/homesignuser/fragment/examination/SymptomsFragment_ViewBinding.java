/*
 * Connects the 25 numbered symptom checked views of SymptomsFragment to the inflated layout and
 * clears them on unbind, in the same ButterKnife binder shape as the other fragments. The
 * constructor fills mCtvSymptom1 to mCtvSymptom25 from the ids ctv_symptom1 to ctv_symptom25.
 * unbind nulls exactly those 25 fields. SymptomsFragment copies these fields into its own list, so
 * they must be set before its initData runs.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

/**
 * FileName: SymptomsFragment_ViewBinding
 */
public class SymptomsFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which marks the binder as spent.
     */
    private SymptomsFragment target;

    /**
     * source must contain all 25 ids. Each lookup throws IllegalStateException naming the field if
     * its view is missing or is not an AppCompatCheckedTextView. A layout with only 24 symptom
     * items therefore fails at the first missing id, with the earlier fields already set.
     */
    public SymptomsFragment_ViewBinding(SymptomsFragment target, View source) {
        this.target = target;

        // Field N is bound to id ctv_symptomN. Keep that pairing, because the fragment orders its
        // view list by field number.
        target.mCtvSymptom1 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom1, "field 'mCtvSymptom1'", AppCompatCheckedTextView.class);
        target.mCtvSymptom2 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom2, "field 'mCtvSymptom2'", AppCompatCheckedTextView.class);
        target.mCtvSymptom3 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom3, "field 'mCtvSymptom3'", AppCompatCheckedTextView.class);
        target.mCtvSymptom4 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom4, "field 'mCtvSymptom4'", AppCompatCheckedTextView.class);
        target.mCtvSymptom5 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom5, "field 'mCtvSymptom5'", AppCompatCheckedTextView.class);
        target.mCtvSymptom6 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom6, "field 'mCtvSymptom6'", AppCompatCheckedTextView.class);
        target.mCtvSymptom7 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom7, "field 'mCtvSymptom7'", AppCompatCheckedTextView.class);
        target.mCtvSymptom8 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom8, "field 'mCtvSymptom8'", AppCompatCheckedTextView.class);
        target.mCtvSymptom9 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom9, "field 'mCtvSymptom9'", AppCompatCheckedTextView.class);
        target.mCtvSymptom10 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom10, "field 'mCtvSymptom10'", AppCompatCheckedTextView.class);
        target.mCtvSymptom11 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom11, "field 'mCtvSymptom11'", AppCompatCheckedTextView.class);
        target.mCtvSymptom12 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom12, "field 'mCtvSymptom12'", AppCompatCheckedTextView.class);
        target.mCtvSymptom13 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom13, "field 'mCtvSymptom13'", AppCompatCheckedTextView.class);
        target.mCtvSymptom14 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom14, "field 'mCtvSymptom14'", AppCompatCheckedTextView.class);
        target.mCtvSymptom15 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom15, "field 'mCtvSymptom15'", AppCompatCheckedTextView.class);
        target.mCtvSymptom16 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom16, "field 'mCtvSymptom16'", AppCompatCheckedTextView.class);
        target.mCtvSymptom17 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom17, "field 'mCtvSymptom17'", AppCompatCheckedTextView.class);
        target.mCtvSymptom18 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom18, "field 'mCtvSymptom18'", AppCompatCheckedTextView.class);
        target.mCtvSymptom19 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom19, "field 'mCtvSymptom19'", AppCompatCheckedTextView.class);
        target.mCtvSymptom20 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom20, "field 'mCtvSymptom20'", AppCompatCheckedTextView.class);
        target.mCtvSymptom21 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom21, "field 'mCtvSymptom21'", AppCompatCheckedTextView.class);
        target.mCtvSymptom22 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom22, "field 'mCtvSymptom22'", AppCompatCheckedTextView.class);
        target.mCtvSymptom23 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom23, "field 'mCtvSymptom23'", AppCompatCheckedTextView.class);
        target.mCtvSymptom24 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom24, "field 'mCtvSymptom24'", AppCompatCheckedTextView.class);
        target.mCtvSymptom25 = Utils.findRequiredViewAsType(source, R.id.ctv_symptom25, "field 'mCtvSymptom25'", AppCompatCheckedTextView.class);
    }

    /**
     * Must run at most once per binder; it releases the fragment's views so they do not outlive
     * the layout.
     */
    @Override
    public void unbind() {
        // Copies the target to a local before clearing this.target, so the nulling below can still
        // reach the fragment.
        SymptomsFragment target = this.target;
        // A second call throws rather than repeating the clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 25 fields are nulled, one for one with the constructor. A field added there but not
        // here would keep its view referenced after unbind.
        target.mCtvSymptom1 = null;
        target.mCtvSymptom2 = null;
        target.mCtvSymptom3 = null;
        target.mCtvSymptom4 = null;
        target.mCtvSymptom5 = null;
        target.mCtvSymptom6 = null;
        target.mCtvSymptom7 = null;
        target.mCtvSymptom8 = null;
        target.mCtvSymptom9 = null;
        target.mCtvSymptom10 = null;
        target.mCtvSymptom11 = null;
        target.mCtvSymptom12 = null;
        target.mCtvSymptom13 = null;
        target.mCtvSymptom14 = null;
        target.mCtvSymptom15 = null;
        target.mCtvSymptom16 = null;
        target.mCtvSymptom17 = null;
        target.mCtvSymptom18 = null;
        target.mCtvSymptom19 = null;
        target.mCtvSymptom20 = null;
        target.mCtvSymptom21 = null;
        target.mCtvSymptom22 = null;
        target.mCtvSymptom23 = null;
        target.mCtvSymptom24 = null;
        target.mCtvSymptom25 = null;
    }
}
