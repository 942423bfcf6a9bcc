/*
 * Links each bound view field of AppoUnBookActivity to its view by id and clears them all on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root; a missing view or one of the wrong type fails during
 * construction.
 */
package com.torlerio.convenie.appointment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class AppoUnBookActivity_ViewBinding implements Unbinder {
    private AppoUnBookActivity target;

    public AppoUnBookActivity_ViewBinding(AppoUnBookActivity target) {
        // The whole window is the search root, so views anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public AppoUnBookActivity_ViewBinding(AppoUnBookActivity target, View source) {
        this.target = target;
        target.mDoctorIcon = Utils.findRequiredViewAsType(source, R.id.appo_unbook_doctor_icon, "field 'mDoctorIcon'", ImageView.class);
        target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.appo_unbook_doctor_name, "field 'mDoctorName'", TextView.class);
        target.mHospital = Utils.findRequiredViewAsType(source, R.id.appo_unbook_hospital, "field 'mHospital'", TextView.class);
        target.mDepart = Utils.findRequiredViewAsType(source, R.id.appo_unbook_depart, "field 'mDepart'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.appo_unbook_time, "field 'mTime'", TextView.class);
        target.mPerson = Utils.findRequiredViewAsType(source, R.id.appo_unbook_person, "field 'mPerson'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.appo_unbook_phone, "field 'mPhone'", TextView.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        AppoUnBookActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is reset to null, so code that runs after unbind must not touch these
        // views.
        target.mDoctorIcon = null;
        target.mDoctorName = null;
        target.mHospital = null;
        target.mDepart = null;
        target.mTime = null;
        target.mPerson = null;
        target.mPhone = null;
        target.mSubmit = null;
    }
}
