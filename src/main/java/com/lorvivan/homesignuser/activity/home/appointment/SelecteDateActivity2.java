/*
 * Date-picking step driven by a stored registration record instead of a doctor entity. initViews
 * reads the record from the extras, requests its doctor's sources and fills the header. Loaded
 * entities go to the TimeBar, and tapping one opens SelectTimeActivity2 with the incoming extras,
 * the record and the tapped date.
 */
package com.lorvivan.homesignuser.activity.home.appointment;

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
import com.lorvivan.homesignuser.contract.entity.OrderListRsp;
import com.lorvivan.homesignuser.contract.entity.SourceListRsp;
import com.lorvivan.homesignuser.presenter.SourcePresenter;
import com.lorvivan.homesignuser.widget.TimeBar;

public class SelecteDateActivity2 extends BaseActivity implements SourceContract.SourcePresenter{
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

    private OrderListRsp.Entity registrationRecord;

    private SourcePresenter sourcePresenter;

    /**
     * Attached to the TimeBar only in onSourcesLoaded, so it is not set before sources have
     * loaded.
     */
    private TimeBar.OnTimeItemClickListener timeClickListener = new TimeBar.OnTimeItemClickListener() {
        @Override
        public void onTimeItemClick(int position, SourceListRsp.Entity entity) {
            Intent intent = new Intent(SelecteDateActivity2.this,SelectTimeActivity2.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Bundle bundle = new Bundle();
            bundle.putAll(getIntent().getExtras());

            // The record is put back under "registrationRecord", the key SelectTimeActivity2 reads
            // in its initViews, after the copied extras so this entry wins.
            bundle.putSerializable("registrationRecord",registrationRecord);
            bundle.putString("",entity.getDate());
            intent.putExtras(bundle);

            startActivity(intent);
        }
    };
    @Override
    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        // The extras must carry a "registrationRecord"; every later line of initViews dereferences
        // it.
        registrationRecord = (OrderListRsp.Entity) bundle.getSerializable("registrationRecord");

        sourcePresenter = new SourcePresenter(this);
        // All six identifiers and names come from the record, and the last three arguments are
        // left blank.
        sourcePresenter.requestSources(registrationRecord.getHospId(),registrationRecord.getMerchId(),registrationRecord.getDepartId(),
                registrationRecord.getDepartName(),registrationRecord.getDoctorId(),registrationRecord.getDoctorName(),"","","");//请求source

        name.setText(registrationRecord.getDoctorName());
        hosp.setText(registrationRecord.getHospName());
        depart.setText(registrationRecord.getDepartName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_select_date;
    }

    @Override
    public void onContractEvent(BaseRsp baseRsp) {
        sourcePresenter.showResult(baseRsp);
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
        timeBar.setOnClickListener(timeClickListener);
    }

    /**
     * Only a toast is shown; the TimeBar keeps whatever dates it already had.
     */
    @Override
    public void onError(String description) {
        Toast.makeText(getApplicationContext(),description,Toast.LENGTH_SHORT).show();
    }
}
