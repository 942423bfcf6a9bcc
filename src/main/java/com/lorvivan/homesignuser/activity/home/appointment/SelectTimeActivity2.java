/*
 * Lets the user pick a half-day and a time slot for one doctor and date, then book it. initViews
 * reads a registration record and patient details from the intent extras, creates the booking and
 * source presenters, and requests the morning slots; switching the time bar re-requests with the
 * other period. Loaded slots fill a list behind the adapter, tapping a slot opens a confirmation
 * dialog whose button calls bookAppointment, and a successful booking opens
 * AppointmentSuccessActivity with the original extras plus hospital, department, doctor and time.
 * periodType and selectedTime are state shared between these callbacks.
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
import com.lorvivan.homesignuser.contract.entity.OrderListRsp;
import com.lorvivan.homesignuser.contract.entity.SourceListRsp;
import com.lorvivan.homesignuser.presenter.BookingPresenter;
import com.lorvivan.homesignuser.presenter.SourcePresenter;
import com.lorvivan.homesignuser.util.ConfirmDialogUtil;
import com.lorvivan.homesignuser.util.DateUtil2;
import com.lorvivan.homesignuser.widget.NewListView;
import com.lorvivan.homesignuser.widget.SelectTimeBar;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeActivity2 extends BaseActivity implements OrderContract.SelectTimeView,SourceContract.SourcePresenter{
    @BindView(R.id.civ_img)
    ImageView head;
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_depart)
    TextView depart;
    @BindView(R.id.tv_duty)
    TextView duty;
    @BindView(R.id.tv_hospital)
    TextView hosp;

    @BindView(R.id.lv)
    NewListView lv;
    @BindView(R.id.time_bar)
    SelectTimeBar timeBar;

    private Dialog unusedDialog,confirmDialog;
    private TimeTableAdapter adapter;

    private BookingPresenter orderPresenter;
    private SourcePresenter sourcePresenter;

    private String patientName,extraString,mobilePhone,cardNo;
    private String hospId = "",hospName = "";
    private String unusedText = "";
    private String dateParam = "";

    /**
     * Read by onError to choose which hint to show, so each tab handler must set it before it
     * calls requestSources.
     */
    private String periodType = "1";//默认为1上午  2下午

    private String departName = "";
    private String doctorName = "";
    private String departId = "";
    private String doctorId = "";
    private String merchId = "";

    private OrderListRsp.Entity registrationRecord;

    /**
     * This is the object passed to the adapter in initViews, and it is only cleared and refilled,
     * never reassigned.
     */
    private List<SourceListRsp.Entity> sourceList = new ArrayList<>();

    /**
     * Set on each slot tap before the dialog opens and read in onBookingSuccess, so it holds the
     * last tapped slot even if an earlier dialog was closed without booking.
     */
    private String selectedTime = "";

    TimeTableAdapter.OnSlotClickListener itemClickListener = new TimeTableAdapter.OnSlotClickListener() {
        @Override
        public void onSlotClick(int position, final SourceListRsp.Entity entity) {//点击预约按钮
            // Joins the reformatted date and the reformatted time with one space; the same text is
            // shown in the dialog and later passed on as the "time" extra.
            selectedTime = DateUtil2.reformatDate(entity.getDate(),"","yyyy-MM-dd") + " " + DateUtil2.reformatDate(entity.getTime(),"","");
            confirmDialog = ConfirmDialogUtil.createHintDialog(SelectTimeActivity2.this, hospName, departName, doctorName, selectedTime,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Every booking field comes from the tapped slot except hospId,
                                // merchId and the patient details read from the extras in
                                // initViews.
                                orderPresenter.bookAppointment(hospId, entity.getId(), merchId,
                                        entity.getDate(), patientName, extraString, mobilePhone, "",
                                        cardNo, entity.getHospName(), entity.getDepartId(), entity.getDoctorId(),
                                        entity.getDepartName(), entity.getSequence(), entity.getSchedPeriod(),"","","","","","",
                                        entity.getSourceType(),entity.getScheduleId());
                                // The dialog is dismissed only after bookAppointment returns; if
                                // the call throws, the catch below prints the trace and the dialog
                                // stays open.
                                if (confirmDialog != null) {
                                    confirmDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            confirmDialog.show();
        }
    };

    private SelectTimeBar.OnItemSelectListener timeBarListener = new SelectTimeBar.OnItemSelectListener() {
        @Override
        public void onPraiseSelected() {//1 上午 2 下午
            // periodType is updated before the request so that a later onError hint names the
            // half-day that was just asked for.
            periodType = "1";
            sourcePresenter.requestSources(hospId,merchId,departId,departName,doctorId,doctorName,dateParam,dateParam,periodType);
        }

        @Override
        public void onCriticismSelected() {
            periodType = "2";
            sourcePresenter.requestSources(hospId,merchId,departId,departName,doctorId,doctorName,dateParam,dateParam,periodType);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_select_time2;
    }

    @Override
    public void onContractEvent(BaseRsp baseRsp) {
        // Every contract response is passed to both presenters in turn, booking first, then
        // source.
        orderPresenter.showResult(baseRsp);
        sourcePresenter.showResult(baseRsp);
    }

    @Override
    public void initViews() {
        //初始化控件
        timeBar.setOnItemSelectLister(timeBarListener);
        timeBar.selectPraise();

        adapter = new TimeTableAdapter(this,sourceList);
        adapter.setClickListener(itemClickListener);
        lv.setAdapter(adapter);

        // The extras must hold a "registrationRecord" entry; every field read below is
        // dereferenced from it without a null check.
        Bundle bundle = getIntent().getExtras();

        registrationRecord = (OrderListRsp.Entity) bundle.getSerializable("registrationRecord");

        hospId = registrationRecord.getHospId();
        merchId = registrationRecord.getMerchId();
        departId = registrationRecord.getDepartId();
        doctorId = registrationRecord.getDoctorId();
        hospName = registrationRecord.getHospName();
        departName = registrationRecord.getDepartName();
        doctorName = registrationRecord.getDoctorName();
        dateParam = bundle.getString("");

        name.setText(registrationRecord.getDoctorName());
        depart.setText(departName);
        hosp.setText(hospName);

        // The presenters are built after the extras are read and before the first requestSources
        // call below, which needs sourcePresenter.
        orderPresenter = new BookingPresenter(this);
        sourcePresenter = new SourcePresenter(this);

        patientName = bundle.getString("pName");
        extraString = bundle.getString("");
        mobilePhone = bundle.getString("pMobilePhone");
        cardNo = bundle.getString("pCardno");

        // The same dateParam fills both date arguments and periodType is still "1" here, so the
        // first list shown is the morning one.
        sourcePresenter.requestSources(hospId, merchId, departId, departName, doctorId, doctorName,dateParam,dateParam,periodType);//请求source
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
    public void onBookingSuccess(DoctorRsp doctorRsp) {
        Toast.makeText(getApplicationContext(),"",Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this,AppointmentSuccessActivity.class);
        // With CLEAR_TOP, an AppointmentSuccessActivity already in the task is brought forward and
        // the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        // All incoming extras are copied first, so the four putString calls below replace any
        // incoming values stored under the same keys.
        bundle.putAll(getIntent().getExtras());
        bundle.putString("hospital",hospName);
        bundle.putString("department",registrationRecord.getDepartName());
        bundle.putString("hsu_doctor",registrationRecord.getDoctorName());
        bundle.putString("time",selectedTime);

        intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getApplicationContext(),error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSourcesLoaded(SourceListRsp sourceListRsp) {
        // Clear then addAll replaces the previous period's slots instead of appending to them.
        sourceList.clear();
        sourceList.addAll(sourceListRsp.getEntity());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String description) {
        // The list is emptied on any error, so slots from the previous request can no longer be
        // tapped and booked.
        sourceList.clear();
        adapter.notifyDataSetChanged();

        // When the description is empty, a hint to try the other half-day is shown: for periodType
        // "1" it suggests the afternoon, for "2" the morning, and any other value shows nothing.
        if (description.equals("")) {
            if (periodType.equals("1")) {
                Toast.makeText(getApplicationContext(),"未找到数据，请尝试切换到下午",Toast.LENGTH_SHORT).show();
            } else if (periodType.equals("2")) {
                Toast.makeText(getApplicationContext(),"未找到数据，请尝试切换到上午",Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(),description,Toast.LENGTH_SHORT).show();
        }
    }
}
