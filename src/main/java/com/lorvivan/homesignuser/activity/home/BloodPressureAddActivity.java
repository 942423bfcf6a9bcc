/*
 * Records a new blood pressure reading for the selected family member, or for the logged-in user
 * when none is selected. Date and time start at the current moment. Two ruler views set systolic
 * and diastolic pressure with a coloured status, ten toggles record complaints, and pickers set
 * the time and an optional heart rate. Saving checks that diastolic does not exceed systolic,
 * builds a BloodPressure from the on-screen text, sends it through HomeSignFacade, and handles the
 * reply as an add_blood_pressure DataEvent. The back key and the left title button both go through
 * handleBack, which asks before leaving when the modified flag is set.
 */
package com.lorvivan.homesignuser.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.R2;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.BloodPressure;
import com.lorvivan.homesignuser.entity.Family;
import com.lorvivan.homesignuser.util.IndicatorColors;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.library.widget.picker.TimePicker;
import com.fenbetor.library.widget.ruler.RulerView;

/**
 * 血压添加页面
 */

public class BloodPressureAddActivity extends BaseActivity {

    @BindView(R2.id.tv_bprecord_date)
    TextView mTvBprecordDate;
    @BindView(R2.id.tv_bprecord_time)
    TextView mTvBprecordTime;
    @BindView(R2.id.tv_record_sbp)
    TextView mTvRecordSbp;
    @BindView(R2.id.tv_record_dbp)
    TextView mTvRecordDbp;
    @BindView(R2.id.tv_heart_rate)
    TextView mTvHeartRate;
    @BindView(R2.id.ruler_view_sbp)
    RulerView mRulerViewSbp;
    @BindView(R2.id.ruler_view_dbp)
    RulerView mRulerViewDbp;
    @BindView(R2.id.edt_comment)
    EditText mEdtComment;
    @BindView(R2.id.iv_complaint_no)
    ImageView mIvComplaintNo;
    @BindView(R2.id.iv_complaint_toutong)
    ImageView mIvComplaintToutong;
    @BindView(R2.id.iv_complaint_exinotou)
    ImageView mIvComplaintExinotou;
    @BindView(R2.id.iv_complaint_yanhuaeming)
    ImageView mIvComplaintYanhuaeming;
    @BindView(R2.id.iv_complaint_breath)
    ImageView mIvComplaintBreath;
    @BindView(R2.id.iv_complaint_xinjixiongmen)
    ImageView mIvComplaintXinjixiongmen;
    @BindView(R2.id.iv_complaint_binvchuxue)
    ImageView mIvComplaintBinvchuxue;
    @BindView(R2.id.iv_complaint_sizhishuizhong)
    ImageView mIvComplaintSizhishuizhong;
    @BindView(R2.id.iv_complaint_shoujiaofama)
    ImageView mIvComplaintShoujiaofama;
    @BindView(R2.id.iv_complaint_pifawuli)
    ImageView mIvComplaintPifawuli;
    @BindView(R2.id.tv_dp_status)
    TextView tvDpStatus;
    @BindView(R2.id.tv_sp_status)
    TextView tvSpStatus;

    /**
     * Indexed 0 to 9, where index 0 is the "no complaint" toggle; complaintSelected holds the
     * matching selected state for each index.
     */
    private ImageView[] complaintViews;
    /**
     * Index of the most recently clicked complaint, set in OnImageViewClick before the toggle
     * logic reads it.
     */
    private int complaintIndex;
    private boolean[] complaintSelected;

    private TimePicker timePicker;
    private NumberPicker heartRatePicker;

    /**
     * Set by ruler moves after rulerReady and by any complaint click; handleBack uses it to decide
     * whether to ask before leaving.
     */
    private boolean modified;

    /**
     * Stays false for 1.5 seconds after initViews, so ruler moves caused by the starting values
     * set there do not count as user edits.
     */
    private boolean rulerReady = false;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_blood_pressure_add;
    }

    @Override
    public void initListeners() {
        // Half a second later, both rulers are redrawn and laid out again.
        new Handler().postDelayed(new  Runnable() {
            @Override
            public void run() {
                mRulerViewSbp.invalidate();
                mRulerViewSbp.forceLayout();
                mRulerViewSbp.requestLayout();

                mRulerViewDbp.invalidate();
                mRulerViewDbp.forceLayout();
                mRulerViewDbp.requestLayout();
            }
        },500);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        super.initViews();
        // DateUtils.PATTERN is static and shared. Each pattern must be set right before its
        // getCurrentDate call.
        DateUtils.PATTERN = "yyyy-MM-dd";
        mTvBprecordDate.setText(DateUtils.getCurrentDate());
        DateUtils.PATTERN = "HH:mm";
        mTvBprecordTime.setText(DateUtils.getCurrentDate());

        // This order must match the index values assigned in OnImageViewClick and the numbers that
        // getSymptomText writes.
        complaintViews = new ImageView[10];
        complaintViews[0] = mIvComplaintNo;
        complaintViews[1] = mIvComplaintToutong;
        complaintViews[2] = mIvComplaintExinotou;
        complaintViews[3] = mIvComplaintYanhuaeming;
        complaintViews[4] = mIvComplaintBreath;
        complaintViews[5] = mIvComplaintXinjixiongmen;
        complaintViews[6] = mIvComplaintBinvchuxue;
        complaintViews[7] = mIvComplaintSizhishuizhong;
        complaintViews[8] = mIvComplaintShoujiaofama;
        complaintViews[9] = mIvComplaintPifawuli;

        complaintSelected = new boolean[10];

        mRulerViewSbp.setSmoothListener(new RulerView.SmoothListener() {
            @Override
            public void notifyValue(float value) {

                // Colour and status text come from IndicatorColors using the "SBP" thresholds, and
                // both are applied to the value label and the status label.
                int color = IndicatorColors.getIndicatorColor(getResources(), value,
                        "SBP");
                String status = IndicatorColors.getIndicatorLevel(value,
                        "SBP");
                if (rulerReady) {
                    modified = true;
                }
                // The value is truncated, so 119.7 shows "119". validateBloodPressure parses
                // this text, so it must stay a plain integer.
                mTvRecordSbp.setText(String.valueOf((int) value));
                mTvRecordSbp.setTextColor(color);
                tvSpStatus.setText(status);
                tvSpStatus.setTextColor(color);
            }
        });

        mRulerViewDbp.setSmoothListener(new RulerView.SmoothListener() {
            @Override
            public void notifyValue(float value) {
                int color = IndicatorColors.getIndicatorColor(getResources(), value,
                        "DBP");
                String status = IndicatorColors.getIndicatorLevel(value,
                        "DBP");
                if (rulerReady) {
                    modified = true;
                }
                mTvRecordDbp.setText(String.valueOf((int) value));
                mTvRecordDbp.setTextColor(color);
                tvDpStatus.setText(status);
                tvDpStatus.setTextColor(color);
            }
        });

        // Starting values are 120 over 80. Ruler moves they cause within the first 1.5 seconds
        // leave modified unset.
        mRulerViewSbp.smooth(120f);
        mRulerViewDbp.smooth(80f);

        // The page starts with "no complaint" selected, so an untouched form saves the symptom
        // "0".
        complaintViews[0].setSelected(true);
        ((LinearLayout)complaintViews[0].getParent()).getChildAt(0).setSelected(true);
        complaintSelected[0] = true;

        mRulerViewDbp.postDelayed(new Runnable() {
            @Override
            public void run() {
                rulerReady = true;
            }
        }, 1500);
    }

    @OnClick({R2.id.rv_bprecord_time, R2.id.rv_bprecord_heartrate,
            R2.id.ctv_titlebar_left, R2.id.ctv_titlebar_right})
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.rv_bprecord_time) {
            showTimePicker();
            timePicker.show();
        } else if (vId == R.id.rv_bprecord_heartrate) {
            buildHeartRatePicker();
            heartRatePicker.show();
        } else if (vId == R.id.ctv_titlebar_left) {
            handleBack();
        } else if (vId == R.id.ctv_titlebar_right) {
            saveBloodPressure();
        }
    }

    @OnClick({R2.id.iv_complaint_no, R2.id.iv_complaint_toutong, R2.id.iv_complaint_exinotou,
            R2.id.iv_complaint_yanhuaeming, R2.id.iv_complaint_breath, R2.id.iv_complaint_xinjixiongmen,
            R2.id.iv_complaint_binvchuxue, R2.id.iv_complaint_sizhishuizhong, R2.id.iv_complaint_shoujiaofama,
            R2.id.iv_complaint_pifawuli})
    public void OnImageViewClick(View v) {
        // Any complaint click counts as a change, even one that ends up restoring the same
        // selection.
        modified = true;
        int vId = v.getId();
        if (vId == R.id.iv_complaint_no) {
            complaintIndex = 0;
        } else if (vId == R.id.iv_complaint_toutong) {
            complaintIndex = 1;
        } else if (vId == R.id.iv_complaint_exinotou) {
            complaintIndex = 2;
        } else if (vId == R.id.iv_complaint_yanhuaeming) {
            complaintIndex = 3;
        } else if (vId == R.id.iv_complaint_breath) {
            complaintIndex = 4;
        } else if (vId == R.id.iv_complaint_xinjixiongmen) {
            complaintIndex = 5;
        } else if (vId == R.id.iv_complaint_binvchuxue) {
            complaintIndex = 6;
        } else if (vId == R.id.iv_complaint_sizhishuizhong) {
            complaintIndex = 7;
        } else if (vId == R.id.iv_complaint_shoujiaofama) {
            complaintIndex = 8;
        } else if (vId == R.id.iv_complaint_pifawuli) {
            complaintIndex = 9;
        }
        // Clicking a toggle that is already selected turns it off.
        if (complaintSelected[complaintIndex]) {
            complaintViews[complaintIndex].setSelected(false);
            ((LinearLayout)complaintViews[complaintIndex].getParent()).getChildAt(1).setSelected(false);
            complaintSelected[complaintIndex] = false;

            // nothing left selected: fall back to "no complaint"
            for (int i = 0; i < 10; i++) {
                if (complaintSelected[i]) {
                    break;
                }

                if (i == 9) {
                    complaintViews[0].setSelected(true);
                    ((LinearLayout)complaintViews[0].getParent()).getChildAt(1).setSelected(true);
                    complaintSelected[0] = true;
                }
            }
        } else {
            // Choosing a real complaint clears "no complaint" first.
            if (complaintIndex != 0) {
                if(complaintSelected[0]){
                    complaintViews[0].setSelected(false);
                    ((LinearLayout)complaintViews[0].getParent()).getChildAt(1).setSelected(false);
                    complaintSelected[0] = false;
                }
            }
            complaintViews[complaintIndex].setSelected(true);
            ((LinearLayout)complaintViews[complaintIndex].getParent()).getChildAt(1).setSelected(true);
            complaintSelected[complaintIndex] = true;

            // Choosing "no complaint" clears indexes 1 to 9, so index 0 and the other complaints
            // are never selected together.
            if (complaintIndex == 0) {
                for (int i = 1; i < 10; i++) {
                    complaintViews[i].setSelected(false);
                    ((LinearLayout)complaintViews[i].getParent()).getChildAt(1).setSelected(false);
                    complaintSelected[i] = false;
                }
            }
        }
    }

    private void saveBloodPressure() {
        // When validation fails, nothing is sent and no waiting view is shown.
        if (validateBloodPressure()) {
            showWaiting();
            BloodPressure bloodPressure = buildBloodPressure();
            // The reply arrives in onDataEvent as add_blood_pressure.
            HomeSignFacade.getInstance().addBloodPressure(bloodPressure);
        }
    }

    private boolean validateBloodPressure() {
        // Parses the text the rulers wrote, which is a plain integer. Equal values pass, and only
        // diastolic above systolic is refused: 90 over 85 passes, 80 over 90 does not.
        int dbp = Integer.parseInt(mTvRecordDbp.getText().toString());
        int sbp = Integer.parseInt(mTvRecordSbp.getText().toString());
        if (dbp > sbp) {
            showShortToast("收缩压必须高于舒张压");
            return false;
        }
        return true;
    }

    private BloodPressure buildBloodPressure() {
        Family family = HomeSignFacade.getInstance().getFamily();
        String patientId;
        // With no family member selected, the reading is stored under the logged-in user's id.
        if (null == family) {
            patientId = HomeSignFacade.getInstance().getLoginUser().getId();
        } else {
            patientId = family.getMfFmPatientId();
        }
        BloodPressure bloodPressure = new BloodPressure();
        bloodPressure.setUserId(patientId);
        // Joins the date label and the time label with one space.
        bloodPressure.setTime(String.format("%1$s %2$s", mTvBprecordDate.getText().toString(),
                mTvBprecordTime.getText().toString()));
        bloodPressure.setSys(mTvRecordSbp.getText().toString());
        bloodPressure.setDia(mTvRecordDbp.getText().toString());
        bloodPressure.setNote(mEdtComment.getText().toString().trim());
        String bpm = mTvHeartRate.getText().toString();
        // The picker label carries the unit, which is stripped here, so "80次/分" is sent as "80". A
        // heart rate that was never picked is sent as an empty string.
        if (!TextUtils.isEmpty(bpm)) {
            bpm = bpm.replace("次/分", "");
            bloodPressure.setPul(bpm);
        } else {
            bloodPressure.setPul("");
        }
        bloodPressure.setSymptom(getSymptomText());
        return bloodPressure;
    }

    private String getSymptomText() {
        // Joins the selected indexes with ";", so indexes 1 and 4 give "1;4" and only index 0
        // gives "0". The counter i tracks how many items are already written, so the first item
        // has no separator.
        String symptom = "";
        int i = 0;
        for (int j = 0; j < complaintSelected.length; j++) {
            if (complaintSelected[j]) {
                if (i == 0) {
                    symptom = symptom + String.valueOf(j);
                } else {
                    symptom = symptom + ";" + String.valueOf(j);
                }
                i++;
            }
        }
        return symptom;
    }

    private void handleBack() {
        if (modified) {
            new MaterialDialog.Builder(this)
                    .content(R.string.hsu_blood_pressure_record_no_save)
                    .positiveText(R.string.hsu_save)
                    .negativeText(R.string.hsu_cancel)
                    .negativeColor(getResources().getColor(R.color.lib_bg_gray_press))
                    .neutralColor(getResources().getColor(R.color.lib_bg_red))
                    .neutralText(R.string.hsu_give_up)
                    .onAny(new MaterialDialog.SingleButtonCallback(){
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Ordinal 0 is the positive (save) button; ordinal 1 is the neutral
                            // (give up) button, which leaves without saving. Cancel falls to
                            // default and keeps the page open.
                            switch (which.ordinal()) {
                                case 0:
                                    saveBloodPressure();
                                    break;
                                case 1:
                                    finish();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).build().show();
        } else {
            // Nothing changed, so the page closes without asking.
            finish();
        }
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "add_blood_pressure":
                if (event.isSuccess()) {
                    showShortToast("添加成功");
                    // Hands result code 276 and an empty Intent back to the caller before closing.
                    setResult(276, new Intent());
                    finish();
                } else {
                    // On failure the page stays open with the error text shown, so the user can
                    // retry.
                    String message = event.getErrMessage();
                    showShortToast(message);
                }
                // Runs after both outcomes, once the toast is shown.
                dismissLoadingDialog();
                break;
            default:
                break;
        }
    }

    private void showTimePicker() {
        // Built once and reused on later clicks; onClick calls show after this method returns.
        if (null == timePicker) {
            timePicker = new TimePicker(this);
            timePicker.setTopLineVisible(false);
            timePicker.setTitleText("记录时间");
            timePicker.setLabel("时", "分");
            timePicker.setTopBackgroundColor(getResources().getColor(R.color.hsu_bg_app));
            timePicker.setTitleTextColor(getResources().getColor(R.color.hsu_white));
            timePicker.setCancelTextColor(getResources().getColor(R.color.hsu_white));
            timePicker.setSubmitTextColor(getResources().getColor(R.color.hsu_white));
            timePicker.setAnimationStyle(R.style.hsu_AnimBottom);
            timePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                @Override
                public void onTimePicked(String hour, String minute) {
                    // Writes hour:minute into the time label that buildBloodPressure reads.
                    mTvBprecordTime.setText(String.format("%1$s:%2$s", hour, minute));
                }
            });
        }
    }

    public void buildHeartRatePicker(){
        if(null == heartRatePicker){
            heartRatePicker = new NumberPicker(this);
            heartRatePicker.setTopLineVisible(false);
            heartRatePicker.setOffset(2);
            // Heart rate is chosen from 40 to 200, starting at 80.
            heartRatePicker.setRange(40, 200);
            heartRatePicker.setSelectedItem(80);
            heartRatePicker.setLabel("次/分");
            heartRatePicker.setTitleText("心率");
            heartRatePicker.setTopBackgroundColor(getResources().getColor(R.color.hsu_bg_app));
            heartRatePicker.setTitleTextColor(getResources().getColor(R.color.hsu_white));
            heartRatePicker.setCancelTextColor(getResources().getColor(R.color.hsu_white));
            heartRatePicker.setSubmitTextColor(getResources().getColor(R.color.hsu_white));
            heartRatePicker.setAnimationStyle(R.style.hsu_AnimBottom);
            heartRatePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(String option) {
                    // The unit suffix added here is the one buildBloodPressure removes before
                    // sending.
                    mTvHeartRate.setText(option + "次/分");
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same confirm path as the left title button, and the
        // event is consumed so the system does not also close the page.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
