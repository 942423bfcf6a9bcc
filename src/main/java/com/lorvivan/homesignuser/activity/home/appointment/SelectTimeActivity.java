/*
 * Shows a doctor's bookable time slots for one of two half-day sessions and books the slot the
 * user confirms. initViews reads the doctor, hospital and patient data from the intent extras,
 * fills the header and requests slots for session "1". The time bar switches the session and
 * requests again. Tapping a slot opens a confirmation dialog whose button sends the booking, and a
 * successful booking opens the success screen with a summary and closes this one.
 */
package com.lorvivan.homesignuser.activity.home.appointment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.TimeTableAdapter;
import com.lorvivan.homesignuser.contract.OrderContract;
import com.lorvivan.homesignuser.contract.SourceContract;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.DoctorRsp;
import com.lorvivan.homesignuser.contract.entity.ReDoctorRsp;
import com.lorvivan.homesignuser.contract.entity.SourceListRsp;
import com.lorvivan.homesignuser.presenter.BookingPresenter;
import com.lorvivan.homesignuser.presenter.SourcePresenter;
import com.lorvivan.homesignuser.util.ConfirmDialogUtil;
import com.lorvivan.homesignuser.util.DateUtil2;
import com.lorvivan.homesignuser.widget.NewListView;
import com.lorvivan.homesignuser.widget.SelectTimeBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择时间界面
 */

public class SelectTimeActivity extends BaseActivity implements OrderContract.SelectTimeView, SourceContract.SourcePresenter {

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.duty)
    TextView duty;
    @BindView(R.id.depart)
    TextView depart;
    @BindView(R.id.hosp)
    TextView hosp;
    @BindView(R.id.lv)
    NewListView lv;
    @BindView(R.id.time_bar)
    SelectTimeBar timeBar;
    private TimeTableAdapter timeAdapter;

    private BookingPresenter bookingPresenter;
    private SourcePresenter sourcePresenter;
    private Dialog confirmDialog;

    private String patientName, patientCode, patientPhone, patientCardNo;
    private ReDoctorRsp.Entity doctor;
    /**
     * sessionType holds "1" or "2" for the two sessions the time bar switches between. onError
     * also reads it to pick its hint.
     */
    private String hospitalId = "", hospitalName = "", specialtyId = "", queryDate = "", sessionType = "1", merchId = "";
    /**
     * The adapter holds this same list, so results are written into it in place and followed by
     * notifyDataSetChanged instead of replacing it.
     */
    private List<SourceListRsp.Entity> sourceList = new ArrayList<>();
    /**
     * Set on each slot tap and read by onBookingSuccess, so it holds the last slot tapped.
     */
    private String selectedTime = "";

    @Override
    public void onContractEvent(BaseRsp result) {
        bookingPresenter.showResult(result);
        sourcePresenter.showResult(result);
    }

    @Override
    public void initViews() {
        timeBar.setOnItemSelectLister(timeBarListener);
        timeBar.selectPraise();
        timeAdapter = new TimeTableAdapter(this,sourceList);
        timeAdapter.setClickListener(itemClickListener);
        lv.setAdapter(timeAdapter);

        Bundle bundle = getIntent().getExtras();
        // The extras must carry the doctor under "hsu_doctor", because the header, every slot
        // request and the success summary all read it.
        doctor = (ReDoctorRsp.Entity) bundle.getSerializable("hsu_doctor");
        hospitalId = bundle.getString("hospId");
        merchId = bundle.getString("merchId");
        hospitalName = bundle.getString("hospName");
        specialtyId = bundle.getString("specialtyId");
        queryDate = bundle.getString("");
        name.setText(doctor.getName());
        duty.setText("(" + doctor.getGradeName() + ")");
        depart.setText(doctor.getSectionName());
        hosp.setText(hospitalName);

        // Presenters are created before the first request. sessionType starts at "1", the same
        // value onPraiseSelected sets, matching the bar's initial selection.
        bookingPresenter = new BookingPresenter(this);
        sourcePresenter = new SourcePresenter(this);
        // The same queryDate fills both date arguments of the request.
        sourcePresenter.requestSources(hospitalId, merchId, doctor.getDepartId(), doctor.getDepartName(),
                doctor.getId(), doctor.getName(), queryDate, queryDate, sessionType);
        // The patient fields are read after the request is sent, since only a confirmed booking
        // needs them.
        patientName = bundle.getString("pName");
        patientCode = bundle.getString("");
        patientPhone = bundle.getString("pMobilePhone");
        patientCardNo = bundle.getString("pCardno");
    }

    /**
     * 号源Item点击监听
     */
    TimeTableAdapter.OnSlotClickListener itemClickListener = (status, item) -> {
        // Builds the dialog text from this screen's hospital name, the doctor's section and name,
        // and the slot's date and time. That time is also kept in selectedTime for the success
        // screen.
        String hospitalName = this.hospitalName;
        String departmentName = doctor.getSectionName();
        String doctorName = doctor.getName();
        selectedTime = DateUtil2.reformatDate(item.getDate(),"","yyyy-MM-dd") + " " + DateUtil2.reformatDate(item.getTime(),"","");
        confirmDialog = ConfirmDialogUtil.createHintDialog(SelectTimeActivity.this, hospitalName, departmentName, doctorName, selectedTime,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Books with the slot's own ids, schedule data and source type plus
                            // the patient fields from the extras. The dialog closes only if the
                            // call returns, and an exception is just printed, leaving the dialog
                            // open.
                            bookingPresenter.bookAppointment(hospitalId, item.getId(), merchId, item.getDate(),
                                    patientName, patientCode, patientPhone, "", patientCardNo, item.getHospName(),
                                    item.getDepartId(), item.getDoctorId(), item.getDepartName(), item.getSequence(),
                                    item.getSchedPeriod(), "", "", "", "", "", "", item.getSourceType(), item.getScheduleId());
                            if (confirmDialog != null) confirmDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        confirmDialog.show();
    };


    /**
     * Each session choice stores its code and requests slots again for the same doctor and date.
     */
    private SelectTimeBar.OnItemSelectListener timeBarListener = new SelectTimeBar.OnItemSelectListener() {
        @Override
        public void onPraiseSelected() {
            sessionType = "1";
            sourcePresenter.requestSources(hospitalId, merchId,doctor.getDepartId(), doctor.getDepartName(),
                    doctor.getId(), doctor.getName(), queryDate, queryDate, sessionType);
        }

        @Override
        public void onCriticismSelected() {
            sessionType = "2";
            sourcePresenter.requestSources(hospitalId, merchId, doctor.getDepartId(), doctor.getDepartName(),
                    doctor.getId(), doctor.getName(), queryDate, queryDate, sessionType);
        }

    };


    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_select_time;
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onBookingSuccess(DoctorRsp doctorRsp) {
        Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(SelectTimeActivity.this,AppointmentSuccessActivity.class);
        // Passes the received extras on with the hospital, department, doctor name and chosen
        // time, then closes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putAll(getIntent().getExtras());
        bundle.putString("hospital",hospitalName);
        bundle.putString("department",doctor.getSectionName());
        bundle.putString("hsu_doctor",doctor.getName());
        bundle.putString("time", selectedTime);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSourcesLoaded(SourceListRsp rsp) {
        // Replaces the adapter's data in place with the new slots.
        sourceList.clear();
        sourceList.addAll(rsp.getEntity());
        timeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        // Any error empties the list first, so slots from the previous request do not stay on
        // screen.
        sourceList.clear();
        timeAdapter.notifyDataSetChanged();
        if(error.equals("")) {
            // The session code picks the hint: session "1" suggests switching to the afternoon,
            // and "2" suggests the morning.
            if(sessionType.equals("1")){
                Toast.makeText(getApplicationContext(), "未找到数据，请尝试切换到下午", Toast.LENGTH_SHORT).show();
            }else if(sessionType.equals("2")){
                Toast.makeText(getApplicationContext(), "未找到数据，请尝试切换到上午", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        showWaiting();
    }
}
