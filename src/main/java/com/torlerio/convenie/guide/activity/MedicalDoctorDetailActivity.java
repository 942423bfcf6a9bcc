/*
 * Shows a followed doctor's name and professional title, taken from the MedicalDoctorDTO passed as
 * the "medicalDoctorDTO" extra. Nothing is fetched and no result is returned.
 */
package com.torlerio.convenie.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.guide.bean.MedicalDoctorDTO;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;

/**
 * 医生详情 (followed doctors): the doctor and his title.
 */
public class MedicalDoctorDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so doInitView finds its views whenever it runs.
        setContentView(R.layout.activity_medical_doctor_detail);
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
        MedicalDoctorDTO doctor = (MedicalDoctorDTO) getIntent().getSerializableExtra("medicalDoctorDTO");
        // With no doctor extra, the two views keep the layout's own text. The DTO's other fields,
        // such as imgUrl and focusStatus, are not shown on this screen.
        if (doctor != null) {
            ((TextView) findViewById(R.id.tv_doctor_name)).setText(doctor.getDoctorName());
            ((TextView) findViewById(R.id.tv_doctor_grade)).setText(doctor.getProfessionalTitle());
        }
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
