/*
 * Lists doctors for the hospital, merchant and specialty ids taken from the host activity's intent
 * extras, with no date chosen. The fetch passes empty strings as the date range and runs as soon
 * as the view is created. It shares the date mode's flow: DoctorPresenter gets this fragment as
 * the contract's callback target, and BaseRsp events from the default EventBus go to
 * presenter.showResult on the main thread. The callbacks show or hide a loading dialog and refill
 * the doctors list, and tapping a doctor opens SelecteDateActivity with that doctor.
 */
package com.lorvivan.homesignuser.fragment.appoint;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.home.appointment.SelecteDateActivity;
import com.lorvivan.homesignuser.adapter.DoctorAdapter;
import com.lorvivan.homesignuser.contract.ReassignDoctorContract;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.ReDoctorRsp;
import com.lorvivan.homesignuser.presenter.DoctorPresenter;
import com.lorvivan.homesignuser.util.DateUtil2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertsModeFragment extends Fragment implements ReassignDoctorContract.ReassignDoctorPresenter {
    /**
     * Doctor rows drawn by doctorAdapter from doctors.
     */
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Shown when the fetch returned nothing or failed.
     */
    @BindView(R.id.tv_hint)
    TextView tv_hint;



    private DoctorAdapter doctorAdapter;
    private List<String> dates = new ArrayList<>();
    /**
     * Overwritten from the intent extras in onCreateView; a missing key yields null.
     */
    private String hospId = "";
    private String specialtyId = "";
    private String merchId = "";


    /**
     * Same instance given to DoctorAdapter; it is only cleared and refilled.
     */
    private List<ReDoctorRsp.Entity> doctors = new ArrayList<>();
    private DoctorPresenter presenter;



    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life until onDestroy, independent of its view.
        EventBus.getDefault().register(this);
    }

    @Override public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs showResult on the UI thread; DateModeFragment subscribes to the same type, so each live
     * instance forwards every BaseRsp to its own presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventOnMainThread(BaseRsp event) {
        presenter.showResult(event);
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hsu_fragment_experts_mode, null);
        ButterKnife.bind(this, view);
        // The host activity must have extras, or bundle is null and the next line throws.
        Bundle bundle = getActivity().getIntent().getExtras();
        hospId = bundle.getString("hospId");
        merchId = bundle.getString("merchId");
        specialtyId = bundle.getString("specialtyId");
        dates = DateUtil2.getNext14Dates();


        doctorAdapter = new DoctorAdapter(getActivity(), doctors);
        lv.setAdapter(doctorAdapter);

        doctorAdapter.setOnAppointmentClickListener(doctorClickListener);

        presenter = new DoctorPresenter(this, "ExpertsModeFragment");
        // Fires on every view creation, since no flag guards it here; empty strings go in as both
        // date bounds.
        presenter.submitReassign(hospId, merchId, specialtyId, "", "");
        return view;
    }


    private MaterialDialog loadingDialog;

    /**
     * Same guard as in the date mode: on the UI thread, a dialog is built only when none is
     * showing.
     */
    public void showLoadingDialog(final String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                if (loadingDialog == null || !loadingDialog.isShowing()) {
                    loadingDialog = new MaterialDialog.Builder(getActivity())
                            .content(message)
                            .contentGravity(GravityEnum.CENTER)
                            .canceledOnTouchOutside(false)
                            .progressIndeterminateStyle(false)
                            .progress(true, 0)
                            .show();
                }

            }
        });

    }

    /**
     * Runs on the caller's thread and does nothing until a dialog exists.
     */
    public void updateLoadingMessage(String s) {
        if (loadingDialog != null) {
            loadingDialog.setContent((CharSequence) s);
        }
    }

    /**
     * Keeps the reference after dismissing, so the next show builds a new dialog.
     */
    public void dismissLoadingDialog() {
        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Opens the loading dialog; onFinish closes it.
     */
    @Override public void onSuccess() {
        showLoadingDialog("正在加载中...");
    }

    @Override public void onFinish() {
        dismissLoadingDialog();
    }



    /**
     * Clears before filling; non-empty data hides the hint, while null or empty data shows it over
     * an empty list.
     */
    @Override public void onDoctorsLoaded(ReDoctorRsp reDoctorRsp) {
        if (reDoctorRsp.getData() != null && reDoctorRsp.getData().size() > 0) {
            doctors.clear();
            doctors.addAll(reDoctorRsp.getData());
            doctorAdapter.notifyDataSetChanged();
            tv_hint.setVisibility(View.GONE);
        } else {
            doctors.clear();
            doctorAdapter.notifyDataSetChanged();
            tv_hint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same outcome as an empty result.
     */
    @Override public void onSubmitError(String s) {
        doctors.clear();
        doctorAdapter.notifyDataSetChanged();
        tv_hint.setVisibility(View.VISIBLE);
    }



    /**
     * Original extras go in first so the explicit puts after them win; position must index the
     * current doctors list, and Entity must be Serializable for the cast.
     */
    private DoctorAdapter.OnAppointmentClickListener doctorClickListener = new DoctorAdapter.OnAppointmentClickListener() {
        @Override public void onAppointmentClick(View v, int position) {
            Intent intent = new Intent(getActivity(), SelecteDateActivity.class);
            Bundle bundle = new Bundle();
            Bundle mbundle =  getActivity().getIntent().getExtras();
            bundle.putAll(mbundle);
            bundle.putSerializable("hsu_doctor", (Serializable) doctors.get(position));
            bundle.putString("hospId", hospId);
            bundle.putString("merchId", merchId);
            bundle.putString("hospName",doctors.get(position).getHospName());
            bundle.putString("specialtyId", specialtyId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };


}
