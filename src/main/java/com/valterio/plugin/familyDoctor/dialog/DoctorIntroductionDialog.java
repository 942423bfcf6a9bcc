/*
 * Dialog showing a doctor's name, title, skills and introduction, filled from whichever of two
 * argument objects it was created with. Each getInstance factory stores one object under its own
 * key. onInitialization reads both keys and fills the same four text views from whichever is
 * present.
 */
package com.valterio.plugin.familyDoctor.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvivan.ehui.ui.dialog.BaseDialogFragment;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.entity.DoctorSummaryEntity;
import com.valterio.plugin.familyDoctor.entity.SignInfoEntity;

public class DoctorIntroductionDialog extends BaseDialogFragment {

    /**
     * Each key is used by both a factory and onInitialization, so the stored value is found again
     * only because the same constant is used on both sides.
     */
    private static final String KEY_SIGN_INFO_PARAM  = "signInfoParam ";
    private static final String KEY_DOCTOR_SUMMARY_PARAM  = "DoctorSummary ";

    private SignInfoEntity.ResParam signInfoParam;
    private DoctorSummaryEntity.DoctorSummary doctorSummary;

    @Override
    protected void onInitialization(View rootView, Bundle savedInstanceState) {
        // Assumes arguments were set by a getInstance factory; a key that is absent yields null
        // and its block below is skipped.
        signInfoParam = (SignInfoEntity.ResParam) getArguments().getSerializable(KEY_SIGN_INFO_PARAM);
        doctorSummary = (DoctorSummaryEntity.DoctorSummary) getArguments().getSerializable(KEY_DOCTOR_SUMMARY_PARAM);
        if (signInfoParam != null) {
            TextView tv_doctor_name = (TextView) rootView.findViewById(R.id.tv_doctor_name);
            TextView tv_doctor_expert = (TextView) rootView.findViewById(R.id.tv_doctor_expert);
            TextView tv_doctor_skill = (TextView) rootView.findViewById(R.id.tv_doctor_skill);
            TextView tv_introduction_info = (TextView) rootView.findViewById(R.id.tv_introduction_info);
            // A null field shows as an empty string rather than leaving the view's previous text.
            tv_doctor_name.setText(signInfoParam.getDrName()!=null?signInfoParam.getDrName():"");
            // The sign-info path always shows this fixed label, while the summary path shows the
            // doctor's work type name.
            tv_doctor_expert.setText("签约医生");
            tv_doctor_skill.setText(signInfoParam.getFwb()!=null?signInfoParam.getFwb():"");
            // For sign info, the team's hospital name fills the introduction view.
            tv_introduction_info.setText(signInfoParam.getTeamHospName()!=null?signInfoParam.getTeamHospName():"");
        }
        // Each factory stores just one key, so normally one block runs; if both were present, this
        // block runs second and its text replaces the first.
        if (doctorSummary != null) {
            TextView tv_doctor_name = (TextView) rootView.findViewById(R.id.tv_doctor_name);
            TextView tv_doctor_expert = (TextView) rootView.findViewById(R.id.tv_doctor_expert);
            TextView tv_doctor_skill = (TextView) rootView.findViewById(R.id.tv_doctor_skill);
            TextView tv_introduction_info = (TextView) rootView.findViewById(R.id.tv_introduction_info);
            tv_doctor_name.setText(doctorSummary.getDrName()!=null?doctorSummary.getDrName():"");
            tv_doctor_expert.setText(doctorSummary.getWorkTypeName()!=null?doctorSummary.getWorkTypeName():"");
            tv_doctor_skill.setText(doctorSummary.getDrGood()!=null?doctorSummary.getDrGood():"");
            tv_introduction_info.setText(doctorSummary.getDrIntro()!=null?doctorSummary.getDrIntro():"");
        }
    }

    @Override
    protected DialogBuilder build(DialogBuilder builder) {
        // The dialog can be closed with back or by touching outside it.
        return builder.setLayoutRes(R.layout.family_doctor_dialog_doctor_introduction)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
    }

    public static DoctorIntroductionDialog getInstance(SignInfoEntity.ResParam signInfoParam) {
        DoctorIntroductionDialog dialog = new DoctorIntroductionDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SIGN_INFO_PARAM, signInfoParam);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static DoctorIntroductionDialog getInstance(DoctorSummaryEntity.DoctorSummary doctorSummary) {
        DoctorIntroductionDialog dialog = new DoctorIntroductionDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DOCTOR_SUMMARY_PARAM, doctorSummary);
        dialog.setArguments(bundle);
        return dialog;
    }
}
