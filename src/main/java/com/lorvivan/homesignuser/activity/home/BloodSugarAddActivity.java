/*
 * Records one blood sugar reading: the user sets a value on a ruler, picks the meal timing and any
 * symptoms, may change the time and add a note, then submits. initViews fills in the current date
 * and time, preselects a meal slot from the clock hour, moves the ruler to 6.1 and ticks the
 * no-symptom option. Every ruler change recolours the value and status texts through
 * showSugarStatus, using the current mealType. Saving builds a BloodSugar from the shown texts and
 * hands it to HomeSignFacade; the outcome arrives later in onDataEvent, which closes the screen
 * with result code 275 on success. The dataChanged flag decides whether leaving by the back key or
 * the title bar first asks to save or discard.
 */
package com.lorvivan.homesignuser.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.BloodSugar;
import com.lorvivan.homesignuser.entity.Family;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.util.IndicatorColors;
import com.lorvivan.homesignuser.util.JsonUtil;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.library.util.LogUtil;
import com.fenbetor.library.widget.picker.TimePicker;
import com.fenbetor.library.widget.ruler.RulerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 新增血糖
 */
public class BloodSugarAddActivity extends BaseActivity {

    /**
     * Symptom icons; each must sit in a LinearLayout whose child at index 1 is its label, because
     * selection code toggles that sibling together with the icon.
     */
    @BindView(R.id.iv_complaint_no)
    ImageView mIvComplaintNo;
    @BindView(R.id.iv_complaint_duoyin)
    ImageView mIvComplaintDuoyin;
    @BindView(R.id.iv_complaint_duoshi)
    ImageView mIvComplaintDuoshi;
    @BindView(R.id.iv_complaint_duoniao)
    ImageView mIvComplaintDuoniao;
    @BindView(R.id.iv_complaint_shilimohu)
    ImageView mIvComplaintShilimohu;
    @BindView(R.id.iv_complaint_ganran)
    ImageView mIvComplaintGanran;
    @BindView(R.id.iv_complaint_shoujiaofama)
    ImageView mIvComplaintShoujiaofama;
    @BindView(R.id.iv_complaint_sizhishuizhong)
    ImageView mIvComplaintSizhishuizhong;
    @BindView(R.id.iv_complaint_tizhongxiajianng)
    ImageView mIvComplaintTizhongxiajianng;
    @BindView(R.id.iv_complaint_futongfuxie)
    ImageView mIvComplaintFutongfuxie;
    @BindView(R.id.edt_comment)
    EditText mEdtComment;

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_bs_record_date)
    TextView mTvBsRecordDate;
    @BindView(R.id.tv_bs_record_time)
    TextView mtvBsRecordTime;
    @BindView(R.id.tv_record_bloodsugar)
    TextView mTvRecordBloodsugar;
    @BindView(R.id.tv_bloodsugar_oldunit)
    TextView mTvBloodsugarOldunit;
    @BindView(R.id.tv_bloodsugar_status)  // 血糖状态
    TextView tvBloodsugarStatus;
    @BindView(R.id.tv_limosis)
    TextView mTvLimosis;
    @BindView(R.id.tv_after_breakfast)
    TextView mTvAfterBreakfast;
    @BindView(R.id.tv_before_lunch)
    TextView mTvBeforeLunch;
    @BindView(R.id.tv_after_lunch)
    TextView mTvAfterLunch;
    @BindView(R.id.tv_before_dinner)
    TextView mTvBeforeDinner;
    @BindView(R.id.tv_after_dinner)
    TextView mTvAfterDinner;
    @BindView(R.id.tv_bedtime)
    TextView mTvBedtime;
    @BindView(R.id.tv_daybreak)
    TextView mTvDaybreak;
    @BindView(R.id.tv_random)
    TextView mTvRandom;
    @BindView(R.id.ruler_view_bloodsugar)
    RulerView mRulerViewBloodsugar;

    /**
     * Icons in symptom order, so index i here matches index i in complaintSelected, the ids mapped
     * in OnImageViewClick and the numbers written by getSymptomText.
     */
    private ImageView[] complaintViews;
    /**
     * Parallel to complaintViews; holds which symptoms are ticked and is the only source
     * getSymptomText reads when saving.
     */
    private boolean[] complaintSelected;
    /**
     * Index of the symptom last tapped, set at the start of each OnImageViewClick call.
     */
    private int complaintIndex;

    private TimePicker timePicker;
    /**
     * Meal label currently highlighted; never null after initViews, since each branch of the hour
     * check assigns it, and each meal click deselects it before replacing it.
     */
    private TextView selectedMealView;
    /**
     * Either "premeal" or "aftermeal"; passed to IndicatorColors so the same value is judged
     * against the thresholds for that meal timing.
     */
    private String mealType;
    /**
     * Set by user edits only; confirmExit uses it to choose between a plain finish and the
     * save-or-discard dialog.
     */
    private boolean dataChanged;

    private boolean pageReady = false; // 刻度尺初始化完成后，数值变化才视为用户修改

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_bloodsugar_add;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

        // PATTERN is a static field that is set right before each getCurrentDate call. The date
        // field gets yyyy-MM-dd and the time field HH:mm.
        DateUtils.PATTERN = "yyyy-MM-dd";
        mTvBsRecordDate.setText(DateUtils.getCurrentDate());

        DateUtils.PATTERN = "HH:mm";
        mtvBsRecordTime.setText(DateUtils.getCurrentDate());

        this.complaintViews = new ImageView[10];
        this.complaintViews[0] = mIvComplaintNo;
        this.complaintViews[1] = mIvComplaintDuoyin;
        this.complaintViews[2] = mIvComplaintDuoshi;
        this.complaintViews[3] = mIvComplaintDuoniao;
        this.complaintViews[4] = mIvComplaintShilimohu;
        this.complaintViews[5] = mIvComplaintGanran;
        this.complaintViews[6] = mIvComplaintShoujiaofama;
        this.complaintViews[7] = mIvComplaintSizhishuizhong;
        this.complaintViews[8] = mIvComplaintTizhongxiajianng;
        this.complaintViews[9] = mIvComplaintFutongfuxie;
        this.complaintSelected = new boolean[10];

        // Called for every ruler value, including the programmatic smooth(6.1f) below, so
        // dataChanged is only set once pageReady turns true.
        mRulerViewBloodsugar.setSmoothListener(new RulerView.SmoothListener() {
            @Override
            public void notifyValue(float value) {
                // Multiplies by 18 and rounds half-up to one decimal for the second unit; for 6.1
                // the float product is just under 109.8 and rounds to 109.8.
                float oldValue = new BigDecimal(value * 18).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                if (pageReady) {
                    dataChanged = true;
                }
                mTvRecordBloodsugar.setText(String.valueOf(value));
                mTvBloodsugarOldunit.setText(String.valueOf(oldValue));
                showSugarStatus(value);
            }
        });

        // Picks the default meal slot from the hour of the current time; a failure to parse the
        // hour falls back to the random slot.
        String title;
        String currentTime = new SimpleDateFormat("HH:mm").format(new Date());
        try {
            int hour = Integer.parseInt(currentTime.substring(0, 2));
            // Hours 0 to 5 and 22 to 23 map to daybreak, 6 to 8 fasting, 9 to 10 after breakfast,
            // 11 to 12 before lunch, 13 to 14 after lunch, 15 to 17 before dinner, 18 to 19 after
            // dinner and 20 to 21 bedtime. For example, 10:30 gives hour 10, so after breakfast
            // with mealType aftermeal.
            if (hour >= 0 && hour < 6) {
                title = getString(R.string.hsu_daybreak);
                selectedMealView = mTvDaybreak;
                mealType = "premeal";
            } else if (hour >= 6 && hour <= 8) {
                title = getString(R.string.hsu_limosis);
                selectedMealView = mTvLimosis;
                mealType = "premeal";
            } else if (hour <= 10) {
                title = getString(R.string.hsu_after_breakfast);
                selectedMealView = mTvAfterBreakfast;
                mealType = "aftermeal";
            } else if (hour <= 12) {
                title = getString(R.string.hsu_before_lunch);
                selectedMealView = mTvBeforeLunch;
                mealType = "premeal";
            } else if (hour <= 14) {
                title = getString(R.string.hsu_after_lunch);
                selectedMealView = mTvAfterLunch;
                mealType = "aftermeal";
            } else if (hour < 18) {
                title = getString(R.string.hsu_before_dinner);
                selectedMealView = mTvBeforeDinner;
                mealType = "premeal";
            } else if (hour < 20) {
                title = getString(R.string.hsu_after_dinner);
                selectedMealView = mTvAfterDinner;
                mealType = "aftermeal";
            } else if (hour < 22) {
                title = getString(R.string.hsu_bedtime);
                selectedMealView = mTvBedtime;
                mealType = "premeal";
            } else {
                title = getString(R.string.hsu_daybreak);
                selectedMealView = mTvDaybreak;
                mealType = "premeal";
            }
        } catch (Exception e) {
            e.printStackTrace();
            title = getString(R.string.hsu_random);
            selectedMealView = mTvRandom;
            mealType = "premeal";
        }

        mTitlebar.setTitle(title);
        selectedMealView.setSelected(true);
        // Runs after mealType is set, so the status shown for this start value uses the chosen
        // slot's thresholds.
        mRulerViewBloodsugar.smooth(6.1f);


        /*默认选中“无症状”*/
        complaintViews[0].setSelected(true);
        // Ticks the label next to the no-symptom icon as well, keeping the icon, its label and
        // complaintSelected[0] in agreement.
        LinearLayout parenet = (LinearLayout) complaintViews[0].getParent();
        View tv1 = parenet.getChildAt(1);
        tv1.setSelected(true);
        complaintSelected[0] = true;

        // The delay lets the ruler's initial move report its values before pageReady is set, so
        // those reports do not count as user edits.
        mRulerViewBloodsugar.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageReady = true;
            }
        }, 1500);
    }

    /**
     * Half a second after start, forces the ruler to redraw and lay itself out again. The Handler
     * posts to the looper of the calling thread.
     */
    @Override
    public void initListeners() {
        // 延迟后强制刷新刻度尺的绘制与布局
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRulerViewBloodsugar.invalidate();
                mRulerViewBloodsugar.forceLayout();
                mRulerViewBloodsugar.requestLayout();
            }
        }, 500);
    }

    @OnClick(value = {R.id.rv_bsrecord_time, R.id.tv_limosis, R.id.tv_after_breakfast, R.id.tv_before_lunch,
            R.id.tv_after_lunch, R.id.tv_before_dinner, R.id.tv_after_dinner, R.id.tv_bedtime, R.id.tv_daybreak,
            R.id.tv_random,R.id.ctv_titlebar_left,R.id.ctv_titlebar_right})
    public void onClick(View view) {
        // Meal branches deselect the previous label, retitle the bar, select the new label and set
        // mealType. The time row opens the picker, and the title bar buttons exit or save.
        int id = view.getId();
        if (id == R.id.rv_bsrecord_time) {
            showTimePicker();
            timePicker.show();
        } else if (id == R.id.tv_limosis) {
            selectedMealView.setSelected(false);
            mTitlebar.setTitle(getString(R.string.hsu_limosis));
            mTvLimosis.setSelected(true);
            selectedMealView = mTvLimosis;
            mealType = "premeal";
        } else if (id == R.id.tv_after_breakfast) {
            selectedMealView.setSelected(false);
            mTitlebar.setTitle(getString(R.string.hsu_after_breakfast));
            mTvAfterBreakfast.setSelected(true);
            selectedMealView = mTvAfterBreakfast;
            mealType = "aftermeal";
        } else if (id == R.id.tv_before_lunch) {
            selectedMealView.setSelected(false);
            mTitlebar.setTitle(getString(R.string.hsu_before_lunch));
            mTvBeforeLunch.setSelected(true);
            selectedMealView = mTvBeforeLunch;
            mealType = "premeal";
        } else if (id == R.id.tv_after_lunch) {
            selectedMealView.setSelected(false);
            mTitlebar.setTitle(getString(R.string.hsu_after_lunch));
            mTvAfterLunch.setSelected(true);
            selectedMealView = mTvAfterLunch;
            mealType = "aftermeal";
        } else if (id == R.id.tv_before_dinner) {
            selectedMealView.setSelected(false);
            mTitlebar.setTitle(getString(R.string.hsu_before_dinner));
            mTvBeforeDinner.setSelected(true);
            selectedMealView = mTvBeforeDinner;
            mealType = "premeal";
        } else if (id == R.id.tv_after_dinner) {
            selectedMealView.setSelected(false);
            mTitlebar.setTitle(getString(R.string.hsu_after_dinner));
            mTvAfterDinner.setSelected(true);
            selectedMealView = mTvAfterDinner;
            mealType = "aftermeal";
        } else if (id == R.id.tv_bedtime) {
            selectedMealView.setSelected(false);
            mTitlebar.setTitle(getString(R.string.hsu_bedtime));
            mTvBedtime.setSelected(true);
            selectedMealView = mTvBedtime;
            mealType = "premeal";
        } else if (id == R.id.tv_daybreak) {
            selectedMealView.setSelected(false);
            mTitlebar.setTitle(getString(R.string.hsu_daybreak));
            mTvDaybreak.setSelected(true);
            selectedMealView = mTvDaybreak;
            mealType = "premeal";
        } else if (id == R.id.tv_random) {
            selectedMealView.setSelected(false);
            mTitlebar.setTitle(getString(R.string.hsu_random));
            mTvRandom.setSelected(true);
            selectedMealView = mTvRandom;
            mealType = "premeal";
        } else if (id == R.id.ctv_titlebar_left) {
            // Runs for both meal and title bar clicks, so the status is recomputed below even when
            // leaving or saving.
            confirmExit();
        } else if (id == R.id.ctv_titlebar_right) {
            saveBloodSugar();
        }
        // A meal picked after the reading judges the shown value by that meal's thresholds.
        try {
            // The value text may not parse as a number, for example before the ruler has reported
            // a value; the exception is then ignored and the status is left unchanged.
            showSugarStatus(Float.parseFloat(mTvRecordBloodsugar.getText().toString()));
        } catch (NumberFormatException e) {
            // nothing read yet
        }
    }

    /**
     * Gives the value, the second-unit value and the status label one colour, all from the same
     * value and mealType.
     */
    private void showSugarStatus(float value) {
        int color = IndicatorColors.getSugarColor(getResources(), value, mealType);
        mTvRecordBloodsugar.setTextColor(color);
        mTvBloodsugarOldunit.setTextColor(color);
        tvBloodsugarStatus.setText(IndicatorColors.getSugarLevel(value, mealType));
        tvBloodsugarStatus.setTextColor(color);
    }

    /**
     * Returns right after the request is sent; the result and the dismissal of the loading dialog
     * are handled in onDataEvent.
     */
    private void saveBloodSugar() {
        showWaiting();
        BloodSugar bloodSugar = buildBloodSugar();
        HomeSignFacade.getInstance().addBloodSugar(bloodSugar);
    }

    /**
     * Every field is read from what is shown on screen rather than from separate state, so the
     * saved value is the text of the value label.
     */
    private BloodSugar buildBloodSugar() {

        Family family = HomeSignFacade.getInstance().getFamily();
        String userId;
        // With a family member selected, the reading is stored for that member's patient id;
        // otherwise it is stored for the logged-in user.
        if (family == null) {
            userId = HomeSignFacade.getInstance().getLoginUser().getId();
        } else {
            userId = family.getMfFmPatientId();
        }
        BloodSugar saugar = new BloodSugar();
        // The "%1$s" format returns the label text unchanged.
        saugar.setBloodglu(String.format("%1$s", mTvRecordBloodsugar.getText().toString()));
        saugar.setUserId(userId);
        // The meal timing code is looked up from the label text of the highlighted meal view, so
        // that text must match what HealthSurveyOptions expects.
        saugar.setBgstate(HealthSurveyOptions.lookupMealTiming(selectedMealView.getText().toString()));
        saugar.setSymptom(getSymptomText());
        // Joins the date label (yyyy-MM-dd) and the time label (HH:mm, or the picker's hour and
        // minute) with one space.
        saugar.setTesttime(String.format("%1$s %2$s", mTvBsRecordDate.getText().toString(), mtvBsRecordTime.getText().toString()));
        saugar.setNote(mEdtComment.getText().toString().trim());

        LogUtil.d(JsonUtil.toJson(saugar));
        return saugar;

    }

    /**
     * Joins the indices of ticked symptoms with ";"; for example, ticks on 1 and 3 give "1;3".
     * When no symptoms are ticked, the default "0" is stored.
     */
    private String getSymptomText() {
        String sesType = "";
        int index = 0;
        for (int i = 0; i < this.complaintSelected.length; i++) {
            if (this.complaintSelected[i]) {
                // The index counter adds the separator only between entries, so the result has no
                // leading or trailing ";".
                if (index == 0) {
                    sesType += String.valueOf(i);
                } else
                    sesType += (";" + String.valueOf(i));
                index++;
            }
        }
        return sesType;
    }

    @OnClick(value = {R.id.iv_complaint_no, R.id.iv_complaint_duoyin, R.id.iv_complaint_duoshi,
            R.id.iv_complaint_duoniao, R.id.iv_complaint_shilimohu, R.id.iv_complaint_ganran,
            R.id.iv_complaint_shoujiaofama, R.id.iv_complaint_sizhishuizhong, R.id.iv_complaint_tizhongxiajianng,
            R.id.iv_complaint_futongfuxie})
    public void OnImageViewClick(View view) {
        // Any tap counts as a change, even when the final selection ends up the same as before.
        dataChanged = true;
        int vid = view.getId();
        if (vid == R.id.iv_complaint_no) {
            complaintIndex = 0;
        } else if (vid == R.id.iv_complaint_duoyin) {
            complaintIndex = 1;
        } else if (vid == R.id.iv_complaint_duoshi) {
            complaintIndex = 2;
        } else if (vid == R.id.iv_complaint_duoniao) {
            complaintIndex = 3;
        } else if (vid == R.id.iv_complaint_shilimohu) {
            complaintIndex = 4;
        } else if (vid == R.id.iv_complaint_ganran) {
            complaintIndex = 5;
        } else if (vid == R.id.iv_complaint_shoujiaofama) {
            complaintIndex = 6;
        } else if (vid == R.id.iv_complaint_sizhishuizhong) {
            complaintIndex = 7;
        } else if (vid == R.id.iv_complaint_tizhongxiajianng) {
            complaintIndex = 8;
        } else if (vid == R.id.iv_complaint_futongfuxie) {
            complaintIndex = 9;
        }
        // 已选中则取消勾选；若全部取消，则恢复勾选“无症状”
        if (complaintSelected[complaintIndex]) {
            // Unticks the tapped symptom, and its label, in the view and in the state array.
            complaintViews[complaintIndex].setSelected(false);
            LinearLayout parenet = (LinearLayout) complaintViews[complaintIndex].getParent();
            View tv1 = parenet.getChildAt(1);
            tv1.setSelected(false);
            complaintSelected[complaintIndex] = false;
            // The loop breaks at the first ticked entry, so i reaches 9 unticked only when nothing
            // is left ticked; then no-symptom is ticked again. Tapping a lone no-symptom therefore
            // leaves it ticked.
            for (int i = 0; i < complaintSelected.length; i++) {
                if (complaintSelected[i]) {
                    break;
                }
                if (i == 9) {
                    complaintViews[0].setSelected(true);
                    parenet = (LinearLayout) complaintViews[0].getParent();
                    tv1 = parenet.getChildAt(1);
                    tv1.setSelected(true);
                    complaintSelected[0] = true;
                }
            }
        } else {
            // 如果需要选中当前项，则先把“无症状”勾选取消
            if (complaintIndex != 0 && complaintSelected[0]) {
                // No-symptom cannot be ticked together with a real symptom, so it is cleared
                // before another index is ticked.
                complaintViews[0].setSelected(false);
                LinearLayout parenet = (LinearLayout) complaintViews[0].getParent();
                View tv1 = parenet.getChildAt(1);
                tv1.setSelected(false);
                complaintSelected[0] = false;
            }

            // 再把当前项勾选上
            complaintViews[complaintIndex].setSelected(true);
            // Ticks the tapped symptom together with its label.
            LinearLayout parenet = (LinearLayout) complaintViews[complaintIndex].getParent();
            View tv1 = parenet.getChildAt(1);
            tv1.setSelected(true);
            complaintSelected[complaintIndex] = true;
            // 如果是无症状被勾选，其他症状必须同步取消
            if (complaintIndex == 0) {
                // The reverse rule: ticking no-symptom clears indices 1 to 9, so after any tap
                // either index 0 alone or some of 1 to 9 are ticked.
                for (int i = 1; i <= 9; i++) {
                    complaintViews[i].setSelected(false);
                    parenet = (LinearLayout) complaintViews[i].getParent();
                    tv1 = parenet.getChildAt(1);
                    tv1.setSelected(false);
                    complaintSelected[i] = false;
                }
            }
        }
    }

    @Override
    public void onDataEvent(DataEvent event) {
        // Only the "add_blood_sugar" event, the reply to saveBloodSugar, is handled; other codes
        // are ignored.
        String code = event.getEventCode();

        switch (code){
            case "add_blood_sugar":
                if (event.isSuccess()) {
                    showShortToast("添加成功");
                    // Result code 275 tells the calling screen that a reading was added.
                    setResult(275, new Intent());
                    finish();
                } else {
                    showShortToast(event.getErrMessage());
                }
                // Runs on success and on failure alike, so the waiting dialog never stays open
                // after a reply.
                dismissLoadingDialog();
                break;
        }
    }

    /**
     * Builds the picker only once and keeps it in timePicker; onClick calls show on it right after
     * this method returns.
     */
    private void showTimePicker() {
        if (timePicker == null) {
            timePicker = new TimePicker(this);
            timePicker.setTopLineVisible(false);
            timePicker.setTitleText("记录时间");
            timePicker.setLabel("时", "分");
            timePicker.setTopBackgroundColor(getResources().getColor(R.color.hsu_bg_app));
            timePicker.setTitleTextColor(getResources().getColor(R.color.hsu_white));
            timePicker.setCancelTextColor(getResources().getColor(R.color.hsu_white));
            timePicker.setSubmitTextColor(getResources().getColor(R.color.hsu_white));
            timePicker.setAnimationStyle(R.style.hsu_AnimBottom);
            // Writes the picked hour and minute into the time label as "hour:minute", which
            // buildBloodSugar later reads as the test time.
            timePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                @Override
                public void onTimePicked(String hour, String minute) {
                    mtvBsRecordTime.setText(hour + ":" + minute);
                    dataChanged = true;
                }
            });
        }
    }

    /**
     * With no user edits the screen simply closes; otherwise a dialog offers save, give up or
     * cancel.
     */
    private void confirmExit() {
        if (dataChanged) {
            new MaterialDialog
                    .Builder(this)
                    .content(R.string.hsu_blood_record_no_save)
                    .positiveText(R.string.hsu_save)
                    .negativeText(R.string.hsu_cancel)
                    .negativeColor(getResources().getColor(R.color.lib_bg_gray_press))
                    .neutralColor(getResources().getColor(R.color.lib_bg_red))
                    .neutralText(R.string.hsu_give_up)
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // In the library's DialogAction order, 0 is the positive save button
                            // and 1 the neutral give-up button. The negative cancel button matches
                            // neither case, so nothing is done for it here.
                            switch (which.ordinal()) {
                                case 0:
                                    saveBloodSugar();
                                    break;
                                case 1:
                                    finish();
                                    break;
                            }
                        }
                    })
                    .build()
                    .show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key through the same exit check as the title bar and consumes it, so an
        // unsaved reading is not dropped without asking.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
