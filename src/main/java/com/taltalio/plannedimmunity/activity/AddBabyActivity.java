/*
 * Runs one screen in two modes, chosen by the FUNCTION_TYPE_ADD_BABY_ACTIVITY_KEY intent extra:
 * creating a new baby record, or viewing, editing and deleting an existing one whose id comes from
 * the babyId extra. The form's views feed cached fields and an enable rule for the submit button,
 * and pickers, dialogs and a hospital-selection screen write back into those views. Requests go
 * through the presenter, which answers through the BabyView callbacks at the bottom; those
 * callbacks either fill the form or close the screen. In info mode the stored record is requested
 * during setup and shown when afterGetBabyDetail arrives.
 */
package com.taltalio.plannedimmunity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.dialog.ConfirmDialog;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.BabyPresenter;
import com.taltalio.plannedimmunity.view.BabyView;
import com.taltalio.plannedimmunity.dialog.BottomSelectDialogFragment;
import com.taltalio.plannedimmunity.util.DateHelper;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.Baby;
import com.taltalio.plannedimmunity.entity.IsNeedRemind;
import com.taltalio.plannedimmunity.entity.Sex;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AddBabyActivity extends BaseActivity<BabyPresenter> implements BabyView {

    private EditText etBabyMotherName;
    private EditText etBabyName;
    private LinearLayout llytBabySex;
    private TextView tvBabySex;
    private LinearLayout llytBabyBirthday;
    private TextView tvBabyBirthday;
    private LinearLayout llytVaccinationHospital;
    private TextView tvVaccinationHospital;
    private EditText etVaccinationCertificateCode;
    private EditText etVaccinationCertificateBarcode;
    private Button btnSubmit;
    private RelativeLayout rlytSubmit;
    /**
     * Holds two entries: index 0 is male with code "1", index 1 is female with code "2". Both are
     * added in initData.
     */
    private ArrayList<Sex> mSexList = new ArrayList<>();
    /**
     * Index into mSexList. It starts at 0, so a submit before any sex is chosen sends code "1".
     */
    private int mSelectedSexPosition = 0;
    private TimePickerView tpvBirthday;
    private static final int SELECT_HOSPITAL_REQUEST_CODE = 1001;
    /**
     * Mirrors the hospital label's text. The label's change subscriber keeps it current, and
     * enableSubmitButton reads it instead of the view.
     */
    private String mVaccinationHospital = "";
    /**
     * Mirrors the certificate code field's text. It is kept by that field's change subscriber and
     * checked by enableSubmitButton.
     */
    private String mVaccinationCertificateCode = "";
    private RelativeLayout rlytTip;
    private TextView tvTip;
    private ImageView ivClose;
    /**
     * Holds two entries: index 0 is "yes" with code "1", index 1 is "no" with code "0". That is
     * the needRemind value sent on submit.
     */
    private ArrayList<IsNeedRemind> mIsNeedRemindList = new ArrayList<>();
    private LinearLayout llytIsNeedRemind;
    private TextView tvIsNeedRemind;
    private int mSelectedIsNeedRemindPosition = 0;
    private String mFunctionType;
    private String mHeaderTitle;
    private String mBabyId;
    /**
     * Record last loaded by afterGetBabyDetail. It stays null until that reply arrives, and the
     * hospital click handler checks for that.
     */
    private Baby mBaby;
    /**
     * Hospital id sent as defaultHospitalId. It comes from the hospital picker's result, a loaded
     * record, or a certificate-code lookup.
     */
    private String mVaccinationHospitalId;

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_add_baby;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // Passing true switches the status bar icons to their dark style, so they stay visible
        // against the white status bar color returned above.
        BarUtils.setStatusBarLightMode(this, true);
        // Must run before the title bar is built, because it sets mFunctionType and mHeaderTitle,
        // which the builder and the delete-button check read.
        initData();
        TitleBar.Builder titleBarBuilder = new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(this, mHeaderTitle, R.color.immunityColorFF000000))
                .hideDivider()
                .hideTitleLine()
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Only an existing record can be deleted, so the red right-hand delete action is added in
        // info mode alone.
        if (TextUtils.equals("FUNCTION_TYPE_ADD_BABY_ACTIVITY_BABY_INFO", mFunctionType)) {
            titleBarBuilder.setTitle(getResources().getString(R.string.immunity_delete), R.color.immunityColorFFFF0000)
                    .setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion needs a second confirmation. Only the positive button sends
                            // the delete request, with mBabyId, and the negative button just
                            // closes the dialog.
                            new ConfirmDialog.Creater()
                                    .setTitle(getResources().getString(R.string.immunity_warm_tips))
                                    .setMessage(getResources().getString(R.string.immunity_confirm_to_delete_baby_info))
                                    .setPositiveButton(getResources().getString(R.string.immunity_delete), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Map<String, Object> params = new HashMap<>();
                                            params.put("id", mBabyId);
                                            getPresenter().deleteBaby(params);
                                        }
                                    })
                                    .setNegativeButton(getResources().getString(R.string.immunity_cancel), null)
                                    .create()
                                    .show(AddBabyActivity.this);
                        }
                    });
        }
        titleBarBuilder.build();
        // Order matters here. initTipView must find rlytTip before initBabyInfoView hides it in
        // info mode, and initSubmitButton must find btnSubmit first. RxBinding's textChanges emits
        // each view's current text on subscribe, so enableSubmitButton already runs while
        // initBabyInfoView is subscribing.
        initTipView();
        initSubmitButton();
        initBabyInfoView();
    }

    private void initData() {
        mFunctionType = getIntent().getStringExtra("FUNCTION_TYPE_ADD_BABY_ACTIVITY_KEY");
        mBabyId = getIntent().getStringExtra("babyId");
        // Only the exact add-mode string gives the "add baby" title. Any other value, including a
        // missing extra, gives the baby-info title.
        if (TextUtils.equals("FUNCTION_TYPE_ADD_BABY_ACTIVITY_ADD_BABY", mFunctionType)) {
            mHeaderTitle = getResources().getString(R.string.immunity_add_baby);
        } else {
            mHeaderTitle = getResources().getString(R.string.immunity_baby_info);
        }
        mSexList.add(new Sex(getResources().getString(R.string.immunity_male), "1"));
        mSexList.add(new Sex(getResources().getString(R.string.immunity_female), "2"));
        // The detail request goes out here, before the form views are looked up. Its reply is
        // applied in afterGetBabyDetail.
        if (TextUtils.equals("FUNCTION_TYPE_ADD_BABY_ACTIVITY_BABY_INFO", mFunctionType)) {
            getBabyDetail();
        }
        mIsNeedRemindList.add(new IsNeedRemind(getResources().getString(R.string.immunity_yes), "1"));
        mIsNeedRemindList.add(new IsNeedRemind(getResources().getString(R.string.immunity_no2), "0"));
    }

    /**
     * Asks the presenter for the record whose id is mBabyId. It is called at setup and again after
     * any attempt to set the default hospital, so the form is refreshed from the stored record.
     */
    private void getBabyDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mBabyId);
        getPresenter().getBabyDetail(params);
    }

    private void initTipView() {
        rlytTip = findViewById(R.id.rlyt_tip);
        tvTip = findViewById(R.id.tv_tip);
        ivClose = findViewById(R.id.iv_close);
        tvTip.setText(R.string.immunity_add_baby_tip);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlytTip.setVisibility(View.GONE);
            }
        });
    }

    private void initBabyInfoView() {
        etBabyMotherName = findViewById(R.id.et_baby_mother_name);
        etBabyName = findViewById(R.id.et_baby_name);
        llytBabySex = findViewById(R.id.llyt_baby_sex);
        tvBabySex = findViewById(R.id.tv_baby_sex);
        llytBabyBirthday = findViewById(R.id.llyt_baby_birthday);
        tvBabyBirthday = findViewById(R.id.tv_baby_birthday);
        llytVaccinationHospital = findViewById(R.id.llyt_vaccination_hospital);
        tvVaccinationHospital = findViewById(R.id.tv_vaccination_hospital);
        etVaccinationCertificateCode = findViewById(R.id.et_vaccination_certificate_code);
        etVaccinationCertificateBarcode = findViewById(R.id.et_vaccination_certificate_barcode);
        // In info mode the certificate code cannot be edited; it is disabled and greyed. In add
        // mode it is editable in the normal text color.
        if (TextUtils.equals("FUNCTION_TYPE_ADD_BABY_ACTIVITY_BABY_INFO", mFunctionType)) {
            etVaccinationCertificateCode.setEnabled(false);
            etVaccinationCertificateCode.setTextColor(getResources().getColor(R.color.immunityColorFFCCCCCC));
        } else {
            etVaccinationCertificateCode.setEnabled(true);
            etVaccinationCertificateCode.setTextColor(getResources().getColor(R.color.immunityColorFF666666));
        }

        etVaccinationCertificateCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A lookup by certificate code fires only when the field loses focus with some
                // text in it. The reply is merged into the form by afterGetBabyInfoByCode.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etVaccinationCertificateCode.getText())) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("code", etVaccinationCertificateCode.getText().toString());
                        getPresenter().getBabyInfoByCode(params);
                    }
                }
            }
        });

        // Changes to the mother's name, the baby's name and the sex label all go through the same
        // two steps: regenerate the default name if allowed, then re-check whether submit can be
        // enabled.
        RxTextView.textChanges(etBabyMotherName).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                fillInBabyName();
                enableSubmitButton();
            }
        });

        RxTextView.textChanges(etBabyName).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                fillInBabyName();
                enableSubmitButton();
            }
        });

        RxTextView.textChanges(tvBabySex).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                fillInBabyName();
                enableSubmitButton();
            }
        });
        llytBabySex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared bottom selector with the sex list and the current index. The
                // choice updates mSelectedSexPosition first and then the label, so the label's
                // change subscriber sees the new index when it calls fillInBabyName.
                BottomSelectDialogFragment fragment = new BottomSelectDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("DIALOG_TITLE_KEY", getResources().getString(R.string.immunity_please_select_sex));
                bundle.putParcelableArrayList("SELECTION_LIST_KEY", mSexList);
                bundle.putInt("SELECTED_POSITION_KEY", mSelectedSexPosition);
                fragment.setArguments(bundle);
                fragment.setOnItemSelectListener(new BottomSelectDialogFragment.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int selectedPosition) {
                        mSelectedSexPosition = selectedPosition;
                        tvBabySex.setText(mSexList.get(mSelectedSexPosition).getTitle());
                    }
                });
                fragment.show(getSupportFragmentManager(), "dialog");
            }
        });

        RxTextView.textChanges(tvBabyBirthday).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                enableSubmitButton();
            }
        });
        llytBabyBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The birthday picker accepts dates from 1 January 1900 up to the moment it is
                // opened. It starts on today at midnight, or on the date already shown, read as
                // yyyy-MM-dd. For example, with "2020-03-05" shown it opens on 5 March 2020.
                KeyboardUtils.hideSoftInput(etBabyName);
                Calendar startDate = Calendar.getInstance();
                startDate.set(1900, Calendar.JANUARY, 1);
                Calendar endDate = Calendar.getInstance();
                final Calendar today = Calendar.getInstance();
                today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                if (!TextUtils.isEmpty(tvBabyBirthday.getText().toString().trim())) {
                    today.setTime(TimeUtils.string2Date(tvBabyBirthday.getText().toString().trim(), new SimpleDateFormat("yyyy-MM-dd")));
                }
                tpvBirthday = new TimePickerBuilder(AddBabyActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The label's change subscriber above re-checks the submit button whenever
                        // this text is set.
                        tvBabyBirthday.setText(DateHelper.formatDate(date));
                    }
                })
                        .setRangDate(startDate, endDate)
                        .setDate(today)
                        .build();
                tpvBirthday.show();
            }
        });
        RxTextView.textChanges(tvVaccinationHospital).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // This subscriber fires for picker results, loaded records and the initial empty
                // emission alike. The equality check skips re-validation when the text matches the
                // cached value; the initial "" equals the cached "".
                if (TextUtils.equals(mVaccinationHospital, charSequence.toString())) {
                    return;
                }
                mVaccinationHospital = charSequence.toString();
                enableSubmitButton();
            }
        });
        llytVaccinationHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddBabyActivity.this, SelectPlanHospitalActivity.class);
                // When editing, the picker receives the record's current default hospital id, if
                // the record has loaded. In add mode no id is passed.
                if (TextUtils.equals("FUNCTION_TYPE_ADD_BABY_ACTIVITY_BABY_INFO", mFunctionType)) {
                    Bundle bundle = new Bundle();
                    if (mBaby != null) {
                        intent.putExtra("defaultHospitalId", mBaby.getDefaultHospitalId());
                    }
                    intent.putExtras(bundle);
                }
                // The reply is handled in onActivityResult under this same request code.
                startActivityForResult(intent, SELECT_HOSPITAL_REQUEST_CODE);
            }
        });
        RxTextView.textChanges(etVaccinationCertificateCode).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (TextUtils.equals(mVaccinationCertificateCode, charSequence.toString())) {
                    return;
                }
                mVaccinationCertificateCode = charSequence.toString();
                enableSubmitButton();
            }
        });
        // The add-baby tip applies only when creating a record, so it is hidden in info mode.
        if (TextUtils.equals("FUNCTION_TYPE_ADD_BABY_ACTIVITY_BABY_INFO", mFunctionType)) {
            rlytTip.setVisibility(View.GONE);
        }

        llytIsNeedRemind = findViewById(R.id.llyt_is_need_remind);
        tvIsNeedRemind = findViewById(R.id.tv_is_need_remind);
        // Works like the sex selector, but over the yes/no reminder list. Nothing observes this
        // label, so changing it never affects the submit button.
        llytIsNeedRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSelectDialogFragment fragment = new BottomSelectDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("DIALOG_TITLE_KEY", getResources().getString(R.string.immunity_is_need_remind));
                bundle.putParcelableArrayList("SELECTION_LIST_KEY", mIsNeedRemindList);
                bundle.putInt("SELECTED_POSITION_KEY", mSelectedIsNeedRemindPosition);
                fragment.setArguments(bundle);
                fragment.setOnItemSelectListener(new BottomSelectDialogFragment.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int selectedPosition) {
                        mSelectedIsNeedRemindPosition = selectedPosition;
                        tvIsNeedRemind.setText(mIsNeedRemindList.get(mSelectedIsNeedRemindPosition).getTitle());
                    }
                });
                fragment.show(getSupportFragmentManager(), "dialog");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, whatever its codes.
        if (data == null) {
            return;
        }
        // Only a result with request code 1001 and result code 2001 counts as a hospital choice.
        // Choosing the same hospital id again changes nothing. Setting the name triggers the
        // label's subscriber, which updates mVaccinationHospital and the submit state.
        if (requestCode == SELECT_HOSPITAL_REQUEST_CODE && resultCode == 2001) {
            if (TextUtils.equals(mVaccinationHospitalId, data.getStringExtra("hospitalId"))) {
                return;
            }
            mVaccinationHospitalId = data.getStringExtra("hospitalId");
            tvVaccinationHospital.setText(data.getStringExtra("hospitalName"));
        }
    }

    // Derives a default baby name from the mother's name and the selected sex
    // while the name is empty or still a generated one.
    private void fillInBabyName() {
        // The baby's name is overwritten only while it is empty or still holds a son-of or
        // daughter-of suffix. Any name the user typed without a suffix is left alone.
        if (!(TextUtils.isEmpty(etBabyName.getText().toString().trim())
                || etBabyName.getText().toString().trim().contains(getResources().getString(R.string.immunity_son_of))
                || etBabyName.getText().toString().trim().contains(getResources().getString(R.string.immunity_daughter_of)))) {
            return;
        }
        if (TextUtils.isEmpty(etBabyMotherName.getText().toString().trim())) {
            return;
        }
        if (TextUtils.isEmpty(tvBabySex.getText().toString().trim())) {
            return;
        }
        // A position of -1 means nothing is selected, and nothing is generated.
        if (mSelectedSexPosition == -1) {
            return;
        }
        // Code "1" adds the son-of suffix and any other code adds the daughter-of suffix. For
        // example, with mother "Li" a change from male to female turns "Li" plus son-of into "Li"
        // plus daughter-of. The equality check matters: setText on the name fires its change
        // subscriber, which calls this method again, and an unchanged result must end that cycle.
        if (TextUtils.equals("1", mSexList.get(mSelectedSexPosition).getCode())) {
            if (TextUtils.equals(etBabyName.getText().toString().trim(), etBabyMotherName.getText().toString().trim() + getResources().getString(R.string.immunity_son_of))) {
                return;
            }
            etBabyName.setText(etBabyMotherName.getText().toString().trim() + getResources().getString(R.string.immunity_son_of));
        } else {
            if (TextUtils.equals(etBabyName.getText().toString().trim(), etBabyMotherName.getText().toString().trim() + getResources().getString(R.string.immunity_daughter_of))) {
                return;
            }
            etBabyName.setText(etBabyMotherName.getText().toString().trim() + getResources().getString(R.string.immunity_daughter_of));
        }
    }

    private void initSubmitButton() {
        rlytSubmit = findViewById(R.id.rlyt_submit);
        btnSubmit = findViewById(R.id.btn_submit);
        // Starts disabled, and only enableSubmitButton turns it on.
        btnSubmit.setEnabled(false);
        if (TextUtils.equals("FUNCTION_TYPE_ADD_BABY_ACTIVITY_ADD_BABY", mFunctionType)) {
            btnSubmit.setText(R.string.immunity_finish_add);
        } else {
            btnSubmit.setText(R.string.immunity_save);
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches send the same fields, trimmed except for the barcode. Update mode
                // also sends the record id. The sex and reminder codes are read from the selected
                // list positions.
                if (TextUtils.equals("FUNCTION_TYPE_ADD_BABY_ACTIVITY_ADD_BABY", mFunctionType)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("guardianName", etBabyMotherName.getText().toString().trim());
                    params.put("registerName", etBabyName.getText().toString().trim());
                    params.put("sex", mSexList.get(mSelectedSexPosition).getCode());
                    params.put("birthDay", tvBabyBirthday.getText().toString().trim());
                    params.put("defaultHospitalId", mVaccinationHospitalId);
                    params.put("code", mVaccinationCertificateCode);
                    params.put("barCode", etVaccinationCertificateBarcode.getText().toString());
                    params.put("needRemind", mIsNeedRemindList.get(mSelectedIsNeedRemindPosition).getCode());
                    getPresenter().addBaby(params);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", mBabyId);
                    params.put("guardianName", etBabyMotherName.getText().toString().trim());
                    params.put("registerName", etBabyName.getText().toString().trim());
                    params.put("sex", mSexList.get(mSelectedSexPosition).getCode());
                    params.put("birthDay", tvBabyBirthday.getText().toString().trim());
                    params.put("defaultHospitalId", mVaccinationHospitalId);
                    params.put("code", mVaccinationCertificateCode);
                    params.put("barCode", etVaccinationCertificateBarcode.getText().toString());
                    params.put("needRemind", mIsNeedRemindList.get(mSelectedIsNeedRemindPosition).getCode());
                    getPresenter().updateBaby(params);
                }
            }
        });
    }

    /**
     * Submit needs the mother's name, the baby's name, a birthday, a hospital and a certificate
     * code to be non-blank. Sex, barcode and reminder are not checked. The hospital and code come
     * from the cached fields, not from the views.
     */
    private void enableSubmitButton() {
        if (TextUtils.isEmpty(etBabyMotherName.getText().toString().trim())
                || TextUtils.isEmpty(etBabyName.getText().toString().trim())
                || TextUtils.isEmpty(tvBabyBirthday.getText().toString().trim())
                || TextUtils.isEmpty(mVaccinationHospital)
                || TextUtils.isEmpty(mVaccinationCertificateCode)
        ) {
            btnSubmit.setEnabled(false);
            return;
        }
        btnSubmit.setEnabled(true);
    }

    @Override
    public void afterGetBabyDetail(Baby result) {
        // A null reply is ignored and leaves the form as it is.
        if (result == null) {
            return;
        }
        mBaby = result;
        // Fills every field only in info mode. The sex and reminder indices are set together with
        // their labels: sex code "1" maps to index 0 and anything else to 1, and reminder "1" maps
        // to index 0 and anything else to 1. Setting the hospital label fills mVaccinationHospital
        // through its subscriber, and the id is stored directly.
        if (TextUtils.equals("FUNCTION_TYPE_ADD_BABY_ACTIVITY_BABY_INFO", mFunctionType)) {
            etBabyName.setText(mBaby.getName());
            etBabyMotherName.setText(mBaby.getGuardianName());
            if (TextUtils.equals("1", mBaby.getSex())) {
                mSelectedSexPosition = 0;
                tvBabySex.setText(getResources().getString(R.string.immunity_male));
            } else {
                mSelectedSexPosition = 1;
                tvBabySex.setText(getResources().getString(R.string.immunity_female));
            }
            tvBabyBirthday.setText(mBaby.getBirthDay());
            tvVaccinationHospital.setText(mBaby.getDefaultHospitalName());
            mVaccinationHospitalId = mBaby.getDefaultHospitalId();
            etVaccinationCertificateCode.setText(mBaby.getCode());
            etVaccinationCertificateBarcode.setText(mBaby.getBarCode());
            if (TextUtils.equals("1", mBaby.getNeedRemind())) {
                mSelectedIsNeedRemindPosition = 0;
                tvIsNeedRemind.setText(R.string.immunity_yes);
            } else {
                mSelectedIsNeedRemindPosition = 1;
                tvIsNeedRemind.setText(R.string.immunity_no2);
            }
        }
    }

    @Override
    public void afterAddBabySuccess() {
        // Adding, deleting and updating all end the same way: the screen closes once the presenter
        // reports success.
        finish();
    }

    @Override
    public void afterDeleteBabySuccess() {
        finish();
    }

    @Override
    public void afterUpdateBabySuccess() {
        finish();
    }

    @Override
    public void afterSetDefaultHospitalSuccess() {
        // Whether setting the default hospital succeeded or failed, the record is reloaded so the
        // form shows what is stored.
        getBabyDetail();
    }

    @Override
    public void afterSetDefaultHospitalFail() {
        getBabyDetail();
    }

    @Override
    public void afterGetBabyInfoByCode(Baby result) {
        if (result == null) {
            return;
        }
        // A code lookup fills only the fields that are still empty, so anything the user entered
        // wins. Sex maps "1" to male at index 0 and anything else to female at index 1.
        if (TextUtils.isEmpty(etBabyMotherName.getText())) {
            etBabyMotherName.setText(result.getGuardianName());
        }
        if (TextUtils.isEmpty(etBabyName.getText())) {
            etBabyName.setText(result.getName());
        }
        if (TextUtils.isEmpty(tvBabySex.getText())) {
            if (TextUtils.equals("1", result.getSex())) {
                mSelectedSexPosition = 0;
                tvBabySex.setText(getResources().getString(R.string.immunity_male));
            } else {
                mSelectedSexPosition = 1;
                tvBabySex.setText(getResources().getString(R.string.immunity_female));
            }
        }
        if (TextUtils.isEmpty(tvBabyBirthday.getText())) {
            tvBabyBirthday.setText(result.getBirthDay());
        }
        // Sets the cached hospital name and id together with the label, so submit uses the
        // looked-up hospital.
        if (TextUtils.isEmpty(tvVaccinationHospital.getText())) {
            tvVaccinationHospital.setText(result.getDefaultHospitalName());
            mVaccinationHospital = result.getDefaultHospitalName();
            mVaccinationHospitalId = result.getDefaultHospitalId();
        }
        if (TextUtils.isEmpty(etVaccinationCertificateBarcode.getText())) {
            etVaccinationCertificateBarcode.setText(result.getBarCode());
        }
    }
}
