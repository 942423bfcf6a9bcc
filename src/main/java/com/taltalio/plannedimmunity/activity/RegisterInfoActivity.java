/*
 * Collects the vaccinated person's name, birth date, sex and guardian phone, then forwards them to
 * SelectPreventiveVaccineActivity along with the function type and hospital it was launched with.
 * Each input has an Rx text-change subscriber that caches its text in a matching m-field and
 * rechecks the submit button. Typing, the date picker, the sex dialog and a family-account pick
 * all change the views, so they all reach the cache the same way. Tapping the family-account icon
 * asks the presenter for the list, and afterGetFamilyAccountList shows a bottom dialog whose
 * choice fills all four fields. Sex is kept twice: as display text in tvSex/mSex, and as an index
 * into mSexList that picks the code sent on submit.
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
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.FamilyAccountPresenter;
import com.taltalio.plannedimmunity.dialog.BottomSelectDialogFragment;
import com.taltalio.plannedimmunity.util.DateHelper;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.FamilyAccount;
import com.taltalio.plannedimmunity.entity.Sex;
import com.taltalio.plannedimmunity.view.FamilyAccountView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 注册信息（完善信息）
 */

public class RegisterInfoActivity extends BaseActivity<FamilyAccountPresenter> implements FamilyAccountView {

    /**
     * Indices into mSexList. They match the insertion order in initData (male first, female
     * second) and must change with it.
     */
    private static final int SEX_MALE_POSITION = 0;
    private static final int SEX_FEMALE_POSITION = 1;

    private EditText etVaccinatedPeople;            // 接种人姓名
    private ImageView ivFamilyAccount;              // 家庭账号

    private LinearLayout llytBirthday;              // 出生日期
    private TextView tvBirthday;

    private LinearLayout llytSex;                   // 性别
    private TextView tvSex;

    private EditText etPhoneNumber;                 // 监护人手机号码

    private RelativeLayout rlytSubmit;              // 提交
    private Button btnSubmit;

    /**
     * Extras read from the launching intent and forwarded unchanged on submit.
     */
    private String mFunctionType;
    private String mHospitalId;
    private String mHospitalName;

    /**
     * Last text seen from each input, kept by the text-change subscribers. enableSubmitButton
     * tests only these values, not the views.
     */
    private String mVaccinatedPeople;
    private String mBirthday;
    private String mSex;
    private String mPhoneNumber;

    /**
     * Options for the sex dialog. Each entry pairs a display title with the code sent to the next
     * screen: "1" for male, "2" for female.
     */
    private ArrayList<Sex> mSexList = new ArrayList<>();

    /**
     * -1 until a sex is chosen through the dialog or a family-account pick. It is passed to the
     * dialog as the selected position and read on submit.
     */
    private int mSelectedSexPosition = -1;
    /**
     * Kept across family-account dialogs so reopening passes the last pick. Starts at 0, the first
     * entry.
     */
    private int mSelectedFamilyAccountPosition = 0;

    private TimePickerView tpvBirthday;

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_register_info;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // Dark status-bar icons, so they show against the white bar colour returned by
        // initStatusBarColor.
        BarUtils.setStatusBarLightMode(this, true);

        // Fills the intent extras and mSexList before any view or listener is set up.
        initData();

        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(this, getResources().getString(R.string.immunity_register_info), R.color.immunityColorFF000000))
                .hideDivider()
                .hideTitleLine()
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        // Must run before initInfoView. RxTextView.textChanges emits each view's current text on
        // subscribe, which calls enableSubmitButton and uses btnSubmit. That first pass also
        // disables the button, since every field starts empty.
        initSubmitButton();

        initInfoView();
    }

    private void initData() {
        Intent intent = getIntent();
        mFunctionType = intent.getStringExtra("FUNCTION_TYPE_KEY");
        mHospitalId = intent.getStringExtra("hospitalId");
        mHospitalName = intent.getStringExtra("hospitalName");

        mSexList.add(new Sex(getResources().getString(R.string.immunity_male), "1"));
        mSexList.add(new Sex(getResources().getString(R.string.immunity_female), "2"));
    }

    /**
     * Asynchronous: the list comes back through afterGetFamilyAccountList, which opens the picker.
     */
    private void getFamilyAccountList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", "2");

        getPresenter().loadFamilyAccountList(paramsMap);
    }

    private void initInfoView() {
        etVaccinatedPeople = (EditText) findViewById(R.id.et_vaccinated_people);

        ivFamilyAccount = (ImageView) findViewById(R.id.iv_family_account);
        ivFamilyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFamilyAccountList();
            }
        });

        llytBirthday = (LinearLayout) findViewById(R.id.llyt_birthday);
        tvBirthday = (TextView) findViewById(R.id.tv_birthday);

        llytSex = (LinearLayout) findViewById(R.id.llyt_sex);
        tvSex = (TextView) findViewById(R.id.tv_sex);

        etPhoneNumber = (EditText) findViewById(R.id.et_phone_number);

        // Ignores text equal to the cached value. On the first emission the cache is null and
        // differs from the empty text, so the button state is computed once at start.
        RxTextView.textChanges(etVaccinatedPeople).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (TextUtils.equals(mVaccinatedPeople, charSequence.toString())) {
                    return;
                } else {
                    mVaccinatedPeople = charSequence.toString();
                    enableSubmitButton();
                }
            }
        });

        // tvBirthday changes only through the date picker or a family-account pick. This
        // subscriber keeps mBirthday, which the picker also reads, in step with the view.
        RxTextView.textChanges(tvBirthday).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (TextUtils.equals(mBirthday, charSequence.toString())) {
                    return;
                } else {
                    mBirthday = charSequence.toString();
                    enableSubmitButton();
                }
            }
        });

        llytBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hide the keyboard so it does not cover the bottom picker.
                KeyboardUtils.hideSoftInput(RegisterInfoActivity.this);

                // The picker range runs from 1 January 1900 (month 0 is January) to the current
                // moment, so a future birth date cannot be chosen.
                Calendar startDate = Calendar.getInstance();
                startDate.set(1900, 0, 1);

                Calendar endDate = Calendar.getInstance();

                // The default selection is today at midnight. If a birthday is already cached, it
                // is parsed as yyyy-MM-dd so the picker reopens on it; for example "2019-03-05"
                // opens on 5 March 2019.
                Calendar calendar = Calendar.getInstance();
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                if (!TextUtils.isEmpty(mBirthday)) {
                    Date birthday = TimeUtils.string2Date(mBirthday, new SimpleDateFormat("yyyy-MM-dd"));
                    calendar.setTime(birthday);
                }

                // A new picker is built on every tap, so the end of the range and the initial date
                // reflect the current time and birthday.
                tpvBirthday = new TimePickerBuilder(RegisterInfoActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Setting the text triggers the tvBirthday subscriber, which stores
                        // mBirthday and rechecks the button.
                        tvBirthday.setText(DateHelper.formatDate(date));
                    }
                }).setRangDate(startDate, endDate).setDate(calendar).build();

                tpvBirthday.show();
            }
        });

        RxTextView.textChanges(tvSex).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (TextUtils.equals(mSex, charSequence.toString())) {
                    return;
                } else {
                    mSex = charSequence.toString();
                    enableSubmitButton();
                }
            }
        });

        llytSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(RegisterInfoActivity.this);

                // The dialog receives the title, the mSexList options and the current index (-1 if
                // none).
                BottomSelectDialogFragment dialog = new BottomSelectDialogFragment();

                Bundle bundle = new Bundle();
                bundle.putString("DIALOG_TITLE_KEY", getResources().getString(R.string.immunity_please_select_sex));
                bundle.putParcelableArrayList("SELECTION_LIST_KEY", mSexList);
                bundle.putInt("SELECTED_POSITION_KEY", mSelectedSexPosition);
                dialog.setArguments(bundle);

                dialog.setOnItemSelectListener(new BottomSelectDialogFragment.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int position) {
                        // The index picks the code sent on submit. The title set into tvSex
                        // reaches mSex through that view's subscriber.
                        mSelectedSexPosition = position;
                        tvSex.setText(mSexList.get(mSelectedSexPosition).getTitle());
                    }
                });

                dialog.show(getSupportFragmentManager(), "dialog");
            }
        });

        // The phone is only required to be non-empty here; its format is checked on submit.
        RxTextView.textChanges(etPhoneNumber).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (TextUtils.equals(mPhoneNumber, charSequence.toString())) {
                    return;
                } else {
                    mPhoneNumber = charSequence.toString();
                    enableSubmitButton();
                }
            }
        });
    }

    private void initSubmitButton() {
        rlytSubmit = (RelativeLayout) findViewById(R.id.rlyt_submit);

        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setText(R.string.immunity_next_step);
        // This button is enabled only while all four cached fields are non-empty (see
        // enableSubmitButton).
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 校验手机号码
                if (!RegexUtils.isMobileExact(mPhoneNumber)) {
                    // The exact-mobile check runs only on click. A malformed or missing number
                    // shows a toast and stays on this screen.
                    ToastUtils2.showToast(R.string.immunity_please_input_correct_phone_no);
                    return;
                }

                // 下一步：疫苗选择
                Intent intent = new Intent(RegisterInfoActivity.this, SelectPreventiveVaccineActivity.class);
                intent.putExtra("FUNCTION_TYPE_KEY", mFunctionType);
                intent.putExtra("hospitalId", mHospitalId);
                intent.putExtra("hospitalName", mHospitalName);

                // Name, birthday and phone are read from the views and trimmed, so surrounding
                // spaces are dropped even though the cached fields keep them.
                intent.putExtra("name", etVaccinatedPeople.getText().toString().trim());
                // Sex is sent as its code, "1" or "2", from mSexList at the selected index. The
                // button is enabled only once tvSex has text, and that text is set alongside a
                // valid index.
                intent.putExtra("sex", mSexList.get(mSelectedSexPosition).getCode());
                intent.putExtra("birthday", tvBirthday.getText().toString().trim());
                intent.putExtra("phone", etPhoneNumber.getText().toString().trim());

                startActivity(intent);
            }
        });
    }

    private void enableSubmitButton() {
        // Enables only when all four values are non-null and non-empty. Whitespace-only text
        // counts as filled.
        if (!TextUtils.isEmpty(mVaccinatedPeople) && !TextUtils.isEmpty(mBirthday)
                && !TextUtils.isEmpty(mSex) && !TextUtils.isEmpty(mPhoneNumber)) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    public void afterGetFamilyAccountList(final ArrayList<FamilyAccount> familyAccountList) {
        // A null list means the request failed. An empty list still opens the dialog, with nothing
        // to pick.
        if (familyAccountList == null) {
            ToastUtils.showShort(R.string.immunity_get_family_account_list_fail);
            return;
        }

        // Builds each entry's display title as name(relation). For example, name "A" with relation
        // "Mother" becomes "A(Mother)".
        for (int i = 0; i < familyAccountList.size(); i++) {
            familyAccountList.get(i).setTitle(familyAccountList.get(i).getName() + "(" + familyAccountList.get(i).getGuardianRelation() + ")");
        }

        BottomSelectDialogFragment dialog = new BottomSelectDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("DIALOG_TITLE_KEY", getResources().getString(R.string.immunity_please_select_vaccinated_people));
        bundle.putParcelableArrayList("SELECTION_LIST_KEY", familyAccountList);
        bundle.putInt("SELECTED_POSITION_KEY", mSelectedFamilyAccountPosition);
        dialog.setArguments(bundle);

        dialog.setOnItemSelectListener(new BottomSelectDialogFragment.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                // Choosing an account overwrites the name, birthday, sex and phone fields. Each
                // setText triggers its subscriber, so the cached values and the submit button
                // update too.
                mSelectedFamilyAccountPosition = position;

                etVaccinatedPeople.setText(familyAccountList.get(mSelectedFamilyAccountPosition).getName());
                tvBirthday.setText(familyAccountList.get(mSelectedFamilyAccountPosition).getBirthDay());

                // Codes "1" and "2" map to the male and female positions in mSexList. Any other
                // code leaves the previous sex text and index untouched.
                if (TextUtils.equals("1", familyAccountList.get(mSelectedFamilyAccountPosition).getSex())) {
                    tvSex.setText(getResources().getString(R.string.immunity_male));
                    mSelectedSexPosition = SEX_MALE_POSITION;
                } else if (TextUtils.equals("2", familyAccountList.get(mSelectedFamilyAccountPosition).getSex())) {
                    tvSex.setText(getResources().getString(R.string.immunity_female));
                    mSelectedSexPosition = SEX_FEMALE_POSITION;
                }

                etPhoneNumber.setText(familyAccountList.get(mSelectedFamilyAccountPosition).getGuardianPhone());
            }
        });

        dialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void afterGetFamilyAccountListError() {

    }
}
