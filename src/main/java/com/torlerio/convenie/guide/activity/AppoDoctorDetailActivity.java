/*
 * Shows a booked doctor read from the intent extras "appoDoctor", "medicalGuideDTO" and "depart".
 * It sets the activity result as soon as the views are filled, so the caller receives the doctor
 * under "doctor" with RESULT_OK however the screen is left. Nothing is loaded from the network.
 */
package com.torlerio.convenie.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.appointment.bean.AppoDepart;
import com.torlerio.convenie.appointment.bean.AppoDoctor;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;

/**
 * 医生详情 (booking): the doctor, his title, department and skills; going back hands the doctor back.
 */
public class AppoDoctorDetailActivity extends BaseActivity {

    /**
     * Read once in doInitView and kept in a field only so it can be put into the result intent.
     */
    private AppoDoctor mDoctor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the views that doInitView looks up already
        // exist whenever it runs.
        setContentView(R.layout.activity_appo_doctor_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("医生详情", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        mDoctor = (AppoDoctor) getIntent().getSerializableExtra("appoDoctor");
        MedicalGuideDTO medicalGuideDTO = (MedicalGuideDTO) getIntent().getSerializableExtra("medicalGuideDTO");
        AppoDepart depart = (AppoDepart) getIntent().getSerializableExtra("depart");
        // Without a doctor, the name, grade and skill views keep the layout's text. The department
        // line joins the hospital's full name and a space with the department name: "A" and "B"
        // give "A B", only "A" gives "A " with a trailing space, and neither gives an empty line.
        if (mDoctor != null) {
            ((TextView) findViewById(R.id.tv_doctor_name)).setText(mDoctor.getName());
            ((TextView) findViewById(R.id.tv_doctor_grade)).setText(mDoctor.getGradeName());
            ((TextView) findViewById(R.id.tv_doctor_skill)).setText(mDoctor.getSkill());
        }
        ((TextView) findViewById(R.id.tv_doctor_depart)).setText((medicalGuideDTO == null ? "" : medicalGuideDTO.getFullName() + " ")
                + (depart == null ? "" : depart.getName()));
        Intent data = new Intent();
        data.putExtra("doctor", mDoctor);
        // The result is set here rather than on back, so it is already in place however the
        // activity finishes; a missing doctor is returned as a null extra.
        setResult(RESULT_OK, data);
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
