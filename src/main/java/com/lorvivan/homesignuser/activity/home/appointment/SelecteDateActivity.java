/*
 * Shows one doctor's bookable dates and opens the time-slot screen for the date the user taps.
 * initViews reads the doctor entity and hospital fields from the intent extras, fills the header
 * and asks the source presenter for that doctor's sources. onSourcesLoaded hands the returned
 * entities to the TimeBar and attaches the click listener. A tap forwards the incoming extras, the
 * hospital fields, the doctor and the tapped entity's date to SelectTimeActivity.
 */
package com.lorvivan.homesignuser.activity.home.appointment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.contract.SourceContract;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.ReDoctorRsp;
import com.lorvivan.homesignuser.contract.entity.SourceListRsp;
import com.lorvivan.homesignuser.presenter.SourcePresenter;
import com.lorvivan.homesignuser.widget.TimeBar;

public class SelecteDateActivity extends BaseActivity implements SourceContract.SourcePresenter{
    @BindView(R.id.time_bar)
    TimeBar timeBar;

    @BindView(R.id.civ_img)
    ImageView head;
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_duty)
    TextView duty;
    @BindView(R.id.tv_hospital)
    TextView hosp;
    @BindView(R.id.tv_depart)
    TextView depart;

    private ReDoctorRsp.Entity doctor;

    private String hospId = "";
    private String hospName = "";
    private String merchId;
    private String specialtyId = "";
    private SourcePresenter sourcePresenter;

    private Dialog loadingDialog2;

    /**
     * Built as a field but attached to the TimeBar only in onSourcesLoaded, after a source
     * response has arrived.
     */
    private TimeBar.OnTimeItemClickListener timeClickListener = new TimeBar.OnTimeItemClickListener() {
        @Override
        public void onTimeItemClick(int position, SourceListRsp.Entity entity) {
            Intent intent = new Intent(SelecteDateActivity.this,SelectTimeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Bundle bundle = new Bundle();
            // Incoming extras are copied first, so the hospital, doctor and date values put below
            // override any incoming entries with the same keys.
            bundle.putAll(getIntent().getExtras());

            bundle.putString("hospId",hospId);
            bundle.putString("merchId",merchId);
            bundle.putString("hospName",hospName);
            bundle.putString("specialtyId",specialtyId);

            bundle.putSerializable("hsu_doctor",doctor);

            bundle.putString("",entity.getDate());
            intent.putExtras(bundle);

            startActivity(intent);
        }
    };

    @Override
    public void onContractEvent(BaseRsp baseRsp) {
        sourcePresenter.showResult(baseRsp);
    }

    @Override
    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        // The extras must contain "hsu_doctor"; the header and the request below dereference it
        // without a null check.
        doctor = (ReDoctorRsp.Entity) bundle.getSerializable("hsu_doctor");

        hospId = bundle.getString("hospId");
        merchId = bundle.getString("merchId");

        hospName = bundle.getString("hospName");
        specialtyId = bundle.getString("specialtyId");

        name.setText(doctor.getName());
        // The grade is wrapped in parentheses, so a grade name G shows as "(G)".
        duty.setText("(" + doctor.getGradeName() + ")");
        hosp.setText(hospName);
        depart.setText(doctor.getSectionName());

        sourcePresenter = new SourcePresenter(this);
        // Department and doctor ids and names come from the doctor entity, while the last three
        // arguments are left blank.
        sourcePresenter.requestSources(hospId,merchId,doctor.getDepartId(),doctor.getDepartName(),doctor.getId(),doctor.getName(),"","","");
    }

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_select_date;
    }

    @Override
    public void showLoading() {
        showWaiting();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onSourcesLoaded(SourceListRsp sourceListRsp) {
        timeBar.setAppointamentDate(sourceListRsp.getEntity());
        // The listener is attached again on every successful load; errors only show a toast and
        // leave the bar as it was.
        timeBar.setOnClickListener(timeClickListener);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
    }
}
