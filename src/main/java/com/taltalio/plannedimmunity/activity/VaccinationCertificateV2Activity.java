/*
 * Shows a baby's vaccination certificate: a header with the next planned vaccination date and a
 * day countdown, and a list of vaccination records grouped under sticky month-age headers. The
 * baby passed in through getIntent is read once. Every onResume asks the presenter for both the
 * plan and the record list. The presenter answers through the after* callbacks of
 * VaccinationRecordView, which fill the header views or refill the shared record list and notify
 * the adapter. Marking a dose as given goes through a date picker, and marking it as not given
 * goes through a confirm dialog; both send an update request, and a successful update triggers a
 * fresh record load.
 */
package com.taltalio.plannedimmunity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.VaccinationRecordPresenter;
import com.taltalio.plannedimmunity.util.DateHelper;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.view.VaccinationRecordView;
import com.taltalio.plannedimmunity.entity.Baby;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity2;
import com.taltalio.plannedimmunity.entity.VaccinationRecord;
import com.taltalio.plannedimmunity.entity.Vaccine;
import com.taltalio.plannedimmunity.widget.SweetAlertDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接种证页面V2
 */
public class VaccinationCertificateV2Activity extends BaseActivity<VaccinationRecordPresenter> implements VaccinationRecordView {
    // 控件
    private TextView tvVaccinationReference; // 接种参考
    private RecyclerView rvVaccinationRecord; // 接种记录
    private TextView tvNextVaccinationDate; // 下次接种提示
    private TextView tvDaysLater;           // 多少天后

    private VaccinationRecordAdapter mVaccinationRecordAdapter;
    /**
     * Single list instance shared with the adapter, which holds this same reference; it is only
     * cleared and refilled in place, so the adapter never needs a new list.
     */
    private List<VaccinationRecord> mVaccinationRecordList = new ArrayList<>();

    private SweetAlertDialog mUnimmunizedDialog; // 未接种弹框
    /**
     * Read by the dialog's confirm listener at click time rather than captured, because the dialog
     * is built once and reused for every row.
     */
    private int mUnimmunizedPosition; // 未接种弹框对应的记录位置
    /**
     * Set in initData and dereferenced by every request this screen builds.
     */
    private Baby mBaby;

    // 修改疫苗接种时间时间选择器
    private TimePickerView tpvVaccineDate;

    // 下次接种计划
    private String mPlanId;
    /**
     * Together with mPlanId, filled by afterGetVaccinationPlan and handed to the plan screen when
     * the countdown text is tapped; they stay null or empty until a plan has been received.
     */
    private String mPlanDate;
    private List<Vaccine> mSelectedVaccineList = new ArrayList<>();

    /**
     * The baby goes into the extras under the key babyInfo, which initData reads back, so both
     * keys must stay equal.
     */
    public static Intent getIntent(Context context, Baby baby) {
        Intent intent = new Intent(context, VaccinationCertificateV2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("babyInfo", baby);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_vaccination_certificate_v2;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // 设置字体色为黑色
        BarUtils.setStatusBarLightMode(this, true);
        // Must run before anything that builds a request; without the babyInfo extra mBaby stays
        // null and each request dereferences it.
        initData();

        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(this, getResources().getString(R.string.immunity_vaccination_certificate), R.color.immunityColorFF000000))
                .hideDivider()
                .hideTitleLine()
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();

        initView();

        initVaccinationRecordView();
    }

    @Override
    protected void onResume() {
        // Because both loads run on every resume, edits made on the plan screen opened from
        // tvDaysLater show up when the user returns.
        super.onResume();

        // 每次重新加载数据
        getVaccinationPlan();
        getVaccinationRecord();
    }

    private void initView() {
        tvVaccinationReference = findViewById(R.id.tv_vaccination_reference);
        tvNextVaccinationDate = findViewById(R.id.tv_next_vaccination_date);
        tvDaysLater = findViewById(R.id.tv_days_later);

        tvVaccinationReference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VaccinationCertificateV2Activity.this, VaccinationReferenceV2Activity.class));
            }
        });

        // The countdown view doubles as the entry to the plan screen, passing the current plan id,
        // date and vaccines; before any plan arrives these are null and empty.
        tvDaysLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置接种计划页面
                startActivity(VaccinationPlanV2Activity.getIntent(VaccinationCertificateV2Activity.this, mBaby, mPlanId, mPlanDate, mSelectedVaccineList));
            }
        });
    }

    private void initData() {
        mBaby = (Baby) getIntent().getSerializableExtra("babyInfo");
    }

    private void initVaccinationRecordView() {
        rvVaccinationRecord = findViewById(R.id.rv_vaccination_record);
        // The adapter receives the activity's list reference itself, so later clear and addAll
        // calls on mVaccinationRecordList change its data directly.
        mVaccinationRecordAdapter = new VaccinationRecordAdapter(mVaccinationRecordList);
        rvVaccinationRecord.setAdapter(mVaccinationRecordAdapter);
        rvVaccinationRecord.setLayoutManager(new LinearLayoutManager(this));

        // Header ids come from getHeaderId; the decoration draws one header above each run of
        // consecutive items sharing an id, so the order of the records decides the grouping.
        final StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(mVaccinationRecordAdapter);
        rvVaccinationRecord.addItemDecoration(headersDecoration);

        // 设置分割线
        rvVaccinationRecord.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.immunityColorFFF5F5F5)
                .sizeResId(R.dimen.immunity_dp_1)
                .marginResId(R.dimen.immunity_dp_20,R.dimen.immunity_dp_0)
                .build());

        // 数据变化时刷新粘性头部
        mVaccinationRecordAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // The decoration keeps header views per id, so without this invalidation a refill
                // could keep showing headers built for the old data; notifyDataSetChanged is what
                // reaches onChanged.
                headersDecoration.invalidateHeaders();
            }
        });
    }

    private void getVaccinationPlan() {
        Map<String, String> requestMap  = new HashMap<>();
        // The plan request needs both the baby's id and its default hospital; the record request
        // below needs only the id.
        requestMap.put("registerId", mBaby.getId());
        requestMap.put("hospitalId", mBaby.getDefaultHospitalId());
        getPresenter().loadVaccinationPlan(requestMap);
    }

    private void getVaccinationRecord() {
        Map<String, String> requestMap  = new HashMap<>();
        requestMap.put("registerId", mBaby.getId());
        getPresenter().loadVaccinationRecord(requestMap);
    }

    private void updateVaccinationRecord(String id, String vaccineStatus, String vaccineDate) {
        Map<String, String> requestMap  = new HashMap<>();
        // vaccineStatus is "1" with a picked date when recording a dose, and "0" with an empty
        // date when clearing one; the result arrives in afterUpdateVaccinationRecord or its error
        // counterpart.
        requestMap.put("id", id);
        requestMap.put("registerId", mBaby.getId());
        requestMap.put("vaccineStatus", vaccineStatus);
        requestMap.put("vaccineDate", vaccineDate);
        getPresenter().updateVaccinationRecord(requestMap);
    }

    @Override
    public void afterGetVaccinationPlanError() {
        // Also used when the plan callback delivers null, so both cases show the no-plan text and
        // turn the countdown into a set-plan prompt.
        tvNextVaccinationDate.setText(R.string.immunity_you_do_not_set_next_vaccine_plan);
        tvDaysLater.setText(R.string.immunity_set_plan);
    }

    @Override
    public void afterGetVaccinationPlan(VaccinationPlanEntity2.VaccinationPlan2 vaccinationPlan2) {
        if (vaccinationPlan2 == null) {
            afterGetVaccinationPlanError();
            return;
        }
        // Plan fields are stored so that a tap on tvDaysLater opens the plan screen with this
        // plan.
        mPlanId = vaccinationPlan2.getId();
        mPlanDate = vaccinationPlan2.getPlanDate();
        // Cleared and refilled in place, so a repeated load on resume replaces the vaccines
        // instead of appending them.
        mSelectedVaccineList.clear();
        mSelectedVaccineList.addAll(vaccinationPlan2.getList());

        tvNextVaccinationDate.setText(getResources().getString(R.string.immunity_next_vaccine_date) + vaccinationPlan2.getPlanDate() + " " + vaccinationPlan2.getPlanWeek());
        // The day count leads the text, and its first getDays().length() characters get 18sp size,
        // white color and bold. For days "12" the spans cover indices 0 to 2, leaving the space
        // and suffix in the view's own style.
        Spannable spannableString = new SpannableString(vaccinationPlan2.getDays() + " " + getResources().getString(R.string.immunity_days_later));
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(18)), 0, vaccinationPlan2.getDays().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, vaccinationPlan2.getDays().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 加粗
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, vaccinationPlan2.getDays().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDaysLater.setText(spannableString);
    }

    @Override
    public void afterGetVaccinationRecord(List<VaccinationRecord> vaccinationRecordList) {
        // A null or empty answer shows the failure toast and returns early, so the list keeps
        // whatever it showed before.
        if (vaccinationRecordList == null || vaccinationRecordList.size() == 0) {
            ToastUtils2.show(R.string.immunity_get_vaccination_record_fail);
            return;
        }
        mVaccinationRecordList.clear();
        mVaccinationRecordList.addAll(vaccinationRecordList);
        // Fires the observer registered in initVaccinationRecordView, which rebuilds the sticky
        // headers.
        mVaccinationRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterGetVaccinationRecordError() {

    }

    /**
     * A successful update does not patch the row locally; the full record list is fetched again
     * and redrawn through afterGetVaccinationRecord.
     */
    @Override
    public void afterUpdateVaccinationRecord() {
        // 重新获取一次疫苗记录
        getVaccinationRecord();
    }

    @Override
    public void afterUpdateVaccinationRecordError() {

    }

    /**
     * Binds records into rows and, through the sticky-headers interface, groups them under
     * month-age headers; as an inner class it reads the activity's resources and calls its picker
     * and dialog methods.
     */
    private class VaccinationRecordAdapter extends RecyclerView.Adapter<VaccinationRecordAdapter.ItemViewHolder>
            implements StickyRecyclerHeadersAdapter<VaccinationRecordAdapter.HeaderViewHolder> {

        List<VaccinationRecord> mVaccinationRecordList;

        public VaccinationRecordAdapter(List<VaccinationRecord> vaccinationRecordList) {
            mVaccinationRecordList = vaccinationRecordList;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.immunity_item_vaccination_record2, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {
            LinearLayout llytRecord = holder.llytRecord;
            TextView tvVaccineName = holder.tvVaccineName;
            TextView tvFreeOrSelfPaying = holder.tvFreeOrSelfPaying;
            TextView tvDoseInfo = holder.tvDoseInfo;
            TextView tvVaccineTime = holder.tvVaccineTime;
            TextView tvRecord = holder.tvRecord;
            TextView tvImmunized = holder.tvImmunized;

            tvVaccineName.setText(mVaccinationRecordList.get(position).getVaccineName());
            // feeType "0" and "1" pick the green or orange badge; any other value, null included,
            // hides the badge.
            if (TextUtils.equals(mVaccinationRecordList.get(position).getFeeType(), "0")) { // feeType 0 免费 1 自费
                tvFreeOrSelfPaying.setVisibility(View.VISIBLE);
                tvFreeOrSelfPaying.setBackgroundResource(R.drawable.immunity_bg_green_2);
                tvFreeOrSelfPaying.setText(R.string.immunity_free);
                tvFreeOrSelfPaying.setTextColor(getResources().getColor(R.color.immunityColorFF32CA80));
            } else if (TextUtils.equals(mVaccinationRecordList.get(position).getFeeType(), "1")) {
                tvFreeOrSelfPaying.setVisibility(View.VISIBLE);
                tvFreeOrSelfPaying.setBackgroundResource(R.drawable.immunity_bg_orange_2);
                tvFreeOrSelfPaying.setText(R.string.immunity_self_paying);
                tvFreeOrSelfPaying.setTextColor(getResources().getColor(R.color.immunityColorFFFFA200));
            } else {
                tvFreeOrSelfPaying.setVisibility(View.GONE);
            }
            // Joins three string resources around the current and total formulation values; for
            // current 2 and total 3 the text reads resource, 2, resource, 3, resource.
            tvDoseInfo.setText(getResources().getString(R.string.immunity_no) + mVaccinationRecordList.get(position).getCurrentFormulation() + getResources().getString(R.string.immunity_dose_total) + mVaccinationRecordList.get(position).getTotalFormulation() + getResources().getString(R.string.immunity_dose3));

            // vaccineStatus 疫苗状态 0 未接种 1 已接种
            if (TextUtils.equals("9", mVaccinationRecordList.get(position).getVaccineStatus()) || TextUtils.equals("0", mVaccinationRecordList.get(position).getVaccineStatus())) {
                // Status "9" is drawn exactly like "0": the recommended date plus the record
                // button, with the immunized marker hidden.
                tvVaccineTime.setText(getResources().getString(R.string.immunity_recommended_time) + mVaccinationRecordList.get(position).getVaccineDate());
                tvRecord.setVisibility(View.VISIBLE);
                tvImmunized.setVisibility(View.GONE);
            } else if (TextUtils.equals("1", mVaccinationRecordList.get(position).getVaccineStatus())) {
                tvVaccineTime.setText(getResources().getString(R.string.immunity_vaccination_time2) + mVaccinationRecordList.get(position).getVaccineDate());
                tvRecord.setVisibility(View.GONE);
                tvImmunized.setVisibility(View.VISIBLE);
            }

            // Listeners are replaced on every bind, so a recycled holder never keeps an older
            // row's position; tapping the row body opens the detail screen for this record's
            // vaccineId.
            llytRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VaccinationCertificateV2Activity.this, VaccineDetailActivity.class);
                    intent.putExtra("vaccineId", mVaccinationRecordList.get(position).getVaccineId());
                    startActivity(intent);
                }
            });

            // An empty time makes the picker open on today.
            tvRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 记录疫苗
                    showTimePicker(position, "");
                }
            });

            // Rows with status "0" or "9" hide tvImmunized, so this path serves doses already
            // recorded as given.
            tvImmunized.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 设置未接种
                    showUnimmunizedDialog(position);
                }
            });
        }

        /**
         * Returns the header id (month age) for the item at the given position.
         *
         * @param position the item position
         * @return the header id
         */
        @Override
        public long getHeaderId(int position) {
            // A monthAge that is not numeric, null included, makes Long.valueOf throw, leaving
            // headerId at 0, so such rows join the group of monthAge "0". For example, "3", "3",
            // "6" give ids 3, 3, 6 and two headers.
            long headerId = 0;
            try {
                headerId = Long.valueOf(mVaccinationRecordList.get(position).getMonthAge());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return headerId;
        }

        /**
         * Creates a new header ViewHolder.
         *
         * @param parent the header's view parent
         * @return a view holder for the created view
         */
        @Override
        public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.immunity_item_vaccination_record_header2, parent, false);
            return new HeaderViewHolder(view);
        }

        /**
         * Updates the header view to reflect the header data for the given position
         *
         * @param holder   the header view holder
         * @param position the header's item position
         */
        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
            TextView tvMonthAge2 = holder.tvMonthAge2;
            // Shows the raw monthAge text of the item at this position with the month-age suffix,
            // so a non-numeric value is displayed as is even though its id became 0.
            tvMonthAge2.setText(mVaccinationRecordList.get(position).getMonthAge() + getResources().getString(R.string.immunity_month_age));
        }

        @Override
        public int getItemCount() {
            // Reads the shared list, so the count follows every refill done in the activity.
            return mVaccinationRecordList.size();
        }

        class HeaderViewHolder extends RecyclerView.ViewHolder {

            TextView tvMonthAge2;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                tvMonthAge2 = itemView.findViewById(R.id.tv_month_age2);
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            LinearLayout llytRecord;
            TextView tvVaccineName;
            TextView tvFreeOrSelfPaying;
            TextView tvDoseInfo;
            TextView tvVaccineTime;
            TextView tvImmunized;
            TextView tvRecord;

            public ItemViewHolder(View itemView) {
                super(itemView);

                llytRecord = itemView.findViewById(R.id.llyt_record);
                tvVaccineName = itemView.findViewById(R.id.tv_vaccine_name);
                tvFreeOrSelfPaying = itemView.findViewById(R.id.tv_free_or_self_paying);
                tvDoseInfo = itemView.findViewById(R.id.tv_dose_info);
                tvVaccineTime = itemView.findViewById(R.id.tv_vaccine_time);
                tvImmunized = itemView.findViewById(R.id.tv_immunized);
                tvRecord = itemView.findViewById(R.id.tv_record);
            }
        }
    }

    /**
     * 时间选择器
     */
    private void showTimePicker(final int position, String time) {
        // The picker's initial date is built in endCalendar as today's year, month and day at
        // 00:00:00.
        Calendar selectedDate = Calendar.getInstance(); // 系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // A non-empty time in yyyy-MM-dd form replaces that initial date; the adapter passes an
        // empty string, so the picker opens on today.
        if (!TextUtils.isEmpty(time)) {
            // 传入的时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = TimeUtils.string2Date(time, sdf);
            endCalendar.setTime(date);
        }
        // 时间选择器
        tpvVaccineDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // On confirm, the record at the bound position is marked "1" with the picked date
            // formatted by DateHelper; a new picker is built on every call and stored in
            // tpvVaccineDate.
            @Override
            public void onTimeSelect(Date date, View v) {
                // 点击确定回调
                VaccinationRecord vaccinationRecord = mVaccinationRecordList.get(position);
                // 更新疫苗接种设置
                updateVaccinationRecord(vaccinationRecord.getId(), "1", DateHelper.formatDate(date));
            }
        }).setDate(endCalendar).build();
        tpvVaccineDate.show();
    }

    private void showUnimmunizedDialog(final int position) {
        // Stored before the dialog is shown because the reused dialog's listener reads it on
        // confirm.
        mUnimmunizedPosition = position;
        String tip = getResources().getString(R.string.immunity_set_unimmunized_tip1) + getResources().getString(R.string.immunity_set_unimmunized_tip2) + getResources().getString(R.string.immunity_set_unimmunized_tip3);
        Spannable tipSpannableString = new SpannableString(tip);
        // Colors only the tip2 part: its start is found with indexOf in the joined text, and its
        // end adds tip2's length.
        tipSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.immunityColorFF0096FF)), tip.indexOf(getResources().getString(R.string.immunity_set_unimmunized_tip2)), tip.indexOf(getResources().getString(R.string.immunity_set_unimmunized_tip2)) + getResources().getString(R.string.immunity_set_unimmunized_tip2).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Built once and reused; the content text and listener from the first build stay, and only
        // mUnimmunizedPosition changes per row.
        if (mUnimmunizedDialog == null) {
            mUnimmunizedDialog = new SweetAlertDialog.Builder(this)
                    .setContentText(tipSpannableString)
                    .setContentTextTypeface(Typeface.DEFAULT_BOLD)
                    .setCancelText(getResources().getString(R.string.immunity_cancel))
                    .setConfirmText(getResources().getString(R.string.immunity_confirm2))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Confirm clears the record by sending status "0" with an empty date.
                            VaccinationRecord vaccinationRecord = mVaccinationRecordList.get(mUnimmunizedPosition);
                            // 更新疫苗接种设置
                            updateVaccinationRecord(vaccinationRecord.getId(), "0", "");
                        }
                    })
                    .build();
            mUnimmunizedDialog.setTitleText(getResources().getString(R.string.immunity_warm_tip));
        }
        // Skips show while the dialog is already open, as with a second tap on tvImmunized.
        if (!mUnimmunizedDialog.isShowing()) {
            mUnimmunizedDialog.show();
        }
    }
}
