/*
 * Shows one baby's vaccination records as a list grouped under sticky month-age headers, and lets
 * the user change each record's status. initData reads back the arguments that newInstance stored
 * and wires the RecyclerView. Loading waits until setUserVisibleHint and onResume have both fired,
 * then asks the presenter for the records by the baby id. The presenter answers through the view
 * callbacks: showVaccinationRecords refills the list the adapter shares, and
 * afterUpdateVaccinationRecord reloads it. Row buttons either send a status change directly or
 * open a date picker whose selection sends it, and the update callback then queries the records
 * again.
 */
package com.taltalio.plannedimmunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.activity.SelectPlanHospitalActivity;
import com.taltalio.plannedimmunity.presenter.VaccinationRecordPresenter2;
import com.taltalio.plannedimmunity.util.DateHelper;
import com.taltalio.plannedimmunity.view.VaccinationRecordListView;
import com.taltalio.plannedimmunity.entity.Baby;
import com.taltalio.plannedimmunity.entity.VaccinationRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VaccinationRecordFragment extends BaseFragment<VaccinationRecordPresenter2>
        implements VaccinationRecordListView {
    /**
     * These are copied from the arguments bundle in initData. The ids key the presenter requests,
     * and together with baby they are forwarded to the hospital selection screen.
     */
    private String functionType;
    private String defaultHospitalId;
    private String babyId;
    private Baby baby;

    private RecyclerView recyclerView;
    /**
     * This one list instance is shared with the adapter. It is refilled in place rather than
     * replaced, so the adapter keeps seeing the current records.
     */
    private List<VaccinationRecord> vaccinationRecords = new ArrayList<>();
    private VaccinationRecordAdapter adapter;
    private TimePickerView timePicker;

    /**
     * Both flags must be true before lazyLoad queries. resumed is set in onResume and never
     * cleared in this class, while visible follows the user visible hint.
     */
    private boolean resumed;
    private boolean visible;

    /**
     * Packs the arguments under the same keys that initData reads back, so a key renamed here but
     * not there leaves the matching field null.
     */
    public static VaccinationRecordFragment newInstance(String functionType, String hospitalId,
                                                        String babyId, Baby baby) {
        Bundle bundle = new Bundle();
        bundle.putString("FUNCTION_TYPE_KEY", functionType);
        bundle.putString("defaultHospitalId", hospitalId);
        bundle.putString("babyId", babyId);
        bundle.putSerializable("babyInfo", baby);
        VaccinationRecordFragment fragment = new VaccinationRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.immunity_fragment_vaccination_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        functionType = getArguments().getString("FUNCTION_TYPE_KEY");
        defaultHospitalId = getArguments().getString("defaultHospitalId");
        babyId = getArguments().getString("babyId");
        // The baby travels as a Serializable and is cast back here.
        baby = (Baby) getArguments().getSerializable("babyInfo");

        // Builds the list from rootView, so rootView must already hold the inflated layout.
        initRecyclerView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after the base call. Becoming visible after a resume starts a load
        // at once.
        if (getUserVisibleHint()) {
            visible = true;
            onVisible();
        } else {
            visible = false;
            onInvisible();
        }
    }


    protected void onInvisible(){

    }

    protected void onVisible() {

        lazyLoad();
    }

    // Loads the records only once the fragment is both visible and resumed
    protected void lazyLoad() {
        if (visible && resumed){
            loadVaccinationRecords();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marked before lazyLoad so that the check sees this resume.
        resumed = true;
        lazyLoad();
    }

    private void initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.rv_vaccination_record);
        // The adapter holds the same list object, so showVaccinationRecords only has to change its
        // contents and notify.
        adapter = new VaccinationRecordAdapter(vaccinationRecords);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws one sticky header for each run of adjacent rows that share a header id from the
        // adapter.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecor);

        // notifyDataSetChanged calls onChanged, which makes the decoration rebuild its cached
        // headers so they match the new records.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
    }

    /**
     * The baby id is sent as registerId, and the result comes back through showVaccinationRecords.
     */
    private void loadVaccinationRecords() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("registerId", babyId);
        getPresenter().queryVaccinationRecord(paramMap);
    }

    /**
     * Sends one record's new status and date. The presenter reports back through
     * afterUpdateVaccinationRecord, which reloads the whole list. Status "0" is sent with an empty
     * date and status "1" with the picked date.
     */
    private void updateVaccineStatus(String vaccineId, String vaccineStatus, String vaccineDate) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("id", vaccineId);
        paramMap.put("registerId", babyId);
        paramMap.put("vaccineStatus", vaccineStatus);
        paramMap.put("vaccineDate", vaccineDate);
        getPresenter().updateVaccinationRecord(paramMap);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils2.showToast(msg);
    }

    @Override
    public void afterGetVaccinationRecordError() {

    }

    @Override
    public void reloadVaccinationRecords() {
        // Runs the same query as the lazy load, without checking the visible and resumed flags.
        loadVaccinationRecords();
    }

    @Override
    public void showVaccinationRecords(List<VaccinationRecord> vaccinationRecords) {
        // A null or empty result shows the failure toast and keeps the records already on screen.
        if (vaccinationRecords == null || vaccinationRecords.size() == 0) {
            ToastUtils2.showToastRes(R.string.immunity_get_vaccination_record_fail);
            return;
        }
        // clear plus addAll keeps the list instance the adapter reads from.
        this.vaccinationRecords.clear();
        this.vaccinationRecords.addAll(vaccinationRecords);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void afterUpdateVaccinationRecord() {
        loadVaccinationRecords();
    }

    /**
     * Binds the shared record list to item rows and supplies the sticky header ids and header
     * views. Headers are drawn by the decoration, so onCreateViewHolder only ever builds record
     * rows, which onBindViewHolder then casts back.
     */
    private class VaccinationRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
        List<VaccinationRecord> records;

        class VaccinationRecordHeaderHolder extends RecyclerView.ViewHolder {
            TextView monthAgeLabel1;
            TextView monthAgeLabel2;

            public VaccinationRecordHeaderHolder(View view) {
                super(view);
                monthAgeLabel1 = view.findViewById(R.id.tv_month_age1);
                monthAgeLabel2 = view.findViewById(R.id.tv_month_age2);
            }
        }

        class VaccinationRecordViewHolder extends RecyclerView.ViewHolder {
            TextView vaccineName;
            TextView vaccineStatus;
            TextView vaccineTime;
            TextView unimmunizedButton;
            TextView immunizedButton;
            TextView modifyDateButton;
            TextView reserveButton;

            public VaccinationRecordViewHolder(View view) {
                super(view);
                vaccineName = view.findViewById(R.id.tv_vaccine_name);
                vaccineStatus = view.findViewById(R.id.tv_vaccine_status);
                vaccineTime = view.findViewById(R.id.tv_vaccine_time);
                unimmunizedButton = view.findViewById(R.id.tv_unimmunized);
                immunizedButton = view.findViewById(R.id.tv_immunized);
                modifyDateButton = view.findViewById(R.id.tv_modify_date);
                reserveButton = view.findViewById(R.id.tv_reserve_vaccination);
            }
        }

        public VaccinationRecordAdapter(List<VaccinationRecord> vaccinationRecords) {
            records = vaccinationRecords;
        }

        @Override
        public VaccinationRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.immunity_item_vaccination_record, parent, false);
            return new VaccinationRecordViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            VaccinationRecordViewHolder vaccinationRecordHolder = (VaccinationRecordViewHolder) holder;
            TextView vaccineName = vaccinationRecordHolder.vaccineName;
            TextView vaccineStatus = vaccinationRecordHolder.vaccineStatus;
            TextView vaccineTime = vaccinationRecordHolder.vaccineTime;
            TextView unimmunizedButton = vaccinationRecordHolder.unimmunizedButton;
            TextView immunizedButton = vaccinationRecordHolder.immunizedButton;
            TextView modifyDateButton = vaccinationRecordHolder.modifyDateButton;
            TextView reserveButton = vaccinationRecordHolder.reserveButton;

            // For example, a name X with current dose 2 and total 3 shows X, then inside
            // full-width brackets the no string, 2, the dose_total string, 3 and the dose string.
            vaccineName.setText(records.get(position).getVaccineName() + "（" + getResources().getString(R.string.immunity_no) + records.get(position).getCurrentFormulation() + getResources().getString(R.string.immunity_dose_total) +
                    records.get(position).getTotalFormulation() + getResources().getString(R.string.immunity_dose) + "）");
            // Status "9" shows as unconfirmed and offers both the unimmunized and immunized
            // buttons. "0" offers only immunized, and "1" offers unimmunized plus modify date. The
            // reserve button is hidden in all three branches.
            if (TextUtils.equals("9", records.get(position).getVaccineStatus())) {
                vaccineStatus.setText(R.string.immunity_unconfirmed);
                vaccineStatus.setTextColor(getResources().getColor(R.color.immunityColorFFFF971D));
                vaccineTime.setText(records.get(position).getVaccineDate());
                unimmunizedButton.setVisibility(View.VISIBLE);
                immunizedButton.setVisibility(View.VISIBLE);
                modifyDateButton.setVisibility(View.GONE);
                reserveButton.setVisibility(View.GONE);
            } else if (TextUtils.equals("0", records.get(position).getVaccineStatus())) {
                vaccineStatus.setText(R.string.immunity_unimmunized);
                vaccineStatus.setTextColor(getResources().getColor(R.color.immunityColorFFFD3636));
                vaccineTime.setText(records.get(position).getVaccineDate());
                unimmunizedButton.setVisibility(View.GONE);
                immunizedButton.setVisibility(View.VISIBLE);
                modifyDateButton.setVisibility(View.GONE);
                reserveButton.setVisibility(View.GONE);
            } else if (TextUtils.equals("1", records.get(position).getVaccineStatus())) {
                vaccineStatus.setText(R.string.immunity_immunized);
                vaccineStatus.setTextColor(getResources().getColor(R.color.immunityColorFF666666));
                vaccineTime.setText(records.get(position).getVaccineDate());
                unimmunizedButton.setVisibility(View.VISIBLE);
                immunizedButton.setVisibility(View.GONE);
                modifyDateButton.setVisibility(View.VISIBLE);
                reserveButton.setVisibility(View.GONE);
            }

            // Each listener captures the position passed to this bind and looks up the record at
            // that index when clicked.
            unimmunizedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VaccinationRecord vaccinationRecord = records.get(position);
                    // Marks the record unimmunized with an empty date, without opening the picker.
                    updateVaccineStatus(vaccinationRecord.getId(), "0", "");
                }
            });

            immunizedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty date makes the picker open on today.
                    showDatePicker(position, "");
                }
            });

            modifyDateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the stored date so the picker opens on it. The date must parse with
                    // the yyyy-MM-dd pattern used in showDatePicker.
                    showDatePicker(position, records.get(position).getVaccineDate());
                }
            });

            reserveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the same keys that newInstance uses, so the next screen gets the
                    // same function type, hospital and baby.
                    Intent intent = new Intent(getActivity(), SelectPlanHospitalActivity.class);
                    intent.putExtra("FUNCTION_TYPE_KEY", functionType);
                    intent.putExtra("defaultHospitalId", defaultHospitalId);
                    intent.putExtra("babyId", babyId);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("babyInfo", baby);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }

        @Override
        public long getHeaderId(int position) {
            try {
                return Long.valueOf(records.get(position).getMonthAge());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return 0;
        }

        @Override
        public VaccinationRecordHeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.immunity_item_vaccination_record_header, parent, false);
            return new VaccinationRecordHeaderHolder(itemView);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            VaccinationRecordHeaderHolder vaccinationRecordHeaderHolder = (VaccinationRecordHeaderHolder) holder;
            // Shows the raw month age of the record at this position on the first label. The
            // second label keeps its inflated content.
            vaccinationRecordHeaderHolder.monthAgeLabel1.setText(records.get(position).getMonthAge());

        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }

    /**
     * Opens a date picker for the record at position. A non-empty vaccineDate sets the initial
     * selection; otherwise the picker starts at today's midnight.
     */
    private void showDatePicker(final int position, String vaccineDate) {
        Calendar calendar = Calendar.getInstance();
        // This is the lower bound of the selectable range: 1 January 1900, keeping the current
        // time of day.
        calendar.set(1900, 0, 1);

        // Holds the current moment and is passed as the upper bound of the range, so dates after
        // now cannot be picked.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The initial selection is today with the time cleared. It is replaced by the parsed
        // record date when one is given.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        if (!TextUtils.isEmpty(vaccineDate)) {
            endDate.setTime(TimeUtils.string2Date(vaccineDate, new SimpleDateFormat("yyyy-MM-dd")));
        }

        // Picking a date reads the record at position at that moment and marks it immunized,
        // status "1", with the date formatted by DateHelper. The update then leads to a reload
        // through afterUpdateVaccinationRecord.
        timePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                VaccinationRecord vaccinationRecord = vaccinationRecords.get(position);
                updateVaccineStatus(vaccinationRecord.getId(), "1", DateHelper.formatDate(date));
            }
        }).setRangDate(calendar, startDate)
                .setDate(endDate)
                .build();
        timePicker.show();
    }
}
