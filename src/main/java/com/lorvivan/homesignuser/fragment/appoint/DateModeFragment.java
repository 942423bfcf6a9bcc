/*
 * Lists the doctors available on one day, which the user picks from a horizontal strip of dates
 * built by DateUtil2.getNext14Dates(). The hospital, merchant and specialty ids come from the host
 * activity's intent extras. Each fetch passes them to DoctorPresenter with the chosen date as both
 * ends of the range. The fragment is passed in as the contract's callback target: it shows or
 * hides a loading dialog and refills the shared doctors list. Any BaseRsp posted on the default
 * EventBus is forwarded to presenter.showResult on the main thread, the first fetch waits until
 * the page is first visible, and tapping a doctor opens SelecteDateActivity.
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
import com.lorvivan.homesignuser.adapter.DateAdapter;
import com.lorvivan.homesignuser.adapter.DoctorAdapter;
import com.lorvivan.homesignuser.contract.ReassignDoctorContract;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.ReDoctorRsp;
import com.lorvivan.homesignuser.presenter.DoctorPresenter;
import com.lorvivan.homesignuser.util.DateUtil2;
import com.lorvivan.homesignuser.widget.HorizontalListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DateModeFragment extends Fragment implements ReassignDoctorContract.ReassignDoctorPresenter {
    /**
     * Filled by ButterKnife.bind in onCreateView; the strip shows dates through headAdapter.
     */
    @BindView(R.id.head_lv)
    HorizontalListView head_lv;
    /**
     * Doctor rows for the selected date, drawn by doctorAdapter from doctors.
     */
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Visible when the last fetch returned nothing or failed, hidden when doctors were found.
     */
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    private DateAdapter headAdapter;

    private DoctorAdapter doctorAdapter;
    /**
     * Replaced in onCreateView; index 0 is the date preselected in the strip and fetched on first
     * visibility.
     */
    private List<String> dates = new ArrayList<>();
    /**
     * Empty until onCreateView copies them from the intent extras; Bundle.getString gives null for
     * a missing key, and that null is what gets sent to the presenter.
     */
    private String hospId = "";
    private String specialtyId = "";
    private String merchId = "";

    /**
     * The same instance handed to DoctorAdapter; it is only cleared and refilled, never
     * reassigned, and adapter positions index into it.
     */
    private List<ReDoctorRsp.Entity> doctors = new ArrayList<>();
    private DoctorPresenter presenter;
    /**
     * Set on the first visible call so that leaving and returning to the page doesn't fetch again.
     */
    private boolean loaded = false;



    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events keep arriving for the
        // fragment's whole life, even while its view is torn down and rebuilt.
        EventBus.getDefault().register(this);
    }

    @Override public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivery runs showResult on the UI thread whatever thread posted the event.
     * ExpertsModeFragment subscribes to the same type, so a live instance of each receives every
     * BaseRsp and forwards it to its own presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventOnMainThread(BaseRsp event) {
        presenter.showResult(event);
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hsu_fragment_date_mode, null);
        ButterKnife.bind(this, view);
        // Reads the activity's extras, not the fragment's arguments, so the host must be started
        // with extras or bundle is null and the next line throws.
        Bundle bundle = getActivity().getIntent().getExtras();
        hospId = bundle.getString("hospId");
        merchId = bundle.getString("merchId");
        specialtyId = bundle.getString("specialtyId");
        dates = DateUtil2.getNext14Dates();
        headAdapter = new DateAdapter(getActivity(), dates);
        headAdapter.setOnDateSelectedListener(dateClickListener);
        head_lv.setAdapter(headAdapter);
        // Highlights the first date to match the dates.get(0) fetch in setUserVisibleHint.
        headAdapter.setSelectedPosition(0);


        doctorAdapter = new DoctorAdapter(getActivity(), doctors);
        lv.setAdapter(doctorAdapter);

        doctorAdapter.setOnAppointmentClickListener(doctorClickListener);

        // Created last, once ids, list and adapters are set; the tag string passed here differs
        // between the two fragments.
        presenter = new DoctorPresenter(this, "DateModeFragment");
        return view;
    }


    /**
     * Shared by the show, update and dismiss methods below; the reference is kept after dismissal.
     */
    private MaterialDialog loadingDialog;

    /**
     * Posts to the UI thread, so it can be called from any thread. A new dialog is built only when
     * none is showing: show("A") followed by show("B") leaves "A" on screen.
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
     * Doesn't post to the UI thread; before the first show it does nothing, and after dismissal it
     * still changes the old dialog's text.
     */
    public void updateLoadingMessage(String s) {
        if (loadingDialog != null) {
            loadingDialog.setContent((CharSequence) s);
        }
    }

    /**
     * Leaves loadingDialog set, so the next show sees it isn't showing and builds a fresh one.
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
     * Whatever the name suggests, this callback opens the loading dialog with its loading text;
     * onFinish closes it.
     */
    @Override public void onSuccess() {
        showLoadingDialog("正在加载中...");
    }

    @Override public void onFinish() {
        dismissLoadingDialog();
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Load the first date's doctors only once, the first time the page becomes visible
        if (getUserVisibleHint() && !loaded) {
            loaded = true;
            // The first date serves as both start and end, matching the strip's preselected
            // position 0.
            presenter.submitReassign(hospId, merchId, specialtyId, dates.get(0), dates.get(0));
        }
    }

    /**
     * Both branches clear first, so old rows never mix with new ones. With three entries the list
     * shows three rows and the hint hides; with null or empty data the list empties and the hint
     * shows.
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
     * Handled like an empty result: rows cleared and the hint shown.
     */
    @Override public void onSubmitError(String s) {
        doctors.clear();
        doctorAdapter.notifyDataSetChanged();
        tv_hint.setVisibility(View.VISIBLE);
    }

    /**
     * Copies every original extra first, so the puts that follow override matching keys and
     * hospId, merchId and specialtyId carry this fragment's values.
     */
    private DoctorAdapter.OnAppointmentClickListener doctorClickListener = new DoctorAdapter.OnAppointmentClickListener() {
        @Override public void onAppointmentClick(View v, int position) {
            Intent intent = new Intent(getActivity(), SelecteDateActivity.class);
            Bundle bundle = new Bundle();
            Bundle mbundle =  getActivity().getIntent().getExtras();
            bundle.putAll(mbundle);
            // position indexes doctors, so it must be a row of the current list; Entity must
            // implement Serializable or this cast throws ClassCastException.
            bundle.putSerializable("hsu_doctor", (Serializable) doctors.get(position));
            bundle.putString("hospId", hospId);
            bundle.putString("merchId", merchId);
            // hospName comes from the tapped doctor, not from the extras.
            bundle.putString("hospName",doctors.get(position).getHospName());
            bundle.putString("specialtyId", specialtyId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    /**
     * Each selection reported by the strip fetches again, with a one-day range for that date; it
     * doesn't touch loaded.
     */
    private DateAdapter.OnDateSelectedListener dateClickListener = new DateAdapter.OnDateSelectedListener() {
        @Override public void onDateSelected(String date) {
            presenter.submitReassign(hospId, merchId, specialtyId, date, date);
        }
    };

}
